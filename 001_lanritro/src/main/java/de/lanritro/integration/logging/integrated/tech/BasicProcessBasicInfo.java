/*
 * Serializable ProcessBasicInfo that stores a user id and process name and builds their combined
 * form once, in the constructor.
 */
package de.lanritro.integration.logging.integrated.tech;

import de.lanritro.Copyright;

import java.io.Serializable;

@Copyright ("Copyright by Example Vendor. All rights reserved.")
public
class BasicProcessBasicInfo implements ProcessBasicInfo,  Serializable
{
  private static final long serialVersionUID = -5504092073227438798L;

  // Public, mutable and not set by the constructor, so it stays 0 until assigned.
  public long   pid;
  private final String userId;
  private final String processName;
  private final String userIdAndProcessName;

  public BasicProcessBasicInfo(final String userId, final String processName)
  {
    this.userId = userId;
    this.processName = processName;
    // String concatenation, so ("u","p") gives "u/p" and (null,"p") gives "null/p"; the result
    // never changes later.
    userIdAndProcessName = userId + "/" + processName;
  }

  public long    getPid()      { return pid; }
  public String  getProcessName()          { return processName; };
  public String  getUserId()               { return userId; };
  public String  getUserIdAndProcessName() { return userIdAndProcessName; }

}
