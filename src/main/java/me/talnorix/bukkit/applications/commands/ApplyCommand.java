/*
 * Handles /apply for a player after four checks in a fixed order: the sender is a player, has the
 * apply permission, applications are open, and no answer is stored yet. It then does one of three
 * things. It files the application into the category named by the first argument, or it shows the
 * category menu by GUI or chat and stops there, or it calls ApplicationManager.start, which asks
 * the first question.
 */
package me.talnorix.bukkit.applications.commands;

import me.talnorix.bukkit.applications.Main;
import me.talnorix.bukkit.applications.util.MessageUtil;
import me.talnorix.bukkit.applications.util.PermissionUtil;
import me.talnorix.bukkit.applications.util.application.Application;
import me.talnorix.bukkit.applications.util.application.ApplicationManager;
import me.talnorix.bukkit.applications.util.category.Category;
import me.talnorix.bukkit.applications.util.category.CategoryData;
import me.talnorix.bukkit.applications.util.category.CategoryManager;
import me.talnorix.bukkit.applications.util.category.menu.CategoryMenu;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /apply starts an application, as the application sign does; /apply <category> files it into
 * that category first.
 */
public class ApplyCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		if (!(s instanceof Player)) {
			s.sendMessage("§cOnly players may do this.");
			// Returning false also makes Bukkit send the command's usage text from plugin.yml.
			return false;
		}
		Player p = (Player) s;

		if (!p.hasPermission(PermissionUtil.getApply())) {
			p.sendMessage(MessageUtil.getPermissionsMessage());
			return false;
		}

		if (!Main.applicationsOpen()) {
			p.sendMessage(MessageUtil.getClosedMessage());
			return false;
		}

		// This creates and stores an empty application if the player has none. Any stored answer
		// counts as already applied, even one from an application still under way.
		Application a = ApplicationManager.getApplication(p);
		if (a.getAnswers().size() != 0) {
			p.sendMessage(MessageUtil.getAlreadyApplied());
			return false;
		}

		if (args.length > 0) {
			Category c = CategoryManager.getCategory(args[0]);
			if (c == null) {
				p.sendMessage("§cThere is no category called §b" + args[0] + "§c.");
				return false;
			}
			c.addApplication(a);
		} else if (CategoryData.isEnabled() && CategoryData.useGUI()) {
			// Questions start later, when the player clicks a category in the menu.
			CategoryMenu.sendGUI(p);
			return true;
		} else if (CategoryData.isEnabled() && CategoryData.useChat()) {
			CategoryMenu.sendChat(p);
			return true;
		}

		ApplicationManager.start(p);
		return true;
	}
}
