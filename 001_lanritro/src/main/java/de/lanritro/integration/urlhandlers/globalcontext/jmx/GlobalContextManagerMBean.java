package de.lanritro.integration.urlhandlers.globalcontext.jmx;

import de.lanritro.Copyright;

/**
 * Ein Interface um JMX mit dem {@link GlobalContext} zu "verbinden"
 *
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public interface GlobalContextManagerMBean
{
	/**
	 * Eine Liste der Keys als (mit \n separierter) String
	 * @return
	 */
	public String listKeys();
	/**
	 *Eine Liste aller Keys auf die das regex passt als (mit \n separierter) String
	 */
	public String listAllMatchingKeys(String regex);
	
	/**
	 * Eine Liste aller Keys auf die das regex nicht passt als (mit \n separierter) String
	 */
	public String listAllNotMatchingKeys(String regex);
	
	/**
	 * Der Inhalt der Ressource als Byte-Array.
	 */
	public byte[] get(String key);
	
	/**
	 * Der Inhalt der Ressource als Byte-Array; die Resource wird aus dem Globalem Context entfernt.
	 */
	public byte[] remove(String key);
	
	/**
	 * Alle deren Keys auf das regex passen entfernen.
	 */
	public void removeAllMatching(String regex);
	
	/**
	 * Alle deren Keys auf das regex passen behalten.
	 */
	public void keepAllMatching(String regex);
}
