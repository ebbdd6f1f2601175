package de.lanritro.integration.util.sax.common.id;

import de.lanritro.Copyright;

//------------------------------------------------------------------------------
/** <b>Description</b><br>
  * encapsulation of an id value.<br>
  * Interface for easy generating Long ID, which can be used as java.lang.Long
  * keys or followable in an array of Sax-Buffers
  **/
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public interface ID {
///////////////////////////////////////////////////////////////////////////////
//
// ABSTRACT METHODS (PUBLIC)
//
///////////////////////////////////////////////////////////////////////////////

	/**
	 * Deconverts ID to String
	 * 
	 * @return ID as String
	 */
    public abstract String toString();
    
	/**
	 * Deconverts ID to Long
	 * 
	 * @return ID as Long
	 */
    public abstract long toLong();
}
