/*
 * Lazily creates one process-wide instance with double-checked locking on the class. It holds a
 * public room id and a flag that is true once the instance is created, until setFirst changes it.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

public class ChatRoomIdUtils {


    public String mRoomId;
    private boolean isFirst=false;
    private static ChatRoomIdUtils mInstance;

    private ChatRoomIdUtils(){
        isFirst=true;
    }


    public static ChatRoomIdUtils getInstance() {
        if (mInstance == null) {
            synchronized (ChatRoomIdUtils.class) {
                if (mInstance == null) {
                    mInstance = new ChatRoomIdUtils();
                }
            }
        }
        return mInstance;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        this.isFirst = first;
    }
}
