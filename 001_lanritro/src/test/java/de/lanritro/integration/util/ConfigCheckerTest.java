/*
 * Drives ConfigChecker in two modes. Workflow checks look at each Action's Parameters and replace
 * any existing validation element with one holding an error per offending action. The result is
 * written back either to a file or, for an Xstore path, through the ProjectExplorer supplied by
 * X4DBController.INSTANCE. Config checks compare a parameter tree with definitions from
 * check_defs.xml and report each finding through the registered message handlers into a
 * StringBuffer. Handlers are removed in finally so later checks start without them.
 */
package de.lanritro.integration.util;

import static org.junit.jupiter.api.Assertions.*;

import de.lanritro.integration.urlhandlers.X4DBController;
import de.lanritro.integration.util.dom4j.DOM4jUtils;
import de.lanritro.integration.util.validator.ConfigChecker;
import de.lanritro.integration.util.validator.handlers.DefaultHandler;
import de.lanritro.integration.util.validator.handlers.PlainTextHandler;
import de.lanritro.integration.util.validator.handlers.XMLHandler;
import de.lanritro.x4.server.project.ProjectExplorer;
import de.lanritro.x4.server.project.ProjectPath;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigCheckerTest {

	/**
	 * A passing action: its adapter parameter carries a value.
	 */
	static final String ACTIONS = "<Actions><Action id='a1'><Name>copy</Name><Label>Copy</Label>"
			+ "<Parameters><Parameter id='1'><name>adapter</name><value>fs</value></Parameter></Parameters></Action></Actions>";
	/**
	 * Action a2 has a blank adapter value, which counts as missing, while a3 has no Parameters and
	 * yields no error; the escaped ampersand comes back unescaped in the message.
	 */
	static final String BAD = "<Actions><Action id='a2'><Name>move</Name><Label>Move &amp; Go</Label>"
			+ "<Parameters><Parameter id='1'><name>adapter</name><value> </value></Parameter></Parameters></Action>"
			+ "<Action id='a3'><Name>wait</Name><Label>Wait</Label></Action></Actions>";

	@Test
	void workflowGetsValidationElement() throws Exception {
		// The stale valid='true' element must be replaced rather than added to, hence the check
		// that exactly one validation element remains.
		Document doc = DOM4jUtils.parseText("<Workflow>" + ACTIONS + BAD + "<validation valid='true'/></Workflow>");
		assertFalse(ConfigChecker.checkWorkflow(doc));
		List<Element> validations = DOM4jUtils.elements(doc.getRootElement(), "validation");
		assertEquals(1, validations.size());
		Element v = validations.get(0);
		assertEquals("false", v.attributeValue("valid"));
		assertEquals(1, v.elements("error").size());
		Element e2 = (Element) v.selectSingleNode("error[@actionID='a2']");
		assertEquals("adapter", e2.attributeValue("parameterName"));
		assertEquals("Parameter adapter of action move (Move & Go) is required.", e2.getText());
		assertNull(v.selectSingleNode("error[@actionID='a3']"));
	}

	@Test
	void workflowFileAndProjectAreRewritten(@TempDir Path dir) throws Exception {
		Path file = Files.writeString(dir.resolve("wf.xml"), "<Workflow>" + ACTIONS + "</Workflow>");
		// On success the file itself is rewritten and now carries valid='true'.
		assertTrue(ConfigChecker.checkWorkflow(file.toString()));
		assertEquals("true", DOM4jUtils.readDocument(Files.newInputStream(file)).getRootElement().element("validation").attributeValue("valid"));

		List<Object> calls = new ArrayList<>();
		byte[][] content = {("<Workflow>" + BAD + "</Workflow>").getBytes(StandardCharsets.UTF_8)};
		// Dynamic proxy implementing ProjectExplorer: it logs each call with its path segments,
		// serves the current content on read and captures the bytes passed to write.
		ProjectExplorer explorer = (ProjectExplorer) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ProjectExplorer.class},
				(proxy, m, args) -> {
					calls.add(m.getName() + ((ProjectPath) args[0]).getProjectSegments());
					if (m.getName().equals("write"))
						content[0] = ((InputStream) args[1]).readAllBytes();
					return m.getName().equals("read") ? new ByteArrayInputStream(content[0]) : null;
				});
		// The factory receives repository and project; resetting INSTANCE to null in finally keeps
		// this override out of other tests.
		X4DBController.INSTANCE.set((repository, project) -> {
			calls.add(repository + "/" + project);
			return explorer;
		});
		try {
			// Both separators are accepted: repo\proj/flows/a.wrf splits into repository repo,
			// project proj and segments flows and a.wrf, followed by one read and one write.
			assertFalse(ConfigChecker.checkXstoreWorkflow("repo\\proj/flows/a.wrf"));
		} finally {
			X4DBController.INSTANCE.set(null);
		}
		assertEquals(List.of("repo/proj", "read[flows, a.wrf]", "write[flows, a.wrf]"), calls);
		Element v = DOM4jUtils.parseText(new String(content[0], StandardCharsets.UTF_8)).getRootElement().element("validation");
		assertEquals(1, v.elements("error").size());
		// A path of only two segments is rejected with IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> ConfigChecker.checkXstoreWorkflow("repo/a.wrf"));
	}

	@Test
	void checksTypesConstraintsAndDependenciesAcrossGroups(@TempDir Path dir) throws Exception {
		// Each value trips one rule: x is no integer, dir names a nonexistent path, no.Such cannot
		// be loaded, 5 fails the port check while 50 passes, and other has no definition.
		Element config = DOM4jUtils.parseText("<cfg><param name='mode'>slow</param><param name='count'>x</param>"
				+ "<param name='dir'>" + dir.resolve("none") + "</param><param name='other'>1</param>"
				+ "<group><param name='mode'>fast</param><param name='speed'>50</param><param name='cls'>no.Such</param></group>"
				+ "<group><param name='speed'>5</param><param name='cls'>java.lang.String</param></group></cfg>").getRootElement();
		ConfigChecker checker = ConfigChecker.getConfigChecker();
		checker.addMessageHandler(new DefaultHandler());
		checker.addMessageHandler(new PlainTextHandler());
		StringBuffer out = new StringBuffer();
		try {
			// check_defs.xml is read from this class's package; the result is false because errors
			// are found.
			assertFalse(checker.checkConfigNew(config, getClass().getResourceAsStream("check_defs.xml"), out));
		} finally {
			checker.removeAllMessageHandlers();
		}
		String msgs = out.toString();
		for (String m : new String[] {"Error: Value \"x\" of parameter count is no integer.\n",
				"Error: Value \"" + dir.resolve("none") + "\" of parameter dir is no file.\n",
				"Error: Parameter user is required.\n",
				"Error: Value \"no.Such\" of parameter cls is no class.\n",
				"Error: Value \"5\" of parameter speed is no port.\n",
				// mode is defined by the outer definitions, so its value is read from the outer group
				"Error: Parameter speed = \"50\" does not accept mode = \"slow\".\n",
				"Error: Parameter speed = \"5\" is not allowed with count = \"x\".\n",
				"Warning: Parameter other code: 1 was not checked.\n"})
			assertTrue(msgs.contains(m), m + " in " + msgs);
		// The speed/count dependency fires only for the second group's speed of 5, not for the
		// first group's 50.
		assertFalse(msgs.contains("\"50\" is not allowed"), msgs);
	}

	@Test
	void unreadableDefinitionsAreReported() {
		ConfigChecker checker = ConfigChecker.getConfigChecker();
		checker.addMessageHandler(new DefaultHandler());
		checker.addMessageHandler(new XMLHandler());
		StringBuffer out = new StringBuffer();
		try {
			// The definitions fail to parse, so the null config is never needed; XMLHandler
			// formats the single message as a tab-indented error element.
			assertFalse(checker.checkConfigNew(null, new ByteArrayInputStream("<config>".getBytes()), out));
			assertEquals("\t<error>The definitions are no well-formed XML.</error>\n", out.toString());
		} finally {
			checker.removeAllMessageHandlers();
		}
	}
}
