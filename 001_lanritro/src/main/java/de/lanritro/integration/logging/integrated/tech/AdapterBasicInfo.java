package de.lanritro.integration.logging.integrated.tech;

import de.lanritro.Copyright;

/**
 * @see AdapterStartInfo
 * @see AdapterStopInfo
 */
@Copyright ("Copyright by Example Vendor. All rights reserved.")
public
interface AdapterBasicInfo
{
    /**
     * @return the process that executes this adapter.
     */
    ProcessBasicInfo getProcess();

    /**
     * The context in which the surrounding process or module execution was started.
     */
    ExecutionContext getExecutionContext();

    // Identifies the adapter call within its process; the number, label, module and file are
    // returned as stored.
    int getActionId();
    String getLabel();
    String getModule();
    String getFile();

}
