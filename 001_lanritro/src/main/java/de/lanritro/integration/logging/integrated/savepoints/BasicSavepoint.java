package de.lanritro.integration.logging.integrated.savepoints;

import de.lanritro.Copyright;
import de.lanritro.integration.logging.integrated.tech.AdapterBasicInfo;
import de.lanritro.integration.logging.integrated.tech.ProcessBasicInfo;
import de.lanritro.integration.util.EmptyArrays;
import de.lanritro.integration.util.StreamUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * This implementation of the Savepoint interface combines both a SavepointInfo
 * and the respective data. All data is stored in the memory. This will be
 * OK for small savepoints but will be a problem for greater ones.
 * <p>
 * Instances of this class are unmodifiable.
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class BasicSavepoint implements Savepoint {
    /**
     * Reference for SavepointInfo.
     */
    private final SavepointInfo info;

    /**
     * The savepoint data in-memory.
     */
    private byte[] data = EmptyArrays.BYTE_ARRAY;

    /**
     * Constructs a new instance with the given SavepointId and the given values.
     * The data will default to be empty.
     *
     * @param id the savepoint id
     * @param nextAction the nextAction information
     * @param timestamp milliseconds timestamp of savepoint point in time
     */
    public BasicSavepoint(SavepointId id, AdapterBasicInfo nextAction, long timestamp) {
        super();
        // Only the info is copied into a new BasicSavepointInfo; the SavepointId and
        // AdapterBasicInfo objects themselves are shared with the caller.
        this.info = new BasicSavepointInfo(id, nextAction, timestamp);
    }

    /**
     * Constructs a new instance using the data of the given SavepointInfo.
     * The data will default to be empty.
     *
     * @param info the SavepointInfo to use
     */
    public BasicSavepoint(SavepointInfo info) {
        super();
        this.info = new BasicSavepointInfo(info);
    }

    /**
     * Constructs a new instance with the given SavepointId and the given values.
     *
     * @param id the savepoint id
     * @param nextAction the nextAction information
     * @param timestamp milliseconds timestamp of savepoint point in time
     * @param data the savepoint data
     */
    public BasicSavepoint(SavepointId id, AdapterBasicInfo nextAction, long timestamp, final byte[] data) {
        this(id, nextAction, timestamp);
        // The array is kept as passed, not copied, so later changes by the caller show in getData.
        this.data = data;
    }

    /**
     * Constructs a new instance using the data of the given SavepointInfo.
     *
     * @param info the SavepointInfo to use
     * @param data the savepoint data
     */
    public BasicSavepoint(SavepointInfo info, final byte[] data) {
        this(info);
        this.data = data;
    }

    /**
     * Constructs a new instance with the given SavepointId and the given values.
     * The data will be read from the given InputStream.
     *
     * @param id the savepoint id
     * @param nextAction the nextAction information
     * @param timestamp milliseconds timestamp of savepoint point in time
     * @param data the savepoint data
     * @throws IOException on error reading from the stream
     */
    public BasicSavepoint(SavepointId id, AdapterBasicInfo nextAction, long timestamp, final InputStream data) throws IOException {
        this(id,nextAction,timestamp);
        // The stream is read fully into memory here; an IOException ends construction.
        this.data = StreamUtil.readToArray(data);
    }

    /**
     * Constructs a new instance using the data of the given SavepointInfo.
     * The savepoint data will be read from the given InputStream.
     *
     * @param info the SavepointInfo to use
     * @param data the savepoint data
     * @throws IOException on error reading from the stream
     */
    public BasicSavepoint(SavepointInfo info, final InputStream data) throws IOException {
        this(info);
        this.data = StreamUtil.readToArray(data);
    }

    @Override
    public InputStream getData() {
        // Each call returns a new stream starting at the first byte, so the data can be read more
        // than once.
        return new ByteArrayInputStream(data);
    }

    @Override
    public SavepointId getId() {
        return info.getId();
    }

    @Override
    public AdapterBasicInfo getNextAction() {
        return info.getNextAction();
    }
    
    @Override
    public ProcessBasicInfo getStartProcess() {
		// Derived from the next action's execution context; see BasicSavepointInfo.
		return info.getStartProcess();
	}

    @Override
    public long getTimestamp() {
        return info.getTimestamp();
    }
}
