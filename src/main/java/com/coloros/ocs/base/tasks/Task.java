/*
 * Abstract contract for an asynchronous result that ends in one of three ways: a result, an
 * exception or cancellation. Callers observe the outcome with add listener methods, which return
 * the same task for chaining. They can also derive new tasks with continueWith, continueWithTask
 * and onSuccessTask, each of which returns a different task. Every registration has an overload
 * taking an Executor that chooses where the callback runs. The overload without one leaves that
 * choice to the subclass, and TaskImpl uses the main thread. The getters read the outcome once the
 * task has completed; in TaskImpl they fail on a pending or cancelled task.
 */
package com.coloros.ocs.base.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {

    @NonNull
    public abstract <TContinuationResult> Task<TContinuationResult> continueWith(@NonNull Continuation<TResult, TContinuationResult> continuation);

    @NonNull
    public abstract Task<TResult> addOnCanceledListener(@NonNull OnCanceledListener listener);

    @NonNull
    public abstract Task<TResult> addOnCanceledListener(@NonNull Executor executor, @NonNull OnCanceledListener listener);

    @NonNull
    public abstract Task<TResult> addOnCompleteListener(@NonNull OnCompleteListener<TResult> listener);

    @NonNull
    public abstract Task<TResult> addOnCompleteListener(@NonNull Executor executor, @NonNull OnCompleteListener<TResult> listener);

    @NonNull
    public abstract Task<TResult> addOnFailureListener(@NonNull Executor executor, @NonNull OnFailureListener listener);

    @NonNull
    public abstract Task<TResult> addOnFailureListener(@NonNull OnFailureListener listener);

    @NonNull
    public abstract Task<TResult> addOnSuccessListener(@NonNull OnSuccessListener<? super TResult> listener);

    @NonNull
    public abstract Task<TResult> addOnSuccessListener(@NonNull Executor executor, @NonNull OnSuccessListener<? super TResult> listener);

    @NonNull
    public abstract <TContinuationResult> Task<TContinuationResult> continueWith(@NonNull Executor executor, @NonNull Continuation<TResult, TContinuationResult> continuation);

    /**
     * The continuation returns a Task rather than a plain value, so the derived task follows the
     * outcome of a task built inside the callback.
     */
    @NonNull
    public abstract <TContinuationResult> Task<TContinuationResult> continueWithTask(@NonNull Continuation<TResult, Task<TContinuationResult>> continuation);

    @NonNull
    public abstract <TContinuationResult> Task<TContinuationResult> continueWithTask(@NonNull Executor executor, @NonNull Continuation<TResult, Task<TContinuationResult>> continuation);

    /**
     * In TaskImpl this throws on a pending or cancelled task and wraps a stored exception in
     * RuntimeException.
     */
    @Nullable
    public abstract TResult getResult();

    @Nullable
    public abstract Exception getException();

    /**
     * In TaskImpl a stored exception of type tClass is rethrown unwrapped, while other exceptions
     * are still wrapped.
     */
    @Nullable
    public abstract <X extends Throwable> TResult getResult(@NonNull Class<X> tClass) throws X, Throwable;

    /**
     * A cancelled task also counts as complete but is never successful.
     */
    public abstract boolean isCanceled();

    public abstract boolean isSuccessful();

    public abstract boolean isComplete();

    /**
     * The continuation receives the result directly rather than the task, so it is meant for the
     * success path.
     */
    @NonNull
    public abstract <TContinuationResult> Task<TContinuationResult> onSuccessTask(@NonNull SuccessContinuation<TResult, TContinuationResult> successContinuation);

    @NonNull
    public abstract <TContinuationResult> Task<TContinuationResult> onSuccessTask(@NonNull Executor executor, @NonNull SuccessContinuation<TResult, TContinuationResult> successContinuation);

}
