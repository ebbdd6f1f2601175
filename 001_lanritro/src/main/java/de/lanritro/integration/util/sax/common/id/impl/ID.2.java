package de.lanritro.integration.util.sax.common.id.impl;

import java.io.Serializable;

/**
 * Immutable value wrapper around a long; equality compares the decimal string form, so it matches
 * any other ID implementation whose toString gives the same digits.
 */
public class ID implements de.lanritro.integration.util.sax.common.id.ID,
		Serializable {

	private static final long serialVersionUID = 3801563312732481841L;
	private final long id;

	ID(long id) {
		this.id = id;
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
		if (obj instanceof de.lanritro.integration.util.sax.common.id.ID) {
			// No hashCode override exists, so two equal IDs may hash differently in hash-based
			// collections.
			return obj.toString().equals(this.toString());
		} else {
			return false;
		}
	}

	@Override
	public String toString() {
		return String.valueOf(id);
	}

}
