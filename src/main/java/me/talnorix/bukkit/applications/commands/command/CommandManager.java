/*
 * Fixed list of the /applymc sub-commands, each with its description.
 */
package me.talnorix.bukkit.applications.commands.command;

import java.util.Arrays;
import java.util.List;

public class CommandManager {

	/**
	 * Arrays.asList gives a fixed-size list, so add or remove throws
	 * UnsupportedOperationException.
	 */
	private static List<Command> commands = Arrays.asList(
			new Command("reload", "Reload the configuration"),
			new Command("view", "View the applications, or one with /applymc view <player>"),
			new Command("open", "Open applications"),
			new Command("close", "Close applications"),
			new Command("accept", "Accept the application in your hand"),
			new Command("deny", "Deny the application in your hand"));

	public static List<Command> getCommands() {
		return commands;
	}
}
