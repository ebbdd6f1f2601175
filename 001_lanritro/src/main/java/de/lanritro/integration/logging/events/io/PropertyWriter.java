/*
 * Receives named properties from a property source, one call per property. Nested objects and
 * arrays call back into further sources. The default overloads reduce richer types to the
 * primitive ones: null becomes propertyNull, an enum becomes its constant name, a duration becomes
 * whole milliseconds, and URIs and UUIDs become their strings. An instant becomes a nested object
 * written by InstantSource.
 */
package de.lanritro.integration.logging.events.io;

import de.lanritro.Copyright;

import java.net.URI;
import java.time.Duration;
import java.time.Instant;
import java.util.Map;
import java.util.UUID;

@Copyright("Copyright by Example Vendor Ltd. All rights reserved.")
public interface PropertyWriter extends AutoCloseable {

	void propertyArray(String name, PropertySource ... items);
	
	void propertyArray(String name, Iterable<? extends PropertySource> items);
	
	void propertyObject (String name, PropertySource item);

	void propertyObject (String name, Map<?,? extends PropertySource> items);

	void propertyNull(String name);

	void propertyBlob (String name, byte[] blob);
	
	void propertyValue(String name, String value);

	void propertyValue(String name, boolean value);

	void propertyValue(String name, long value);

	void propertyValue(String name, double value);
	
	default void propertyValue(String name, Enum<?> value) {
		if (value == null) {
			propertyNull(name);
		} else {
			// name() is used rather than toString, so an enum that overrides toString still writes
			// its declared constant name.
			propertyValue(name, value.name());
		}
	}
	
	default void propertyValue(String name, Duration value) {
		if (value == null) {
			propertyNull(name);
		} else {
			// toMillis drops sub-millisecond parts, so 1.9 ms is written as 1. It throws
			// ArithmeticException when the millisecond count does not fit in a long.
			propertyValue(name, value.toMillis());
		}
	}
	
	default void propertyValue(String name, Instant value) {
		if (value == null) {
			propertyNull(name);
		} else {
			// The instant becomes an object with "ms" and "iso" members, not a flat value.
			propertyObject(name, new InstantSource(value));
		}
	}
	
	default void propertyValue(String name, URI value) {
		if (value == null) {
			propertyNull(name);
		} else {
			propertyValue(name, value.toString());
		}
	}
	
	default void propertyValue(String name, UUID value) {
		if (value == null) {
			propertyNull(name);
		} else {
			propertyValue(name, value.toString());
		}
	}

	// All the default methods for nullable numbers
	// avoid unboxing values. This is not an optimisation for those
	// cases where those methods are used to write a null value.
	// It is to avoid a NullPointerException caused by unboxing a null
	// reference.
	
	default void propertyValue (String name, Boolean value) {
		if (value == null) {
			propertyNull(name);
		} else {
			propertyValue(name, value.booleanValue());
		}
	}
	
	default void propertyValue (String name, Long value) {
		if (value == null) {
			propertyNull(name);
		} else {
			propertyValue(name, value.longValue());
		}
	}
	
	default void propertyValue (String name, Double value) {
		if (value == null) {
			propertyNull(name);
		} else {
			propertyValue(name, value.doubleValue());
		}
	}
	
}
