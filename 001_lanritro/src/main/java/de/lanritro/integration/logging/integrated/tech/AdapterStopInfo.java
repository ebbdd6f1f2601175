/*
 * Read view of an adapter run's end: identity, status, timing, output and context.
 */
package de.lanritro.integration.logging.integrated.tech;

import de.lanritro.Copyright;

@Copyright ("Copyright by Example Vendor. All rights reserved.")
public
interface AdapterStopInfo extends AdapterBasicInfo, StopInfo, ExecutionContext
{
}
