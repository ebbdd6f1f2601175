package de.lanritro.x4.core.api.profiling.beans;

import java.util.Optional;
import java.util.UUID;

/**
 * Contains callstack information for a specific process instances.
 * Callstack information contains all information's about the previous processes in execution row.
 * <p>
 * The callstack behavior is very closely to common programming languages. This call stack functionality is analog to
 * context information per 'last level'.
 * <p>
 * For root process instance parent information are empty. Its going on with each sub process deeper inside callstack
 * to create callstack in runtime.
 */

public class ProcessProfilingCallstack {

    private final UUID processInstanceId;
    private final String processPath;
    private final int actionId;
    private final String moduleName;
    private final String technicalName;
    private final String displayName;
    private final ProcessProfilingCallstack parent;

    /**
     * A null parent marks the root process instance. All fields are final, so a callstack entry
     * never changes after it is built.
     */
    public ProcessProfilingCallstack(UUID processInstanceId, String processPath, int actionId, String moduleName,
            String technicalName, String displayName, ProcessProfilingCallstack parent) {

        this.processInstanceId = processInstanceId;
        this.processPath = processPath;
        this.actionId = actionId;
        this.moduleName = moduleName;
        this.technicalName = technicalName;
        this.displayName = displayName;
        this.parent = parent;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getTechnicalName() {
        return technicalName;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Wraps the nullable parent, so callers test for the root with isPresent() instead of a null
     * check.
     */
    public Optional<ProcessProfilingCallstack> getParent() {
        return Optional.ofNullable(parent);
    }

    /**
     * Get recursively root process instance id
     * 
     * @return root process instance id
     */
    public UUID getRootProcessInstanceId() {
        // Walks parent links up to the instance that has no parent and returns its id. Recursion
        // depth equals callstack depth, so a three-level chain makes three calls.
        return getParent().map(ProcessProfilingCallstack::getRootProcessInstanceId)
                .orElse(getProcessInstanceId());
    }

    public UUID getProcessInstanceId() {
        return processInstanceId;
    }

    public String getProcessPath() {
        return processPath;
    }

    public int getActionId() {
        return actionId;
    }

    @Override
    public String toString() {
        // Appends the parent's toString(), so the output nests every ancestor up to the root and
        // grows with callstack depth.
        return "ProcessProfilingCallstack [processInstanceId=" + processInstanceId + ", processPath=" + processPath
                + ", actionId=" + actionId + ", moduleName=" + moduleName + ", technicalName=" + technicalName
                + ", displayName=" + displayName + ", parent=" + parent + "]";
    }

}
