/* Stand-in for the Bukkit API. */
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import server.ConsoleServer;

public class Player extends CommandSender implements OfflinePlayer {

	public boolean online;
	private final Inventory inventory = new Inventory(36, "Inventory");
	private Inventory openInventory;
	private ItemStack itemInHand;

	public Player(String name) {
		super(name);
	}

	@Override
	public boolean isOnline() {
		return online;
	}

	@Override
	public boolean hasPlayedBefore() {
		// True only for the object registered under this name, not from saved player data as in
		// Bukkit.
		return Bukkit.getOfflinePlayer(getName()) == this;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return itemInHand == null ? new ItemStack(Material.AIR) : itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	/** The inventory open, or null. */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		ConsoleServer.print(getName() + " opened " + inventory.getTitle());
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null) {
				ConsoleServer.print("  " + slot + " " + item.getType() + " " + item.getItemMeta().getDisplayName());
			}
		}
	}

	public void closeInventory() {
		// Fires no InventoryCloseEvent, unlike Bukkit.
		openInventory = null;
	}
}
