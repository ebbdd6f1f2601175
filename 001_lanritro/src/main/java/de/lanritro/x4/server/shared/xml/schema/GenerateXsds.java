/*
 * Container that holds repeated GenerateXsd annotations on one type, with the same class-file
 * retention.
 */
package de.lanritro.x4.server.shared.xml.schema;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface GenerateXsds {
    GenerateXsd[] value();
}
