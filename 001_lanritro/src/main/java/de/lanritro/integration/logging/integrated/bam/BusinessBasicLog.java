package de.lanritro.integration.logging.integrated.bam;

import de.lanritro.Copyright;
import de.lanritro.integration.logging.integrated.tech.ExecutionContext;
import de.lanritro.integration.logging.integrated.tech.ProcessBasicInfo;

/**
 * diese Interface braucht jeder wenigstens.
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public interface BusinessBasicLog {
    /**
     * Diese Methode liefert die Information, wer gerade was macht.
     *
     * @return der aktuelle Prozess
     */
    public ProcessBasicInfo getCurrentProcess();

    /**
     * der Kontext.
     *
     * @return der Ausführungskontext
     */
    public ExecutionContext getExecutionContext();

    /**
     * Zeit in Millisekunden.
     *
     * @return der Zeitstempel
     */
    public long getTimestamp();
}
