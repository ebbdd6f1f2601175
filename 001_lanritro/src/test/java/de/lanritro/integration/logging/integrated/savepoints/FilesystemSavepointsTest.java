/*
 * Exercises FilesystemSavepoints. store writes each savepoint to savepoints/<pid>/<id>.save,
 * relative to the working directory, and returns that id. The test then reads the savepoint back
 * by id, resumes by pid, lists it by pid, start process and current process, and removes it. The
 * cleanup removes every savepoint of the test pid.
 */
package de.lanritro.integration.logging.integrated.savepoints;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.lanritro.integration.logging.integrated.tech.AdapterBasicInfo;
import de.lanritro.integration.logging.integrated.tech.AdapterLogInfo;
import de.lanritro.integration.logging.integrated.tech.BasicExecutionContext;
import de.lanritro.integration.logging.integrated.tech.BasicProcessBasicInfo;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class FilesystemSavepointsTest {

	/**
	 * A fixed pid whose directory the test creates and deletes. listAll is only checked with >=
	 * because other pids may have savepoints too.
	 */
	private static final long PID = 990077;

	private final IntegratedSavepoints savepoints = new FilesystemSavepoints();

	@AfterEach
	void clean() {
		savepoints.removeAllByPid(PID);
		// File.delete removes only an empty directory, so the savepoints of other pids survive.
		new File("savepoints").delete();
	}

	/** A savepoint as the engine makes it before the next action of process "u1/current" started by "u1/start". */
	static Savepoint savepoint(long timestamp, String data) {
		AdapterLogInfo next = new AdapterLogInfo(new BasicProcessBasicInfo("u1", "current"));
		next.executionContext = new BasicExecutionContext(PID, true, false, true, ".1.3", new BasicProcessBasicInfo("u1", "start"));
		next.actionId = 5;
		next.label = "Write";
		next.module = "mod";
		next.file = "f.xml";
		// The id given here is not used as the file name; the id returned by store is.
		return new BasicSavepoint(new SavepointId("unsaved"), next, timestamp, data.getBytes(UTF_8));
	}

	static String data(Savepoint s) throws IOException {
		return new String(s.getData().readAllBytes(), UTF_8);
	}

	@Test
	void storesListsResumesAndRemovesUnderThePidDirectory() throws IOException {
		SavepointId first = savepoints.store(savepoint(1000, "one"));
		SavepointId second = savepoints.store(savepoint(2000, "two"));
		assertTrue(new File("savepoints/" + PID + "/" + first + ".save").isFile());
		SavepointInfo info = savepoints.retrieveInfo(first);
		AdapterBasicInfo next = info.getNextAction();
		// Every field of the next action round-trips through the stored file, including the
		// execution context and the start process name.
		assertEquals(List.of(first, 1000L, 5, "Write", "mod", "f.xml", "u1", "current", PID, ".1.3", true, true, "start"),
				List.of(info.getId(), info.getTimestamp(), next.getActionId(), next.getLabel(), next.getModule(), next.getFile(),
						next.getProcess().getUserId(), next.getProcess().getProcessName(), next.getExecutionContext().getPid(),
						next.getExecutionContext().getStackPath(), next.getExecutionContext().isDebug(),
						next.getExecutionContext().isSubprocess(), info.getStartProcess().getProcessName()));
		assertEquals("one", data(savepoints.retrieve(first)));
		// resumeByPid gives the newest savepoint, "two", and after it is removed it gives "one".
		assertEquals("two", data(savepoints.resumeByPid(PID)));
		assertEquals(2, savepoints.listByPid(PID).size());
		assertTrue(savepoints.listAll().size() >= 2);
		assertEquals(2, savepoints.listByStartProcess("u1", "start").size());
		assertEquals(2, savepoints.listByCurrentProcess("u1", "current").size());
		// Matching uses the current process only, so the start process name finds nothing here.
		assertEquals(0, savepoints.listByCurrentProcess("u1", "start").size());

		savepoints.remove(second);
		assertNull(savepoints.retrieve(second));
		assertEquals("one", data(savepoints.resumeByPid(PID)));
		savepoints.removeAllByPid(PID);
		assertNull(savepoints.resumeByPid(PID));
		// removeAllByPid also deletes the pid directory.
		assertFalse(new File("savepoints/" + PID).exists());
	}
}
