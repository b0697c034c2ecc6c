/*
 * Tracks a one-way cancellation flag and a list of registered actions. cancel sets the flag once,
 * copies the list under the lock and runs each action outside the lock on the calling thread,
 * while a registration added after cancellation runs at once inside register. A delayed cancel is
 * scheduled on the shared single-threaded scheduler from BoltsExecutors, and only one pending
 * delay is kept at a time. After close, cancel, getToken, isCancellationRequested and the
 * package-private methods throw IllegalStateException, while a second close returns quietly.
 */
package bolts;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class CancellationTokenSource implements Closeable {

    private final Object lock = new Object();

    private final List<CancellationTokenRegistration> registrations = new ArrayList<CancellationTokenRegistration>();

    private final ScheduledExecutorService scheduler;

    private boolean cancelRequested;
    private boolean closed;

    private ScheduledFuture<?> scheduledCancellation;

    public CancellationTokenSource() {
        this.scheduler = BoltsExecutors.scheduled();
    }

    private void scheduleCancel(long delay, TimeUnit timeUnit) {
        // Delay -1 drops any pending delay without scheduling a new one, 0 cancels immediately,
        // and a positive value replaces the pending delay. Example: cancelAfter(500) followed by
        // cancelAfter(-1) leaves nothing scheduled.
        if (delay < -1) {
            throw new IllegalArgumentException("Delay must be >= -1");
        }
        if (delay == 0) {
            cancel();
            return;
        }

        synchronized (lock) {
            // Once cancellation has been requested, a new delay has no effect, so it is ignored.
            if (cancelRequested) {
                return;
            }
            cancelScheduled();

            if (delay != -1) {
                scheduledCancellation = scheduler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        // The field is cleared under the lock before calling cancel, so the
                        // cancelScheduled call inside cancel finds nothing and does not try to
                        // cancel this running task.
                        synchronized (lock) {
                            scheduledCancellation = null;
                        }
                        cancel();
                    }
                }, delay, timeUnit);
            }
        }
    }

    private void cancelScheduled() {
        if (scheduledCancellation != null) {
            scheduledCancellation.cancel(true);
            scheduledCancellation = null;
        }
    }

    private void runRegistrations(List<CancellationTokenRegistration> registrations) {
        // Run all the registrations on this thread.
        for (CancellationTokenRegistration registration : registrations) {
            registration.runAction();
        }
    }

    private void ensureNotClosed() {
        if (closed) {
            throw new IllegalStateException("Object already closed");
        }
    }

    public void cancel() {
        List<CancellationTokenRegistration> registrations;
        synchronized (lock) {
            ensureNotClosed();
            if (cancelRequested) {
                return;
            }
            cancelScheduled();
            cancelRequested = true;
            // The copy lets actions run outside the lock; each runAction closes its registration,
            // which calls unregister and takes this lock again.
            registrations = new ArrayList<>(this.registrations);
        }

        runRegistrations(registrations);
    }

    public void cancelAfter(long delay) {
        scheduleCancel(delay, TimeUnit.MILLISECONDS);
    }

    public CancellationToken getToken() {
        synchronized (lock) {
            ensureNotClosed();
            return new CancellationToken(this);
        }
    }

    public boolean isCancellationRequested() {
        synchronized (lock) {
            ensureNotClosed();
            return cancelRequested;
        }
    }

    CancellationTokenRegistration register(Runnable action) {
        synchronized (lock) {
            ensureNotClosed();
            CancellationTokenRegistration ctr = new CancellationTokenRegistration(this, action);
            if (cancelRequested) {
                // The action runs while this source's lock is held; the registration's close then
                // calls unregister, which takes the same lock again on this thread, which Java
                // monitors allow.
                ctr.runAction();
            } else {
                registrations.add(ctr);
            }
            return ctr;
        }
    }

    void throwIfCancellationRequested() throws CancellationException {
        synchronized (lock) {
            ensureNotClosed();
            if (cancelRequested) {
                throw new CancellationException();
            }
        }
    }

    void unregister(CancellationTokenRegistration registration) {
        synchronized (lock) {
            ensureNotClosed();
            registrations.remove(registration);
        }
    }

    @Override
    public void close() {
        synchronized (lock) {
            if (closed) {
                return;
            }
            cancelScheduled();

            // Iterates over a copy because each registration's close calls unregister, which
            // removes it from this list; closed is set only afterwards because unregister calls
            // ensureNotClosed.
            for (CancellationTokenRegistration registration : new ArrayList<>(registrations)) {
                registration.close();
            }
            registrations.clear();
            closed = true;
        }
    }

    @Override
    public String toString() {
        // Calls isCancellationRequested, so it throws IllegalStateException once the source is
        // closed.
        return String.format(
                Locale.US,
                "%s@%s[cancellationRequested=%s]",
                getClass().getName(),
                Integer.toHexString(hashCode()),
                Boolean.toString(isCancellationRequested()));
    }
}
