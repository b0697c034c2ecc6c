package com.um.qianqian.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The app's JSON helper: parsing and number formatting come from the chat module's JsonUtil, the
 * date helpers for server begin times are added here.
 */
public class JsonUtil extends com.tencent.qcloud.tuikit.tuichat.util.JsonUtil {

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
