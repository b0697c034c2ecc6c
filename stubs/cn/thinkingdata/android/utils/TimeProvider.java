// Stand-in for ThinkingData's event clock (the analytics SDK is not served here): the event time
// as sent, and the time zone's offset from UTC in hours (null when unknown).
package cn.thinkingdata.android.utils;

public interface TimeProvider {
    String getTime();

    Double getZoneOffset();
}
