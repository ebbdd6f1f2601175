/*
 * Tests the logging helpers: Log4jConfigurator picking a parser by file kind, StatisticsAppender
 * turning engine messages and MDC values into one summary line, the package's MDC accessors,
 * LogHelper.generalError, LogLevels.logInLevel and ResourceBundle lookups. The MDC is static state
 * shared by all tests, so it is cleared after each one.
 */
package de.lanritro.integration.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.lanritro.integration.logging.i18n.ResourceBundle;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.MissingResourceException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.slf4j.LoggerFactory;

class LoggingTest {

	@TempDir
	Path dir;

	@AfterEach
	void clearMdc() {
		// Clears log4j's MDC after each test, so values set by one test cannot leak into the next.
		org.apache.log4j.MDC.clear();
	}

	/**
	 * Replaces the logger's appenders with a single appender that writes "level message" lines to
	 * a StringWriter. Turning additivity off keeps parent appenders from also receiving the
	 * output, and Level.ALL lets debug lines through.
	 */
	private static StringWriter capture(Logger logger) {
		StringWriter out = new StringWriter();
		logger.removeAllAppenders();
		logger.setAdditivity(false);
		logger.setLevel(Level.ALL);
		logger.addAppender(new WriterAppender(new PatternLayout("%p %m%n"), out));
		return out;
	}

	@Test
	void configuresXmlFilesThroughDomAndOthersAsProperties() throws IOException {
		Path xml = Files.writeString(dir.resolve("log4j.xml"), "<!DOCTYPE log4j:configuration SYSTEM 'log4j.dtd'><log4j:configuration xmlns:log4j='http://jakarta.apache.org/log4j/'>"
				+ "<appender name='X' class='org.apache.log4j.varia.NullAppender'/>"
				+ "<logger name='cfg.xml'><appender-ref ref='X'/></logger></log4j:configuration>");
		Path props = Files.writeString(dir.resolve("log4j.cfg"),
				"log4j.logger.cfg.props=INFO, P\nlog4j.appender.P=org.apache.log4j.varia.NullAppender\n");
		// Both files are loaded. Each logger then has its own appender, which shows that the .xml
		// file went through the DOM parser and the .cfg file was read as properties.
		Log4jConfigurator.configureLog4j(xml.toString());
		Log4jConfigurator.configureLog4j(props.toString());
		assertNotNull(Logger.getLogger("cfg.xml").getAppender("X"));
		assertNotNull(Logger.getLogger("cfg.props").getAppender("P"));
	}

	@Test
	void statisticsAppenderWritesOneLinePerTopLevelProcess() throws IOException {
		Path stats = dir.resolve("stats.log");
		Path conf = Files.writeString(dir.resolve("log4j.properties"), String.join("\n",
				"log4j.logger.engine=INFO, S",
				"log4j.additivity.engine=false",
				"log4j.appender.S=de.lanritro.integration.logging.StatisticsAppender",
				"log4j.appender.S.File=" + stats.toString().replace('\\', '/'),
				"log4j.appender.S.DatePattern='.'yyyy-MM-dd",
				"log4j.appender.S.cacheSize=1",
				"log4j.appender.S.timeSeparator=,",
				"log4j.appender.S.actionSeparator=;",
				"log4j.appender.S.layout=org.apache.log4j.PatternLayout",
				"log4j.appender.S.layout.ConversionPattern=%X{X4workflowName}|%X{time}|%X{moda}|%X{modb}|%X{Log4jAdapterMessages}%n"));
		Log4jConfigurator.configureLog4j(conf.toString());
		Logger engine = Logger.getLogger("engine");
		// Removes the process id so that the first start message is ignored.
		MDC.removeProcessId();
		engine.info("Execution starts: /nobody"); // no process id: ignored
		MDC.setProcessId(7);
		MDC.setActionLabel("A1");
		MDC.setModuleId("m1");
		engine.info("Action time: 1:ModA"); // before the start: discarded
		engine.info("Execution starts: /u/main");
		engine.info("Action time: 12:ModA");
		engine.info("Action time: 15:ModA");
		engine.info("Action time: 17:ModA"); // cache size 1 keeps the last two
		engine.info("Execution starts: /u/sub");
		MDC.setActionLabel("B1");
		engine.info("Action time: 4:ModB");
		engine.info("Execution ends: 30"); // sub-process: nothing written
		MDC.setMessageId("Log4jAdapterMessage");
		engine.info("Adapter Message: hello");
		MDC.removeMessageId();
		engine.info("Action time: 9"); // no ':' after the prefix: the module is " 9"
		engine.info("Execution ends: 120");
		engine.info("Execution ends: 5"); // no start recorded: dropped
		engine.removeAllAppenders();
		// The expected line, traced: the workflow name loses its leading slash, 120 comes from the
		// top-level end, and ModA keeps label A1 with its last two times, 15 and 17. ModB keeps B1
		// and 4 from the sub-process, and the adapter message comes last. The later end without a
		// start adds no line.
		assertEquals(List.of("u/main|120|A1,15,17|B1,4|hello"), Files.readAllLines(stats));
		// Writing the line clears the workflow name, the time and the per-module MDC keys.
		assertNull(MDC.getWorkflowName());
		assertNull(MDC.get("moda"));
		assertNull(MDC.get("time"));
	}

