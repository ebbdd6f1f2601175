/*
 * Stop view of a process run: identity, status, timing, output and context.
 */
package de.lanritro.integration.logging.integrated.tech;

import de.lanritro.Copyright;

@Copyright ("Copyright by Example Vendor. All rights reserved.")
public
interface ProcessStopInfo extends ProcessBasicInfo, StopInfo, ExecutionContext
{
}
