/* Stand-in for the Bukkit API. */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class BookMeta extends ItemMeta {

	private String author;
	private List<String> pages = new ArrayList<>();

	public void setAuthor(String author) {
		this.author = author;
	}

	/**
	 * Returns the live list, where Bukkit returns an unmodifiable copy.
	 */
	public List<String> getPages() {
		return pages;
	}

	public void setPages(List<String> pages) {
		this.pages = new ArrayList<>(pages);
	}
}
