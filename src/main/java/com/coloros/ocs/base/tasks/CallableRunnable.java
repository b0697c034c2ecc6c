/*
 * Runs a Callable and records the outcome in a TaskImpl. A normal return becomes the result, and
 * any thrown Exception becomes the failure.
 */
package com.coloros.ocs.base.tasks;

import java.util.concurrent.Callable;

final class CallableRunnable implements Runnable {

    private TaskImpl taskSource;
    private Callable callable;

    CallableRunnable(TaskImpl taskCompletionSource, Callable callable) {
        this.taskSource = taskCompletionSource;
        this.callable = callable;
    }

    @Override
    public final void run() {
        // Only Exception is caught, so an Error escapes run and leaves the task incomplete.
        try {
            taskSource.setResult(callable.call());
            return;
        } catch (Exception exception) {
            taskSource.setException(exception);
            return;
        }
    }
}
