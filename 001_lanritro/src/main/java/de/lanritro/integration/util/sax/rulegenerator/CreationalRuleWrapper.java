/*
 * Marker interface with no methods; RuleContainer writes the rules that implement it first.
 */
package de.lanritro.integration.util.sax.rulegenerator;

import de.lanritro.Copyright;

@Copyright("Copyright by Example Vendor Corp. All rights reserved.")
public interface CreationalRuleWrapper {

}
