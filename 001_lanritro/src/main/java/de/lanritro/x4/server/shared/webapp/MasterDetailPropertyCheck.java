package de.lanritro.x4.server.shared.webapp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Retained at runtime so validation code can find marked fields by reflection.
 */
@Retention (RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD})
/**
 * Annotation to mark properties that should be validated if they are registered in the scope.
 */
public @interface MasterDetailPropertyCheck {

}
