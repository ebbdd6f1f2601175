package de.lanritro.stubs.naming;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.lanritro.integration.logging.integrated.savepoints.BasicSavepoint;
import de.lanritro.integration.logging.integrated.savepoints.IntegratedSavepoints;
import de.lanritro.integration.logging.integrated.savepoints.Savepoint;
import de.lanritro.integration.logging.integrated.savepoints.SavepointId;
import de.lanritro.integration.logging.integrated.savepoints.SavepointInfo;
import de.lanritro.integration.logging.integrated.savepoints.X4BAMSavepoints;
import de.lanritro.integration.logging.integrated.tech.AdapterBasicInfo;
import de.lanritro.integration.logging.integrated.tech.AdapterLogInfo;
import de.lanritro.integration.logging.integrated.tech.BasicExecutionContext;
import de.lanritro.integration.logging.integrated.tech.BasicProcessBasicInfo;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.List;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** X4BAMSavepoints against an H2 database bound under java:/X4BAM_DS by the naming stand-in. */
class X4BAMSavepointsTest {

	private static final long PID = 990077;

	private final IntegratedSavepoints savepoints = new X4BAMSavepoints();

	private DataSource ds;

	@BeforeEach
	void bind() throws Exception {
		ds = ServerNaming.bindX4BAMDataSource();
	}

	/** A savepoint as the engine makes it before the next action of process "u1/current" started by "u1/start". */
	private static Savepoint savepoint(long timestamp, String data) {
		AdapterLogInfo next = new AdapterLogInfo(new BasicProcessBasicInfo("u1", "current"));
		next.executionContext = new BasicExecutionContext(PID, true, false, true, ".1.3", new BasicProcessBasicInfo("u1", "start"));
		next.actionId = 5;
		next.label = "Write";
		return new BasicSavepoint(new SavepointId("unsaved"), next, timestamp, data.getBytes(UTF_8));
	}

	private static String data(Savepoint s) throws IOException {
		return new String(s.getData().readAllBytes(), UTF_8);
	}

	@Test
	void storesListsResumesAndRemovesInTheSavepointTable() throws Exception {
		SavepointId first = savepoints.store(savepoint(1000, "one"));
		SavepointId second = savepoints.store(savepoint(2000, "two"));
		try (Connection c = ds.getConnection(); ResultSet row = c.createStatement().executeQuery(
				"SELECT x4_process_id, x4_pid, x4_nextactionid, x4_startprocess, x4_processdefinition FROM savepoint")) {
			assertTrue(row.next());
			assertEquals(List.of(PID + ".1", PID, 5, "x4db:/u1/start", "x4db:/u1/current"),
					List.of(row.getString(1), row.getLong(2), row.getInt(3), row.getString(4), row.getString(5)));
		}
		SavepointInfo info = savepoints.retrieveInfo(first);
		AdapterBasicInfo next = info.getNextAction();
		assertEquals(List.of(first, 1000L, "Write", "current", PID, true, true, "start"),
				List.of(info.getId(), info.getTimestamp(), next.getLabel(), next.getProcess().getProcessName(),
						next.getExecutionContext().getPid(), next.getExecutionContext().isDebug(),
						next.getExecutionContext().isSubprocess(), info.getStartProcess().getProcessName()));
		assertEquals("one", data(savepoints.retrieve(first)));
		assertEquals("two", data(savepoints.resumeByPid(PID)));
		assertEquals(2, savepoints.listAll().size());
		assertEquals(2, savepoints.listByPid(PID).size());
		assertEquals(2, savepoints.listByStartProcess("u1", "start").size());
		assertEquals(2, savepoints.listByCurrentProcess("u1", "current").size());
		assertEquals(0, savepoints.listByCurrentProcess("u1", "start").size());

		savepoints.remove(second);
		assertNull(savepoints.retrieve(second));
		assertEquals("one", data(savepoints.resumeByPid(PID)));
		savepoints.removeAllByPid(PID);
		assertNull(savepoints.resumeByPid(PID));
	}

	@Test
	void withoutTheDataSourceNothingIsStoredOrFound() throws Exception {
		SavepointId stored = savepoints.store(savepoint(1000, "one"));
		new InitialContext().unbind(X4BAMSavepoints.SAVEPOINT_DATASOURCE_JNDI_NAME);
		assertNull(savepoints.store(savepoint(2000, "two")));
		assertNull(savepoints.retrieve(stored));
		assertEquals(List.of(), savepoints.listAll());
	}
}
