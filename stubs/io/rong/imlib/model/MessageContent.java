// Stand-in for RongCloud's MessageContent (the RongCloud IM SDK is not served): the base of a message body.
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    public MessageContent() {
    }

    public MessageContent(byte[] data) {
    }

    public abstract byte[] encode();

    /** Burn-after-reading messages are never sent here. */
    public boolean isDestruct() {
        return false;
    }
}
