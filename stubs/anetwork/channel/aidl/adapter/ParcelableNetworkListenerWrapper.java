/*
 * Stand-in for Alibaba ANet's wrapper of a request's network listener: each event (its code and
 * data) is posted as an EventTask to the wrapper's executor, which hands it to the listener.
 */
package anetwork.channel.aidl.adapter;

import java.util.concurrent.Executor;

public class ParcelableNetworkListenerWrapper {

    /** Takes a request's events: a code and the event's data. */
    public interface Listener {
        void onEvent(byte eventCode, Object data);
    }

    private final Listener listener;
    private final Executor executor;

    public ParcelableNetworkListenerWrapper(Listener listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    /** Delivers the event later, on the executor's thread. */
    public void post(byte eventCode, Object data) {
        executor.execute(new EventTask(this, eventCode, data));
    }

    void dispatch(byte eventCode, Object data) {
        if (listener != null) {
            listener.onEvent(eventCode, data);
        }
    }
}
