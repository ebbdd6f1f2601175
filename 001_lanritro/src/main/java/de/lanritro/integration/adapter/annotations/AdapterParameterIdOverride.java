/*
 * Field annotation kept at runtime; its value replaces the default adapter parameter id for the
 * annotated field when read through reflection.
 */
package de.lanritro.integration.adapter.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * allows overriding the default adapter parameter id
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AdapterParameterIdOverride {

	String value();
}
