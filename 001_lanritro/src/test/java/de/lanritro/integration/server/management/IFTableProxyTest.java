/*
 * Fills the three stores behind IFTableProxy by hand: workflow ids, row cells keyed
 * "user.id.column", and process ids with their texts. It then checks that the proxy reads a row's
 * columns by user and workflow name. For a row with no cells it checks the fallback values.
 */
package de.lanritro.integration.server.management;

import static org.junit.jupiter.api.Assertions.*;

import de.lanritro.integration.server.management.iftable.PID;
import de.lanritro.integration.server.management.iftable.RowProxy;
import de.lanritro.integration.server.management.iftable.WorkflowId;

import java.util.Map;

import org.junit.jupiter.api.Test;

class IFTableProxyTest {

	@Test
	void readsRowsAndPidsOfAWorkflow() {
		WorkflowId ids = new WorkflowId();
		RowProxy rows = new RowProxy();
		PID pids = new PID();
		// The numeric id from ids.get is the middle part of every row key and of the PID key.
		int id = ids.get("u1", "order");
		// Column positions matter: state is cell 1, error number 2, error text 3, count 7 and user
		// name 9.
		String[] columns = { "", "running", "4", "timeout", "d1", "l1", "n1", "12", "order", "alice" };
		for (int c = 0; c < columns.length; c++) {
			rows.add("u1." + id + "." + c, columns[c]);
		}
		pids.add("u1", id, 77L, "t1");

		IFTableProxy proxy = new IFTableProxy(ids, rows, pids);
		assertTrue(proxy.exist("u1", "order"));
		assertEquals("running", proxy.getState("u1", "order"));
		assertEquals(12, proxy.getCount("u1", "order"));
		assertEquals(4, proxy.getErrNr("u1", "order"));
		assertEquals("timeout", proxy.getErrText("u1", "order"));
		assertEquals("alice", proxy.getUserName("u1", "order"));
		assertEquals("running", proxy.getRow("u1", "order").get("state"));
		assertEquals(Map.of("77", "t1"), proxy.getPID("u1." + id));

		assertFalse(proxy.exist("u1", "other"));
		// ids.get yields an id for "other" with no cells behind it, so state gives a "No such row"
		// text, the numbers give -1 and the PIDs give null.
		int other = ids.get("u1", "other");
		assertEquals("No such row u1." + other, proxy.getState("u1", "other"));
		assertEquals(-1, proxy.getCount("u1", "other"));
		assertEquals(-1, proxy.getErrNr("u1", "other"));
		assertNull(proxy.getPID("u1." + other));
	}
}
