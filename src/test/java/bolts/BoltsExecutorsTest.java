package bolts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

import java.util.concurrent.Callable;

/**
 * The served Task runs its background work on the in-tree BoltsExecutors.
 */
public class BoltsExecutorsTest {

    @Test
    public void backgroundTaskRunsOnSharedPool() throws Exception {
        final Thread caller = Thread.currentThread();
        Task<Thread> task = Task.callInBackground(new Callable<Thread>() {
            @Override
            public Thread call() {
                return Thread.currentThread();
            }
        });
        task.waitForCompletion();
        assertEquals(null, task.getError());
        assertNotSame(caller, task.getResult());
    }
}
