/*
 * Shows the category list to a player, either as a 27-slot chest inventory built from
 * CategoryManager or as chat lines. sendGUI makes one icon per category, using only the material
 * of the category's GUI item plus its own name and entry-count lore. It then appends a help sign
 * naming the default category before opening the inventory. sendChat prints the same names and
 * counts between two divider lines, with a hint to use /apply.
 */
package me.talnorix.bukkit.applications.util.category.menu;

import me.talnorix.bukkit.applications.util.MessageUtil;
import me.talnorix.bukkit.applications.util.category.Category;
import me.talnorix.bukkit.applications.util.category.CategoryManager;
import me.talnorix.bukkit.applications.util.common.ItemStackBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CategoryMenu {

    public static void sendGUI(Player player) {

        // With no categories, no inventory is opened and the player only gets an error message.
        if (CategoryManager.getCategories().size() == 0) {

            player.sendMessage("§cThere are no categories defined.");
            return;

        }

        // The inventory has no holder, and its title carries the category count: three categories
        // give "ApplyMc Categories (3)".
        Inventory inv = Bukkit.createInventory(null, 27, "ApplyMc Categories (" + CategoryManager.getCategories().size() + ")");

        for (Category c : CategoryManager.getCategories()) {

            ItemStack item = new ItemStackBuilder(c.getGUIItem().getType()).withName("§b" + c.getName() + " Category")
                    .withLore("§7Category Entries: §d" + c.getApplications().size(),
                            "",
                            "§6Click §7on this category to view all of the",
                            "§7applications submitted to it. ",
                            "").build();

            // addItem fills the first free slot, so icons appear in category order. With 27 or
            // more categories the help sign finds no free slot, and icons beyond the 27th are not
            // shown.
            inv.addItem(item);

        }

        inv.addItem(new ItemStackBuilder(Material.SIGN).withName("§aApplyMc Help").withLore("§7Help Topic: §bApp Categories",
                "§7Default Category: §b" + CategoryManager.getDefaultCategory().getName(),
                "",
                "§7Click §7on a category icon to §aview §7it's",
                "§7contents§7 or §asubmit §7a new application",
                "§7to the category.",
                "").build());

        player.openInventory(inv);

    }

    public static void sendChat(Player player) {
        player.sendMessage("§6" + MessageUtil.getDivider());
        // Unlike sendGUI there is no empty check, so with no categories only the dividers and the
        // hint are sent.
        for (Category c : CategoryManager.getCategories()) {
            player.sendMessage(" §b" + c.getName() + " §7Category Entries: §d" + c.getApplications().size());
        }
        player.sendMessage(" §7Type §b/apply <category> §7to apply to a category.");
        player.sendMessage("§6" + MessageUtil.getDivider());
    }

}
