/*
 * Runtime-retained field marker that names a DefaultValueFactory implementation class, naming
 * DefaultConstructorFactory when the factory member is left out.
 */
package de.lanritro.x4.core.api.defaults;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface WithDefault {

	@SuppressWarnings("rawtypes")
	Class<? extends DefaultValueFactory> factory() default DefaultConstructorFactory.class;
	
}
