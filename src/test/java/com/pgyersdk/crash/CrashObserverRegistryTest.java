package com.pgyersdk.crash;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A crash reaches each attached observer once, however often it was attached.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashObserverRegistryTest {

    @Test
    public void observerAttachedTwiceHearsCrashOnce() {
        final int[] calls = new int[1];
        CrashObserver observer = new CrashObserver() {
            @Override
            public void onCrash(Thread t, Throwable e) {
                calls[0]++;
            }
        };
        CrashObserverRegistry registry = new CrashObserverRegistry();
        registry.addObserver(observer);
        registry.addObserver(observer);
        registry.notifyObservers(Thread.currentThread(), new IllegalStateException("boom"));
        assertEquals(1, calls[0]);

        registry.removeObserver(observer);
        registry.notifyObservers(Thread.currentThread(), new IllegalStateException("boom"));
        assertEquals(1, calls[0]);
    }
}
