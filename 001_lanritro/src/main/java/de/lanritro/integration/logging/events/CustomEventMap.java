/*
 * Custom event carrying caller-supplied properties: the collection is wrapped in an unmodifiable
 * view, so a null collection fails at construction, and writeTo emits the base event properties
 * followed by each property in the collection's iteration order.
 */
package de.lanritro.integration.logging.events;

import de.lanritro.Copyright;
import de.lanritro.integration.logging.events.io.PropertySource;
import de.lanritro.integration.logging.events.io.PropertyWriter;

import java.util.Collection;
import java.util.Collections;

@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class CustomEventMap extends BasicCustomEvent {
	private final Collection<PropertySource> properties;
	
	public CustomEventMap(String eventType, Collection<PropertySource> properties) {
		super(eventType);
		this.properties = Collections.unmodifiableCollection(properties);
	}
	
	@Override
	public void writeTo(PropertyWriter writer) {
		super.writeTo(writer);
		properties.forEach(p -> p.writeTo(writer));
	}
	
}
