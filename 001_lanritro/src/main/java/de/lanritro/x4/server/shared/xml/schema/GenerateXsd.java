/*
 * Marks a type with a schema name and an optional list of XSLT entries, and may be repeated; it is
 * kept in class files but is not readable by reflection at run time.
 */
package de.lanritro.x4.server.shared.xml.schema;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@Repeatable(GenerateXsds.class)
public @interface GenerateXsd {

    String[] xslt() default {};

    String name();
}
