package de.lanritro.integration.logging.integrated.bam;

import de.lanritro.Copyright;
import de.lanritro.integration.logging.integrated.tech.DocumentInfo;
import de.lanritro.integration.logging.integrated.tech.ExecutionContext;

/**
 * alles, was beim Logen einer Datei gebraucht wird.
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public interface BusinessLogData extends BusinessBasicLog, ExecutionContext, DocumentInfo{
    /**
     * Der Name der Datei.
     *
     * @return der Dateiname
     */
    public String getFileName();
}
