/*
 * Mutable, serializable record of one process run, filled through public fields and read through
 * the process start and stop views. Identity queries forward to the process field and context
 * queries to the executionContext field. Each query falls back to a default when its field is
 * null.
 */
package de.lanritro.integration.logging.integrated.tech;

import de.lanritro.Copyright;

import java.io.Serializable;

@Copyright ("Copyright by Example Vendor. All rights reserved.")
public class ProcessLogInfo implements ProcessStartInfo, ProcessStopInfo, Serializable
{
  private static final long serialVersionUID = -3559539690610511520L;

  public ProcessBasicInfo process;
  public ExecutionContext executionContext;
  public DocumentInfo output;
  public int status;
  public long startTime;
  public long stopTime;

  // A null process gives null for name queries, while a null context gives false, "" or -1 below.
  public String getUserId()        { if(process != null) return process.getUserId(); return null; }
  public String getProcessName()   { if(process != null) return process.getProcessName(); return null; }
  // Returns the field itself, possibly null, whereas AdapterLogInfo returns the object; the
  // delegates below are the null-tolerant path.
  public ExecutionContext getExecutionContext(){ return executionContext; }
  public boolean isDebug()         { if(executionContext!=null) return executionContext.isDebug();    return false; }
  public boolean isSimulated()     { if(executionContext!=null) return executionContext.isSimulated();return false; }
  public boolean isSubprocess()    { if(executionContext!=null) return executionContext.isSubprocess();return false; }
  public String  getStackPath()    { if(executionContext!=null) return executionContext.getStackPath();return ""; }
  // With no context, each call builds a new empty process whose combined name is "/".
  public ProcessBasicInfo getStartProcess() {if(executionContext!=null) return executionContext.getStartProcess();  return new BasicProcessBasicInfo("",""); }
  public long    getPid()          { if(executionContext!=null) return executionContext.getPid();     return -1; }
  public int  getStatus()          { return status; }
  public long   getStartTime()     { return this.startTime; }
  public long   getStopTime()      { return stopTime; }
  // E.g. startTime 1000 and stopTime 4000 give 3000; before stopTime is set the result is
  // negative.
  public long   getDuration()      { return stopTime-startTime; }
  public DocumentInfo getOutput()  { return output; }
  public String getUserIdAndProcessName(){ if(process != null) return process.getUserIdAndProcessName(); return null; }
}
