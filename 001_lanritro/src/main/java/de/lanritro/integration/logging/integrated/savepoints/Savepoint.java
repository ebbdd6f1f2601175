package de.lanritro.integration.logging.integrated.savepoints;

import de.lanritro.Copyright;

import java.io.InputStream;

/**
 * This interface defines the essential methods of a Savepoint instance. The data
 * is encapsulated within the according stream.
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public interface Savepoint extends SavepointInfo {
    /**
     * All savepoint data is encapsulated into the stream.
     *
     * @return a InputStream object with all savepoint payload
     */
    InputStream getData();
}
