package de.lanritro.x4.core.api.management;

import de.lanritro.x4.core.api.profiling.ProcessStatus;

import java.time.ZonedDateTime;
import java.util.UUID;

/**
 * Immutable description of one process instance of the execution engine: the instance id that
 * stopProcess and terminateProcess take, its process path, start time and status.
 */
public class ProcessInstanceInformation {

    private final UUID processInstanceId;

    private final String processPath;

    private final ZonedDateTime startedAt;

    private final ProcessStatus status;

    public ProcessInstanceInformation(UUID processInstanceId, String processPath, ZonedDateTime startedAt,
            ProcessStatus status) {
        this.processInstanceId = processInstanceId;
        this.processPath = processPath;
        this.startedAt = startedAt;
        this.status = status;
    }

    public UUID getProcessInstanceId() {
        return processInstanceId;
    }

    public String getProcessPath() {
        return processPath;
    }

    public ZonedDateTime getStartedAt() {
        return startedAt;
    }

    public ProcessStatus getStatus() {
        return status;
    }
}
