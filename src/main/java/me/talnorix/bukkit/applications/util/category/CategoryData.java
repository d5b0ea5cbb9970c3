/*
 * Reads the category feature switches from the plugin config on each call. useToggle is true only
 * when both the GUI and chat options are on.
 */
package me.talnorix.bukkit.applications.util.category;

import me.talnorix.bukkit.applications.Main;

public class CategoryData {
	
	public static boolean isEnabled() {
		return Main.getInstance().getConfig().getBoolean("application.categories.enabled");
	}
	
	public static boolean useGUI() {
		return Main.getInstance().getConfig().getBoolean("application.categories.use-gui");
	}
	
	public static boolean useChat() {
		return Main.getInstance().getConfig().getBoolean("application.categories.use-chat");
	}
	
	public static boolean useToggle() {
		return useGUI() && useChat();
	}

}
