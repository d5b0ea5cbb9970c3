package me.talnorix.bukkit.applications.util.category;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import me.talnorix.bukkit.applications.Main;
import me.talnorix.bukkit.applications.util.application.Application;

import org.bukkit.Bukkit;

public class CategoryManager {
	
	private static List<Category> categoryList = new ArrayList<>();
	
	public static List<Category> getCategories() {
		return categoryList;
	}
	
	/**
	 * Returns the first category flagged default, in config key order. Throws if no categories are
	 * loaded.
	 */
	public static Category getDefaultCategory() {
		for (Category c : getCategories()) {
			if (c.isDefault()) {
				return c;
			}
		}
		
		//No default category was found, default the first category it finds
		return getCategories().get(0);
	}
	
	/**
	 * @return the category of that name, or null.
	 */
	public static Category getCategory(String name) {
		for (Category c : getCategories()) {
			if (c.getName().equalsIgnoreCase(name)) {
				return c;
			}
		}
		return null;
	}
	
	/**
	 * @return the category that holds the application, or null.
	 */
	public static Category getCategory(Application application) {
		for (Category c : getCategories()) {
			if (c.getApplications().contains(application)) {
				return c;
			}
		}
		return null;
	}
	
	/**
	 * Runs the accept or deny commands of the application's category as the console.
	 */
	public static void runCommands(Application application, boolean accepted) {
		Category c = getCategory(application);
		if (c == null) {
			return;
		}
		for (String command : accepted ? c.getAcceptCommands() : c.getDenyCommands()) {
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("%player%", application.getPlayer().getName()));
		}
	}
	
	public static void loadCategories() {
		// Cleared first so a reload does not add duplicates.
		categoryList.clear();
		
		// The section must exist. getKeys(false) takes only its direct children, one per category.
		Set<String> categories = Main.getInstance().getConfig().getConfigurationSection("application.categories.category").getKeys(false);
		
		for (String category : categories) {
			categoryList.add(new Category(category));
		}
	}
	
	public static void saveCategories() {
		for (Category c : getCategories()) {
			c.save();
		}
	}

}
