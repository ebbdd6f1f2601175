package de.lanritro.integration.util.sax.common.id;

/**
 * Interface for easy generating Long ID, which can be used as java.lang.Long
 * keys or followable in an array of Sax-Buffers
 */
public interface ID {

	/**
	 * Deconverts ID to String
	 * 
	 * @return ID as String
	 */
	String toString();

	/**
	 * Deconverts ID to Long
	 * 
	 * @return ID as Long
	 */
	long toLong();
	
}
