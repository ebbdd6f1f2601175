package de.lanritro.integration.adapter.core;

import de.lanritro.Copyright;
import de.lanritro.x4.server.project.ProjectExplorer;

/**
 * Definiert die Methoden, über die ein Adapter verfügen muss, um mit dem X4-Server kompatibel zu sein.
 * 
 *
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public interface Adapter {

	/**
	 * Wird zum initialisieren des Adapters genutzt. Ist aufzurufen bevor der Adapter ausgeführt wird.
	 * 
	 */
	@Deprecated
	public default void init(Status status, long actionId) throws AdapterException{}
	
	/**
	 * Wird zum initialisieren des Adapters genutzt. Ist aufzurufen bevor der Adapter ausgeführt wird.
	 * 
	 */
	public default void init(Status status, long actionId, ProjectExplorer projectExplorer) throws AdapterException {
		// Default bridges to the deprecated two-argument init, so adapters overriding only that
		// one still get initialised.
		init(status, actionId);
	}

	/**
	 * Liefert das Bean Objekt dieses Adapters nachdem die Konfiguration gespeichert wurde.
	 * 
	 */
	public Object getConfigurationBean();

	/**
	 * Wird zum cleanup/beenden des Adapters genutzt. Ist aufzurufen wenn der Adapter nicht mehr verwendet wird.
	 * 
	 */
	public void cleanup() throws AdapterException;
}
