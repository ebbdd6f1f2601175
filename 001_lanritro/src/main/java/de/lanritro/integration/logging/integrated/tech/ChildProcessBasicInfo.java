/*
 * Links a started child process and its pid to the parent action that launched it.
 */
package de.lanritro.integration.logging.integrated.tech;

import de.lanritro.Copyright;

@Copyright ("Copyright by Example Vendor. All rights reserved.")
public
interface ChildProcessBasicInfo
{
    AdapterBasicInfo  getParentCurrentAction();
    ProcessBasicInfo  getChildProcess();
    long              getChildPid();
}
