/*
 * Checks the DMN object factory. The empty decision it creates marshals into the DMN namespace and
 * reads back with one input column, one output column and a rule of dash entries. resetAllUUIDs
 * gives fresh ids to the decision and its clauses while keeping their labels.
 */
package de.lanritro.x4.server.shared.rule;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;

import org.junit.jupiter.api.Test;

class DefaultDmnObjectFactoryTest {

	private final DefaultDmnObjectFactory factory = new DefaultDmnObjectFactory();

	@Test
	void emptyDecisionIsWrittenAndReadAsDmn() throws Exception {
		// ObjectFactory is included so that the JAXBElement-wrapped expression can be written and
		// read.
		JAXBContext context = JAXBContext.newInstance(TDecision.class, ObjectFactory.class);
		StringWriter xml = new StringWriter();
		// Wrapping the bean in a JAXBElement supplies the root element name explicitly.
		context.createMarshaller().marshal(new JAXBElement<>(new QName(DmnConstants.NAMESPACE, "decision"), TDecision.class,
				factory.createEmptyDecision()), xml);
		// The DMN namespace must be the default namespace, not a prefixed one; the XML text serves
		// as the failure message.
		assertTrue(xml.toString().contains("xmlns=\"" + DmnConstants.NAMESPACE + "\""), xml.toString());

		TDecision decision = context.createUnmarshaller().unmarshal(new StreamSource(new StringReader(xml.toString())), TDecision.class).getValue();
		// Id and name both carry the uuid- prefix but are generated separately.
		assertTrue(decision.getId().startsWith("uuid-") && decision.getName().startsWith("uuid-"));
		assertNotEquals(decision.getId(), decision.getName());
		TDecisionTable table = (TDecisionTable) decision.getExpression().getValue();
		TInputClause input = table.getInput().get(0);
		assertEquals("Input1", input.getLabel());
		assertEquals("Input1", input.getInputExpression().getText());
		// Extra attributes hold the data path and the Input kind; the path is /Data/ followed by
		// the label.
		assertEquals("/Data/Input1", input.getInputExpression().getOtherAttributes().get(DefaultDmnObjectFactory.EXPRESSION_ATTRIBUTE));
		assertEquals("Input", input.getInputExpression().getOtherAttributes().get(DefaultDmnObjectFactory.TYPE_ATTRIBUTE));
		assertEquals(new QName(DmnConstants.NAMESPACE, "string"), input.getInputExpression().getTypeRef());
		TOutputClause output = table.getOutput().get(0);
		assertEquals("Output1", output.getName());
		assertEquals("Output1", output.getOtherAttributes().get(DefaultDmnObjectFactory.EXPRESSION_ATTRIBUTE));
		// The first rule has a dash in both its input and output cells.
		assertEquals("-", table.getRule().get(0).getInputEntry().get(0).getText());
		assertEquals("-", table.getRule().get(0).getOutputEntry().get(0).getText());
	}

	@Test
	void resetAllUUIDsGivesNewIdsOnly() {
		TDecision decision = factory.createEmptyDecision();
		TDecisionTable table = (TDecisionTable) decision.getExpression().getValue();
		// Adding clause number 2 gives the label Input2, which the reset leaves unchanged.
		table.getInput().add(factory.createEmptyInputClause(2));
		String decisionId = decision.getId();
		String expressionId = table.getInput().get(1).getInputExpression().getId();
		String outputId = table.getOutput().get(0).getId();

		factory.resetAllUUIDs(decision);
		// A null decision is accepted without an exception.
		factory.resetAllUUIDs(null);
		assertNotEquals(decisionId, decision.getId());
		assertNotEquals(expressionId, table.getInput().get(1).getInputExpression().getId());
		assertNotEquals(outputId, table.getOutput().get(0).getId());
		assertEquals("Input2", table.getInput().get(1).getLabel());

		decision.setExpression(factory.createExpression(new TLiteralExpression()));
		// The reset expects a decision table; with a literal expression it fails with
		// ClassCastException.
		assertThrows(ClassCastException.class, () -> factory.resetAllUUIDs(decision));
	}
}
