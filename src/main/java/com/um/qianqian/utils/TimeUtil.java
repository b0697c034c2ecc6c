package com.um.qianqian.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting for lists, chats and analytics. A server time is either a unix time (seconds,
 * or milliseconds when it has 13 digits) or a "yyyy-MM-dd HH:mm:ss" string.
 */
public class TimeUtil {

    private static final String YMD_HMS = "yyyy-MM-dd HH:mm:ss";
    private static final String YMD = "yyyy-MM-dd";

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** Seconds or milliseconds to a Date. */
    private static Date toDate(long time) {
        return new Date(time < 100000000000L ? time * 1000L : time);
    }

    /** A server time (number or date string) to a Date; null when it can't be read. */
    private static Date toDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        if (TextUtils.isDigitsOnly(time)) {
            return toDate(Long.parseLong(time));
        }
        try {
            return new SimpleDateFormat(time.length() > 10 ? YMD_HMS : YMD, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Now, "yyyy-MM-dd HH:mm:ss". */
    public static String getTime() {
        return format(YMD_HMS, new Date());
    }

    /** Today, "yyyy-MM-dd". */
    public static String getTimeYmd() {
        return format(YMD, new Date());
    }

    /** True when date2 is later than date1 (both "yyyy-MM-dd"). */
    public static boolean isDate2Bigger(String date1, String date2) {
        Date d1 = toDate(date1);
        Date d2 = toDate(date2);
        if (d1 == null || d2 == null) {
            return false;
        }
        return d2.getTime() > d1.getTime();
    }

    /** Dynamic time: 刚刚, x分钟前, x小时前, 昨天 HH:mm, MM-dd HH:mm this year, else yyyy-MM-dd. */
    public static String chatTimee(String addtime) {
        Date date = toDate(addtime);
        return date == null ? addtime : relative(date);
    }

    public static String chatTimee(long addtime) {
        return relative(toDate(addtime));
    }

    /** Comment time, the same rule as chatTimee. */
    public static String chatTime(String createdAt) {
        return chatTimee(createdAt);
    }

    /** Message time: HH:mm today, 昨天 HH:mm, MM-dd this year, else yyyy-MM-dd. */
    public static String sendTime(String createdAt) {
        Date date = toDate(createdAt);
        if (date == null) {
            return createdAt;
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        int days = daysBetween(then, now);
        if (days == 0) {
            return format("HH:mm", date);
        } else if (days == 1) {
            return "昨天 " + format("HH:mm", date);
        } else if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return format("MM-dd", date);
        }
        return format(YMD, date);
    }

    private static String relative(Date date) {
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < 60 * 1000L) {
            return "刚刚";
        } else if (diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        int days = daysBetween(then, now);
        if (days == 0) {
            return diff / (60 * 60 * 1000L) + "小时前";
        } else if (days == 1) {
            return "昨天 " + format("HH:mm", date);
        } else if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return format("MM-dd HH:mm", date);
        }
        return format(YMD, date);
    }

    private static int daysBetween(Calendar then, Calendar now) {
        Calendar a = (Calendar) then.clone();
        Calendar b = (Calendar) now.clone();
        for (Calendar c : new Calendar[]{a, b}) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        return (int) Math.round((b.getTimeInMillis() - a.getTimeInMillis()) / (24 * 60 * 60 * 1000.0));
    }

    /** A duration in milliseconds to whole seconds. */
    public static String toDateeee(long duration) {
        return String.valueOf(duration / 1000);
    }

    /** "yyyy-MM-dd". */
    public static String toDateYmd(long time) {
        return format(YMD, toDate(time));
    }

    public static String toDateYmd(String time) {
        Date date = toDate(time);
        return date == null ? time : format(YMD, date);
    }

    /** "yyyy年MM月dd日". */
    public static String toDateYmdHan(long time) {
        return format("yyyy年MM月dd日", toDate(time));
    }

    /** A create time to "yyyy-MM-dd". */
    public static String dataOne2(String time) {
        return toDateYmd(time);
    }

    public static String dataOne2(long time) {
        return toDateYmd(time);
    }
}
