package de.lanritro.x4.server.bootstrap;

/**
 * <p>
 * Empty implementation of {@link BootstrapListener}, so that subclasses only need to override the callbacks they use.
 * </p>
 *
 */

public abstract class BootstrapListenerAdapter implements BootstrapListener {

	/**
	 * Is called when the Server is started.
	 */
	@Override
	public void serverStarted() {

	}

	/**
	 * Is called when the license was loaded.
	 */
	@Override
	public void licenseLoaded() {

	}

	/**
	 * Is called when the server is shutting down.
	 */
	@Override
	public void serverShutdown() {

	}

}
