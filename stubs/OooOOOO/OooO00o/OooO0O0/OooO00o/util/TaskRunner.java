// Stand-in for the China Mobile login SDK that the quick-login SDK embeds (PrefetchManager drives it);
// the carrier's SDK can't be had here, so its requests go to the carrier gateway stand-in (Gateway).
// This class: runs the SDK's tasks on a worker thread.
package OooOOOO.OooO00o.OooO0O0.OooO00o.util;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import OooOOOO.OooO00o.OooO0O0.OooO00o.OooO0O0;

public class TaskRunner {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void submit(final Task task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                task.execute();
            }
        });
    }

    public abstract static class Task {
        protected final Context context;
        protected final OooO0O0 config;

        public Task(Context context, OooO0O0 config) {
            this.context = context;
            this.config = config;
        }

        protected abstract void execute();
    }
}
