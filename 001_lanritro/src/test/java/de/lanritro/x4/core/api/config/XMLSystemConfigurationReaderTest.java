/*
 * Tests XMLSystemConfigurationReader.create. It unmarshals a stream into the requested bean class
 * whatever the root element is called, closes the stream on success and on failure, and throws
 * unchecked for broken XML. It also leaves external entities unresolved. TrackedStream records
 * close() so that the closing can be asserted.
 */
package de.lanritro.x4.core.api.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.lanritro.x4.core.api.profiling.FilterType;
import de.lanritro.x4.core.api.profiling.Profiling;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.bind.annotation.XmlValue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XMLSystemConfigurationReaderTest {

	private final XMLSystemConfigurationReader reader = new XMLSystemConfigurationReader();

	/**
	 * XmlValue binds Note's element text to text, so an expanded entity would show up there.
	 */
	public static class Note {
		@XmlValue
		public String text;
	}

	private static class TrackedStream extends ByteArrayInputStream {
		boolean closed;

		TrackedStream(String xml) {
			super(xml.getBytes(StandardCharsets.UTF_8));
		}

		@Override
		public void close() throws IOException {
			closed = true;
		}
	}

	@Test
	void readsConfigurationIntoBeanAndClosesStream() {
		// The root name AnyName is not Profiling, so the reader must bind by the requested class
		// and not by the root element.
		TrackedStream in = new TrackedStream("<AnyName active=\"false\"><Processes filterType=\"exclude\">"
				+ "<Process>/demo/main.bpm</Process><Process>/demo/sub.bpm</Process></Processes></AnyName>");
		Profiling profiling = reader.create(Profiling.class, in);

		assertFalse(profiling.getActive());
		assertEquals(FilterType.exclude, profiling.getProcesses().getFilterType());
		assertEquals(2, profiling.getProcesses().getProcess().size());
		assertTrue(in.closed);
	}

	@Test
	void brokenXmlFailsUncheckedAndStillClosesStream() {
		TrackedStream in = new TrackedStream("<Profiling active=\"false\">");
		assertThrows(RuntimeException.class, () -> reader.create(Profiling.class, in));
		assertTrue(in.closed);
	}

	@Test
	void externalEntitiesAreNotRead(@TempDir Path dir) throws IOException {
		Path secret = Files.writeString(dir.resolve("secret.txt"), "/secret/path");
		String xml = "<!DOCTYPE Note [<!ENTITY ext SYSTEM \"" + secret.toUri() + "\">]><Note>&ext;</Note>";
		// Empty text means the entity reference was dropped instead of read.
		assertEquals("", reader.create(Note.class, new TrackedStream(xml)).text);
	}
}
