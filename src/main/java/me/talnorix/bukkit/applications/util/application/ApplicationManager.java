package me.talnorix.bukkit.applications.util.application;

import java.util.ArrayList;
import java.util.List;

import me.talnorix.bukkit.applications.util.QuestionUtil;
import me.talnorix.bukkit.applications.util.category.CategoryData;
import me.talnorix.bukkit.applications.util.category.CategoryManager;

import org.bukkit.entity.Player;

/**
 * The applications, held in memory only.
 */
public class ApplicationManager {

	private static List<Application> applications = new ArrayList<>();

	public static List<Application> getApplications() {
		return applications;
	}

	/**
	 * @return the player's application, a new empty one if they have none.
	 */
	public static Application getApplication(Player player) {
		Application application = getApplication(player.getName());
		if (application == null) {
			application = new Application(player);
			applications.add(application);
		}
		return application;
	}

	/**
	 * @return the application of the player of that name, or null.
	 */
	public static Application getApplication(String name) {
		for (Application a : applications) {
			if (a.getPlayer().getName().equalsIgnoreCase(name)) {
				return a;
			}
		}
		return null;
	}

	/**
	 * Takes the player's chat messages as answers from now on, and asks the first question. With
	 * categories on, an application that no category holds goes into the default one.
	 */
	public static void start(Player player) {
		Application application = getApplication(player);
		if (CategoryData.isEnabled() && !CategoryManager.getCategories().isEmpty() && CategoryManager.getCategory(application) == null) {
			CategoryManager.getDefaultCategory().addApplication(application);
		}
		application.setApplying(true);
		ask(player, 0);
	}

	public static void ask(Player player, int index) {
		player.sendMessage("§3[" + (index + 1) + "] §9" + QuestionUtil.getQuestion(index));
	}
}
