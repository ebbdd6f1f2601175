package de.lanritro.x4.core.api.management;

import de.lanritro.integration.logging.integrated.savepoints.SavepointInfo;

import java.util.Collections;
import java.util.List;
import java.util.ServiceLoader;
import java.util.UUID;

/**
 * This class enables the framework access to the ProcessRuntime and Savepoints management part.
 *
 */
public class ManagementService {

    /**
     * Each loader resolves implementations through java.util.ServiceLoader. Every call below uses
     * only the first provider found.
     */
    private ServiceLoader<SavepointManager> savepointManager = ServiceLoader.load(SavepointManager.class);
    private ServiceLoader<ProcessRuntimeManager> processRuntimeManager = ServiceLoader.load(ProcessRuntimeManager.class);

    /**
     * @return A List of all running processes in the current execution engine
     */
    public List<ProcessInstanceInformation> getProcesses() {
        // With no provider registered this returns an empty list rather than null.
        return processRuntimeManager.findFirst().map(ProcessRuntimeManager::getProcesses).orElse(Collections.emptyList());
    }

    /**
     * Same rule as getProcesses: empty when no ProcessRuntimeManager provider exists.
     */
    public List<ProcessSnapshot> getProcessesSnapshot() {
        return processRuntimeManager.findFirst().map(ProcessRuntimeManager::getProcessesSnapshot).orElse(Collections.emptyList());
    }

    /**
     * Pause a running process.
     *
     * @param processInstanceId Process Id to pause
     */
    public void stopProcess(UUID processInstanceId) {
        // Does nothing, silently, if no provider is registered. The same applies to
        // terminateProcess, resumeSavepoint and deleteSavepoint.
        this.processRuntimeManager.findFirst().ifPresent(e -> e.stopProcess(processInstanceId));

    }

    /**
     * Terminate a running process.
     *
     * @param processInstanceId Process Id to terminate
     */
    public void terminateProcess(UUID processInstanceId) {
        this.processRuntimeManager.findFirst().ifPresent(e -> e.terminateProcess(processInstanceId));
    }

    /**
     * @return A List of all savepoints saved in this execution engine
     */
    public List<SavepointInfo> getSavepoints() {
        // Empty list, never null, when no SavepointManager provider is registered.
        return savepointManager.findFirst().map(SavepointManager::getSavepoints).orElse(Collections.emptyList());
    }

    /**
     * Resume a paused process from it's savepoint
     *
     * @param savepointId Savepoint to resume
     */
    public void resumeSavepoint(String savepointId) {
        savepointManager.findFirst().ifPresent(e -> e.resumeSavepoint(savepointId));
    }

    /**
     * Delete a saved savepoint
     *
     * @param savepointId SavepointId to delete
     */
    public void deleteSavepoint(String savepointId) {
        savepointManager.findFirst().ifPresent(e -> e.deleteSavepoint(savepointId));
    }
}
