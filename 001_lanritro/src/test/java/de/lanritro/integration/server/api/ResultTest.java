/*
 * Exercises Result in three ways. It parses the status of the last transition target out of an
 * engine-status XML string. It keeps that string while exposing the parsed number. It turns each
 * kind of result payload it accepts into an X4Document.
 */
package de.lanritro.integration.server.api;

import static org.junit.jupiter.api.Assertions.*;

import de.lanritro.integration.util.dom4j.DOM4jUtils;
import de.lanritro.integration.util.x4documents.X4Document;
import de.lanritro.integration.util.x4documents.X4DocumentFactory;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;

class ResultTest {

	/**
	 * Builds an Engine_status document with one To element per status, in the given order, so
	 * engineStatus("3", "7") holds two transition targets.
	 */
	private static String engineStatus(String... statuses) {
		StringBuilder s = new StringBuilder("<Engine_status><Transition>");
		for (String status : statuses) {
			s.append("<To><Status>").append(status).append("</Status></To>");
		}
		return s.append("</Transition></Engine_status>").toString();
	}

	@Test
	void extractsStatusOfLastTransitionTarget() {
		// With two targets the later one, 7, is taken; a missing Status, non-XML text and empty
		// input all give null instead of throwing.
		assertEquals("7", Result.extractStatusFromEngineStatus(engineStatus("3", "7")));
		assertNull(Result.extractStatusFromEngineStatus("<Engine_status/>"));
		assertNull(Result.extractStatusFromEngineStatus("not xml"));
		assertNull(Result.extractStatusFromEngineStatus(""));
	}

	@Test
	void setStatusGivesNumericStatus() {
		Result result = new Result();
		// A fresh Result reports -999 until a status is set.
		assertEquals(-999, result.getNumStatus());
		result.setStatus(engineStatus("42"));
		assertEquals(42, result.getNumStatus());
		// The raw XML string is kept exactly as passed; only the numeric view is parsed from it.
		assertEquals(engineStatus("42"), result.getStatus());
	}

	@Test
	void resultBecomesX4Document() throws Exception {
		// A null payload yields an empty document, an X4Document is returned unchanged, a stream
		// and a dom4j Document are converted, and an Integer raises IllegalStateException.
		assertEquals(0, new Result(1, null).getResultAsX4Document().getAsByteArray().length);
		X4Document doc = X4DocumentFactory.createX4Document("<a/>".getBytes(), "UTF-8", null);
		assertSame(doc, new Result(1, doc).getResultAsX4Document());
		assertArrayEquals("<b/>".getBytes(), new Result(1, new ByteArrayInputStream("<b/>".getBytes())).getResultAsX4Document().getAsByteArray());
		assertEquals("c", new Result(1, DOM4jUtils.parseText("<c>x</c>")).getResultAsX4Document().getAsDocument().getRootElement().getName());
		assertThrows(IllegalStateException.class, () -> new Result(1, 5).getResultAsX4Document());
	}
}
