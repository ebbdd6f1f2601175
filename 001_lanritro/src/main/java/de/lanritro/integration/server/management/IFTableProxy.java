package de.lanritro.integration.server.management;

import de.lanritro.Copyright;
import de.lanritro.integration.server.management.constants.IFTableConstants;
import de.lanritro.integration.server.management.iftable.PID;
import de.lanritro.integration.server.management.iftable.RowProxy;
import de.lanritro.integration.server.management.iftable.WorkflowId;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Map;

/**
 * Reads the SNMP-style interface table held in RowProxy, keyed "userID.workflowId.column", where
 * column 0 marks that the row exists.
 */
@Copyright("Copyright by Example Vendor. All rights reserved.")
public class IFTableProxy implements Serializable, IFTableConstants
{
   private static final long serialVersionUID = 3530683893259374663L;

   private final WorkflowId wrfId;
   private final PID pidTable;
   private final RowProxy rowTable;

   public IFTableProxy(WorkflowId wrfId, RowProxy rowTable, PID pidTable)
   {
      this.wrfId = wrfId;
      this.rowTable = rowTable;
      this.pidTable = pidTable;
   }

   public WorkflowId getWrfId()
   {
      return wrfId;
   }

   /**
    * Resolving the workflow id registers an unknown userID/wrf pair as a side effect, so even a
    * plain lookup grows the WorkflowId map.
    */
   public Hashtable<String, String> getRow(String userID, String wrf)
   {
      return rowTable.getRow(userID, wrfId.get(userID, wrf));
   }

   /**
    * Diese Funktion liefert die State-Information des IfTable der angesprochenen Row zurück.
    * 
    * @param userID
    * @param wrf
    * @return state der Row
    */
   public String getState(String userID, String wrf)
   {
      // The index passed on is "userID.id", for example "u1.3", which the single-argument form
      // extends with ".column".
      return getState(userID + "." + wrfId.get(userID, wrf));
   }

   public String getState(String index)
   {
      // Column 0 is only tested for presence; the value itself is read from column 1.
      if (rowTable.get().containsKey(index + ".0"))
         return rowTable.get().get(index + ".1");
      // A missing row comes back as text, not null, so callers cannot tell it apart from a real
      // state by type.
      return "No such row " + index;
   }

   /**
    * Diese Funktion liefert die Count-Information des IfTable der angesprochenen Row zurück.
    * 
    * @param userID
    * @param wrf
    * @return Zahl, -1 wenn die Row nicht vorhanden ist.
    */
   public int getCount(String userID, String wrf)
   {
      return getCount(userID + "." + wrfId.get(userID, wrf));
   }

   /**
    * Column 7 holds the count as a string; a non-numeric value throws NumberFormatException.
    */
   public int getCount(String index)
   {
      if (rowTable.get().containsKey(index + ".0"))
         return Integer.valueOf(rowTable.get().get(index + ".7").toString());
      // -1 means the row is absent, not that the count is zero.
      return -1;
   }

   /**
    * Diese Funktion liefert die ErrNr-Information des IfTable der angesprochenen Row zurück.
    * 
    * @param userID
    * @param wrf
    * @return Zahl, -1 wenn die Row nicht vorhanden ist.
    */
   public int getErrNr(String userID, String wrf)
   {
      return getErrNr(userID + "." + wrfId.get(userID, wrf));
   }

   /**
    * Column 2 holds the error number as a string and is parsed the same way as the count.
    */
   public int getErrNr(String index)
   {
      if (rowTable.get().containsKey(index + ".0"))
         return Integer.valueOf(rowTable.get().get(index + ".2").toString());
      return -1;
   }

   /**
    * Diese Funktion liefert die Errtext-Information des IfTable der angesprochenen Row zurück.
    * 
    * @param userID
    * @param wrf
    * @return errText der Row
    */
   public String getErrText(String userID, String wrf)
   {
      return getErrText(userID + "." + wrfId.get(userID, wrf));
   }

   /**
    * Columns 3 to 9 follow the same pattern: error text, error date, last run, next run, count,
    * process name, user name.
    */
   public String getErrText(String index)
   {
      if (rowTable.get().containsKey(index + ".0"))
         return rowTable.get().get(index + ".3");
      return "No such row " + index;
   }

   /**
    * Diese Funktion liefert die Errdate-Information des IfTable der angesprochenen Row zurück.
    * 
    * @param userID
    * @param wrf
    * @return errDate der Row
    */
   public String getErrDate(String userID, String wrf)
   {
      return getErrDate(userID + "." + wrfId.get(userID, wrf));
   }

   public String getErrDate(String index)
   {
      if (rowTable.get().containsKey(index + ".0"))
         return rowTable.get().get(index + ".4");
      return "No such row " + index;
   }

   /**
    * Diese Funktion liefert die Lastrun-Information des IfTable der angesprochenen Row zurück.
    * 
    * @param userID
    * @param wrf
    * @return lastRun der Row
    */
   public String getLastRun(String userID, String wrf)
   {
      return getLastRun(userID + "." + wrfId.get(userID, wrf));
   }

   public String getLastRun(String index)
   {
      if (rowTable.get().containsKey(index + ".0"))
         return rowTable.get().get(index + ".5");
      return "No such row " + index;
   }

   /**
    * Diese Funktion liefert die Nextrun-Information des IfTable der angesprochenen Row zurück.
    * 
    * @param userID
    * @param wrf
    * @return nextRun der Row
    */
   public String getNextRun(String userID, String wrf)
   {
      return getNextRun(userID + "." + wrfId.get(userID, wrf));
   }

   public String getNextRun(String index)
   {
      if (rowTable.get().containsKey(index + ".0"))
         return rowTable.get().get(index + ".6");
      return "No such row " + index;
   }

   /**
    * Diese Funktion liefert die Prozessname-Information des IfTable der angesprochenen Row zurück.
    * 
    * @param userID
    * @param wrf
    * @return Prozessname der Row
    */
   public String getProcessName(String userID, String wrf)
   {
      return getProcessName(userID + "." + wrfId.get(userID, wrf));
   }

   public String getProcessName(String index)
   {
      if (rowTable.get().containsKey(index + ".0"))
         return rowTable.get().get(index + ".8");
      return "No such row " + index;
   }

   /**
    * Diese Funktion liefert die Username-Information des IfTable der angesprochenen Row zurück.
    * 
    * @param userID
    * @param wrf
    * @return Username der Row
    */
   public String getUserName(String userID, String wrf)
   {
      return getUserName(userID + "." + wrfId.get(userID, wrf));
   }

   public String getUserName(String index)
   {
      if (rowTable.get().containsKey(index + ".0"))
         return rowTable.get().get(index + ".9");
      return "No such row " + index;
   }

   /**
    * Returns the live table, not a copy, so changes by the caller affect this proxy.
    */
   public Hashtable<String, String> getWholeTable()
   {
      return rowTable.get();
   }

   /**
    * Returns the live PID map, keyed "userID.workflowId".
    */
   public Map<String, Map<String, String>> getPIDtable()
   {
      return pidTable.get();
   }

   /**
    * Returns null when no PIDs are recorded for the index.
    */
   public Map<String, String> getPID(String index)
   {
      return pidTable.getPID(index);
   }
   
   /**
    * A row exists exactly when its column 0 key is present.
    */
   private boolean exist(String userID, int workflowID)
   {
      String index = userID + "." + workflowID;
      if (rowTable.get().containsKey(index + ".0"))
         return true;
      return false;
   }
   
   public boolean exist(String userID, String wrf)
   {
      return exist(userID, wrfId.get(userID, wrf));
   }
}
