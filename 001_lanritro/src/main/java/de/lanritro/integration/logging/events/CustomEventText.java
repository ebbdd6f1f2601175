/*
 * Custom event that writes the base event properties and then the given text under "data.text";
 * the text is stored exactly as passed.
 */
package de.lanritro.integration.logging.events;

import de.lanritro.Copyright;
import de.lanritro.integration.logging.events.io.PropertyWriter;

@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class CustomEventText extends BasicCustomEvent {
	private final String text;

	public CustomEventText(String eventType, String text) {
		super(eventType);
		this.text = text;
	}

	@Override
	public void writeTo(PropertyWriter writer) {
		super.writeTo(writer);
		writer.propertyValue("data.text", text);
	}
}
