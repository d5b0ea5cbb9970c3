/*
 * Holds one application category whose GUI item id and accept and deny command lists live in the
 * plugin config under application.categories.category.<name>. The constructor calls load to pull
 * those values. The setters change them only in memory, and save writes them back and persists the
 * config file. Applications are kept only in this object's list and save does not write them.
 */
package me.talnorix.bukkit.applications.util.category;

import java.util.ArrayList;
import java.util.List;

import me.talnorix.bukkit.applications.Main;
import me.talnorix.bukkit.applications.util.application.Application;
import me.talnorix.bukkit.applications.util.common.ItemStackBuilder;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Category {
	
	private String categoryName;
	private int guiItem;
	private List<String> acceptCommands, denyCommands;
	private List<Application> applications = new ArrayList<>();
	
	public Category(String name) {
		categoryName = name;
		
		load();
	}
	
	public String getName() {
		return categoryName;
	}
	
	public int getItemID() {
		return guiItem;
	}
	
	public ItemStack getGUIItem() {
		// Resolves the stored numeric id to a material and labels the item with the category name
		// for use in menus.
		return new ItemStackBuilder(Material.getMaterial(guiItem)).withName("§6Category: §7" + getName()).build();
	}
	
	public List<String> getAcceptCommands() {
		return acceptCommands;
	}
	
	public List<String> getDenyCommands() {
		return denyCommands;
	}

	public List<Application> getApplications() {
		return applications;
	}
	
	public boolean isDefault() {
		// Reads the flag from config on each call rather than caching it, so a changed default
		// flag takes effect without reloading the category.
		return Main.getInstance().getConfig().getBoolean("application.categories.category." + getName() + ".default");
	}
	
	public void setItemID(int id) {
		guiItem = id;
	}
	
	public void setAcceptCommands(List<String> commands) {
		acceptCommands = commands;
	}
	
	public void setDenyCommands(List<String> commands) {
		denyCommands = commands;
	}
	
	public void addAcceptCommand(String command) {
		acceptCommands.add(command);
	}
	
	public void addApplication(Application application) {
		applications.add(application);
	}
	
	/**
	 * Missing keys yield Bukkit's defaults: 0 for the item id and an empty list for each command
	 * list.
	 */
	public void load() {
		guiItem = Main.getInstance().getConfig().getInt("application.categories.category." + getName() + ".gui-item");
		acceptCommands = Main.getInstance().getConfig().getStringList("application.categories.category." + getName() + ".accept-commands");
		denyCommands = Main.getInstance().getConfig().getStringList("application.categories.category." + getName() + ".deny-commands");
	}
	
	/**
	 * Writes the three fields back under the same keys load reads, then saves the whole config
	 * file to disk.
	 */
	public void save() {
		Main.getInstance().getConfig().set("application.categories.category." + getName() + ".gui-item", getItemID());
		Main.getInstance().getConfig().set("application.categories.category." + getName() + ".accept-commands", getAcceptCommands());
		Main.getInstance().getConfig().set("application.categories.category." + getName() + ".deny-commands", getDenyCommands());
		Main.getInstance().saveConfig();
	}
	
}
