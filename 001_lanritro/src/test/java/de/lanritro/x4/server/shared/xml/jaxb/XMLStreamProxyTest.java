/*
 * Checks that XMLStreamProxy lets JAXB read a document from a StAX reader and write the object
 * back through a StAX writer, with the comments, processing instructions, CDATA sections and
 * whitespace of the read document kept. roundTrip unmarshals through proxy.createReader(), checks
 * the last step's name, then marshals through proxy.createWriter(). The expected outputs hold
 * nodes that the JAXB classes have no field for, so these can only come from what the reader
 * passed through.
 */
package de.lanritro.x4.server.shared.xml.jaxb;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

import org.junit.jupiter.api.Test;

class XMLStreamProxyTest {

	@XmlRootElement(name = "Process")
	@XmlAccessorType(XmlAccessType.FIELD)
	static class Process {
		@XmlElement(name = "Step")
		List<Step> steps;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	static class Step {
		@XmlElement(name = "Name")
		String name;
		@XmlElement(name = "Note")
		String note;
	}

	/**
	 * Holds a comment and an instruction inside a step, whitespace, a comment and a CDATA section
	 * between the steps, and a comment after the last element of a step.
	 */
	private static final String BODY = "<Process><Step><!-- first --><?edit pos=\"1\"?><Name>a</Name></Step>\n"
			+ "\n\t<!-- between -->\n\t<![CDATA[ <kept> ]]>\n"
			+ "\t<Step>\n\t\t<Name>b</Name>\n\t\t<!-- last -->\n\t</Step>\n</Process>";

	static String roundTrip(String xml, String lastName) throws Exception {
		XMLInputFactory inputFactory = XMLInputFactory.newFactory();
		// Asks the JDK's StAX reader to report CDATA sections as CDATA events instead of plain
		// characters, so they can be written back as CDATA.
		inputFactory.setProperty("http://java.sun.com/xml/stream/properties/report-cdata-event", true);
		StringWriter out = new StringWriter();
		XMLStreamWriter writer = XMLOutputFactory.newFactory().createXMLStreamWriter(out);
		XMLStreamProxy proxy = new XMLStreamProxy(
				inputFactory.createXMLStreamReader(new StringReader("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xml)), writer);

		JAXBContext context = JAXBContext.newInstance(Process.class);
		Process process = (Process) context.createUnmarshaller().unmarshal(proxy.createReader());
		assertEquals(lastName, process.steps.get(process.steps.size() - 1).name);
		context.createMarshaller().marshal(process, proxy.createWriter());

		assertTrue(out.toString().startsWith("<?xml"), out.toString());
		// Compares only from the root element on, so the form of the declaration the writer puts
		// out does not matter.
		return out.toString().substring(out.toString().indexOf("<Process>"));
	}

	@Test
	void roundTripKeepsCommentsInstructionsCdataAndWhitespace() throws Exception {
		assertEquals(BODY, roundTrip(BODY, "b"));
	}

	@Test
	void nodesStayBeforeTheirElementWhenTheOrderChanges() throws Exception {
		String read = "<Process><Step><!-- n --><Note>x</Note><!-- m --><Name>a</Name></Step></Process>";
		// Note is read before Name but written after it; each comment moves with the element it
		// stood before, n with Note and m with Name.
		assertEquals("<Process><Step><!-- m --><Name>a</Name><!-- n --><Note>x</Note></Step></Process>", roundTrip(read, "a"));
	}

	@Test
	void cdataTextOfAnElementIsWrittenOnce() throws Exception {
		String cdata = "<Process><Step><Name><![CDATA[price < 10 & fast]]></Name></Step></Process>";
		// The unmarshalled name is the decoded text, and the output holds one CDATA section, not a
		// second, escaped copy of the text.
		assertEquals(cdata, roundTrip(cdata, "price < 10 & fast"));
	}
}
