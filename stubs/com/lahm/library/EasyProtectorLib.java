// Stand-in for EasyProtector (com.lahm.library.EasyProtectorLib): tells an emulator from a device by
// the build's hardware, product, model and fingerprint, and reports what it found.
package com.lahm.library;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

public class EasyProtectorLib {

    private static final String[] EMULATOR_MARKS = {"goldfish", "ranchu", "vbox", "generic", "sdk_gphone", "emulator", "genymotion", "nox", "ttvm"};

    public static boolean checkIsRunningInEmulator(Context context, EmulatorCheckCallback callback) {
        String info = "hardware=" + Build.HARDWARE + ", product=" + Build.PRODUCT + ", model=" + Build.MODEL
                + ", fingerprint=" + Build.FINGERPRINT;
        String lower = info.toLowerCase(Locale.ROOT);
        for (String mark : EMULATOR_MARKS) {
            if (lower.contains(mark)) {
                if (callback != null) {
                    callback.findEmulator(info);
                }
                return true;
            }
        }
        return false;
    }
}
