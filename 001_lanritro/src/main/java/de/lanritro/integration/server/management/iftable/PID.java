/*
 * Records which process ids are active for each user and workflow, with a time string for each
 * pid. Entries are keyed by "userID.workflowID" and map pid text to time. add creates the inner
 * map on first use and remove deletes it once it is empty, so get never shows empty groups.
 */
package de.lanritro.integration.server.management.iftable;

import de.lanritro.Copyright;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Map;

@Copyright("Copyright by Example Vendor. All rights reserved.")
public class PID implements Serializable
{
   private static final long serialVersionUID = 3793012248290044398L;
   /**
    * Hashtable rejects null keys and values, so calling add with a null time throws.
    */
   private final Map<String, Map<String, String>> pidhash = new Hashtable<String, Map<String, String>>();

   public boolean add(String userID, int workflowID, long pid, String time)
   {
      // A null userID passes this check and yields the key "null.N". Zero or negative workflow ids
      // are rejected.
      if ("".equals(userID) || workflowID <= 0)
         return false;

      String index = userID + "." + workflowID;
      if (!pidhash.containsKey(index))
         pidhash.put(index, new Hashtable<String, String>());

      Map<String, String> pidTimes = pidhash.get(index);
      pidTimes.put(String.valueOf(pid), time);
      pidhash.put(index, pidTimes);
      return true;
   }

   public boolean remove(String userID, int workflowID, long pid)
   {
      if ("".equals(userID) || workflowID <= 0)
         return false;

      String index = userID + "." + workflowID;
      if (pidhash.containsKey(index))
      {
         Map<String, String> pidTimes = pidhash.get(index);
         pidTimes.remove(String.valueOf(pid));
         if (pidTimes.isEmpty())
            pidhash.remove(index);
         else
            pidhash.put(index, pidTimes);
      }
      // Returns true even when the key or pid was absent. Only invalid arguments give false.
      return true;
   }

   public Map<String, Map<String, String>> get()
   {
      // Returns the live map, not a copy, so callers see tracked state and can change it.
      return pidhash;
   }

   public Map<String, String> getPID(String id)
   {
      if (pidhash.containsKey(id))
         return pidhash.get(id);
      return null;
   }

}
