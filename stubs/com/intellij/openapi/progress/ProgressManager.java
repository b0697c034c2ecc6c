// Stand-in for the IntelliJ Platform's ProgressManager: a task "with progress" runs in place, on the calling thread,
// with its own indicator.
package com.intellij.openapi.progress;

import com.intellij.openapi.project.Project;

public class ProgressManager {
    private static final ProgressManager INSTANCE = new ProgressManager();
    private final ThreadLocal<ProgressIndicator> current = new ThreadLocal<ProgressIndicator>();

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public ProgressIndicator getProgressIndicator() {
        return current.get();
    }

    public boolean runProcessWithProgressSynchronously(Runnable process, String title, boolean canBeCanceled, Project project) {
        ProgressIndicator previous = current.get();
        current.set(new ProgressIndicator());
        try {
            process.run();
        } finally {
            current.set(previous);
        }
        return true;
    }
}
