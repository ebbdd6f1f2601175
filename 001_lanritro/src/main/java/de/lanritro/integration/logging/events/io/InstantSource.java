/*
 * Writes an instant as two properties: epoch milliseconds under "ms", and under "iso" a date-time
 * string in UTC.
 */
package de.lanritro.integration.logging.events.io;

import de.lanritro.Copyright;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

@Copyright("Copyright by Example Vendor Ltd. All rights reserved.")
public class InstantSource implements PropertySource {
	
	/**
	 * ISO_LOCAL_DATE_TIME needs a zone to read fields from an Instant; the text it produces
	 * carries no zone or offset marker.
	 */
	private static final DateTimeFormatter FORMATTER = DateTimeFormatter.ISO_LOCAL_DATE_TIME.withZone(ZoneId.of("UTC"));
	
	private final Instant value;
	
	public InstantSource (final Instant value) {
		this.value = value;
	}
	
	@Override
	public void writeTo(PropertyWriter writer) {
		writer.propertyValue("ms", value.toEpochMilli());
		writer.propertyValue("iso", FORMATTER.format(value));
	}

}
