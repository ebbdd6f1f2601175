/*
 * Describes the run a process or adapter executes in: pid, debug, simulation and subprocess flags,
 * stack path and start process.
 */
package de.lanritro.integration.logging.integrated.tech;

import de.lanritro.Copyright;

@Copyright ("Copyright by Example Vendor. All rights reserved.")
public
interface ExecutionContext
{
    boolean isDebug();
    boolean isSimulated();
    boolean isSubprocess();
    String  getStackPath();
    long    getPid();
    ProcessBasicInfo getStartProcess();
}
