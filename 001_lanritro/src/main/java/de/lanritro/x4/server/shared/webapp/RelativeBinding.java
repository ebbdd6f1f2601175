package de.lanritro.x4.server.shared.webapp;

import de.lanritro.x4.server.shared.webapp.beans.PropertyType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention (RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD})
/**
 * This annotation is used to verify/validate componentRefs. It contains the allowed Types and if constants are allowed.
 */
public @interface RelativeBinding {

	/**
	 * @return allowed types of the attr/val
	 */
	PropertyType[] allowedTypes() default {};

	// Has no default, so every use of this annotation must set relativeTo.
	String relativeTo();



	/**
	 * @return if Constants are allowed
	 */
	boolean allowConstants() default false;
}
