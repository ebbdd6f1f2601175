/*
 * Marker annotation for types, kept at runtime for reflection and inherited by subclasses of an
 * annotated class.
 */
package de.lanritro.x4.core.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE })
@Inherited
public @interface JaxrsPlugin {
}
