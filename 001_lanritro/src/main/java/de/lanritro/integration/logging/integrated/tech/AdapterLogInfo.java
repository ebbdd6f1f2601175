/*
 * Mutable, serializable record of one adapter run, filled through public fields and read through
 * the adapter start, stop and process interfaces. Because getProcess and getExecutionContext
 * return the object itself, process and context queries come back to this object's own delegating
 * methods. Those methods forward to the process and executionContext fields and fall back to fixed
 * defaults when a field is null.
 */
package de.lanritro.integration.logging.integrated.tech;

import de.lanritro.Copyright;

import java.io.Serializable;

@Copyright ("Copyright by Example Vendor. All rights reserved.")
public class AdapterLogInfo implements AdapterStartInfo, AdapterStopInfo, ProcessBasicInfo, Serializable
{
    private static final long serialVersionUID = 5483111915364827914L;

    public ProcessBasicInfo process;
    public ExecutionContext executionContext;
    public int actionId;
    public String file;
    public String label;
    public String module;
    public DocumentInfo output;
    public int status;
    public long startTime;
    public long stopTime;

    public AdapterLogInfo()
    {

    }

    // Sets only the process; the context, the times and the rest keep their Java defaults until
    // callers assign the public fields.
    public AdapterLogInfo(ProcessBasicInfo process)
    {
        this.process = process;
    }

    // With a null executionContext the flags are false, the stack path is "", the pid is -1 and
    // getStartProcess builds a new empty process whose combined name is "/".
    public boolean isDebug()              { if(executionContext!=null) return executionContext.isDebug();              return false; }
    public boolean isSimulated()          { if(executionContext!=null) return executionContext.isSimulated();          return false; }
    public boolean isSubprocess()         { if(executionContext!=null) return executionContext.isSubprocess();         return false; }
    public String  getStackPath()         { if(executionContext!=null) return executionContext.getStackPath();         return ""; }
    public ProcessBasicInfo getStartProcess() {if(executionContext!=null) return executionContext.getStartProcess();   return new BasicProcessBasicInfo("",""); }
    public long    getPid()               { if(executionContext!=null) return executionContext.getPid();               return -1; }
    // A null process gives null here, not the empty strings the context defaults use.
    public String getUserId()             { if(process != null) return process.getUserId(); return null; }
    public String getProcessName()        { if(process != null) return process.getProcessName(); return null; }

    public int    getActionId()           { return actionId; }
    public int    getStatus()             { return status; }

    public long   getStartTime()          { return startTime; }
    public long   getStopTime()           { return stopTime; }
    // Plain difference, e.g. start 1000 and stop 1500 give 500; while stopTime is still 0 the
    // result is negative.
    public long   getDuration()           { return stopTime-startTime; }
    public String getFile()               { return file; }
    public String getLabel()              { return label; }
    public String getModule()             { return module; }
    // Returns this, not the process field, so callers reach the null-checked delegates above.
    public ProcessBasicInfo getProcess()  { return this; };
    public ExecutionContext getExecutionContext(){ return this; }
    public DocumentInfo getOutput()       { return output; }
    public String getUserIdAndProcessName() { if(process != null) return process.getUserIdAndProcessName(); return null; }
}
