/*
 * Common end view of a run: status code, stop time, duration and output document.
 */
package de.lanritro.integration.logging.integrated.tech;

import de.lanritro.Copyright;

@Copyright ("Copyright by Example Vendor. All rights reserved.")
public
interface StopInfo
{
    int    getStatus();
    long   getStopTime();
    long   getDuration();
    DocumentInfo getOutput();
}
