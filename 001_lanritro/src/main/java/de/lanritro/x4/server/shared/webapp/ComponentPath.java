/*
 * Member-less marker annotation, readable at runtime through reflection and allowed only on
 * fields.
 */
package de.lanritro.x4.server.shared.webapp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention (RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD})
/**
 * Annotation to mark Componentpaths for processing
 */
public @interface ComponentPath {

}
