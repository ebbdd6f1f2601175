package de.lanritro.integration.util;

import de.lanritro.Copyright;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Klasse bietet JNDILookUp an.
 * 
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class JNDILookUp
{
	
	/**
	 * Liest das Objekt vom entspechenden Pfad in JNDI.
	 * @param id JNDI-Pfad zum Objekt
	 * @return im Namingadapter definiertes objekt (oder null.)
	 * @throws NamingException Probleme mit dem InitialContext.
	 */
	public static Object lookup(String id) throws NamingException {
		 // A new InitialContext is created per lookup and never closed here.
		 return getContext().lookup(id);
	}
	
	/**
	 * Liefert den Initial Context.
	 * @return Initial Context
	 * @throws NamingException Wenn der Context nicht bereit gestellt werden konnte.
	 */
	public static InitialContext getContext() throws NamingException {
	        return new InitialContext();
	}
}
