/*
 * Loads and caches one compiled XSD Schema per FileType, read from a classpath resource named
 * after the enum constant and shared through the single INSTANCE. A schema is compiled on its
 * first request and reused afterwards. A failed load throws XsdSchemaException and leaves nothing
 * cached, so the next request tries again.
 */
package de.lanritro.x4.server.shared.xml.schema;

import de.lanritro.x4.server.shared.exception.xml.XsdSchemaException;
import de.lanritro.x4.server.shared.project.beans.FileType;

import java.util.EnumMap;
import java.util.Optional;

import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.xml.sax.SAXException;

public class XsdSchemaRegistry {
    public static final XsdSchemaRegistry INSTANCE = new XsdSchemaRegistry();

    private final SchemaFactory schemaFactory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
    /**
     * EnumMap is not synchronized, so this map and the factory are only used under the lock of
     * getSchema.
     */
    private final EnumMap<FileType, Schema> schemas = new EnumMap<>(FileType.class);

    private XsdSchemaRegistry() {
    }

    public synchronized Schema getSchema(FileType fileType) {
        return schemas.computeIfAbsent(fileType, this::readSchema);
    }

    private Schema readSchema(FileType fileType) {
        // For example, a constant FOO maps to the resource /FOO.xsd at the classpath root.
        String schemaFileName = "/" + fileType.name() + ".xsd";
        try {
            // A missing resource becomes an XsdSchemaException instead of letting a null URL reach
            // the factory.
            return schemaFactory.newSchema(Optional.ofNullable(XsdSchemaRegistry.class.getResource(schemaFileName)).orElseThrow(() -> new XsdSchemaException("Could not find " + schemaFileName + " on classpath.")));
        } catch (SAXException e) {
            throw new XsdSchemaException("Could not parse " + schemaFileName + ".", e);
        }
    }
}
