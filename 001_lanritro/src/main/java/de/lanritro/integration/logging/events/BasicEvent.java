package de.lanritro.integration.logging.events;

import de.lanritro.integration.logging.events.io.PropertySource;
import de.lanritro.integration.logging.events.io.PropertyWriter;
import de.lanritro.integration.logging.events.support.EventContext;

import java.time.Instant;
import java.util.UUID;

/**
 * An event contains some general information and a payload.
 */
public abstract class BasicEvent implements PropertySource {

	private final Instant timestamp;
	/**
	 * Captured when the object is constructed, before the constructor body runs, so every event
	 * records the session current at creation time.
	 */
	private final UUID reportingServerSession = EventContext.getServerSession();

	public BasicEvent() {
		this(null);
	}

	public BasicEvent(Instant timestamp) {
		super();

		// A null timestamp means "now", taken from EventContext, so callers can leave the time
		// open without passing a clock.
		if (null == timestamp)
			this.timestamp = EventContext.getTime();
		else
			this.timestamp = timestamp;
	}

	/**
	 * When the event has started
	 * 
	 * @return The moment when the event has started
	 */
	public Instant getTimestamp() {
		return this.timestamp;
	}

	/**
	 * 
	 * @return The UUID of the session of the server that reported this event
	 */
	public UUID getReportingServerSession() {
		return this.reportingServerSession;
	}

	/**
	 * Write metadata into the given {@link PropertyWriter}.
	 * 
	 * @param writer The {@link PropertyWriter} to write to.
	 */
	@Override
	public void writeTo(PropertyWriter writer) {
		// Subclasses call this first and then append their own payload, so the event type,
		// timestamp and session always come before the data properties.
		writer.propertyValue("eventType", this.getEventType());
		writer.propertyValue("timestamp", this.timestamp);
		writer.propertyValue("reportingServerSession", this.reportingServerSession);
	}

	/**
	 * A string identifier that is unique per event type. The event type can be used
	 * to interpret the event or for routing it to specific components.<br>
	 * This method returns a string describing the current class as default and
	 * <b>should be overwritten</b> in implementing classes or instances.
	 * 
	 * @return A string that describes the current event uniquely
	 */
	public String getEventType() {
		// This fallback yields the fully qualified class name, for example one that ends in
		// ".CustomEventText"; BasicCustomEvent replaces it with the caller-supplied type.
		return getClass().getName();
	}

}
