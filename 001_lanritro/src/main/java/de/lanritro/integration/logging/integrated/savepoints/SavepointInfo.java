package de.lanritro.integration.logging.integrated.savepoints;

import de.lanritro.Copyright;
import de.lanritro.integration.logging.integrated.tech.AdapterBasicInfo;
import de.lanritro.integration.logging.integrated.tech.ProcessBasicInfo;

/**
 * This interface defines metadata of a Savepoint instance. Implementations
 * need not encapsulate savepoint data.
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public interface SavepointInfo {
    /**
     * Getter for the SavepointId of the SavepointInfo instance.
     *
     * @return the ID of the Savepoint
     */
    SavepointId getId();

    /**
     * Getter for the ProcessBasicInfo of the process that started the Savepoint.
     *
     * @return the start process of the Savepoint
     */
    ProcessBasicInfo getStartProcess();

    /**
     * Getter for the AdapterBasicInfo of the action next to be executed.
     *
     * @return the AdapterBasicInfo of the savepoint
     */
    AdapterBasicInfo getNextAction();

    /**
     * Getter for the timestamp of the savepoint in milliseconds.
     *
     * @return the timestamp of the savepoint
     */
    long getTimestamp();
}
