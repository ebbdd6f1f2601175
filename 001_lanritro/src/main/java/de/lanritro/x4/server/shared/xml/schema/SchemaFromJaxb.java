/*
 * Builds a validation Schema from a JAXBContext by having JAXB write its XSD documents into memory
 * and then compiling them all with a W3C XML Schema factory.
 */
package de.lanritro.x4.server.shared.xml.schema;

import java.io.IOException;

import javax.xml.bind.JAXBContext;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.xml.sax.SAXException;

public class SchemaFromJaxb {
    public Schema generateSchema(JAXBContext jaxb) throws SAXException {
        ByteArrayStreamOutputResolver schemaOutput = createSchemaRaw(jaxb);
        SchemaFactory sf = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
        return sf.newSchema(schemaOutput.getSchemaContent());
    }

    private ByteArrayStreamOutputResolver createSchemaRaw(JAXBContext jaxb)
            throws SAXException {
        ByteArrayStreamOutputResolver schemaOutput = new ByteArrayStreamOutputResolver();
        try {
            jaxb.generateSchema(schemaOutput);
            return schemaOutput;
        } catch (IOException e) {
            throw new SAXException(e);
        }
    }
}
