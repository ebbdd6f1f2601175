package de.lanritro.integration.logging.integrated.savepoints;

import de.lanritro.Copyright;
import de.lanritro.integration.logging.integrated.tech.AdapterBasicInfo;
import de.lanritro.integration.logging.integrated.tech.BasicProcessBasicInfo;
import de.lanritro.integration.logging.integrated.tech.ProcessBasicInfo;

/**
 * This implementation of the SavepointInfo interface is immutable and can be
 * extended to make use of the API.
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class BasicSavepointInfo implements SavepointInfo {
    /**
     * Reference for SavepointId referenced by this object.
     */
    private SavepointId id;

    /**
     * Reference for AdapterBasicInfo referenced by this object.
     */
    private AdapterBasicInfo next;

    /**
     * Timestamp of savepoint in milliseconds.
     */
    private long time;

    /**
     * Constructs a new instance with the given SavepointId and the given values.
     *
     * @param id the savepoint id
     * @param nextAction the nextAction information
     * @param timestamp milliseconds timestamp of savepoint point in time
     */
    public BasicSavepointInfo(SavepointId id, AdapterBasicInfo nextAction, long timestamp) {
        super();
        this.id = id;
        this.next = nextAction;
        this.time = timestamp;
    }

    /**
     * Constructs a new instance with the given SavepointId and the data of the
     * given SavepointInfo.
     *
     * @param id the savepoint id
     * @param info the SavepointInfo to use
     */
    public BasicSavepointInfo(SavepointId id, SavepointInfo info) {
        super();
        if (info == null) {
            // Checked explicitly so the message names the parameter; the id argument itself is not
            // checked.
            throw new NullPointerException("the parameter info must be set"); //$NON-NLS-1$
        }
        this.id = id;
        this.next = info.getNextAction();
        this.time = info.getTimestamp();
    }

    /**
     * Constructs a new instance using the data of the given SavepointInfo. The
     * encapsulated SavepointId of the given object will be used.
     *
     * @param info the SavepointInfo to use
     */
    public BasicSavepointInfo(SavepointInfo info) {
        // A null info fails inside this call with a plain NullPointerException, before the other
        // constructor's checks are reached.
        this(info.getId(), info.getNextAction(), info.getTimestamp());
    }

    @Override
    public SavepointId getId() {
        return this.id;
    }

    @Override
    public AdapterBasicInfo getNextAction() {
        return this.next;
    }

    @Override
    public ProcessBasicInfo getStartProcess() {
		// The start process comes from the context of the next action; if that action or its
		// context is missing, an empty one with blank user and name is returned.
		return (next != null && next.getExecutionContext() != null) ? next.getExecutionContext().getStartProcess() : new BasicProcessBasicInfo("", "");
	}
    
    @Override
    public long getTimestamp() {
        return this.time;
    }
}
