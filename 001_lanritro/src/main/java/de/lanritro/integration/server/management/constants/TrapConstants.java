/*
 * Constants for building SNMP traps. They hold the standard trap-OID and uptime variable ids,
 * vendor variable ids for the trap's fields, and integer parameters.
 */
package de.lanritro.integration.server.management.constants;

import de.lanritro.Copyright;

@Copyright("Copyright by Example Vendor. All rights reserved.")
public interface TrapConstants
{
   // SNMPV2-MIB::snmpTrapOID.0
   String SNMP_TRAP_OID                = "1.3.6.1.6.3.1.1.4.1.0";
   // SNMPv2-MIB::sysUpTime.0
   String SYS_UP_TIME                  = "1.3.6.1.2.1.1.3.0";
   /**
    * The vendor ids share one prefix and differ only in the last arc, numbered 1 to 8 in field
    * order.
    */
   String IX_DATE                      = "1.3.6.1.4.1.12945.1.1.1";
   String IX_TIME                      = "1.3.6.1.4.1.12945.1.1.2";
   String IX_MODUL_NAME                = "1.3.6.1.4.1.12945.1.1.3";
   String IX_ERROR_NR                  = "1.3.6.1.4.1.12945.1.1.4";
   String IX_ERROR_MESSAGE             = "1.3.6.1.4.1.12945.1.1.5";
   String IX_LEVEL                     = "1.3.6.1.4.1.12945.1.1.6";
   String IX_USER_ID                   = "1.3.6.1.4.1.12945.1.1.7";
   String IX_WORKFLW_NR                = "1.3.6.1.4.1.12945.1.1.8";

   /**
    * Like every interface field these are implicitly public static final. Classes that use them
    * must be recompiled after a change.
    */
   int    PARAM_RETRIES                = 5;
   int    PARAM_TIMEOUT                = 1000;
   int    PARAM_TIMESTAMP              = 1000;
   int    PARAM_TIMETICKS              = 1000;

}
