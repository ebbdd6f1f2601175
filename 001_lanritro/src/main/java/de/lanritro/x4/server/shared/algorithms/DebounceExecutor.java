package de.lanritro.x4.server.shared.algorithms;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Debounces calls to a runnable: each call pushes the run back by the debounce time, while the
 * first call since the last run also fixes a run after maxDebounce at the latest.
 */
public class DebounceExecutor {

  private static final Logger LOGGER = LoggerFactory.getLogger(DebounceExecutor.class);

  // ExecutorService instance
  private final AtomicReference<ScheduledExecutorService> servicePool = new AtomicReference<>();
  // The last scheduled notification
  private final AtomicReference<ScheduledFuture<?>> lastScheduled = new AtomicReference<>();
  // The initial scheduled notification
  private final AtomicReference<ScheduledFuture<?>> maxScheduled = new AtomicReference<>();

  // Runnable instance
  private final Runnable runnable;

  // Debounce time
  private final Duration debounce;
  
  private final Duration maxDebounce;

  /**
   * Starts at zero so that waitForExecution returns at once before any call; it is replaced by a
   * fresh latch of one when a new debounce cycle begins.
   */
  private CountDownLatch countDownLatch = new CountDownLatch(0);

  /**
   * Creates a new instance of the {@link DebounceExecutor} class.
   *
   * @param runnable Called when the executor has not scheduled a run after x time.
   * @param debounce The delay for waiting to execute the target function.
   * @param maxDebounce The maximal time that will be waited before runnable is called, if run not
   *        called by debounce.
   */
  public DebounceExecutor(final Runnable runnable, final Duration debounce, Duration maxDebounce) {
    this.runnable = runnable;
    this.debounce = debounce;
    this.maxDebounce = maxDebounce;
  }

  /**
   * Public method to execute from the outside.
   */
  public synchronized void debouncedExecute() {
    // The pool must exist before either schedule below, and is recreated here when the previous
    // cycle shut it down.
    this.servicePool.getAndUpdate(this::startedServicePool);
    // Cancels the pending debounce run, if any, and schedules a new one, so only the last call
    // within the debounce time leads to a run.
    this.lastScheduled.getAndUpdate(this::debounce);
    
    // Schedule end call
    // Because we use compareAndSet, only the first of these futures is kept
    // until the debounced run was executed; any other one is cancelled.
    ScheduledFuture<?> maxFuture = this.servicePool.get()
        .schedule(this::execute, this.maxDebounce.toMillis(), TimeUnit.MILLISECONDS);
    if (!maxScheduled.compareAndSet(null, maxFuture)) {
      maxFuture.cancel(false);
    }
  }

  /**
   * Returns after the execution of the debounced runnable.
   * This will be after the debounce time, when while that time its not possible
   * to execute the passed runnable.
   * If the time from first debounced call to last debounces call passes the passed maxDebounceTime
   * at creation, the passed runnable will be called and therefore this will also return.
   */
  public void waitForExecution() {
    try {
      // Waits on the latch of the current cycle; a call arriving after await began creates a new
      // latch this thread does not wait on.
      this.countDownLatch.await();
    } catch (InterruptedException e) {
      // Restores the interrupt flag so callers can still see the interruption.
      Thread.currentThread().interrupt();
    }
  }

  /**
   * Runs the runnable if a run is pending and shuts the executor down when nothing is scheduled.
   */
  private void execute() {

    // Both references are cleared and both timers cancelled together, so the other timer of this
    // cycle neither runs the runnable again nor fires inside the next cycle.
    ScheduledFuture<?> maxScheduleFuture = maxScheduled.getAndSet(null);
    ScheduledFuture<?> lastScheduleFuture = lastScheduled.getAndSet(null);
    if (maxScheduleFuture != null) {
      maxScheduleFuture.cancel(false);
    }
    if (lastScheduleFuture != null) {
      lastScheduleFuture.cancel(false);
    }
    
    // We should check if there is a scheduled task. There should be one.
    // The maxScheduleFuture marks if the runnable has been called in lifetime.
    if (maxScheduleFuture != null && lastScheduleFuture != null) {
      try {
        // Run runnable
        this.runnable.run();
      } catch (Throwable e) {
        // Errors are only logged so that shutdown and the latch count down still happen after a
        // failing runnable.
        LOGGER.error(e.getMessage(), e);
      }
    }

    synchronized (this) {
      this.servicePool.getAndUpdate((service) -> {
        // Shuts down only if no new debounce run was scheduled meanwhile; a later call restarts the
        // pool anyway.
        if (this.lastScheduled.get() == null) {
          // Now call the executor service shutdown so that resources are cleaned up after
          // the run.
          if (!service.isShutdown()) {
            service.shutdown();
          }

        }
        return service;
      });
    }
    // Also counts down when nothing ran; counting below zero has no effect.
    this.countDownLatch.countDown();
  }

  // If the call is registered, we schedule the executor
  private ScheduledFuture<?> debounce(final ScheduledFuture<?> schedule) {
    if (schedule == null) {
      // First call of a cycle: the new latch releases waiters once execute has run.
      this.countDownLatch = new CountDownLatch(1);
    } else {
      // If there is a schedule in place, we cancel it.
      schedule.cancel(false);
    }

    // Return schedule
    return this.servicePool.get().schedule(this::execute, this.debounce.toMillis(), TimeUnit.MILLISECONDS);
  }

  // Returns the given executor service if still running, otherwise a new one
  private ScheduledExecutorService startedServicePool(
      final ScheduledExecutorService service) {

    if (service == null || service.isShutdown()) {
      return Executors.newSingleThreadScheduledExecutor();
    } else {
      return service;
    }
  }

}
