package de.lanritro.integration.adapter.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kann/soll zur zukünftigen Verwendung zum markieren von Variablen für den X4-Server verwendet werden. Die Werte der Attribute werden
 * dementsprechend später ausgewertet.
 * @see #value()
 * 
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface AdapterNameOverride {

	/**
	 * Zur zukünftigen Verwendung.
	 * 
	 */
	String value();
}
