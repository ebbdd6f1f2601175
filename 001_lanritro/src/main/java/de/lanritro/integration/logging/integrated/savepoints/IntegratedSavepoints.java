package de.lanritro.integration.logging.integrated.savepoints;

import de.lanritro.Copyright;

import java.util.List;

/**
 * This interface defines the API for persisting and restoring data from
 * Savepoints.
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public interface IntegratedSavepoints {
    /**
     * Stores a Savepoint persistently and returns it's SavepointId.
     *
     * @param s
     *            the Savepoint
     * @return the SavepointId identifying the Savepoint persisted
     */
    SavepointId store(Savepoint s);

    /**
     * Fetches the SavepointInfo identified by the given SavepointId.
     *
     * @param id
     *            the SavepointId
     * @return the SavepointInfo
     */
    SavepointInfo retrieveInfo(SavepointId id);

    /**
     * Fetches the Savepoint identified by the given SavepointId.
     *
     * @param id
     *            the SavepointId
     * @return the Savepoint
     */
    Savepoint retrieve(SavepointId id);

    /**
     * Fetches the most recent Savepoint with given processId. If no Savepoint
     * with given processId exists null will be returned. If several Savepoint with
     * given processId exist the most recent one will be returned.
     *
     * @param processId the processId
     * @return the Savepoint
     */
    Savepoint resumeByPid(long processId);

    /**
     * Removes the identified Savepoint.
     *
     * @param id
     *            the SavepointId to remove
     */
    void remove(SavepointId id);

    /**
     * Removes all Savepoints with given processId.
     *
     * @param processId
     *            the processId encapsulated with all Savepoints to remove
     */
    void removeAllByPid(long processId);

    /**
     * Obtain a list of all SavepointInfo
     *
     * @return all SavepointInfo in an unsorted list
     */
    List<SavepointInfo> listAll();

    /**
     * Obtain a list of all SavepointInfo with given processId.
     *
     * @param processId
     *            the processId
     * @return the SavepointInfo in an unsorted list
     */
    List<SavepointInfo> listByPid(long processId);

    /**
     * Liefert alle SavepointInfos eines Prozesses
     *
     * @param userid the user id
     * @param processname the process name
     * @return the SavepointInfo in an unsorted list
     */
    List<SavepointInfo> listByStartProcess(String userid, String processname);

    /**
     * Liefert alle SavepointInfos eines Prozesses
     *
     * @param userid the user id
     * @param processname the process name
     * @return the SavepointInfo in an unsorted list
     */
    List<SavepointInfo> listByCurrentProcess(String userid, String processname);
}
