/* Stand-in for the Bukkit API. */
package org.bukkit.command;

import java.util.HashSet;
import java.util.Set;

import server.ConsoleServer;

public class CommandSender {

	private final String name;
	/** The permissions granted; "*" grants every one. */
	public final Set<String> permissions = new HashSet<>();

	public CommandSender(String name) {
		this.name = name;
		if (name.equals("console")) permissions.add("*");
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		// Treats "*" as every permission, which Bukkit itself does not.
		return permissions.contains("*") || permissions.contains(permission);
	}

	public void sendMessage(String message) {
		ConsoleServer.print(name + "> " + message);
	}
}
