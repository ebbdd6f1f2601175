/*
 * Binds an event type to a consumer and an optional filter. processEvent delivers an event only
 * when it is an instance of that type and the filter, if present, accepts it. It returns any
 * Throwable the consumer throws instead of letting it propagate.
 */
package de.lanritro.integration.logging.events.support;

import de.lanritro.Copyright;
import de.lanritro.integration.logging.events.BasicEvent;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Predicate;

@Copyright("Copyright by Example Vendor Ltd. All rights reserved.")
public class EventHandler<T extends BasicEvent> {

	private final Class<T> eventType;

	private final Consumer<? super T> worker;

	private final Optional<Predicate<EventFilter.Criteria>> filter;

	public EventHandler(Class<T> eventType, Consumer<? super T> handler, Optional<Predicate<EventFilter.Criteria>> filter) {
		this.eventType = eventType;
		this.worker = handler;
		this.filter = filter;
	}
	
	public Class<T> getEventType () {
		return eventType;
	}

	public boolean canHandle (BasicEvent event) {
		// The criteria carry the runtime class of this handler object, not of the consumer, so
		// every filter sees EventHandler unless EventHandler is subclassed.
		return eventType.isInstance(event) && (
			(filter.isPresent() && filter.get().test(new EventFilter.Criteria(eventType.cast(event), getClass()))) || 
			(!filter.isPresent())
		);
	}
	
	public Optional<Throwable> processEvent (BasicEvent event) {
		if (canHandle(event)) {
			try {
				worker.accept(eventType.cast(event));
			} catch(Throwable t) {
				return Optional.of(t);
			}
		}
		return Optional.empty();
	}

}
