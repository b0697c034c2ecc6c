package com.coloros.ocs.base.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * Background work through the Task API: a call continued by a continuation, and whenAll over a
 * task that fails.
 */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    @Test
    public void continuationAndWhenAll() throws Exception {
        final Object[] out = new Object[3];
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Task<Integer> doubled = Tasks.call(TaskExecutors.backgroundExecutor, new Callable<Integer>() {
                        @Override
                        public Integer call() {
                            return 21;
                        }
                    }).continueWith(TaskExecutors.backgroundExecutor, new Continuation<Integer, Integer>() {
                        @Override
                        public Integer then(Task<Integer> task) {
                            return task.getResult() * 2;
                        }
                    });
                    out[0] = Tasks.await(doubled, 5, TimeUnit.SECONDS);

                    Task<Void> all = Tasks.whenAll(Tasks.forResult(1), Tasks.forException(new IllegalStateException("refused")));
                    try {
                        Tasks.await(all, 5, TimeUnit.SECONDS);
                    } catch (ExecutionException e) {
                        out[2] = e.getCause();
                    }
                } catch (Exception e) {
                    out[0] = e;
                }
            }
        });
        worker.start();
        worker.join(10000);

        assertEquals(42, out[0]);
        assertTrue(out[2] instanceof ExecutionException);
        assertEquals("1 out of 2 underlying tasks failed", ((Exception) out[2]).getMessage());
    }

    @Test
    public void continueWithTaskGivesTheInnerResult() throws Exception {
        final Object[] out = new Object[1];
        Thread worker = new Thread(() -> {
            try {
                out[0] = Tasks.await(Tasks.forResult(7).continueWithTask(TaskExecutors.backgroundExecutor,
                        task -> Tasks.forResult("seat " + task.getResult())), 5, TimeUnit.SECONDS);
            } catch (Exception e) {
                out[0] = e;
            }
        });
        worker.start();
        worker.join(10000);

        assertEquals("seat 7", out[0]);
    }
}
