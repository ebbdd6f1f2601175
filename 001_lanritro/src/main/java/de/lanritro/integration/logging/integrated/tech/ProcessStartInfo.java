/*
 * Start view of a process run: identity, start time and context.
 */
package de.lanritro.integration.logging.integrated.tech;

import de.lanritro.Copyright;

@Copyright ("Copyright by Example Vendor. All rights reserved.")
public
interface ProcessStartInfo extends ProcessBasicInfo, StartInfo, ExecutionContext
{
}
