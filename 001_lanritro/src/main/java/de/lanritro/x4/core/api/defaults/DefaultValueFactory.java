/*
 * Functional contract that produces a value for a requested class.
 */
package de.lanritro.x4.core.api.defaults;

@FunctionalInterface
public interface DefaultValueFactory<T> {

	T value(Class<T> clazz);

}
