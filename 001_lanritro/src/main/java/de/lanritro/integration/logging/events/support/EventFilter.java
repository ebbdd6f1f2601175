/*
 * Defines a predicate over a criteria pair, holding the event being dispatched and a class
 * supplied by the handler, that a handler consults before accepting an event.
 */
package de.lanritro.integration.logging.events.support;

import de.lanritro.Copyright;
import de.lanritro.integration.logging.events.BasicEvent;

import java.util.function.Predicate;

@Copyright("Copyright by Example Vendor Ltd. All rights reserved.")
public interface EventFilter extends Predicate<EventFilter.Criteria> {

	@Copyright("Copyright by Example Vendor Ltd. All rights reserved.")
	public static class Criteria {
	
		public final BasicEvent event;
		
		public final Class<?> handler;
		
		public Criteria(BasicEvent event, Class<?> handler) {
			this.event = event;
			this.handler = handler;
		}
	}
	
}
