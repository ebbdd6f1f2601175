/*
 * Tests AfterExecutionBuilder, which turns a BeforeExecution and a step's outcome into an
 * AfterExecution. Event id, callstack and host are copied from the before event. The duration is
 * counted in milliseconds from the before event's start time to the build. Byte count, MIME type
 * and encoding come from the result document. Calling build without forBeforeExecution fails with
 * NullPointerException.
 */
package de.lanritro.x4.core.api.profiling;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.lanritro.integration.util.x4documents.X4DocumentFactory;
import de.lanritro.x4.core.api.profiling.beans.AfterExecution;
import de.lanritro.x4.core.api.profiling.beans.BeforeExecution;
import de.lanritro.x4.core.api.profiling.beans.ProcessProfilingCallstack;

import java.time.ZonedDateTime;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class AfterExecutionBuilderTest {

	/**
	 * Shared by both tests; the result must hold this very instance, not a copy.
	 */
	private final ProcessProfilingCallstack callstack = new ProcessProfilingCallstack(UUID.randomUUID(),
			"/demo/main.bpm", 3, "Transfer", "file", "Read file", null);

	@Test
	void buildsAfterExecutionFromBeforeExecutionAndResult() {
		BeforeExecution before = new BeforeExecution(UUID.randomUUID(), callstack,
				ZonedDateTime.now().minusSeconds(2), "node-1");

		AfterExecution after = new AfterExecutionBuilder().forBeforeExecution(before)
				.withProcessStatus(ProcessStatus.FINISHED).withStatusCode(200)
				.withResultDocument(X4DocumentFactory.createX4Document(new byte[2048], "UTF-8", "application/pdf"))
				.build();

		assertEquals(before.getEventId(), after.getEventId());
		assertSame(callstack, after.getCallstack());
		assertEquals("node-1", after.getHostName());
		assertEquals(200, after.getStatus());
		assertEquals(ProcessStatus.FINISHED, after.getProcessStatus());
		assertTrue(after.getDuration() >= 2000 && after.getDuration() < 60000, "" + after.getDuration());
		assertEquals(2048, after.getBytesOnPipe());
		assertEquals("application/pdf", after.getMimeType());
		assertEquals("UTF-8", after.getEncoding());
	}

	@Test
	void startInTheFutureGivesPositiveDurationAndNoDocumentNoBytes() {
		BeforeExecution before = new BeforeExecution(UUID.randomUUID(), callstack,
				ZonedDateTime.now().plusSeconds(5), "node-1");
		// A start five seconds ahead still gives a duration over 4000 ms. A null document gives 0
		// bytes and no MIME type.
		AfterExecution after = new AfterExecutionBuilder().forBeforeExecution(before).withResultDocument(null).build();

		assertTrue(after.getDuration() > 4000, "" + after.getDuration());
		assertEquals(0, after.getBytesOnPipe());
		assertNull(after.getMimeType());
	}

	@Test
	void buildWithoutBeforeExecutionFails() {
		assertThrows(NullPointerException.class, () -> new AfterExecutionBuilder().build());
	}
}
