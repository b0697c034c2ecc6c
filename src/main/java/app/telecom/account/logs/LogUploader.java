/*
 * Gathers log entries given as JSON strings, merges them with entries stored on disk, and posts
 * them in one request on a background task. uploadLogs reads a stored level (0 all, -1 only
 * entries whose "rt" is non-zero, -2 off) and passes work to uploadAsync. That task runs
 * collectPendingLogs, then buildPayload with the POST. On a reply with code 0 it empties the
 * stored file; otherwise it writes the batch back through saveFailedLogs. The stored file is the
 * only state shared between runs, and each batch is cut to ten entries.
 */
package app.telecom.account.logs;

import android.content.Context;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.Helper;
import cn.com.chinatelecom.account.api.OooOO0O.OooO0OO;
import cn.com.chinatelecom.account.api.OooOOOO.OooO00o;
import cn.com.chinatelecom.account.api.OooOOOo.OooOo00;
import cn.com.chinatelecom.account.api.OooOOOo.o000oOoO;

import java.net.URLEncoder;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

public class LogUploader extends OooO00o {

    private static final String TAG = "OooO0OO";

    /**
     * The level falls back to 0, upload everything, when nothing is stored or the read throws.
     */
    private static int readLogLevel(Context context) {
        int logLevel = 0;
        try {
            logLevel = OooOo00.OooO0o0(context, "key_c_l_l_v", 0);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return logLevel;
    }

    /**
     * An unrecognised name such as "DEBUG" keeps the default 0 and so turns on full upload; a null
     * name makes the string switch throw NullPointerException.
     */
    public static void setLogLevel(Context context, String logLevelName) {
        int logLevel = 0;
        switch (logLevelName) {
            case "OFF":
                logLevel = -2;
                break;
            case "ALL":
                logLevel = 0;
                break;
            case "ERROR":
                logLevel = -1;
                break;
        }
        saveLogLevel(context, logLevel);
    }

    private static void saveLogLevel(Context context, int value) {
        try {
            OooOo00.OooO0O0(context, "key_c_l_l_v", value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void uploadLogs(Context context, List<String> logs) {
        /** logLevel 0:all; -1:error; -2:off */
        int logLevel = readLogLevel(context);
        // Level -2 returns before any disk or network work, so stored entries stay untouched.
        if (logLevel == -2) return;
        uploadAsync(context, logs, logLevel);
    }

    private static String postPayload(Context context, String payload) {
        return HttpPoster.post(context, o000oOoO.OooO0oO(), payload);
    }

    /**
     * Each queued string is parsed as a JSON object and strings that fail are skipped. If none
     * parse, "" comes back with no request made. Otherwise the array text goes through
     * Helper.guulam and URL encoding, and the server's reply text is returned.
     */
    private static String buildPayload(Context context, Queue<String> logQueue) {
        JSONArray list = new JSONArray();
        // falls back to the empty array text if encryption or encoding fails
        String payload = list.toString();
        if (!logQueue.isEmpty()) {
            for (String log : logQueue) {
                try {
                    JSONObject object = new JSONObject(log);
                    list.put(object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (list.length() <= 0) {
            return "";
        }
        String json = list.toString();
        if (!TextUtils.isEmpty(json)) {
            try {
                json = Helper.guulam(context, json);

                payload = URLEncoder.encode(json, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return postPayload(context, payload);
    }

    private static void uploadAsync(Context context, List<String> logs, int leaveLogLevel) {
        OooO00o.OooO00o(new Runnable() {
            @Override
            public void run() {
                try {
                    Queue<String> logList = collectPendingLogs(context, logs, leaveLogLevel);
                    if (!logList.isEmpty()) {
                        String result = buildPayload(context, logList);
                        JSONObject resultJson = null;
                        int code = -1;
                        try {
                            if (!TextUtils.isEmpty(result)) {
                                resultJson = new JSONObject(result);
                                code = resultJson.getInt("code");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Only a parsable reply whose integer "code" is 0 counts as success. An
                        // empty reply, from a network failure or a non-200 status, or any other
                        // code sends the batch to saveFailedLogs.
                        if (resultJson != null && code == 0) {
                            clearCache(context);
                            logList.clear();
                        } else {
                            saveFailedLogs(context, logList, leaveLogLevel);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Synchronized on the class, so concurrent upload tasks take turns reading and clearing the
     * stored file.
     */
    private synchronized static Queue<String> collectPendingLogs(Context context, List<String> logs, int leaveLogLevel) {
        // 收集 logQueue，缓存日志 + 已储存在本地的日志 + 本次需上传日志
        Queue<String> logQueue = new ConcurrentLinkedQueue<>();

        String logLocalStr = LogFileStore.readLog(context);
        if (!TextUtils.isEmpty(logLocalStr)) {
            // The file text is turned back into a JSON array via OooO0OO.OooO0O0 and
            // Helper.dneulret; if the array parse fails, the file is left uncleared.
            String localLogJson = new String(Helper.dneulret(OooO0OO.OooO0O0(logLocalStr)));
            try {
                JSONArray jsonArray = new JSONArray(localLogJson);
                int logLength = jsonArray.length();
                for (int i = 0; i < logLength; i++) {
                    // Indices 0 to 10 pass this test, so up to 11 stored entries are queued; the
                    // trim below cuts the queue back to ten.
                    if (i <= 10) {
                        JSONObject logCacheObject = jsonArray.getJSONObject(i);
                        if (logCacheObject == null) continue;
                        logQueue.add(logCacheObject.toString());
                    }
                }
                // Once read, the file is emptied, so these entries live only in the returned queue
                // until a failed upload writes them back.
                LogFileStore.writeLog(context, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // At level -1, an entry that is not JSON or lacks "rt" is dropped along with successful
        // ones; at level 0 every string is added unchecked.
        if (leaveLogLevel == -1) {
            for (String log : logs) {
                try {
                    JSONObject jsonObject = new JSONObject(log);
                    int resultCode = jsonObject.getInt("rt");
                    if (resultCode != 0) {
                        logQueue.add(log);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (leaveLogLevel == 0) {
            logQueue.addAll(logs);
        }
        // poll removes from the head, where stored entries sit, so newer ones survive: with 8
        // stored and 5 new, the 3 oldest stored entries are dropped.
        while (logQueue.size() > 10) {
            logQueue.poll();
        }
        return logQueue;
    }

    /**
     * The level filter is applied again, and unparsable strings still raise the count, so at most
     * 11 strings are examined. The kept array goes through Helper.eneulret; if that throws or
     * gives empty text, nothing is written and the file stays as collectPendingLogs left it.
     */
    private static void saveFailedLogs(Context context, Queue<String> collectLog, int leaveLogLevel) {
        int num = 0;
        JSONArray cacheArray = new JSONArray();
        if (collectLog != null && !collectLog.isEmpty()) {
            for (String log : collectLog) {
                try {
                    JSONObject jsonObject = new JSONObject(log);
                    if (leaveLogLevel == -1) {
                        int resultCode = jsonObject.getInt("rt");
                        if (resultCode == 0) {
                            continue;
                        }
                    }
                    cacheArray.put(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                num++;
                if (num > 10) {
                    break;
                }
            }
        }
        String logData = null;
        if (cacheArray.length() > 0) {
            try {
                logData = Helper.eneulret(cacheArray.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            logData = "";
        }
        if (!TextUtils.isEmpty(logData)) {
            LogFileStore.writeLog(context, logData);
        }
    }

    /**
     * Overwrites with "" rather than deleting, so readLog then returns "" and the next collection
     * skips the stored-entry step.
     */
    private static void clearCache(Context context) {
        LogFileStore.writeLog(context, "");
    }
}
