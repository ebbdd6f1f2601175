package de.lanritro.x4.core.api.profiling;

import de.lanritro.x4.core.api.profiling.beans.AfterExecution;
import de.lanritro.x4.core.api.profiling.beans.BeforeExecution;

/**
 * Hooks around a whole process run. The AfterExecution event pairs with its BeforeExecution
 * through the event id.
 */
public interface ProcessProfiling {

	/**
	 * gets called before the execution of a full process.
	 * 
	 * @param event
	 */
	public void beforeProcessExecution(BeforeExecution event);

	/**
	 * gets called after the execution of a full process.
	 * 
	 * @param event
	 */
	public void afterProcessExecution(AfterExecution event);
	
}
