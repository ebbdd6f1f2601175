package de.lanritro.integration.util.sax.common.id;

import de.lanritro.Copyright;

//------------------------------------------------------------------------------
/** <b>Description</b><br>
  * defines the interface of a id generator.<br>
  **/
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public interface IDGenerator {
///////////////////////////////////////////////////////////////////////////////
//
// ABSTRACT METHODS (PUBLIC)
//
///////////////////////////////////////////////////////////////////////////////

	/** generates the next id.<br>
	  *
	  * @return the new id
	  */
    public abstract ID nextID();
}
