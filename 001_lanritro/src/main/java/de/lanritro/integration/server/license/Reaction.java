/*
 * Reactions to a license check. isViolation marks a violation and canContinue allows execution to
 * go on; Log sets both flags.
 */
package de.lanritro.integration.server.license;

import de.lanritro.Copyright;

@Copyright("Copyright by Example Vendor. All rights reserved.")
public enum Reaction
{
	Execute(false, true),
	Log(true, true),
	Deny(true, false);

	public final boolean isViolation;

	public final boolean canContinue;

	Reaction(boolean isViolation, boolean canContinue)
	{
		this.isViolation = isViolation;
		this.canContinue = canContinue;
	}
}
