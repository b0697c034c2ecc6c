/*
 * A handle that pairs a cancellation action with its source: the source calls runAction when
 * cancellation is requested, and close detaches the handle from the source. Both paths hold the
 * same lock, so an action and a close cannot interleave, and after close the handle keeps no
 * references to the source or the action.
 */
package bolts;

import java.io.Closeable;

public class CancellationTokenRegistration implements Closeable {

    private final Object lock = new Object();

    private CancellationTokenSource tokenSource;

    private Runnable action;

    private boolean closed;

    CancellationTokenRegistration(CancellationTokenSource tokenSource, Runnable action) {
        this.tokenSource = tokenSource;
        this.action = action;
    }

    private void ensureNotClosed() {
        if (closed) {
            throw new IllegalStateException("Object already closed");
        }
    }

    void runAction() {
        synchronized (lock) {
            ensureNotClosed();
            action.run();
            close();
        }
    }

    @Override
    public void close() {
        synchronized (lock) {
            if (closed) {
                return;
            }
            closed = true;
            tokenSource.unregister(this);
            tokenSource = null;
            action = null;
        }
    }
}
