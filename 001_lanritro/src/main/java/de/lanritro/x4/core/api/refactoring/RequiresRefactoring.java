/*
 * Annotation kept at runtime so reflection can find it, allowed only on fields, carrying an
 * optional prefix value.
 */
package de.lanritro.x4.core.api.refactoring;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({
        ElementType.FIELD
})
public @interface RequiresRefactoring {
    String prefix() default "";
}
