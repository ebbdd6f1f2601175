/*
 * Runtime field annotation holding one name/value pair; because it is repeatable, several can sit
 * on one field and are gathered in AllowedPropertiesValue.
 */
package de.lanritro.integration.adapter.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Repeatable(AllowedPropertiesValue.class)
public @interface AllowedPropertyValue {

	String name();
	String value();
}
