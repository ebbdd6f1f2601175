/*
 * Factories for PropertySource lambdas that write one named value, or a nested object, to a
 * PropertyWriter when writeTo is called; each value is captured at creation.
 */
package de.lanritro.integration.logging.events.data;

import de.lanritro.Copyright;
import de.lanritro.integration.logging.events.io.PropertySource;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.TimeZone;

@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class PropertySourceUtils {

	public static PropertySource wrapperProperty(String name, PropertySource property) {
		return w -> w.propertyObject(name, property);
	}

	public static PropertySource stringProperty(String name, String value) {
		return w -> w.propertyValue(name, value);
	}

	public static PropertySource booleanProperty(String name, boolean value) {
		return w -> w.propertyValue(name, value);
	}

	public static PropertySource intProperty(String name, int value) {
		return w -> w.propertyValue(name, value);
	}

	public static PropertySource doubleProperty(String name, double value) {
		return w -> w.propertyValue(name, value);
	}

	public static PropertySource floatProperty(String name, float value) {
		return w -> w.propertyValue(name, value);
	}

	public static PropertySource longProperty(String name, long value) {
		return w -> w.propertyValue(name, value);
	}

	/**
	 * Parses at once a local date-time text without offset, read in the JVM default time zone, so
	 * bad text throws a DateTimeParseException here.
	 */
	public static PropertySource instantProperty(String name, String value) {
		return instantProperty(name,
				Instant.from(DateTimeFormatter.ISO_LOCAL_DATE_TIME.withZone(TimeZone.getDefault().toZoneId()).parse(value)));
	}

	public static PropertySource instantProperty(String name, Instant value) {
		return w -> w.propertyValue(name, value);
	}

	public static PropertySource locationProperty(String name, String value) {
		// Splitting and parsing wait until writeTo: "48.1;11.5" writes name.lat 48.1 and name.lon
		// 11.5, while text with fewer than two parts fails only then.
		return w -> {
			String[] location = value.split("[,;]");
			w.propertyValue(name + ".lat", Double.parseDouble(location[0]));
			w.propertyValue(name + ".lon", Double.parseDouble(location[1]));
		};
	}

}
