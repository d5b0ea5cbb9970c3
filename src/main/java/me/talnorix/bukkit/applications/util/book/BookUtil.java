/*
 * Builds written-book items that show a player's submitted application. getBook makes the titled
 * book with creation-date lore, and write fills it with a cover page plus one page per configured
 * question holding the stored answer. Each method has a Player form and a name form that look up
 * the application the same way. The shared static timestamp is refreshed by getBook and read again
 * by write, so the cover's submission time matches the lore's creation time.
 */
package me.talnorix.bukkit.applications.util.book;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.talnorix.bukkit.applications.util.QuestionUtil;
import me.talnorix.bukkit.applications.util.application.ApplicationManager;
import me.talnorix.bukkit.applications.util.common.ItemStackBuilder;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

public class BookUtil {
	
	/**
	 * Holds the time of the last book built and is shared by every call. write relies on getBook
	 * having just set it.
	 */
	private static Date now = new Date();
    /**
     * Formats as month, day, four-digit year, then 24-hour clock time with seconds.
     */
    private static SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
	
	/**
	 * Stamps the current time before formatting, so each new book carries its own creation date.
	 */
	public static ItemStack getBook(Player player) {
		now = new Date();
		return new ItemStackBuilder(Material.WRITTEN_BOOK).withName("§b" + player.getName() + "'s Application").withLore("§7Date Created: §a" + format.format(now), "", "§7This is an §bapplication §7submitted", "§7by §b" + player.getName() + "§7.", "", "§cThis application has been automatically", "§csubmitted to staff.").build();
	}
	
	public static ItemStack write(Player player) {
		// Building through getBook first is what updates now, which the cover page below formats
		// again.
		ItemStack item = getBook(player);
		BookMeta meta = (BookMeta) item.getItemMeta();
		
		meta.setAuthor("ApplyMc");
		
		List<String> pages = new ArrayList<>();
		pages.add("§8\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\n\n          §6§lApplyMc\n\n"
				+ "§8Application by: §2" + player.getName()
				+ "\n§8Submitted on: §2" + format.format(now) + "\n\n§8\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\n§7Click the next page to view Q&As");
		
		// Page i+2 shows question i numbered from 1. Answers are matched by the same index, so the
		// stored answer list needs at least as many entries as there are questions, or get(i)
		// throws.
		for(int i = 0; i <= QuestionUtil.getQuestions().size()-1; i++) {
			pages.add("§3[" + (i+1) + "] §9" + QuestionUtil.getQuestion(i) + "\n\n§8" + ApplicationManager.getApplication(player).getAnswers().get(i) + "\n");
		}
		
		meta.setPages(pages);
		item.setItemMeta(meta);
		
		return item;
	}
	
	public static ItemStack getBook(String name) {
		now = new Date();
		return new ItemStackBuilder(Material.WRITTEN_BOOK).withName("§b" + name + "'s Application").withLore("§7Date Created: §a" + format.format(now), "", "§7This is an §bapplication §7submitted", "§7by §b" + name + "§7.", "", "§cThis application has been automatically", "§csubmitted to staff.").build();
	}
	
	/**
	 * Uses the same layout as the Player form, but looks the application up by name, for when only
	 * the name is at hand.
	 */
	public static ItemStack write(String name) {
		ItemStack item = getBook(name);
		BookMeta meta = (BookMeta) item.getItemMeta();
		
		meta.setAuthor("ApplyMc");
		
		List<String> pages = new ArrayList<>();
		pages.add("§8\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\n\n          §6§lApplyMc\n\n"
				+ "§8Application by: §2" + name
				+ "\n§8Submitted on: §2" + format.format(now) + "\n\n§8\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\n§7Click the next page to view Q&As");
		
		for(int i = 0; i <= QuestionUtil.getQuestions().size()-1; i++) {
			pages.add("§3[" + (i+1) + "] §9" + QuestionUtil.getQuestion(i) + "\n\n§8" + ApplicationManager.getApplication(name).getAnswers().get(i) + "\n");
		}
		
		meta.setPages(pages);
		item.setItemMeta(meta);
		
		return item;
	}
}
