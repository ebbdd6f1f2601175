package de.lanritro.x4.core.api.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a jersey plugin as a configuration REST service plugin, which provides
 * additionally configuration resources. These configuration resources are managed
 * by the REST service and aware within the GUI in the appropriate place.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE })
public @interface JaxrsConfigurationPlugin {
}
