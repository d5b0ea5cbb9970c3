/*
 * Event for an accepted application. Bukkit finds the listeners through the static getHandlerList,
 * and each event class needs a list of its own, which getHandlers returns as well.
 */
package me.talnorix.bukkit.applications.util.application.events;

import me.talnorix.bukkit.applications.util.application.Application;

import org.bukkit.event.HandlerList;

/**
 * Called when staff accept an application.
 */
public class ApplicationAcceptEvent extends ApplicationEvent {

	/**
	 * Kept apart from the deny event's list, so accept listeners never receive denials.
	 */
	private static final HandlerList handlers = new HandlerList();

	public ApplicationAcceptEvent(Application application) {
		super(application);
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
