/*
 * Identifies a process by user id, process name and both combined in one string.
 */
package de.lanritro.integration.logging.integrated.tech;

import de.lanritro.Copyright;

@Copyright ("Copyright by Example Vendor. All rights reserved.")
public
interface ProcessBasicInfo
{
        String getUserId();
        String getProcessName();
        String getUserIdAndProcessName();
}
