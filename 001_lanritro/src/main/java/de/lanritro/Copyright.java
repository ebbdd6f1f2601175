/*
 * Declares a type-level annotation with one required string, kept at runtime so reflection can
 * read it; it marks itself, since annotation types count as types.
 */
package de.lanritro;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Documented
@Target(ElementType.TYPE)
@Copyright("Copyright by Example Corp. All rights reserved.")
public @interface Copyright {
	String value();
}
