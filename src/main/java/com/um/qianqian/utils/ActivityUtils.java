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
        FragmentTransaction transaction = fragmentManager.OooOOo();

        if (fragmentManager.o00000() != null) {
            List<Fragment> fragments = fragmentManager.o00000();
            for (Fragment f : fragments) {
                transaction.OooOoO0(f);
            }
            if (fragmentManager.o00000().contains(fragment)) {
                transaction.OoooO(fragment);
                transaction.OooOOo();
                return;
            }
        }
        transaction.OooO0o(frameId, fragment);
        transaction.OooOOo();

        fragmentManager.ooOO();
    }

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
