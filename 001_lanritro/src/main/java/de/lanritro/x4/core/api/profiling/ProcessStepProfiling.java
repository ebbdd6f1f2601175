package de.lanritro.x4.core.api.profiling;

import de.lanritro.x4.core.api.profiling.beans.AfterExecution;
import de.lanritro.x4.core.api.profiling.beans.BeforeExecution;

/**
 * Hooks around each single process step, receiving the same event types as ProcessProfiling.
 */
public interface ProcessStepProfiling {

	/**
	 * gets called before the execution of a process step.
	 * 
	 * @param event
	 */
	public void beforeProcessStepExecution(BeforeExecution event);

	/**
	 * gets called after the execution of a process step.
	 * 
	 * @param event
	 */
	public void afterProcessStepExecution(AfterExecution event);

}
