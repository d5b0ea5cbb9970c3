/* Stand-in for the Bukkit API. */
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

import server.ConsoleServer;

public final class Bukkit {

	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	public static CommandSender getConsoleSender() {
		return server.console;
	}

	/**
	 * The owner is ignored here, while Bukkit makes it the inventory's holder.
	 */
	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}

	/**
	 * Exact-name lookup only, whereas Bukkit also matches names case-insensitively by prefix.
	 */
	public static Player getPlayer(String name) {
		Player p = server.players.get(name);
		return p != null && p.isOnline() ? p : null;
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		return server.players.containsKey(name) ? server.players.get(name) : new Player(name);
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		Collection<Player> online = new ArrayList<>();
		for (Player p : server.players.values()) {
			if (p.isOnline()) online.add(p);
		}
		return online;
	}

	/** Runs a command line without its slash; a line that no plug-in handles is printed when the console ran it. */
	public static boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = server.commands.get(words[0].toLowerCase());
		if (command == null) {
			// Bukkit would report an unknown command instead of printing the line.
			if (sender == server.console) ConsoleServer.print("console ran: " + line);
			else sender.sendMessage("Unknown command.");
			return false;
		}
		command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}
}
