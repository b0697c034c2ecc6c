/*
 * Static helpers around TaskImpl: factories for tasks that are already finished, call to run a
 * Callable on an executor, a blocking await, and the whenAll combinators. await and whenAll
 * register one listener object for success, failure and cancellation through
 * addCompletionListener, on TaskExecutors.backgroundExecutor. The outcome is read back with
 * getResult, which turns cancellation into CancellationException and failure into
 * ExecutionException. whenAll counts finished inputs in a PendingCounter and completes a fresh
 * TaskImpl when the count reaches the input size. whenAllComplete and whenAllResult chain a
 * continuation onto that combined task.
 */
package com.coloros.ocs.base.tasks;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

import com.coloros.ocs.base.util.Preconditions;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class Tasks {

    private Tasks() {

    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        TaskImpl<TResult> tcs = new TaskImpl<>();
        tcs.setResult(result);
        return tcs;
    }

    private static <TResult> TResult getResult(Task<TResult> task) throws ExecutionException {
        // Success is checked first, and a task that is neither successful nor cancelled is treated
        // as failed, with its exception becoming the ExecutionException cause.
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.getException());
    }

    private static <TResult> void addCompletionListener(Task<TResult> task, CompletionListener listener) {
        // The same listener is added three times, once per outcome kind; PendingCounter's totals
        // assume each task triggers just one of them.
        Executor executor = TaskExecutors.backgroundExecutor;
        task.addOnSuccessListener(executor, listener);
        task.addOnFailureListener(executor, listener);
        task.addOnCanceledListener(executor, listener);
    }

    public static <TResult> TResult await(@NonNull Task<TResult> task) throws ExecutionException, InterruptedException {
        // The latch wait blocks the calling thread, so main-thread calls are rejected up front. A
        // task that has already finished returns without registering any listener.
        Preconditions.checkNotMainThread("Must not be called on the main application thread");
        Preconditions.checkNotNull(task, "Task must not be null");

        if (task.isComplete()) {
            return getResult(task);
        }
        LatchListener latchListener = new LatchListener();
        addCompletionListener(task, latchListener);
        // Waits without a limit; an interrupt while waiting surfaces as InterruptedException.
        latchListener.latch.await();
        return getResult(task);
    }

    public static <TResult> TResult await(@NonNull Task<TResult> task, long timeout, @NonNull TimeUnit timeUnit) throws ExecutionException, InterruptedException, TimeoutException  {
        Preconditions.checkNotMainThread("Must not be called on the main application thread");
        Preconditions.checkNotNull(task, "Task must not be null");
        Preconditions.checkNotNull(timeUnit, "TimeUnit must not be null");
        if (task.isComplete()) {
            return getResult(task);
        }
        LatchListener latchListener = new LatchListener();
        addCompletionListener(task, latchListener);
        // False means the time ran out first, for example await(task, 2, SECONDS) on a task still
        // running after two seconds. The task itself keeps running.
        boolean success = latchListener.latch.await(timeout, timeUnit);
        if (!success) {
            throw new TimeoutException("Timed out waiting for Task");
        }
        return getResult(task);
    }

    public static <TResult> Task<TResult> call(@NonNull Executor executor, @NonNull Callable<TResult> callable) {
        Preconditions.checkNotNull(executor, "Executor must not be null");
        Preconditions.checkNotNull(callable, "Callback must not be null");
        // The pending task is returned at once; CallableRunnable stores the value or exception
        // when the executor runs it.
        TaskImpl<TResult> taskSource = new TaskImpl<>();
        executor.execute(new CallableRunnable(taskSource, callable));
        return taskSource;
    }

    public static <TResult> Task<TResult> call(@NonNull Callable<TResult> callable) {
        // Runs the callable later on the main thread through its Handler.
        return call(TaskExecutors.mainThreadExecutor, callable);
    }

    public static <TResult> Task<TResult> forCanceled() {
        TaskImpl<TResult> task = new TaskImpl<>();
        // Completed through cancel, so await on it throws CancellationException.
        task.cancel();
        return task;
    }

    public static <TResult> Task<TResult> forException(@NonNull Exception exception) {
        TaskImpl<TResult> task = new TaskImpl<>();
        task.setException(exception);
        return task;
    }

    public static Task<Void> whenAll(Collection<? extends Task<?>> tasks) {
        // Empty input yields an already successful task with a null result.
        if (tasks.isEmpty()) {
            return forResult((Void) null);
        }
        // Every entry is null-checked before any listener is attached, so a null entry throws
        // without registering on the other tasks.
        for (Task<?> task : tasks) {
            Objects.requireNonNull(task, "null tasks are not accepted");
        }

        TaskImpl<Void> taskSource = new TaskImpl<>();
        // Example: with three inputs where one succeeds, one fails and one is cancelled, the
        // counts reach 1+1+1=3 and the combined task fails, because a failure outranks a
        // cancellation.
        PendingCounter counter = new PendingCounter(tasks.size(), taskSource);
        for (Task<?> task : tasks) {
            addCompletionListener(task, counter);
        }
        return taskSource;
    }

    public static Task<Void> whenAll(Task<?>... tasks) {
        if (tasks.length == 0) {
            return forResult((Void) null);
        }
        return whenAll(Arrays.asList(tasks));
    }

    public static Task<List<Task<?>>> whenAllComplete(Collection<? extends Task<?>> tasks) {
        // The continuation is built from the input collection and runs through continueWithTask's
        // main-thread default once the combined task ends.
        return whenAll(tasks).continueWithTask(
                new AllTasksContinuation(tasks));
    }

    public static <TResult> Task<List<TResult>> whenAllResult(Collection<? extends Task<?>> tasks) {
        // Same chaining, but through continueWith, so the continuation returns the list directly.
        return whenAll(tasks).continueWith(
                new CollectResultsContinuation<TResult>(tasks));
    }

    public static Task<List<Task<?>>> whenAllComplete(Task<?>... tasks) {
        return whenAllComplete(Arrays.asList(tasks));
    }

    public static <T> Task<List<T>> whenAllResult(Task<?>... tasks) {
        return whenAllResult(Arrays.asList(tasks));
    }

    interface CompletionListener extends OnCanceledListener, OnFailureListener, OnSuccessListener<Object> {

    }

    /**
     * A latch of one is released by whichever callback arrives, so await unblocks on any outcome.
     */
    static final class LatchListener implements CompletionListener {

        CountDownLatch latch = new CountDownLatch(1);

        @Override
        public final void onSuccess(Object o) {
            latch.countDown();
        }

        @Override
        public final void onFailure(@NonNull Exception exception) {
            latch.countDown();
        }

        @Override
        public final void onCanceled() {
            latch.countDown();
        }
    }

    /**
     * Tallies outcomes per kind under its own lock and completes taskSource once the tallies cover
     * every input.
     */
    static final class PendingCounter implements CompletionListener {

        private final Object lock = new Object();

        @GuardedBy("mLock")
        private volatile int successCount;

        @GuardedBy("mLock")
        private volatile int failureCount;

        @GuardedBy("mLock")
        private volatile boolean cancelled;

        @GuardedBy("mLock")
        private Exception exception;

        @GuardedBy("mLock")
        private volatile int cancelCount;

        private volatile int totalCount;
        private TaskImpl<Void> taskSource;

        public PendingCounter(int total, TaskImpl<Void> taskSource) {
            this.totalCount = total;
            this.taskSource = taskSource;
        }

        @Override
        public final void onSuccess(Object o) {
            synchronized (lock) {
                ++successCount;
                checkCompletion();
            }
        }

        // Completes the combined task once every underlying task has finished.
        @GuardedBy("mLock")
        private void checkCompletion() {
            synchronized (lock) {
                // The sum matches totalCount only after the last input reports, so earlier calls
                // return here. Callers already hold lock, and the nested synchronized is
                // reentrant.
                if (successCount + failureCount + cancelCount != totalCount) {
                    return;
                }
                if (exception != null) {
                    // Example: 2 failures among 5 inputs give the message "2 out of 5 underlying
                    // tasks failed".
                    taskSource.setException(
                            new ExecutionException(
                                    failureCount + " out of " + totalCount + " underlying tasks failed",
                                        exception));
                } else if (cancelled) {
                    taskSource.cancel();
                } else {
                    taskSource.setResult(null);
                }
            }
        }

        @Override
        public final void onFailure(@NonNull Exception exception) {
            synchronized (lock) {
                ++failureCount;
                // Overwrites any earlier exception, so the cause is the last failure reported.
                this.exception = exception;
                checkCompletion();
            }
        }

        @Override
        public final void onCanceled() {
            synchronized (lock) {
                ++cancelCount;
                cancelled = true;
                checkCompletion();
            }
        }
    }


}
