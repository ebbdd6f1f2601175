/*
 * Builds JSON text in memory by letting a property source push its named properties through the
 * writer callbacks. Each static entry point makes a fresh writer, writes the source as the
 * top-level object and returns the buffer; the two differ only in whether blob properties are
 * emitted. One separator field is shared by all callbacks: opening an object or array clears it,
 * and each written element sets it to a comma. Nesting therefore depends on the calls arriving in
 * document order.
 */
package de.lanritro.integration.logging.events.io;

import de.lanritro.Copyright;

import java.util.Base64;
import java.util.Map;

@Copyright("Copyright by Example Vendor Ltd. All rights reserved.")
public class JsonWriter implements PropertyWriter {

	public static String writeWithBlobs (PropertySource source) {
		try (final JsonWriter writer = new JsonWriter(true)) {
			writer.writeObjectOf(source);
			return writer.buffer.toString();
		}
	}
	
	public static String writeWithoutBlobs (PropertySource source) {
		try (final JsonWriter writer = new JsonWriter(false)) {
			writer.writeObjectOf(source);
			return writer.buffer.toString();
		}
	}
	
	private final StringBuilder buffer;
	private String separator;
	/**
	 * When false, propertyBlob writes nothing, not even the name, so the property is absent rather
	 * than null.
	 */
	private boolean withBlob;
	
	private JsonWriter(boolean withBlob) {
		buffer = new StringBuilder(4000);
		separator = "";
		this.withBlob = withBlob;
	}
	
	@Override
	public void close() {
		// no implementation needed
	}
	
	@Override
	public void propertyNull(String name) {
		writePropertyName(name);
		buffer.append("null");
	}
	
	@Override
	public void propertyValue(String name, String value) {
		writePropertyName(name);
		if (value == null) {
			buffer.append("null");
		} else {
			writeQuotedString(value);
		}
	}

	@Override
	public void propertyValue(String name, boolean value) {
		writePropertyName(name);
		buffer.append(Boolean.toString(value));
	}

	@Override
	public void propertyValue(String name, long value) {
		writePropertyName(name);
		buffer.append(Long.toString(value));
	}
	
	@Override
	public void propertyValue (String name, double value) {
		writePropertyName(name);
		// JSON has no literal for NaN or the infinities, so those values are written as null.
		if (Double.isFinite(value)) {
			buffer.append(Double.toString(value));
		} else {
			buffer.append("null");
		}
	}
	
	@Override
	public void propertyArray (String name, PropertySource ... items) {
		writePropertyName(name);
		// Cleared so the first item gets no leading comma; after the closing bracket it is a comma
		// again, because the array itself was a member of the enclosing object.
		separator = "";
		buffer.append('[');
		for (PropertySource item : items) {
			writeSeparator();
			writeObjectOf(item);
		}
		buffer.append(']');
		separator = ",";
	}
	
	@Override
	public void propertyArray (String name, Iterable<? extends PropertySource> items) {
		writePropertyName(name);
		separator = "";
		buffer.append('[');
		for (PropertySource item : items) {
			writeSeparator();
			writeObjectOf(item);
		}
		buffer.append(']');
		separator = ",";
	}
	
	@Override
	public void propertyObject (String name, PropertySource item) {
		writePropertyName(name);
		writeObjectOf(item);
	}
	
	@Override
	public void propertyObject (String name, Map<?,? extends PropertySource> items) {
		writePropertyName(name);
		buffer.append('{');
		separator = "";
		// Keys are written through toString, so two distinct keys with the same text produce
		// duplicate JSON names.
		for (Map.Entry<?,? extends PropertySource> entry : items.entrySet()) {
			writePropertyName(entry.getKey().toString());
			writeObjectOf(entry.getValue());
		}
		buffer.append('}');
		separator = ",";
	}

	@Override
	public void propertyBlob (String name, byte[] blob) {
		if (withBlob) {
			writePropertyName(name);
			// Base64 takes four characters per three input bytes, rounded up; the extra six cover
			// the rounding and the two quotes. Example: 10 bytes reserves 10*4/3+6 = 19, against
			// 16 encoded characters plus 2 quotes.
			buffer.ensureCapacity(buffer.length() + blob.length * 4 / 3 + 6);
			buffer.append('"');
			buffer.append(Base64.getEncoder().encodeToString(blob));
			buffer.append('"');
		}
	}

	/**
	 * A null source becomes the literal null. Otherwise the source writes its own members between
	 * braces, with the separator cleared so its first member has no leading comma.
	 */
	private void writeObjectOf(PropertySource item) {
		if (item == null) {
			buffer.append("null");
		} else {
			buffer.append('{');
			separator = "";
			item.writeTo(this);
			buffer.append('}');
			separator = ",";
		}
	}

	private void writePropertyName(String name) {
		writeSeparator();
		writeQuotedString(name);
		buffer.append(':');
	}

	/**
	 * Emits the pending separator and then arms a comma, so only the first element after a reset
	 * goes without one.
	 */
	private void writeSeparator() {
		buffer.append(separator);
		separator = ",";
	}

	private void writeQuotedString(String value) {
		buffer.ensureCapacity(buffer.length() + value.length() + 2);
		buffer.append('"');
		// Quote, backslash and the five named control characters get short escapes; other control
		// characters are written as six-character hex escapes; every other character is copied as is.
		for (int i=0; i<value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '"' : buffer.append('\\').append(c); break;
				case '\\' : buffer.append('\\').append(c); break;
				case '\b' : buffer.append("\\b"); break;
				case '\t' : buffer.append("\\t"); break;
				case '\n' : buffer.append("\\n"); break;
				case '\f' : buffer.append("\\f"); break;
				case '\r' : buffer.append("\\r"); break;
				default :
					if (c < 0x20) buffer.append(String.format("\\u%04x", (int) c));
					else buffer.append(c);
					break;
			}
		}
		buffer.append('"');
	}
	
}
