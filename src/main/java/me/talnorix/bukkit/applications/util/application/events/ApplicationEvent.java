/*
 * Base of the accept and deny events, holding the application and a cancelled flag. It declares no
 * handler list, so each subclass must supply getHandlers and a static getHandlerList.
 */
package me.talnorix.bukkit.applications.util.application.events;

import me.talnorix.bukkit.applications.util.application.Application;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * A decision of staff on an application; cancelling it leaves the application unreviewed.
 */
public abstract class ApplicationEvent extends Event implements Cancellable {

	private Application application;
	/**
	 * Starts false and stays so until a listener calls setCancelled(true).
	 */
	private boolean cancelled;

	public ApplicationEvent(Application application) {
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
}
