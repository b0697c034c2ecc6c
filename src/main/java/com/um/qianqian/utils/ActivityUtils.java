/*
 * Switches which fragment is visible in a container: every attached fragment is hidden, then the
 * requested one is shown or added. Clicks are debounced against one shared timestamp.
 */
package com.um.qianqian.utils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class ActivityUtils {
    private static long lastClickTime;

    /**
     * Fragment显示隐藏切换
     */
    public static void addOrShowFragmentToActivity(@NonNull FragmentManager fragmentManager,
                                                   @NonNull Fragment fragment, int frameId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (fragmentManager.getFragments() != null) {
            List<Fragment> fragments = fragmentManager.getFragments();
            for (Fragment f : fragments) {
                transaction.hide(f);
            }
            // An already attached fragment is only shown, and the early return skips
            // executePendingTransactions, so this switch commits asynchronously.
            if (fragmentManager.getFragments().contains(fragment)) {
                transaction.show(fragment);
                transaction.commit();
                return;
            }
        }
        transaction.add(frameId, fragment);
        transaction.commit();

        // Runs the add at once, so the next call finds the fragment in getFragments() and shows it
        // instead of adding it twice.
        fragmentManager.executePendingTransactions();
    }

    /**
     * Returns true within 1000 ms of the last accepted click, and the timestamp moves only when
     * the result is false. For example, clicks at 0, 400, 900 and 1100 ms give false, true, true,
     * false; a gap of 0 ms or a clock that went back counts as accepted.
     */
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
