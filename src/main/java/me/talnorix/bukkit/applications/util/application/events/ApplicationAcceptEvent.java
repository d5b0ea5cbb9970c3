package me.talnorix.bukkit.applications.util.application.events;

import me.talnorix.bukkit.applications.util.application.Application;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Called when staff accept an application; cancelling it leaves the application unreviewed.
 */
public class ApplicationAcceptEvent extends Event implements Cancellable {

	private static final HandlerList handlers = new HandlerList();
	private Application application;
	private boolean cancelled;

	public ApplicationAcceptEvent(Application application) {
		this.application = application;
	}

	public Application getApplication() {
		return application;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
