package de.lanritro.x4.core.api.defaults;

/**
 * Default factory of WithDefault: a new instance built through the class's no-arg constructor.
 */
public class DefaultConstructorFactory<T> implements DefaultValueFactory<T> {

	@Override
	public T value(Class<T> clazz) {
		try {
			// A missing, inaccessible or throwing no-arg constructor, or an abstract class, ends
			// in the IllegalStateException below.
			return clazz.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create default value of " + clazz.getName(), e);
		}
	}

}
