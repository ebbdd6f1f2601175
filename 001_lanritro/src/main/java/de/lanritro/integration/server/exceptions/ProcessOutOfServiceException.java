/*
 * Checked RemoteException for a process that is out of service. It is built like the
 * instance-limit exception and differs only in its message text.
 */
package de.lanritro.integration.server.exceptions;

import de.lanritro.Copyright;

import java.rmi.RemoteException;

@Copyright("Copyright by Example Vendor. All rights reserved.")
public class ProcessOutOfServiceException extends RemoteException
{
   private static final long serialVersionUID = -7503018724931513683L;
   /**
    * Starts as an empty string. A null argument still stores null, which prints as "null".
    */
   private String processName = "";
   
   public ProcessOutOfServiceException(String processName) 
   {
      this.processName = processName;
   } 
   
   public ProcessOutOfServiceException(String userID, String workflowName) 
   {
      processName = userID + "/" + workflowName;
   }
   
   @Override
   public String getMessage()
   {
      return "Process " + processName + " is out of service";
   }
}
