/*
 * Turns the throwable's stack trace into a string and reports it through CrashUtils as a CRASH.
 */
package com.pgyersdk.crash;

import com.pgyersdk.utils.CommonUtils;

class ExceptionReporter implements CrashObserver {
    @Override
    public void onCrash(Thread t, Throwable e) {
        CrashUtils.report(CommonUtils.getStackTraceString(e), CrashUtils.ReportType.CRASH);
    }
}
