package de.lanritro.integration.logging.integrated.bam;

import de.lanritro.Copyright;
import de.lanritro.integration.logging.integrated.tech.ExecutionContext;

/**
 * understützt das Schreiben von Business Log Zeilen.
 * Es wird ein String als Schlüssel und ein zweiter String als Jnhalt geschrieben.
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public interface BusinessLogMessage extends BusinessBasicLog, ExecutionContext {
    /**
     * Der Schlüssel.
     *
     * @return der Schlüssel
     */
    public String getKey();

    /**
     * der inhalt.
     *
     * @return der Inhalt
     */
    public String getMessage();
}
