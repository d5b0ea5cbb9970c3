package me.talnorix.bukkit.applications.commands.command;

/**
 * A sub-command of /applymc, as the help lists it.
 */
public class Command {

	private String label, description;

	public Command(String label, String description) {
		this.label = label;
		this.description = description;
	}

	public String getLabel() {
		return label;
	}

	public String getDescription() {
		return description;
	}
}
