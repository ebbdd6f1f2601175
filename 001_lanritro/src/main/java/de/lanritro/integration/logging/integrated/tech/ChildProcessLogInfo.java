/*
 * Mutable record of one child-process run, filled through public fields and read as both its start
 * and its stop view. Unlike the other log-info classes it is not Serializable and returns its
 * fields directly, with no null defaults.
 */
package de.lanritro.integration.logging.integrated.tech;

import de.lanritro.Copyright;

@Copyright ("Copyright by Example Vendor. All rights reserved.")
public class ChildProcessLogInfo implements ChildProcessStartInfo, ChildProcessStopInfo
{
    public AdapterBasicInfo parentAction;
    public ProcessBasicInfo childStarted;
    public boolean synchron;
    public DocumentInfo output;
    public int status;
    public long startTime;
    public long stopTime;
    public long childPid;

    public boolean isSynchron()                 { return synchron; }
    public long   getStartTime()                { return startTime; }
    public AdapterBasicInfo getParentCurrentAction() { return parentAction; }
    public ProcessBasicInfo getChildProcess() { return childStarted; }
    public long   getChildPid() { return childPid; }
        @Override
    public long getDuration() { return stopTime-startTime; }
        @Override
    public DocumentInfo getOutput() { return output; }
        @Override
    public int getStatus() { return status; }
        @Override
    public long getStopTime() { return stopTime; }
}
