package de.lanritro.integration.util.sax.common.id.impl;

import de.lanritro.Copyright;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

//------------------------------------------------------------------------------
/** <b>Description</b><br>
  * the default id generator.<br>
  **/
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class IDGenerator implements de.lanritro.integration.util.sax.common.id.IDGenerator, Serializable {
	private static final long serialVersionUID = 338591906468507575L;
	
	public final static String DEFAULT_GEN="default";
		
    /**
     * Counter per generator instance, so different genids produce overlapping ID sequences.
     */
    private long count=0;

	/**
	 * Registry of generators by name. Entries are never removed, so each name keeps counting for
	 * the life of the class.
	 */
	private static Map generators=new HashMap();

	private IDGenerator() {
	}
    
	/**
	 *<b> Description</b><br>
	 * returns the generator registered under the given id, creating it if needed.<br>
	 * 
	 * @param genid identifies the generator to create.<br>
	 */
	private synchronized static IDGenerator getIDGenerator(String genid) {
		// Check and put run inside the static synchronized method, so two threads asking for a new
		// genid still share one generator.
		if (generators.get(genid)==null) {
			IDGenerator gen=new IDGenerator();
			generators.put(genid, gen);
		}
		return (IDGenerator)generators.get(genid);
	}
	
	/**
	 *<b> Description</b><br>
	 * returns the default generator.<br>
	 */
	public static IDGenerator getInstance() {
		return getIDGenerator(DEFAULT_GEN);
	}
	
	/**
	 *<b> Description</b><br>
	 * 
	 * @param genid identifies the generator to create.<br>
	 */
	public static IDGenerator getInstance(String genid) {
		return getIDGenerator(genid);
	}
	
	/**
	 *<b> Description</b><br>
	 * returns a new id and increments the counter.<br>
	 */
	public synchronized de.lanritro.integration.util.sax.common.id.ID nextID() {
		// Post-increment: the first ID of a fresh generator is 0, then 1, 2 and so on. The method
		// is synchronized, so concurrent callers on one generator never get the same value.
		return new ID(count++);
	}
}
