package com.um.qianqian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.um.qianqian.activity.message.VoiceAnswerActivity;
import com.um.qianqian.activity.message.VoiceCallActivity;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.utils.SharedPreferencesUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A voice call that this phone starts reaches the other user's phone, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class CallJobsTest {

    @Rule
    public final StartApp.AppServer app = new StartApp.AppServer();

    @Before
    public void startApp() throws Exception {
        StartApp.start(app.server, false);
    }

    @Test
    public void anInviteOpensTheAnsweringScreenAndAnswerAndHangUpReachTheCaller() throws Exception {
        String callee = StartApp.signUp(StartApp.signIn(app.server, "13800000071"), "13800000071", "接听人", 2).getData().getUid();
        String me = LoginSession.getLoginData().getUserId() + "";
        Activity call = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), VoiceCallActivity.class).putExtra("userid", callee));
        StartApp.waitFor(() -> "接听人".contentEquals(((TextView) call.findViewById(R.id.call_vocie_name)).getText()));

        // the other user's phone (in no call, no user info looked up) comes online: the invite arrives there
        SharedPreferencesUtils.setParam(call, "isVideo", false);
        RongUserInfoManager.getInstance().setUserInfoProvider(null, true);
        online(callee);
        Activity answer = StartApp.openNext();
        assertTrue(answer instanceof VoiceAnswerActivity);
        assertEquals(me, answer.getIntent().getStringExtra("roomId"));
        StartApp.waitFor(() -> "千芊".contentEquals(((TextView) answer.findViewById(R.id.voice_name)).getText()));
        StartApp.tap(answer.findViewById(R.id.answer));

        // the caller's phone gets the answer: connected
        online(me);
        StartApp.waitFor(() -> call.findViewById(R.id.answer_voice_lin).getVisibility() == View.VISIBLE);
        StartApp.tap(answer.findViewById(R.id.hang_up));
        assertTrue(answer.isFinishing() && call.isFinishing());
    }

    /** A call cancelled, then a call to someone else: the second call screen shows the one it calls. */
    @Test
    public void aSecondCallShowsTheUserItCalls() throws Exception {
        String first = StartApp.signUp(StartApp.signIn(app.server, "13800000072"), "13800000072", "第一位", 2).getData().getUid();
        String second = StartApp.signUp(StartApp.signIn(app.server, "13800000073"), "13800000073", "第二位", 2).getData().getUid();
        Activity call = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), VoiceCallActivity.class).putExtra("userid", first));
        StartApp.waitFor(() -> "第一位".contentEquals(((TextView) call.findViewById(R.id.call_vocie_name)).getText()));
        StartApp.tap(call.findViewById(R.id.hang_up));
        assertTrue(call.isFinishing());

        Activity again = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), VoiceCallActivity.class).putExtra("userid", second));
        StartApp.waitFor(() -> "第二位".contentEquals(((TextView) again.findViewById(R.id.call_vocie_name)).getText()));
    }

    /** This phone's IM connects as the user; what was sent to them arrives. */
    private static void online(String user) {
        RongIM.connect(user, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                throw new AssertionError(e);
            }
        });
    }
}
