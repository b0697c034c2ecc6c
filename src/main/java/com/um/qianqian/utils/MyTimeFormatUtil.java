/*
 * Turns milliseconds into short labelled text: getFormatTime gives the age of a past timestamp in
 * its largest whole unit, and getRankFormatTime splits a duration into days, hours, minutes and
 * seconds.
 */
package com.um.qianqian.utils;

import java.util.Date;

public class MyTimeFormatUtil {


    public static String getFormatTime(long timestamp) {
        String time = "\u521a\u521a";
        long currTime = new Date().getTime();
        long temp = currTime - timestamp;
        // A timestamp equal to now or in the future returns the initial label unchanged.
        if (temp <= 0) {
            return time;
        }
        temp = temp / 1000;
        long temp1 = temp / (30 * 24 * 60 * 60);
        long temp2 = temp / (24 * 60 * 60 * 7);
        long temp3 = temp / (24 * 60 * 60);
        long temp4 = temp / (60 * 60);
        long temp5 = temp / (60);
        // Units are checked from the largest down, and a 30-day month is tested before weeks, so
        // 35 days gives 1 month and 10 days gives 1 week; under one minute nothing matches and the
        // initial label stays.
        if (temp1 >= 1) {
            time = (int) temp1 + "\u6708\u524d";
        } else if (temp2 >= 1) {
            time = (int) temp2 + "\u5468\u524d";
        } else if (temp3 >= 1) {
            time = (int) temp3 + "\u5929\u524d";
        } else if (temp4 >= 1) {
            time = (int) temp4 + "\u5c0f\u65f6\u524d";
        } else if (temp5 >= 1) {
            time = (int) temp5 + "\u5206\u949f\u524d";
        }

        return time;
    }


    public static String getRankFormatTime(long time) {
        String timeStr = "";
        try {
            // Each part subtracts the larger parts: 90061000 ms gives day 1, hour 25-24=1, minute
            // 1501-1440-60=1 and second 1.
            long day = time / (24 * 60 * 60 * 1000L);
            long hour = (time / (60 * 60 * 1000) - day * 24);
            long min = ((time / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long s = (time / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

            timeStr = day + "\u5929" + hour + "\u5c0f\u65f6" + min + "\u5206" + s + "\u79d2";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStr;
    }
}
