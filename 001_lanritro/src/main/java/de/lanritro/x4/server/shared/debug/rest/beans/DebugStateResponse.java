package de.lanritro.x4.server.shared.debug.rest.beans;

import de.lanritro.x4.server.shared.debug.DebugExecutionResult;
import de.lanritro.x4.server.shared.debug.DebugProcessCallstack;
import de.lanritro.x4.server.shared.debug.QuickWatch;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The state of a debug session after one step: where it stands, what the step gave and the quick
 * watch values.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class DebugStateResponse
{
  private DebugProcessCallstack callstack;

  private DebugExecutionResult  executionResult;

  private QuickWatch            quickWatch;

  public DebugStateResponse()
  {
  }

  public DebugStateResponse(DebugProcessCallstack callstack, DebugExecutionResult executionResult,
    QuickWatch quickWatch)
  {
    this.callstack = callstack;
    this.executionResult = executionResult;
    this.quickWatch = quickWatch;
  }

  public DebugProcessCallstack getCallstack()
  {
    return callstack;
  }

  public DebugExecutionResult getExecutionResult()
  {
    return executionResult;
  }

  public QuickWatch getQuickWatch()
  {
    return quickWatch;
  }
}
