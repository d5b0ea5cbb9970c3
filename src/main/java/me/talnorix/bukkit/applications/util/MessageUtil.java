/*
 * Fixed player-facing texts, where § starts a Minecraft colour code and §c is red.
 */
package me.talnorix.bukkit.applications.util;

public class MessageUtil {

	public static String getDivider() {
		return "------------------------------------------------------";
	}

	public static String getPermissionsMessage() {
		return "§cYou do not have permission to do this.";
	}

	public static String getAlreadyApplied() {
		return "§cYou have already applied.";
	}

	public static String getClosedMessage() {
		return "§cApplications are closed at the moment.";
	}
}
