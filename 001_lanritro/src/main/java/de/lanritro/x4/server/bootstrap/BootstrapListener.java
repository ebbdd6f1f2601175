package de.lanritro.x4.server.bootstrap;

import de.lanritro.Copyright;

/**
 * <p>
 * This listener is called by the {@link Bootstrap} when the server is either started or shut down.
 * </p>
 *
 */

@Copyright("Copyright by Example Vendor. All rights reserved.")
public interface BootstrapListener {

	/** Is called when the Server is started. */
	public void serverStarted();

	/** Is called when the license was loaded. */
	public void licenseLoaded();

	/**
	 * Is called when the server is shutting down.
	 */
	public void serverShutdown();

}
