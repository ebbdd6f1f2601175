package de.lanritro.x4.core.api.management;

import de.lanritro.integration.logging.integrated.savepoints.SavepointInfo;

import java.util.List;

/**
 * Savepoint Manager
 *
 */
public interface SavepointManager {

    /**
     * @return A List of all savepoints saved in this execution engine
     */
    List<SavepointInfo> getSavepoints();

    /**
     * Resume a paused process from it's savepoint
     *
     * @param savepointId Savepoint to resume
     */
    void resumeSavepoint(String savepointId);

    /**
     * Delete a saved savepoint
     *
     * @param savepointId SavepointId to delete
     */
    void deleteSavepoint(String savepointId);
}
