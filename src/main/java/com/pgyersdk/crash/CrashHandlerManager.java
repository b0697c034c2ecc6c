/*
 * Keeps one lazily created registry whose constructor attaches an ExceptionReporter as the default
 * observer. init sets up CrashReporter with a CrashInfoCollector, then installs a
 * CrashRestartHandler as the process-wide default uncaught exception handler. That handler wraps
 * whatever handler was set before and notifies this registry on a crash.
 */
package com.pgyersdk.crash;

import com.pgyersdk.utils.CrashReporter;
import com.pgyersdk.utils.Logger;

/**
 * Singleton registry of crash observers that installs the SDK's
 * uncaught exception handler.
 */
public class CrashHandlerManager extends CrashObserverRegistry {
    CrashObserver defaultObserver;

    private CrashHandlerManager() {
        defaultObserver = new ExceptionReporter();
        addObserver(defaultObserver);
    }

    public static CrashHandlerManager getInstance() {
        return InstanceHolder.instance;
    }

    private void installHandler() {
        // The previous handler is kept so the new CrashRestartHandler can delegate to it. Checking
        // its type keeps repeated init calls from wrapping the SDK handler inside itself.
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (currentHandler != null) {
            Logger.debug("PgyerSDK", "Current handler class = "
                    + currentHandler.getClass().getName());
        }
        // don't register again if already registered
        if (!(currentHandler instanceof CrashRestartHandler)) {
            // Register default exceptions handler
            Thread.setDefaultUncaughtExceptionHandler(
                    new CrashRestartHandler(currentHandler, this));
        } else {
            Logger.debug("PgyerSDK", "ExceptionHandler is already reset");
        }
    }

    @Override
    public void removeObserver(CrashObserver observer) {
        // Uses equals, so any observer equal to the default ExceptionReporter is refused as well.
        if (!observer.equals(defaultObserver))
            super.removeObserver(observer);
        else
            Logger.info("PgyerSDK", "Can't detach pgyer default observer.");
    }

    protected void init() {
        CrashReporter.setup(new CrashInfoCollector());
        installHandler();
    }

    /**
     * Class initialization runs once, on the first getInstance call, so only one instance is
     * built.
     */
    private static class InstanceHolder {
        private static final CrashHandlerManager instance = new CrashHandlerManager();
    }
}
