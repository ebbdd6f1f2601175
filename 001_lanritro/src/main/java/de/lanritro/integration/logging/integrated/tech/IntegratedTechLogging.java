/*
 * Contract for technical lifecycle logging, with callbacks for processes, child processes,
 * adapters and savepoints. Start and resume share one start-info type, while finish, abort and
 * suspend share one stop-info type.
 */
package de.lanritro.integration.logging.integrated.tech;

import de.lanritro.Copyright;
import de.lanritro.integration.logging.integrated.savepoints.SavepointInfo;

@Copyright("Copyright by Example Corp. All rights reserved.")
public interface IntegratedTechLogging {
	void processStarted(final ProcessStartInfo processStartInfo);
	void processFinished(final ProcessStopInfo processStopInfo);
	void processAborted(final ProcessStopInfo processStopInfo);
	void processSuspended(final ProcessStopInfo processStopInfo);
	void processResumed(final ProcessStartInfo processStartInfo);
	void adapterStarted(final AdapterStartInfo adapterStartInfo);
	void adapterStopped(final AdapterStopInfo adapterStopInfo);
	void childProcessStarted(final ChildProcessStartInfo processStartInfo);
	/**
	 * Takes the same start info as childProcessStarted; only the name marks the asynchronous case.
	 */
	void childProcessStartedAsynchron(final ChildProcessStartInfo processStartInfo);
	void childProcessReturned(final ChildProcessStopInfo childProcessStopInfo);
	/**
	 * Both savepoint callbacks take info from the savepoints package rather than this one.
	 */
	void savepointCreated(final SavepointInfo savepointInfo);
	void savepointResumed(final SavepointInfo savepointInfo);
}
