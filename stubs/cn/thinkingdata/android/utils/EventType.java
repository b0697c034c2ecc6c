// Stand-in for ThinkingData's event types (the analytics SDK is not served here): the name each
// type is sent under, and whether it carries an event name.
package cn.thinkingdata.android.utils;

public enum EventType {
    TRACK("track", true),
    USER_SET("user_set", false),
    USER_SET_ONCE("user_setOnce", false),
    USER_ADD("user_add", false);

    private final String typeName;
    private final boolean eventName;

    EventType(String typeName, boolean eventName) {
        this.typeName = typeName;
        this.eventName = eventName;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean hasEventName() {
        return eventName;
    }
}
