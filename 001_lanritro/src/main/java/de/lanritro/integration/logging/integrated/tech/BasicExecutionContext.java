/*
 * Immutable, serializable ExecutionContext whose values are fixed at construction: process id,
 * debug, simulation and subprocess flags, a stack path and the start process. Getters return the
 * stored values unchanged and derive nothing.
 */
package de.lanritro.integration.logging.integrated.tech;

import de.lanritro.Copyright;

import java.io.Serializable;

@Copyright ("Copyright by Example Vendor. All rights reserved.")
public
class BasicExecutionContext implements ExecutionContext, Serializable
{
    private static final long serialVersionUID = 4501213193919507986L;

    private final long pid;
    private final boolean isDebug;
    private final boolean isSimulated;
    private final boolean isSubprocess;
    private final String  stackPath;
    private final ProcessBasicInfo rootProcess;

    // Arguments are stored as given, including a null stackPath or root. The log-info classes
    // substitute "" or an empty process only when the whole context is null, not when these values
    // are.
    public BasicExecutionContext(final long pid, final boolean debug, final boolean isSimulated, final boolean subprocess, final String stackPath, final ProcessBasicInfo root)
    {
      this.pid    = pid;
      this.isDebug = debug;
      this.isSimulated = isSimulated;
      this.isSubprocess = subprocess;
      this.stackPath  = stackPath;
      this.rootProcess = root;
    }

    public long    getPid()                  { return pid; }
    public String  getStackPath()            { return stackPath; }
    public boolean isDebug()                 { return isDebug; }
    public boolean isSimulated()             { return isSimulated; }
    public boolean isSubprocess()            { return isSubprocess; }
    public ProcessBasicInfo getStartProcess(){ return rootProcess;  }
}
