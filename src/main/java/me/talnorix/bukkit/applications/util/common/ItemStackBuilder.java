/*
 * Fluent builder for a one-item stack with a display name and lore. The meta is edited apart from
 * the item and written back only in build.
 */
package me.talnorix.bukkit.applications.util.common;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStackBuilder {

	private ItemStack item;
	private ItemMeta meta;

	public ItemStackBuilder(Material material) {
		item = new ItemStack(material);
		// Bukkit returns a copy of the meta here, and null for AIR, so withName on AIR would throw
		// NullPointerException.
		meta = item.getItemMeta();
	}

	public ItemStackBuilder withName(String name) {
		meta.setDisplayName(name);
		return this;
	}

	public ItemStackBuilder withLore(String... lore) {
		meta.setLore(Arrays.asList(lore));
		return this;
	}

	public ItemStack build() {
		item.setItemMeta(meta);
		return item;
	}
}
