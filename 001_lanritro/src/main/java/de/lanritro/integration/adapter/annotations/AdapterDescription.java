package de.lanritro.integration.adapter.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kann/soll zur zukünftigen Verwendung zum markieren von Klassen für den X4-Server verwendet werden. Die Werte der Attribute werden
 * dementsprechend später ausgewertet.
 * @see #name()
 * @see #version()
 * @see #description()
 * @see #configurationBeanClass()
 * 
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface AdapterDescription {

	/**
	 * Zur zukünftigen Verwendung.
	 * 
	 */
	String version();

	/**
	 * Zur zukünftigen Verwendung.
	 * 
	 */
	String name() default "";

	/**
	 * Zur zukünftigen Verwendung.
	 * 
	 */
	String type() default "";

	/**
	 * Zur zukünftigen Verwendung.
	 * 
	 */
	String description();
	
	/**
	 * Zur zukünftigen Verwendung.
	 * 
	 */
	String category();

	/**
	 * Zur zukünftigen Verwendung.
	 * 
	 */
	Class<?> configurationBeanClass();

	/**
	 * Zur zukünftigen Verwendung.
	 * 
	 */
	String displayName() default "";
}
