/*
 * Checked RemoteException for a process name that is not registered. getMessage builds the text
 * from the stored name alone, so both constructors give the same wording.
 */
package de.lanritro.integration.server.exceptions;

import de.lanritro.Copyright;

import java.rmi.RemoteException;

/**
   Meldet einen Prozess, der nicht registriert ist.
**/

@Copyright("Copyright by Example Vendor. All rights reserved.")
public class ProcessInfoNotFoundException extends RemoteException
{

   private static final long serialVersionUID = -8701331046331620301L;
   private final String processName; 
   
   public ProcessInfoNotFoundException(String processName) 
   {
      this.processName = processName;
   }
   
   public ProcessInfoNotFoundException(String processName,Throwable t) 
   {
      // Also passes the name as the superclass detail and keeps the cause. The getMessage override
      // leaves the cause out of the message text.
      super(processName,t);
      this.processName = processName;

   }
   
   @Override
   public String getMessage()
   {
      return "Process " + processName + " is not registered";
   }
}
