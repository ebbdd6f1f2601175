/*
 * Contract for business logging that takes a status, messages and data as separate value objects;
 * the interface fixes no call order between them.
 */
package de.lanritro.integration.logging.integrated.bam;

import de.lanritro.Copyright;

@Copyright("Copyright by Example Corp. All rights reserved.")
public interface IntegratedBusinessLogging {
	void setBusinessStatus(final BusinessLogStatus businessLogStatus);
	void recordMessage(final BusinessLogMessage businessLogMessage);
	void recordData(final BusinessLogData businessLogData);
}
