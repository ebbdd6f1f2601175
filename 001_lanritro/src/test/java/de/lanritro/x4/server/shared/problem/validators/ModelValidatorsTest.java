/*
 * Runs each model validator against a workflow fixture or an inline XML snippet and compares the
 * problems it reports with the expected ones, as sets of text and severity. Each test also checks
 * which file types the validator claims. The last test covers XmlTools node selection on the same
 * workflow.
 */
package de.lanritro.x4.server.shared.problem.validators;

import static de.lanritro.x4.server.shared.problem.rest.beans.ProblemDescription.Type.*;
import static org.junit.jupiter.api.Assertions.*;

import de.lanritro.x4.server.shared.exception.xml.XpathException;
import de.lanritro.x4.server.shared.problem.rest.beans.ProblemDescription;
import de.lanritro.x4.server.shared.project.beans.FileType;
import de.lanritro.x4.server.shared.xml.XmlTools;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

class ModelValidatorsTest {

	/**
	 * Parses inline snippets namespace-aware, while the workflow loader below uses a default
	 * builder, so the two kinds of document are built differently.
	 */
	static Document parse(String xml) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
	}

	private Document workflow() throws Exception {
		// Loads the shared workflow fixture from the test classpath; if the resource is absent,
		// the stream is null and parsing fails.
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(getClass().getResourceAsStream("/de/lanritro/x4/server/shared/problem/Main.wrf"));
	}

	/**
	 * Turns alternating text and severity arguments into a set, so order and duplicates do not
	 * matter; an odd count fails with an index error and a wrong type with ClassCastException.
	 */
	static HashSet<ProblemDescription> problems(Object... descriptionsAndTypes) {
		HashSet<ProblemDescription> problems = new HashSet<>();
		for (int i = 0; i < descriptionsAndTypes.length; i += 2) {
			problems.add(new ProblemDescription((String) descriptionsAndTypes[i], (ProblemDescription.Type) descriptionsAndTypes[i + 1]));
		}
		return problems;
	}

	@Test
	void missingFilesAreErrorsWhenWiredAndWarningsOtherwise() throws Exception {
		// The lambda supplies the repository file list that the validator checks the workflow's
		// references against.
		MissingFilesValidator validator = new MissingFilesValidator(() -> Arrays.asList("Resources/in.xml", "Processes/Main.wrf"));
		// Missing adapters and reports are errors and a missing subprocess only a warning; a
		// report with an empty name is still reported.
		assertEquals(problems(
				"Adapter \"Call adapter\" is missing in the repository.", ERROR,
				"Subprocess \"Gone.wrf\" is missing in the repository.", WARNING,
				"Report \"\" is missing in the repository.", ERROR),
				validator.validate(workflow()));
		// Applies to workflow files but not to BPM files.
		assertTrue(validator.handlesFileType(FileType.wrf) && !validator.handlesFileType(FileType.bpm));
	}

	@Test
	void adapterActionsWithoutOperationAreErrors() throws Exception {
		assertEquals(problems("The operation of Adapter \"Call adapter\" with Action ID 2 is not set.", ERROR),
				new MissingAdapterOperationValidator().validate(workflow()));
	}

	@Test
	void readBuffersAreWarnings() throws Exception {
		assertEquals(problems("The document in.xml is a buffer in read mode.", WARNING), new ReadBuffersValidator().validate(workflow()));
	}

	@Test
	void mandatoryAdapterParametersNeedAValue() throws Exception {
		MissingAdapterRequiredParameterValidator validator = new MissingAdapterRequiredParameterValidator();
		// Only non-optional properties with an empty value count: port has a value, cc is
		// optional, and user, with no value attribute at all, is not reported.
		assertEquals(problems("Mandatory parameter \"host\" in adapter \"Mail\" has no value assigned.", ERROR),
				validator.validate(parse("<adapter iXname=\"Mail\"><properties><property name=\"host\" optional=\"false\" value=\"\"/>"
						+ "<property name=\"port\" optional=\"false\" value=\"25\"/><property name=\"cc\" optional=\"true\" value=\"\"/>"
						+ "<property name=\"user\" optional=\"false\"/></properties></adapter>")));
		assertTrue(validator.handlesFileType(FileType.tra) && !validator.handlesFileType(FileType.wrf));
	}

	@Test
	void cronExecutionsWithStartOrEndDateAreWarnings() throws Exception {
		DeprecatedSchedulerAttributeValidatior validator = new DeprecatedSchedulerAttributeValidatior();
		// Only Cron entries with StartDate or EndDate are flagged; the Cron without them and the
		// Startup entry are not.
		assertEquals(problems("Cron execution [Nightly] contains deprecated attributes as StartDate and/or EndDate", WARNING),
				validator.validate(parse("<Schedule><Cron><Name>Nightly</Name><CronExpression>0 0 * * *</CronExpression>"
						+ "<StartDate>2020-01-01</StartDate></Cron><Cron><Name>Hourly</Name></Cron><Startup><Name>Boot</Name></Startup></Schedule>")));
		// The workflow document has no Cron entries and yields an empty set.
		assertEquals(Collections.emptySet(), validator.validate(workflow()));
		assertTrue(validator.handlesFileType(FileType.schedule) && !validator.handlesFileType(FileType.xml));
	}

	@Test
	void xmlToolsSelectElementsAndReportBadExpressions() throws Exception {
		XmlTools xmlTools = new XmlTools();
		Document document = workflow();
		// The absolute path finds all five actions, while the relative paths below are resolved
		// from the root element.
		assertEquals(5, xmlTools.convertToListNodes(xmlTools.selectNodes("/Workflow/Actions/Action", document.getDocumentElement())).size());
		assertEquals("io", xmlTools.selectOneElement("Actions/Action/Module", document.getDocumentElement()).get().getTextContent());
		// An attribute match is not an element, so selectOneElement returns empty instead of
		// failing.
		assertFalse(xmlTools.selectOneElement("Actions/Action/@id", document.getDocumentElement()).isPresent());
		// A malformed expression comes out as XpathException.
		assertThrows(XpathException.class, () -> xmlTools.selectNodes("/Workflow[", document.getDocumentElement()));
	}
}
