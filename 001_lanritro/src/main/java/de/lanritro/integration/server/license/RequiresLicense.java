/*
 * Annotation for types and fields that need a license, carrying the Reaction to apply on a
 * violation. It is kept at runtime, so reflection can read it.
 */
package de.lanritro.integration.server.license;

import de.lanritro.Copyright;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Copyright("Copyright by Example Vendor. All rights reserved.")
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface RequiresLicense
{
	Reaction violationReaction();
}
