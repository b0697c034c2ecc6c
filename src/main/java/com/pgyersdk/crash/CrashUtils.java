package com.pgyersdk.crash;

import com.pgyersdk.PgyerProvider;
import com.pgyersdk.config.SdkConfig;
import com.pgyersdk.utils.CrashReporter;
import com.pgyersdk.utils.Logger;
import com.pgyersdk.utils.StorageManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Crash reports: each is written, with the device description, as a file of the crash directory.
 */
public class CrashUtils {

    public enum ReportType {
        CRASH
    }

    public static boolean isRestartEnabled() {
        return SdkConfig.config != null && SdkConfig.config.restartOnCrash;
    }

    /**
     * Gives the report file, or null when it could not be written.
     */
    public static File report(StringBuffer stackTrace, ReportType type) {
        StringBuilder report = new StringBuilder();
        report.append("type=").append(type).append('\n');
        if (CrashReporter.getCollector() != null) {
            report.append(CrashReporter.getCollector().collect());
        }
        report.append('\n').append(stackTrace);
        File file = new File(StorageManager.getInstance().getCrashPath(PgyerProvider.context),
                type.name().toLowerCase() + "-" + System.currentTimeMillis() + ".log");
        try (FileWriter out = new FileWriter(file)) {
            out.write(report.toString());
        } catch (IOException e) {
            Logger.error("PgyerSDK", "Can't write the crash report", e);
            return null;
        }
        return file;
    }
}