	@Test
	void mdcKeepsTheTypedFieldsAsText() {
		MDC.setWorkflowName("/u/flow");
		MDC.setProcessId(42L);
		MDC.setActionLabel(null);
		MDC.setModuleId("m");
		MDC.removeModuleId();
		MDC.setInstanceName("inst");
		// Values come back as stored text with defaults: the leading slash is dropped, a null
		// action label reads "<action label>", and a removed module id reads "engine".
		assertEquals(List.of("u/flow", "42", "<action label>", "engine"),
				List.of(MDC.getWorkflowName(), MDC.getProcessId(), MDC.getActionLabel(), MDC.getModuleId()));
		assertEquals("42", MDC.getContext().get("X4processId"));
		assertNotNull(MDC.getHost());
	}

	@Test
	void generalErrorLogsOnTheCallersLoggerWithTheBundleText() {
		StringWriter out = capture(Logger.getLogger(LoggingTest.class));
		LogHelper.generalError(new IllegalStateException("boom"));
		// generalError logs on the logger of the calling class, with "Class.method: message"
		// followed by the stack trace.
		assertTrue(out.toString().startsWith("ERROR Unexpected error in " + LoggingTest.class.getName()
				+ ".generalErrorLogsOnTheCallersLoggerWithTheBundleText: boom\njava.lang.IllegalStateException: boom"), out.toString());
	}

	@Test
	void logInLevelPicksTheLevelByName() {
		StringWriter out = capture(Logger.getLogger("levels"));
		StringWriter own = capture(Logger.getLogger(LogLevels.class));
		org.slf4j.Logger logger = LoggerFactory.getLogger("levels");
		LogLevels.INSTANCE.logInLevel(logger, "WARN", "n={}", 3);
		LogLevels.INSTANCE.logInLevel(logger, "debug", "d");
		LogLevels.INSTANCE.logInLevel(logger, "fatal", "f={}", 1);
		LogLevels.INSTANCE.logInLevel(logger, "verbose", "v");
		// Level names match regardless of case, and fatal is logged as ERROR with a "FATAL: "
		// prefix. An unknown name logs an error on LogLevels' own logger instead of the target
		// logger.
		assertEquals("WARN n=3\nDEBUG d\nERROR FATAL: f=1\n", out.toString());
		assertEquals("ERROR Log level not supported: verbose\n", own.toString());
	}

	@Test
	void resourceBundleGivesTextsAndMarksMissingKeys() {
		ResourceBundle bundle = ResourceBundle.getInstance(LogHelper.GENERAL_BUNDLE);
		assertEquals("Action time: ", bundle.getString("ixengine_action_time"));
		// A missing key comes back wrapped in '!', while a missing bundle throws.
		assertEquals("!no_such_key!", bundle.getString("no_such_key"));
		assertThrows(MissingResourceException.class, () -> ResourceBundle.getInstance("de/lanritro/no_bundle"));
	}
}
