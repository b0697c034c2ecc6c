/*
 * Single-assignment task: one lock guards the completed flag, the result and the exception, and
 * only the first of setResult, setException, cancel or the try variants takes effect. Every add or
 * continue method queues a call object in listeners and then calls notifyListeners, which flushes
 * only once the task has completed. Registrations made while the task is pending therefore wait
 * for the completing method's flush, and later ones are flushed at once. Continuation methods
 * return a fresh TaskImpl handed to the queued call, not this. The one-argument overloads delegate
 * with TaskExecutors.mainThreadExecutor.
 */
package com.coloros.ocs.base.tasks;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.coloros.ocs.base.util.Preconditions;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public class TaskImpl<TResult> extends Task<TResult> {

    /**
     * Single monitor for every state change; cancelled is also volatile, which lets isCanceled
     * read it without locking.
     */
    private final Object lock = new Object();

    @GuardedBy("mLock")
    private volatile boolean completed;
    private volatile boolean cancelled;
    @GuardedBy("mLock")
    private TResult result;
    @GuardedBy("mLock")
    private Exception exception;
    /**
     * Pending listener and continuation calls, drained by flush with this task as argument.
     */
    private ListenerQueue<TResult> listeners = new ListenerQueue<>();

    /**
     * Runs after each registration; while the task is pending it does nothing, leaving the flush
     * to the completing method.
     */
    private void notifyListeners() {
        synchronized (lock) {
            if (completed) {
                listeners.flush(this);
            }
        }
    }

    /**
     * Example: getResult on a still-running task fails here instead of returning a null result.
     */
    @GuardedBy("mLock")
    private void ensureComplete() {
        synchronized (lock) {
            Preconditions.checkState(completed, "Task is not yet complete");
        }
    }

    /**
     * Makes setResult and setException fail on a second completion instead of overwriting the
     * first outcome.
     */
    @GuardedBy("mLock")
    private void ensureNotComplete() {
        synchronized (lock) {
            Preconditions.checkState(!completed, "Task is already complete");
        }
    }

    @NonNull
    @Override
    public <TContinuationResult> Task<TContinuationResult> continueWith(@NonNull Continuation<TResult, TContinuationResult> continuation) {
        return continueWith(TaskExecutors.mainThreadExecutor, continuation);
    }

    @NonNull
    @Override
    public Task<TResult> addOnCanceledListener(@NonNull OnCanceledListener listener) {
        return addOnCanceledListener(TaskExecutors.mainThreadExecutor, listener);
    }

    @NonNull
    @Override
    public Task<TResult> addOnCanceledListener(@NonNull Executor executor, @NonNull OnCanceledListener listener) {
        CanceledListenerCall<TResult> canceledListenerCall = new CanceledListenerCall<>(executor, listener);
        listeners.add(canceledListenerCall);
        notifyListeners();
        return this;
    }

    @NonNull
    @Override
    public Task<TResult> addOnCompleteListener(@NonNull OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(TaskExecutors.mainThreadExecutor, listener);
    }

    @NonNull
    @Override
    public Task<TResult> addOnCompleteListener(@NonNull Executor executor, @NonNull OnCompleteListener<TResult> listener) {
        CompleteListenerCall<TResult> completeListenerCall = new CompleteListenerCall<>(executor, listener);
        listeners.add(completeListenerCall);
        notifyListeners();
        return this;
    }

    @NonNull
    @Override
    public Task<TResult> addOnFailureListener(@NonNull Executor executor, @NonNull OnFailureListener listener) {
        FailureListenerCall<TResult> failureListenerCall = new FailureListenerCall<>(executor, listener);
        listeners.add(failureListenerCall);
        notifyListeners();
        return this;
    }

    @NonNull
    @Override
    public Task<TResult> addOnFailureListener(@NonNull OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.mainThreadExecutor, listener);
    }

    @NonNull
    @Override
    public Task<TResult> addOnSuccessListener(@NonNull OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(TaskExecutors.mainThreadExecutor, listener);
    }

    @NonNull
    @Override
    public Task<TResult> addOnSuccessListener(@NonNull Executor executor, @NonNull OnSuccessListener<? super TResult> listener) {
        SuccessListenerCall<TResult> successListenerCall = new SuccessListenerCall<>(executor, listener);
        listeners.add(successListenerCall);
        notifyListeners();
        return this;
    }

    @NonNull
    @Override
    public <TContinuationResult> Task<TContinuationResult> continueWith(@NonNull Executor executor, @NonNull Continuation<TResult, TContinuationResult> continuation) {
        // The derived task is handed to the ContinuationCall and returned before the continuation
        // has run.
        TaskImpl<TContinuationResult> task = new TaskImpl<>();
        ContinuationCall<TResult, TContinuationResult> call = new ContinuationCall<>(executor, continuation, task);
        listeners.add(call);
        notifyListeners();
        return task;
    }

    @NonNull
    @Override
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(@NonNull Continuation<TResult, Task<TContinuationResult>> continuation) {
        return continueWithTask(TaskExecutors.mainThreadExecutor, continuation);
    }

    @NonNull
    @Override
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(@NonNull Executor executor, @NonNull Continuation<TResult, Task<TContinuationResult>> continuation) {
        // Same shape as continueWith, but the continuation returns a Task instead of a value.
        TaskImpl<TContinuationResult> task = new TaskImpl<>();
        ContinuationCall call = new ContinuationCall(executor, continuation, task);
        listeners.add(call);
        notifyListeners();
        return task;
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            // Order matters: cancel also sets completed, so a cancelled task passes ensureComplete
            // and then throws CancellationException. A failure surfaces as a RuntimeException
            // whose cause is the stored exception, for example an IOException.
            ensureComplete();
            ensureNotCancelled();
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    @GuardedBy("mLock")
    private void ensureNotCancelled() {
        if (cancelled) {
            throw new CancellationException("Task is already canceled.");
        }
    }

    @Nullable
    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Nullable
    @Override
    public <X extends Throwable> TResult getResult(@NonNull Class<X> tClass) throws Throwable {
        synchronized (lock) {
            ensureComplete();
            ensureNotCancelled();

            if (tClass.isInstance(exception)) {
                throw tClass.cast(exception);
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    @Override
    public boolean isCanceled() {
        // Reads the volatile flag without taking the lock.
        return cancelled;
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            // Checking cancelled is required because cancel marks the task completed without
            // storing an exception.
            return completed && !cancelled && exception == null;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return completed;
        }
    }

    @NonNull
    @Override
    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(@NonNull SuccessContinuation<TResult, TContinuationResult> successContinuation) {
        return onSuccessTask(TaskExecutors.mainThreadExecutor, successContinuation);
    }

    @NonNull
    @Override
    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(Executor executor, SuccessContinuation<TResult, TContinuationResult> successContinuation) {
        TaskImpl<TContinuationResult> task = new TaskImpl<>();
        SuccessContinuationCall<TResult, TContinuationResult> successContinuationCall = new SuccessContinuationCall<>(executor, successContinuation, task);
        listeners.add(successContinuationCall);
        notifyListeners();
        return task;
    }

    /**
     * Null is a valid result; forResult(null), and whenAll with empty input, complete tasks this
     * way. A second completion fails in ensureNotComplete, and the flush runs only after the lock
     * is released.
     */
    public void setResult(TResult result) {
        synchronized (lock) {
            ensureNotComplete();
            completed = true;
            this.result = result;
        }
        listeners.flush(this);
    }

    public void setException(@NonNull Exception exception) {
        // The null check happens before locking, so a null exception leaves the task untouched.
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (lock) {
            ensureNotComplete();
            completed = true;
            this.exception = exception;
        }
        listeners.flush(this);
    }

    // The try* and cancel variants notify listeners while still holding the lock.
    public boolean cancel() {
        // Marks the task both completed and cancelled with no result or exception. Returns false
        // and changes nothing if an outcome already exists.
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            cancelled = true;
            listeners.flush(this);
        }
        return true;
    }

    public boolean trySetResult(TResult result) {
        synchronized (lock) {
            // Returns false instead of failing when already complete, so among racing completers
            // the first to take the lock wins.
            if (completed) {
                return false;
            }
            completed = true;
            this.result = result;
            listeners.flush(this);
        }
        return true;
    }

    public boolean trySetException(@NonNull Exception exception) {
        // The null check still throws here even when the task is already complete.
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            this.exception = exception;
            listeners.flush(this);
        }
        return true;
    }
}
