/*
 * Common start view of a run, giving when it started.
 */
package de.lanritro.integration.logging.integrated.tech;

import de.lanritro.Copyright;

@Copyright ("Copyright by Example Vendor. All rights reserved.")
public
interface StartInfo
{
    long   getStartTime();
}
