package com.um.qianqian.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The app's JSON helper. Parsing and number formatting are the chat module's JsonUtil (which this
 * calls); parse here is typed; the date helpers for server begin times are the app's own.
 */
public class JsonUtil {
    public static <T> T parseJSON(String json, Class<T> cls) {
        return com.tencent.qcloud.tuikit.tuichat.util.JsonUtil.parseJSON(json, cls);
    }

    @SuppressWarnings("unchecked")
    public static <T> T parse(String jsonStr, Class<T> cls) {
        return (T) com.tencent.qcloud.tuikit.tuichat.util.JsonUtil.parse(jsonStr, cls);
    }

    public static String toJson(Object model) {
        return com.tencent.qcloud.tuikit.tuichat.util.JsonUtil.toJson(model);
    }

    public static String formatPlayCount(long playCount) {
        return com.tencent.qcloud.tuikit.tuichat.util.JsonUtil.formatPlayCount(playCount);
    }

    public static String initStr(String text) {
        return com.tencent.qcloud.tuikit.tuichat.util.JsonUtil.initStr(text);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" (local time) to milliseconds, as a string.
     */
    public static String dateToStamp(String s) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = simpleDateFormat.parse(s);
        return String.valueOf(date.getTime());
    }

    /**
     * A server time in UTC ("2020-01-02T03:04:05.000+0000" or "...Z") to local "yyyy-MM-dd HH:mm:ss";
     * a time already without the "T" is returned as it is.
     */
    public static String dealDateFormat(String oldDate) throws ParseException {
        if (oldDate == null || !oldDate.contains("T")) {
            return oldDate;
        }
        String s = oldDate.replace("Z", "+0000");
        int dot = s.indexOf('.');
        int zone = Math.max(s.lastIndexOf('+'), s.lastIndexOf('-'));
        if (zone < s.indexOf('T')) {
            zone = -1;
        }
        String base = s.substring(0, dot > 0 ? dot : (zone > 0 ? zone : s.length()));
        SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        if (zone > 0) {
            in.setTimeZone(TimeZone.getTimeZone("GMT" + s.substring(zone)));
        }
        Date date = in.parse(base);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    }
}
