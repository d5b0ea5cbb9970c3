package me.talnorix.bukkit.applications.util.application;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

/**
 * One player's answers, in the order of the questions.
 */
public class Application {

	private Player player;
	private List<String> answers = new ArrayList<>();
	private boolean applying, reviewed;

	public Application(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public List<String> getAnswers() {
		return answers;
	}

	/**
	 * True while the player's chat messages are taken as answers.
	 */
	public boolean isApplying() {
		return applying;
	}

	public void setApplying(boolean applying) {
		this.applying = applying;
	}

	public boolean wasReviewed() {
		return reviewed;
	}

	public void review() {
		reviewed = true;
	}
}
