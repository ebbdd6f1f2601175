/*
 * Runtime-visible marker on fields or methods pairing an enum class with the name of one of its
 * constants.
 */
package de.lanritro.x4.core.api.defaults;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD })
public @interface WithDefaultEnum {

	Class<? extends Enum<?>> type();
	// Constant name given as text, such as "include" for FilterType.
	String value();

}
