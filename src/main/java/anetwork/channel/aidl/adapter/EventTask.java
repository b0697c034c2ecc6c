/*
 * Wraps one listener event as a Runnable, so its code and payload reach the wrapper's dispatch
 * when an executor runs it.
 */
package anetwork.channel.aidl.adapter;

class EventTask implements Runnable {

    final ParcelableNetworkListenerWrapper listener;

    final byte eventCode;

    final Object data;

    EventTask(ParcelableNetworkListenerWrapper listener, byte eventCode, Object data) {

        this.listener = listener;
        this.eventCode = eventCode;
        this.data = data;
    }

    @Override
    public void run() {

        listener.dispatch(eventCode, data);

    }
}
