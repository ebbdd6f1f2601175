/*
 * Keeps an immutable registry from event type to handlers, plus a lazily filled cache of the
 * handlers that apply to each concrete event class. Adding handlers never changes an existing map:
 * the raw lists are copied, the new handlers appended, the copy frozen and a new map returned. A
 * handler registered for a class also receives events of its subclasses, because the cached list
 * for a class merges the lists of that class and of each superclass, most specific first.
 */
package de.lanritro.integration.logging.events.support;

import de.lanritro.Copyright;
import de.lanritro.integration.logging.events.BasicEvent;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

@Copyright("Copyright by Example Vendor Ltd. All rights reserved.")
public class EventHandlerMap {

	/**
	 * withAdded treats this map as an identity and returns the other map unchanged.
	 */
	public static final EventHandlerMap EMPTY = new EventHandlerMap();

	private final Map<Class<? extends BasicEvent>, List<EventHandler<?>>> rawMap;

	/**
	 * Cache keyed by the concrete event class. Because the raw map never changes, an entry never
	 * goes stale; classes not filled during construction are added on their first fire.
	 */
	private final ConcurrentHashMap<Class<? extends BasicEvent>, List<EventHandler<?>>> cooked = new ConcurrentHashMap<>();

	private EventHandlerMap() {
		rawMap = Collections.emptyMap();
	}

	private EventHandlerMap(EventHandlerMap base, EventHandler<?> ... added) {
		Map<Class<? extends BasicEvent>, List<EventHandler<?>>> temp = makeOpenMap(base);
		for (EventHandler<?> h : added) {
			addToMap(temp, h);
		}
		rawMap = makeClosedMap(temp);
		preCook();
	}

	private EventHandlerMap(EventHandlerMap base, Collection<EventHandler<?>> added) {
		Map<Class<? extends BasicEvent>, List<EventHandler<?>>> temp = makeOpenMap(base);
		for (EventHandler<?> h : added) {
			addToMap(temp, h);
		}
		rawMap = makeClosedMap(temp);
		preCook();
	}

	private EventHandlerMap(EventHandlerMap base, EventHandlerMap added) {
		Map<Class<? extends BasicEvent>, List<EventHandler<?>>> temp = makeOpenMap(base);
		for (List<EventHandler<?>> list : added.rawMap.values()) {
			for (EventHandler<?> handler : list) {
				addToMap(temp, handler);
			}
		}
		rawMap = makeClosedMap(temp);
		preCook();
	}

	private static void addToMap (Map<Class<? extends BasicEvent>,List<EventHandler<?>>> map, EventHandler<?> handler) {
		// Handlers under the same type keep insertion order, and a handler added twice appears
		// twice in the raw list.
		map.computeIfAbsent(handler.getEventType(), k -> new ArrayList<>()).add(handler);
	}

	public void fireEvent (BasicEvent event, Consumer<Throwable> exceptionHandler) {
		Class<? extends BasicEvent> type = event.getClass();
		// Fills the cache for classes that have no raw entry, so the lookup below never returns
		// null. With putIfAbsent, threads racing on a new class compute equal lists and the first
		// one stored wins.
		cookAndAdd(type);
		for (EventHandler<?> handler : cooked.get(type)) {
			// Each handler runs in turn; a handler that throws is reported to exceptionHandler,
			// and the loop goes on to the next handler.
			handler.processEvent(event).ifPresent(exceptionHandler);
		}
	}

	public EventHandlerMap withAdded (EventHandler<?> ... addedHandler) {
		Objects.requireNonNull(addedHandler);
		if (addedHandler.length==0) {
			return this;
		} else {
			return new EventHandlerMap(this, addedHandler);
		}
	}

	public EventHandlerMap withAdded (Collection<EventHandler<?>> addedHandler) {
		Objects.requireNonNull(addedHandler);
		if (addedHandler.size()==0) {
			return this;
		} else {
			return new EventHandlerMap(this, addedHandler);
		}
	}

	public EventHandlerMap withAdded (EventHandlerMap otherMap) {
		Objects.requireNonNull(otherMap);
		// EMPTY has no handlers, so the other map can be shared as is without a copy.
		if (this==EMPTY) {
			return otherMap;
		} else if (otherMap==EMPTY) {
			return this;
		} else {
			return new EventHandlerMap(this, otherMap);
		}
	}

	private void preCook() {
		// Abstract keys are skipped because no event has an abstract runtime class. Handlers
		// registered for an abstract class still reach its concrete subclasses when those classes
		// are cooked.
		rawMap.keySet().stream().filter(EventHandlerMap::isNonAbstractClass).forEach(this::cookAndAdd);
	}

	private static boolean isNonAbstractClass (Class<?> clazz) {
		if (clazz.isInterface()) {
			return false;
		} else {
			return !Modifier.isAbstract(clazz.getModifiers());
		}
	}

	private void cookAndAdd (Class<? extends BasicEvent> type) {
		cooked.putIfAbsent(type, Collections.unmodifiableList(cookFor(type)));
	}

	private Map<Class<? extends BasicEvent>, List<EventHandler<?>>> makeClosedMap(
			Map<Class<? extends BasicEvent>, List<EventHandler<?>>> input
	) {
		Map<Class<? extends BasicEvent>, List<EventHandler<?>>> result = new HashMap<>();
		for (Map.Entry<Class<? extends BasicEvent>, List<EventHandler<?>>> e : input.entrySet()) {
			// Each list is copied before it is frozen, so the open map used during construction
			// cannot change it afterwards.
			List<EventHandler<?>> list = new ArrayList<>(e.getValue());
			result.put(e.getKey(), Collections.unmodifiableList(list));
		}
		return Collections.unmodifiableMap(result);
	}

	private Map<Class<? extends BasicEvent>, List<EventHandler<?>>> makeOpenMap(EventHandlerMap base) {
		Map<Class<? extends BasicEvent>, List<EventHandler<?>>> result = new HashMap<>();
		for (Map.Entry<Class<? extends BasicEvent>, List<EventHandler<?>>> e : base.rawMap.entrySet()) {
			// Copies are made so that appending new handlers never touches the lists of the base
			// map.
			List<EventHandler<?>> list = new ArrayList<>(e.getValue());
			result.put(e.getKey(), list);
		}
		return result;
	}

	private List<EventHandler<?>> cookFor (Class<?> eventType) {
		LinkedHashSet<EventHandler<?>> temp = new LinkedHashSet<>();
		// Walks from the class upward. The LinkedHashSet keeps first-seen order and drops a
		// handler already taken from a more specific type. Example: handler A on Base and handler
		// B on Sub give [B, A] for Sub and [A] for Base.
		acceptingTypesFor(eventType).stream().map(rawMap::get).filter(Objects::nonNull).forEachOrdered(temp::addAll);
		return new ArrayList<>(temp);
	}

	private static List<Class<? extends BasicEvent>> acceptingTypesFor (Class<?> eventType) {
		List<Class<? extends BasicEvent>> result = new ArrayList<>();
		// Only the superclass chain is walked. The loop stops at the first class that is not a
		// BasicEvent, so a class outside that hierarchy yields an empty list.
		for (Class<?> current = eventType; BasicEvent.class.isAssignableFrom(current); current = current.getSuperclass()) {
			result.add(current.asSubclass(BasicEvent.class));
		}
		return result;
	}

}
