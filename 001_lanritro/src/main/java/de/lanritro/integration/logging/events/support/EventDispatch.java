/*
 * Holds a process-wide handler registry and passes fired events to it. The registry is an
 * immutable map swapped atomically: each add builds a new map from the current one, so a
 * concurrent fire uses either the old set or the new one, never a partial one. updateAndGet may
 * rerun the builder under contention; this is harmless because building a map changes no shared
 * state.
 */
package de.lanritro.integration.logging.events.support;

import de.lanritro.Copyright;
import de.lanritro.integration.logging.events.BasicEvent;

import java.util.Collection;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Predicate;

@Copyright("Copyright by Example Vendor Ltd. All rights reserved.")
public class EventDispatch {

	/**
	 * Receives every Throwable that a handler raises when fireEvent is called without its own
	 * exception handler. By default it prints to standard error.
	 */
	public static AtomicReference<Consumer<Throwable>> defaultExceptionHandler = new AtomicReference<>(System.err::println);
	
	private static AtomicReference<EventHandlerMap> handlers = new AtomicReference<>(EventHandlerMap.EMPTY);
	
	public static <T extends BasicEvent> void addHandler (Class<T> eventType, Consumer<? super T> handler, Optional<Predicate<EventFilter.Criteria>> predicate) {
		addHandlers(new EventHandler<>(eventType, handler, predicate));
	}
	
	@SafeVarargs
	public static void addHandlers (EventHandler<?> ... handler) {
		handlers.updateAndGet(map -> map.withAdded(handler));
	}
	
	public static void addHandlers (Collection<EventHandler<?>> handler) {
		handlers.updateAndGet(map -> map.withAdded(handler));
	}
	
	public static void addHandlers (EventHandlerMap handler) {
		handlers.updateAndGet(map -> map.withAdded(handler));
	}
	
	public static void fireEvent (BasicEvent event) {
		fireEvent(event, defaultExceptionHandler.get());
	}
	
	public static void fireEvent (BasicEvent event, Consumer<Throwable> exceptionHandler) {
		handlers.get().fireEvent(event, exceptionHandler);
	}
}
