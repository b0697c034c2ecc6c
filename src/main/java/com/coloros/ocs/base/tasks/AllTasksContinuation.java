package com.coloros.ocs.base.tasks;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * After whenAll: the tasks themselves, each complete, whatever their outcome.
 */
class AllTasksContinuation implements Continuation<Void, Task<List<Task<?>>>> {
    private final Collection<? extends Task<?>> tasks;

    AllTasksContinuation(Collection<? extends Task<?>> tasks) {
        this.tasks = tasks;
    }

    @Override
    public Task<List<Task<?>>> then(@NonNull Task<Void> task) {
        List<Task<?>> list = new ArrayList<Task<?>>(tasks);
        return Tasks.forResult(list);
    }
}
