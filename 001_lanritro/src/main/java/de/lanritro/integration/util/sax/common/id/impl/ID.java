package de.lanritro.integration.util.sax.common.id.impl;

import de.lanritro.Copyright;

import java.io.Serializable;

//------------------------------------------------------------------------------
/** <b>Description</b><br>
  * the default id implementation.<br>
  * Immutable value wrapper around a long; equality compares the decimal string form, so it matches
  * any other ID implementation whose toString gives the same digits.
  **/
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class ID implements de.lanritro.integration.util.sax.common.id.ID, Serializable {
	private static final long serialVersionUID = 3801563312732481841L;

	private final long id;
    
	/**
	 * Package-private so that IDs are normally created through the generator in this package.
	 */
	ID(long id) {
		super();
		this.id=id;
    }
	
	/**
	 * {@inheritDoc}
	 */
	@Override
    public long toLong() {
        return id;
    }

	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	public boolean equals(Object obj) {
    	// Equality compares string forms, so any ID implementation whose toString matches is
    	// equal. hashCode is derived from the same string form, so equal IDs share a hash bucket.
    	if ( obj instanceof de.lanritro.integration.util.sax.common.id.ID ) return obj.toString().equals( toString() ); 
        return false;
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}
    
	@Override
	public String toString() {
		return String.valueOf(id);
	}
}
