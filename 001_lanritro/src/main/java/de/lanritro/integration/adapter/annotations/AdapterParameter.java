package de.lanritro.integration.adapter.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import de.lanritro.integration.adapter.core.AdapterParameterDataType;

/**
 * Kann/soll zur zukünftigen Verwendung zum markieren von Variablen für den X4-Server verwendet werden. Die Werte der Attribute werden
 * dementsprechend später ausgewertet.
 * @see #name()
 * @see #description()
 * @see #dataType()
 * @see #optional()
 * @see #defaultValue()
 * 
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface AdapterParameter {

	/**
	 * Zur zukünftigen Verwendung.
	 * 
	 */
	String name() default "";

	/**
	 * Zur zukünftigen Verwendung.
	 * 
	 */
	String description();

	/**
	 * Zur zukünftigen Verwendung.
	 * 
	 */
	AdapterParameterDataType dataType();

	/**
	 * Zur zukünftigen Verwendung.
	 * 
	 */
	boolean optional() default false;

	/**
	 * Zur zukünftigen Verwendung.
	 * 
	 */
	String defaultValue() default "";
	
	/**
	 * Zur zukünftigen Verwendung.
	 * 
	 */
	boolean password() default false;

	/**
	 * Zur zukünftigen Verwendung.
	 * 
	 */
	String displayName() default "";
}
