package de.lanritro.integration.logging.integrated.bam;

import de.lanritro.Copyright;
import de.lanritro.integration.logging.integrated.tech.ExecutionContext;

/**
 * Hiermit wird ein Status gebvn.
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public interface BusinessLogStatus extends BusinessBasicLog,ExecutionContext {

    /**
     * der Statustext - Freitext.
     *
     * @return der Status
     */
    public String getStatus();
}
