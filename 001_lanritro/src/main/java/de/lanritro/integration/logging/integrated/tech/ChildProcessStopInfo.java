/*
 * Stop view of a child-process run: links plus status, timing and output.
 */
package de.lanritro.integration.logging.integrated.tech;

import de.lanritro.Copyright;

@Copyright ("Copyright by Example Vendor. All rights reserved.")
public
interface ChildProcessStopInfo extends ChildProcessBasicInfo, StopInfo
{

}
