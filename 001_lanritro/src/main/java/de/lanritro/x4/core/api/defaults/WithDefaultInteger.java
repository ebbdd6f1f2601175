/*
 * Runtime-visible marker on fields or methods carrying one int constant, readable through
 * reflection.
 */
package de.lanritro.x4.core.api.defaults;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD })
public @interface WithDefaultInteger {

	int value();

}
