package de.lanritro.x4.server.shared.webapp;

import de.lanritro.x4.server.shared.webapp.beans.PropertyType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention lets validation code read these values through reflection on fields.
 */
@Retention (RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD})
/**
 * This annotation is used to verify/validate componentRefs. It contains the allowed Types and if constants are allowed.
 */
public @interface Binding {

	/**
	 * @return allowed types of the attr/val
	 */
	PropertyType[] allowedTypes() default {};

	/**
	 * @return if Constants are allowed
	 */
	boolean allowConstants() default true;
}
