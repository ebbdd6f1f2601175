/*
 * Times the debounce executor with real sleeps. A short burst collapses into one run after the
 * quiet delay, and a burst that lasts longer than the maximum delay forces an extra run partway
 * through.
 */
package de.lanritro.x4.server.shared.algorithms;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class DebounceExecutorTest {

	private final AtomicInteger runs = new AtomicInteger();

	@Test
	void burstRunsOnceAfterTheLastCall() throws InterruptedException {
		DebounceExecutor executor = new DebounceExecutor(runs::incrementAndGet, Duration.ofMillis(100),
				Duration.ofSeconds(5));
		// Waiting before any call has been made triggers no run.
		executor.waitForExecution();
		assertEquals(0, runs.get());

		for (int i = 0; i < 5; i++) {
			executor.debouncedExecute();
			Thread.sleep(10);
		}
		executor.waitForExecution();
		assertEquals(1, runs.get());
		// Another 300 ms, three times the quiet delay, shows that no further run is still pending.
		Thread.sleep(300);
		assertEquals(1, runs.get());
	}

	@Test
	void longBurstRunsAtMaxDelayAndNotOnEveryCall() throws InterruptedException {
		DebounceExecutor executor = new DebounceExecutor(runs::incrementAndGet, Duration.ofMillis(150),
				Duration.ofMillis(300));
		// Calls every 10 ms for 450 ms never leave the 150 ms quiet gap, and the burst passes the
		// 300 ms maximum once.
		long end = System.currentTimeMillis() + 450;
		while (System.currentTimeMillis() < end) {
			executor.debouncedExecute();
			Thread.sleep(10);
		}
		Thread.sleep(600);
		// one run at the max delay, one after the rest of the burst
		assertEquals(2, runs.get());
	}
}
