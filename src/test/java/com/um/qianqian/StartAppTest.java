package com.um.qianqian;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start job: the launcher screen, past the privacy consent to login, and after a code login to the five tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void launchGoesThroughLoginToTheFiveTabs() throws Exception {
        List<Activity> screens = StartApp.start(false);
        List<String> names = new ArrayList<>();
        for (Activity a : screens) {
            names.add(a.getClass().getSimpleName());
        }
        assertEquals(Arrays.asList("LunchActivity", "LoginActivity", "MainActivity"), names);
        for (int tab : StartApp.TABS) {
            assertEquals(View.VISIBLE, screens.get(2).findViewById(tab).getVisibility());
        }
    }
}
