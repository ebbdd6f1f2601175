/*
 * Runtime-visible field annotation whose value replaces the field name as the property name in
 * TypeProperty.
 */
package de.lanritro.x4.server.shared.reflection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value=ElementType.FIELD)
public @interface PropertyMapping {
	public String value();
}
