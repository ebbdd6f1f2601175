/*
 * Unchecked exception for a pid that is already in use. The message names the pid and the running
 * process. The denied process is kept only in its public field.
 */
package de.lanritro.integration.server.exceptions;

import de.lanritro.Copyright;

@Copyright("Copyright by Example Vendor. All rights reserved.")

public class PidAlreadyRunningException extends RuntimeException
{
   public final long pid;
   public final String deniedProcess;
   public final String runningProcess;

   public PidAlreadyRunningException(long pid, String deniedProcess, String runningProcess)
   {
      super("The pid " + pid + " is already running. The already running instance is from process " + runningProcess);

      this.pid = pid;
      this.deniedProcess = deniedProcess;
      this.runningProcess = runningProcess;
   }
}
