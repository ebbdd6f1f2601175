package de.lanritro.integration.adapter.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kann/soll zur zukünftigen Verwendung zum markieren von Klassen für den X4-Server verwendet werden. Die Werte der Attribute werden
 * dementsprechend später ausgewertet.
 * @see #icon16()
 * @see #icon24()
 * @see #icon32()
 * @see #icon48()
 * 
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface AdapterIcon {

	/**
	 * Zur zukünftigen Verwendung.
	 * 
	 */
	String icon16();

	/**
	 * Zur zukünftigen Verwendung.
	 * 
	 */
	String icon24();

	/**
	 * Zur zukünftigen Verwendung.
	 * 
	 */
	String icon32();

	/**
	 * Zur zukünftigen Verwendung.
	 * 
	 */
	String icon48();
}
