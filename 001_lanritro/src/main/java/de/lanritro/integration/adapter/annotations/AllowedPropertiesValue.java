/*
 * Runtime field annotation holding an array of AllowedPropertyValue entries, so one field carries
 * several of them together.
 */
package de.lanritro.integration.adapter.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AllowedPropertiesValue {
    AllowedPropertyValue[] value();
}
