/*
 * Bukkit plug-in entry point. onEnable stores the static instance, writes the bundled config.yml
 * if none exists and reloads it along with questions and categories. It then registers the
 * /applymc and /apply executors and the sign and application listeners. getInstance gives null
 * until onEnable has run, so applicationsOpen works only after enable. onDisable writes the
 * categories back.
 */
package me.talnorix.bukkit.applications;

import me.talnorix.bukkit.applications.commands.ApplyCommand;
import me.talnorix.bukkit.applications.commands.ApplymcCommand;
import me.talnorix.bukkit.applications.util.QuestionUtil;
import me.talnorix.bukkit.applications.util.application.ApplicationListener;
import me.talnorix.bukkit.applications.util.category.CategoryData;
import me.talnorix.bukkit.applications.util.category.CategoryManager;
import me.talnorix.bukkit.applications.util.signs.SignHandler;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	private static Main instance;

	public static Main getInstance() {
		return instance;
	}

	public static boolean applicationsOpen() {
		// A missing key reads as false with Bukkit's getBoolean, so applications count as closed
		// then.
		return getInstance().getConfig().getBoolean("application.enabled");
	}

	@Override
	public void onEnable() {
		instance = this;
		saveDefaultConfig();
		// Called explicitly so that the overriding method's question and category loading also
		// runs at start-up.
		reloadConfig();

		getCommand("applymc").setExecutor(new ApplymcCommand());
		getCommand("apply").setExecutor(new ApplyCommand());
		getServer().getPluginManager().registerEvents(new SignHandler(), this);
		getServer().getPluginManager().registerEvents(new ApplicationListener(), this);
	}

	@Override
	public void onDisable() {
		CategoryManager.saveCategories();
	}

	/**
	 * Reads config.yml again, with the questions and categories in it.
	 */
	@Override
	public void reloadConfig() {
		super.reloadConfig();
		QuestionUtil.loadQuestions();
		if (CategoryData.isEnabled()) {
			CategoryManager.loadCategories();
		}
	}
}
