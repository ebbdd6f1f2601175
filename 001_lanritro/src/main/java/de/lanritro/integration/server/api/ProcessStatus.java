/*
 * Immutable serializable record of one process entry, holding a name, an in-service flag and a
 * running count, as returned by the process listing calls of the remote interface.
 */
package de.lanritro.integration.server.api;

import de.lanritro.Copyright;

import java.io.Serializable;

@Copyright("Copyright by Example Vendor Inc. All rights reserved.")
public class ProcessStatus implements Serializable {

    private static final long serialVersionUID = 2950090933821744302L;

    private final String name;
    private final boolean inService;
    private final long running;

    /**
     * @param name
     */
    public ProcessStatus(String name, boolean inService, int running) {
        super();
        this.name = name;
        this.inService = inService;
        // The int argument is widened to the long field that getRunning returns.
        this.running = running;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the inService
     */
    public boolean isInService() {
        return inService;
    }

    /**
     * @return the running
     */
    public long getRunning() {
        return running;
    }
}
