/*
 * Base for events whose type is given by the caller; the constructor rejects null or blank types
 * and stores the trimmed text, so " order " becomes "order".
 */
package de.lanritro.integration.logging.events;

import de.lanritro.Copyright;

import java.util.Objects;

@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public abstract class BasicCustomEvent extends BasicEvent {
	private final String eventType;

	public BasicCustomEvent(String eventType) {
		super();
		if (!Objects.nonNull(eventType) || eventType.trim().isEmpty()){
			throw new IllegalArgumentException("eventType cannot be empty");
		}
		this.eventType = eventType.trim();
	}

	@Override
	public String getEventType() {
		return eventType;
	}

}
