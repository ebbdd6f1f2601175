package de.lanritro.integration.server.management.iftable;

import de.lanritro.Copyright;

import java.io.Serializable;
import java.util.Hashtable;

@Copyright("Copyright by Example Vendor. All rights reserved.")
public class RowProxy implements Serializable
{
   private static final long serialVersionUID = -9046357478676021711L;
   /**
    * Flat map from "userID.workflowId.column" to value, columns 0 to 9.
    */
   private Hashtable<String, String> hash = null;

   public RowProxy()
   {
      hash = new Hashtable<String, String>();
   }

   /**
    * Diese Methode fügt ein Element zur Hashtable hinzu.
    * 
    * @param key
    * @param value
    */
   public void add(String key, String value)
   {
      hash.put(key, value);
   }

   /**
    * Diese Methode gibt die komplette Hashtable zurück.
    */
   public Hashtable<String, String> get()
   {
      return hash;
   }

   /**
    * Diese Methode gibt die Row entsprechend der angegebenen Parameter zurück.
    * 
    * @param userID
    * @param wrfId
    * @return Hashtable der Row; existiert sie nicht, nur "state" mit "No such row".
    */
   public Hashtable<String, String> getRow(String userID, int wrfId)
   {
      // For user "u1" and workflow 3 the row keys are "u1.3.0" through "u1.3.9".
      String index = userID + "." + wrfId;
      Hashtable<String, String> row = new Hashtable<String, String>();
      if (hash.containsKey(index + ".0"))
      {
         // Hashtable rejects null values, so a row missing any column 1 to 9 throws
         // NullPointerException here.
         row.put("state", hash.get(index + ".1"));
         row.put("errNr", hash.get(index + ".2"));
         row.put("errText", hash.get(index + ".3"));
         row.put("errDate", hash.get(index + ".4"));
         row.put("lastRun", hash.get(index + ".5"));
         row.put("nextRun", hash.get(index + ".6"));
         row.put("count", hash.get(index + ".7"));
         row.put("processname", hash.get(index + ".8"));
         row.put("username", hash.get(index + ".9"));
      }
      else
         row.put("state", "No such row " + index);
      return row;
   }
}
