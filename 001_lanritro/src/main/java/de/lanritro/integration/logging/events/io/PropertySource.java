/*
 * Lets a value describe itself as named properties pushed into a writer.
 */
package de.lanritro.integration.logging.events.io;

import de.lanritro.Copyright;

@Copyright("Copyright by Example Vendor Ltd. All rights reserved.")
public interface PropertySource {

	void writeTo (PropertyWriter writer);
	
}
