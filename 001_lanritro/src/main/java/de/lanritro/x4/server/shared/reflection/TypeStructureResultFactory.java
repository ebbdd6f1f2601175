/*
 * Builds one analysis result from a field and its accessors; the setter or getter passed in may be
 * null.
 */
package de.lanritro.x4.server.shared.reflection;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@FunctionalInterface
public interface TypeStructureResultFactory<T> {
	public T createTypeStructureResult(Method setter, Method getter, Field field);
}
