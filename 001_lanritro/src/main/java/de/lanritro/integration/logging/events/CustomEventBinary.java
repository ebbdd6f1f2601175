/*
 * Custom event that writes the base event properties and then the given document as a nested
 * object under "data.binary"; the document is stored exactly as passed.
 */
package de.lanritro.integration.logging.events;

import de.lanritro.Copyright;
import de.lanritro.integration.logging.events.data.Document;
import de.lanritro.integration.logging.events.io.PropertyWriter;

@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class CustomEventBinary extends BasicCustomEvent {
	private final Document document;

	public CustomEventBinary(String eventType, Document document) {
		super(eventType);
		this.document = document;
	}

	@Override
	public void writeTo(PropertyWriter writer) {
		super.writeTo(writer);
		writer.propertyObject("data.binary", document);
	}
}
