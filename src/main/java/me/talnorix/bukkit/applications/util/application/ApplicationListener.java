package me.talnorix.bukkit.applications.util.application;

import me.talnorix.bukkit.applications.util.PermissionUtil;
import me.talnorix.bukkit.applications.util.QuestionUtil;
import me.talnorix.bukkit.applications.util.category.CategoryManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Takes the chat messages of applying players as their answers, and the clicks in the category
 * menu as their choice of category.
 */
public class ApplicationListener implements Listener {

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		Application a = ApplicationManager.getApplication(p.getName());
		if (a == null || !a.isApplying()) {
			return;
		}

		// Answers are not broadcast.
		e.setCancelled(true);
		a.getAnswers().add(e.getMessage());

		if (a.getAnswers().size() < QuestionUtil.getQuestions().size()) {
			ApplicationManager.ask(p, a.getAnswers().size());
			return;
		}

		a.setApplying(false);
		p.sendMessage("§2[ApplyMc] §aYour application has been submitted to staff.");
		for (Player staff : Bukkit.getOnlinePlayers()) {
			if (staff.hasPermission(PermissionUtil.getNotify())) {
				staff.sendMessage("§2[ApplyMc] §b" + p.getName() + " §ahas submitted an application.");
			}
		}
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		if (!e.getInventory().getTitle().startsWith("ApplyMc Categories")) {
			return;
		}
		e.setCancelled(true);

		// The menu holds the categories in order from slot 0, then the help sign.
		int slot = e.getRawSlot();
		if (slot < 0 || slot >= CategoryManager.getCategories().size()) {
			return;
		}

		Player p = (Player) e.getWhoClicked();
		p.closeInventory();
		CategoryManager.getCategories().get(slot).addApplication(ApplicationManager.getApplication(p));
		ApplicationManager.start(p);
	}
}
