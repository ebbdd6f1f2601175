/*
 * Field-only marker annotation without members, retained at runtime so reflective code can detect
 * it.
 */
package de.lanritro.x4.server.shared.webapp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention (RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD})
public @interface IgnoreByBindingValidation {

}
