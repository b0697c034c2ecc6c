package com.coloros.ocs.base.tasks;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * After whenAll: the tasks' results in order. A failed or canceled whenAll fails this too.
 */
class CollectResultsContinuation<TResult> implements Continuation<Void, List<TResult>> {
    private final Collection<? extends Task<?>> tasks;

    CollectResultsContinuation(Collection<? extends Task<?>> tasks) {
        this.tasks = tasks;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<TResult> then(@NonNull Task<Void> task) {
        task.getResult();
        List<TResult> results = new ArrayList<>();
        for (Task<?> t : tasks) {
            results.add((TResult) t.getResult());
        }
        return results;
    }
}
