package de.lanritro.integration.util.sax.common.id;

import de.lanritro.Copyright;

//------------------------------------------------------------------------------
/** <b>Description</b><br>
  * encapsulation of an id value.<br>
  **/
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public interface ID {
///////////////////////////////////////////////////////////////////////////////
//
// ABSTRACT METHODS (PUBLIC)
//
///////////////////////////////////////////////////////////////////////////////

	/** represents the id as string.<br>
	  *
	  * @return the string
	  */
    public abstract String toString();
    
	/** represents the id as long.<br>
	  *
	  * @return the long
	  */
    public abstract long toLong();
}
