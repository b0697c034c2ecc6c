/*
 * Keeps crash observers in insertion order, skipping duplicates by equals, and calls each one in
 * turn on a crash.
 */
package com.pgyersdk.crash;

import com.pgyersdk.utils.Logger;

import java.util.ArrayList;
import java.util.List;

class CrashObserverRegistry {
    private List<CrashObserver> observers = new ArrayList<>();

    public void addObserver(CrashObserver o) {
        if (!observers.contains(o))
            observers.add(o);
        else
            Logger.info("PgyerSDK", "This observer is already attached.");

    }

    public void removeObserver(CrashObserver o) {
        if (observers.contains(o))
            observers.remove(o);
    }

    /**
     * An observer that throws ends the loop, so later observers are not called.
     */
    public void notifyObservers(Thread t, Throwable e) {
        for (CrashObserver o : observers)
            o.onCrash(t, e);
    }
}
