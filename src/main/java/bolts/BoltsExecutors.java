/*
 * Holds one process-wide set of executors, created once when the class loads: a cached thread pool
 * for background work, a single-threaded scheduler for delayed tasks, and an executor that runs
 * work inline on the caller. Every static accessor returns a field of the single INSTANCE, so all
 * callers share the same pools. The inline executor counts nesting depth per thread and, past a
 * fixed limit, hands the work to the background pool, so chains of inline tasks that schedule
 * further inline tasks stop growing the caller's stack at that depth.
 */
package bolts;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

final class BoltsExecutors {

    // An executor that runs tasks in parallel.
    private final ExecutorService multiThreadedPool;

    // Runs tasks on the calling thread until the nesting depth limit is reached.
    private final Executor immediateExecutor;

    // A single-threaded executor for delayed tasks.
    private final ScheduledExecutorService scheduledPool;

    private static final BoltsExecutors INSTANCE = new BoltsExecutors();


    private BoltsExecutors() {
        // The pool type depends on the runtime: on Android the cached pool comes from
        // AndroidExecutors, elsewhere it is the standard unbounded cached pool.
        multiThreadedPool = !isAndroid() ? Executors.newCachedThreadPool() :
                AndroidExecutors.newCachedThreadPool();
        scheduledPool = Executors.newSingleThreadScheduledExecutor();

        immediateExecutor = new DepthLimitedExecutor();
    }

    public static ExecutorService background() {
        return INSTANCE.multiThreadedPool;
    }

    static Executor immediate() {
        return INSTANCE.immediateExecutor;
    }

    private static boolean isAndroid() {
        // Returns false when the property is absent; Locale.US keeps lowercasing independent of
        // the default locale, so a locale such as Turkish cannot change the letters being
        // compared.
        String name = System.getProperty("java.runtime.name");
        if (name == null) {
            return false;
        }
        return name.toLowerCase(Locale.US).contains("android");
    }

    static ScheduledExecutorService scheduled() {
        return INSTANCE.scheduledPool;
    }

    /**
     * Runs tasks on the calling thread and hands them to the multi-threaded pool
     * once the per-thread nesting depth exceeds MAX_DEPTH.
     */
    private static class DepthLimitedExecutor implements Executor {

        private static final int MAX_DEPTH = 15;

        /**
         * Depth is per thread and starts absent, which counts as 0; decrementDepth removes the
         * entry when it returns to 0, so idle threads keep no value.
         */
        private ThreadLocal<Integer> depth = new ThreadLocal<>();

        private int decrementDepth() {
            Integer oldValue = depth.get();
            if (oldValue == null) {
                oldValue = 0;
            }
            int newValue = oldValue - 1;
            if (newValue == 0) {
                depth.remove();
            } else {
                depth.set(newValue);
            }
            return newValue;
        }

        private int incrementDepth() {
            Integer oldValue = depth.get();
            if (oldValue == null) {
                oldValue = 0;
            }
            int newValue = oldValue + 1;
            depth.set(newValue);
            return newValue;
        }


        @Override
        public void execute(Runnable command) {
            // Example: a task that calls execute from inside its run nests one level deeper each
            // time; depths 1 to 15 run inline and depth 16 goes to background(), whose thread
            // starts again at 0. The finally block restores the count even when run throws.
            int depth = incrementDepth();
            try {
                if (depth <= MAX_DEPTH) {
                    command.run();
                } else {
                    background().execute(command);
                }
            } finally {
                decrementDepth();
            }
        }
    }
}
