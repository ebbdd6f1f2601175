/*
 * Empty marker type for every item a Rule can store.
 */
package de.lanritro.integration.util.sax.serializationfw.rules;

import de.lanritro.Copyright;

@Copyright("Copyright by Example Vendor. All rights reserved.")
public interface RuleItem {
}
