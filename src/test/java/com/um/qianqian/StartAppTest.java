package com.um.qianqian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.um.qianqian.activity.LunchActivity;
import com.um.qianqian.dialog.EmulatorWarningDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/** The start job: the launcher screen, past the privacy consent to login, and after a code login to the five tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Rule
    public final StartApp.AppServer app = new StartApp.AppServer();

    @Test
    public void launchGoesThroughLoginToTheFiveTabs() throws Exception {
        List<Activity> screens = StartApp.start(app.server, false);
        List<String> names = new ArrayList<>();
        for (Activity a : screens) {
            names.add(a.getClass().getSimpleName());
        }
        assertEquals(Arrays.asList("LunchActivity", "LoginActivity", "MainActivity"), names);
        for (int tab : StartApp.TABS) {
            assertEquals(View.VISIBLE, screens.get(2).findViewById(tab).getVisibility());
        }
    }

    /** A push to the app's global group whose body is empty is ignored; the main screen goes on. */
    @Test
    public void anEmptyGlobalPushIsIgnored() throws Exception {
        Activity main = StartApp.start(app.server, false).get(2);
        StartApp.waitFor(() -> ((ViewGroup) main.findViewById(R.id.frameLayout_main)).getChildCount() > 0);
        V2TIMManager.sendRESTCustomData("global", new byte[0]);
        StartApp.waitFor(() -> true);
        assertFalse(main.isFinishing());
    }

    /** On an emulator (its Build fields say so) the app stays on LunchActivity with its warning; no login opens. */
    @Test
    public void onAnEmulatorTheAppStaysOnTheLaunchScreenWithAWarning() throws Exception {
        ShadowBuild.setHardware("ranchu");
        ShadowBuild.setProduct("sdk_gphone64_x86_64");
        ShadowBuild.setModel("sdk_gphone64_x86_64");
        ShadowBuild.setFingerprint("google/sdk_gphone64_x86_64/emu64xa:14/UE1A.230829.036/10597264:userdebug/dev-keys");
        Activity lunch = StartApp.launch();
        assertEquals(LunchActivity.class, lunch.getClass());
        assertFalse(lunch.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        EmulatorWarningDialog warning = (EmulatorWarningDialog) StartApp.showing(EmulatorWarningDialog.class);
        assertEquals("我知道了", ((TextView) warning.findViewById(R.id.ok)).getText().toString());
        TextView content = warning.findViewById(R.id.content);
        assertTrue(content.isShown());
        assertEquals("本应用不能在模拟器上使用", content.getText().toString());
    }
}
