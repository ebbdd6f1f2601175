/*
 * Holds shared helpers for events: a random identifier fixed once per class load, a clock lookup,
 * and factories for read-only copies of lists and maps. The clock can be set per thread: setTime
 * installs one that child threads inherit when they are created. getTime and getTimeAsMillis fall
 * back to the system UTC clock when no clock is set.
 */
package de.lanritro.integration.logging.events.support;

import de.lanritro.Copyright;

import java.time.Clock;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

@Copyright("Copyright by Example Vendor Ltd. All rights reserved.")
public class EventContext {

	private final static UUID SERVER_SESSION = UUID.randomUUID();
	private final static Clock SYSTEM_TIME = Clock.systemUTC();
	private final static ThreadLocal<Clock> THREAD_CLOCK = new InheritableThreadLocal<>();
	
	public static UUID getServerSession () {
		return SERVER_SESSION;
	}

	public static long getTimeAsMillis () {
		return getClock().millis();
	}
	
	public static Instant getTime () {
		return getClock().instant();
	}
	
	public static Clock getClock () {
		Clock toUse = THREAD_CLOCK.get();
		if (toUse != null) {
			return toUse;
		} else {
			return SYSTEM_TIME;
		}
	}
	
	/**
	 * Passing null removes the override for the current thread and restores the system clock.
	 * Threads already started keep the value they inherited.
	 */
	public static void setTime (Clock clock) {
		THREAD_CLOCK.set(clock);
	}

	/**
	 * Lists with two or more elements are copied, so later changes to the input are not seen. The
	 * empty and single-element results hold no reference to the input list.
	 */
	public static <T> List<T> makeReadOnlyList (List<T> input) {
		Objects.requireNonNull(input, "list cannot be null");
		if (input.isEmpty()) {
			return Collections.emptyList();
		} else if (input.size() == 1) {
			return Collections.singletonList(input.get(0));
		} else {
			return Collections.unmodifiableList(new ArrayList<>(input));
		}
	}

	@SafeVarargs
	public static <T> List<T> makeReadOnlyList (T ... input) {
		Objects.requireNonNull(input, "list cannot be null");
		if (input.length == 0) {
			return Collections.emptyList();
		} else if (input.length == 1) {
			return Collections.singletonList(input[0]);
		} else {
			List<T> temp = new ArrayList<>(input.length);
			Collections.addAll(temp, input);
			return Collections.unmodifiableList(temp);
		}
	}
	
	/**
	 * The copy is a HashMap, so the input's iteration order is not kept.
	 */
	public static <K,V> Map<K,V> makeReadOnlyMap (Map<K,V> input) {
		Objects.requireNonNull(input, "input cannot be null");
		if (input.isEmpty()) {
			return Collections.emptyMap();
		} else {
			return Collections.unmodifiableMap(new HashMap<>(input));
		}
	}
	
}
