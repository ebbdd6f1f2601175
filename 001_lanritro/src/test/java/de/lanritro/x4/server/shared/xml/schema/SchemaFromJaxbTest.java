/*
 * Checks that a schema generated from the JAXB context of ProjectDescription accepts a valid
 * description and rejects invalid ones. It also checks that XsdSchemaRegistry loads a schema once
 * per FileType and reports a missing XSD by its classpath path.
 */
package de.lanritro.x4.server.shared.xml.schema;

import static org.junit.jupiter.api.Assertions.*;

import de.lanritro.x4.server.shared.exception.xml.XsdSchemaException;
import de.lanritro.x4.server.shared.project.beans.FileType;
import de.lanritro.x4.server.shared.project.beans.ProjectDescription;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;

import org.junit.jupiter.api.Test;
import org.xml.sax.SAXException;

class SchemaFromJaxbTest {

	@Test
	void schemaGeneratedFromJaxbValidatesDocuments() throws Exception {
		Schema schema = new SchemaFromJaxb().generateSchema(JAXBContext.newInstance(ProjectDescription.class));
		schema.newValidator().validate(new StreamSource(new StringReader(
				"<projectDescription><UUID>1</UUID><ESB disableWebService=\"true\"><Path path=\"a\" folder=\"true\"/></ESB></projectDescription>")));
		// A Path without its path and folder attributes must be rejected, so the generated schema
		// marks these attributes as required.
		assertThrows(SAXException.class, () -> schema.newValidator().validate(new StreamSource(new StringReader(
				"<projectDescription><ESB><Path/></ESB></projectDescription>"))));
		// An element not known to the JAXB classes is rejected as well.
		assertThrows(SAXException.class, () -> schema.newValidator().validate(new StreamSource(new StringReader(
				"<projectDescription><Unknown/></projectDescription>"))));
	}

	@Test
	void registryLoadsSchemasByFileTypeOnce() {
		Schema imprint = XsdSchemaRegistry.INSTANCE.getSchema(FileType.imprint);
		// The same instance on the second call shows the schema is loaded once and then reused.
		assertSame(imprint, XsdSchemaRegistry.INSTANCE.getSchema(FileType.imprint));
		XsdSchemaException missing = assertThrows(XsdSchemaException.class, () -> XsdSchemaRegistry.INSTANCE.getSchema(FileType.csv));
		// The resource name is the file type's name, csv, with the .xsd ending, looked up at the
		// classpath root.
		assertEquals("Could not find /csv.xsd on classpath.", missing.getMessage());
	}
}
