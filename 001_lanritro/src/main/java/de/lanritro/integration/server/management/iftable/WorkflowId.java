/*
 * Gives each user/workflow pair a stable integer id on first lookup, counting 1, 2, 3 in order of
 * first request across all users.
 */
package de.lanritro.integration.server.management.iftable;

import de.lanritro.Copyright;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@Copyright("Copyright by Example Vendor. All rights reserved.")
public class WorkflowId implements Serializable
{
   private static final long serialVersionUID = 6313985962941718038L;
   private final Map<String, Integer> name2Id = new HashMap<String, Integer>();

   public synchronized int get(String userId, String wrf)
   {
      String key = userId + "/" + wrf;
      Integer id = name2Id.get(key);
      if (id == null)
      {
         // The new id is the map size plus one, e.g. the third new pair gets 3. Nothing here
         // removes entries, and the method is synchronized, so ids stay unique.
         id = name2Id.size() + 1;
         name2Id.put(key, id);
      }
      return id;
   }
}
