/*
 * Event for a denied application, with its own static HandlerList so accept listeners do not
 * receive it. getHandlers and getHandlerList must both return that same list.
 */
package me.talnorix.bukkit.applications.util.application.events;

import me.talnorix.bukkit.applications.util.application.Application;

import org.bukkit.event.HandlerList;

/**
 * Called when staff deny an application.
 */
public class ApplicationDenyEvent extends ApplicationEvent {

	private static final HandlerList handlers = new HandlerList();

	public ApplicationDenyEvent(Application application) {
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
