/*
 * Keeps one text file, ipa_ol.ds under eAccount/Log in the app's files directory, and reads or
 * replaces its whole contents. getLogFile only looks the file up and returns null when the
 * directory or file is absent. createLogFile builds the directories and a fresh empty file.
 * writeLog chooses between them and hands off to writeFile, which overwrites. Errors are printed
 * and swallowed, so a failed read returns whatever was gathered so far and a failed write silently
 * does nothing.
 */
package app.telecom.account.logs;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;

public class LogFileStore {

    /**
     * Line breaks are dropped: a file holding "ab", a newline, then "cd" is returned as "abcd". A
     * null context or a missing file gives "".
     */
    public static String readLog(Context context) {
        StringBuilder sb = new StringBuilder();
        File logFile = getLogFile(context);
        if (logFile == null || !logFile.exists()) {
            return "";
        }
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader bufferedReader = null;
        try {
            fis = new FileInputStream(logFile);
            isr = new InputStreamReader(fis);
            bufferedReader = new BufferedReader(isr);
            String readLine;
            while ((readLine = bufferedReader.readLine()) != null) {
                sb.append(readLine);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    /**
     * A missing file is created first; if creation fails, writeFile receives null and returns
     * without writing.
     */
    public static void writeLog(Context context, String data) {
        File logFile = getLogFile(context);
        if (logFile != null && logFile.exists()) {
            writeFile(logFile, data);
        } else {
            logFile = createLogFile(context);
            writeFile(logFile, data);
        }
    }

    private static void writeFile(File logs, String data) {
        if (logs == null || !logs.exists()) return;
        FileWriter fw = null;
        BufferedWriter bufferedWriter = null;
        try {
            // The append flag is false, so every write replaces the whole file; writing "" empties
            // it.
            fw = new FileWriter(logs, false);
            bufferedWriter = new BufferedWriter(fw);
            String old = "";
            // Null data is written as "", which still truncates the file to zero length.
            if (!TextUtils.isEmpty(data)) {
                old = data;
            }
            bufferedWriter.write(old);
            bufferedWriter.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (fw != null) {
                try {
                    fw.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    private static File createLogFile(Context context) {
        File tmp = null;
        if (context != null) {
            try {
                StringBuilder sb = new StringBuilder(context.getFilesDir().toString());
                String logDir = sb.append("/eAccount/Log/").toString();
                File f = new File(logDir);
                if (!f.exists()) {
                    f.mkdirs();
                }
                File logFile = new File(f, "ipa_ol.ds");
                // An existing file is deleted and recreated empty; in the shown code this path
                // runs only after getLogFile found no file.
                if (logFile.exists()) logFile.delete();
                logFile.createNewFile();
                tmp = logFile;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return tmp;
    }

    /**
     * Unlike createLogFile, nothing is made on disk here: the result is null when the context is
     * null, the directory or file is missing, or getFilesDir throws.
     */
    private static File getLogFile(Context context) {
        File tmp = null;
        if (context != null) {
            try {
                StringBuilder sb = new StringBuilder(context.getFilesDir().toString());
                String logDir = sb.append("/eAccount/Log/").toString();
                File f = new File(logDir);
                if (!f.exists()) {
                    return null;
                }
                File logFile = new File(f, "ipa_ol.ds");
                if (!logFile.exists()) return null;
                tmp = logFile;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return tmp;
    }

}
