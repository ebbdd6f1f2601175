/*
 * JAXB root element bundling a debug session's UUID, a first-in-first-out queue of
 * DebugStateResponse steps and a DebugProcessCallstack. With FIELD access, JAXB reads and writes
 * the private fields directly, so the getters and setters serve Java callers only.
 */
package de.lanritro.x4.server.shared.debug.rest.beans;

import de.lanritro.x4.server.shared.debug.DebugProcessCallstack;

import java.util.LinkedList;
import java.util.Queue;
import java.util.UUID;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class DebugSessionExecutionInformation
{
  private UUID                     sessionId;

  private Queue<DebugStateResponse> debuggedSteps;

  private DebugProcessCallstack         callstack;

  /**
   * JAXB uses this constructor. It starts with an empty LinkedList so getDebuggedSteps returns a
   * non-null queue before anything is added.
   */
  public DebugSessionExecutionInformation()
  {
    debuggedSteps = new LinkedList<>();
  }

  /**
   * Keeps the caller's queue reference as given, so later changes through that reference show up
   * here. A null argument leaves debuggedSteps null.
   */
  public DebugSessionExecutionInformation(UUID sessionId, Queue<DebugStateResponse> debuggedSteps,
    DebugProcessCallstack callstack)
  {
    this.sessionId = sessionId;
    this.debuggedSteps = debuggedSteps;
    this.callstack = callstack;
  }

  public UUID getSessionId()
  {
    return sessionId;
  }

  public void setSessionId(UUID sessionId)
  {
    this.sessionId = sessionId;
  }

  public Queue<DebugStateResponse> getDebuggedSteps()
  {
    return debuggedSteps;
  }

  public void setDebuggedSteps(Queue<DebugStateResponse> debuggedSteps)
  {
    this.debuggedSteps = debuggedSteps;
  }

  public DebugProcessCallstack getCallstack()
  {
    return callstack;
  }

  public void setCallstack(DebugProcessCallstack callstack)
  {
    this.callstack = callstack;
  }
}
