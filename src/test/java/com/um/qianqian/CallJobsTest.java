package com.um.qianqian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.um.qianqian.activity.message.VoiceAnswerActivity;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.stub.server.BackendServer;
import com.um.qianqian.utils.im.ImUtils;
import com.um.qianqian.utils.im.custommsg.VoiceAnswerMsg;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** A voice call that another user starts reaches this phone from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class CallJobsTest {

    private BackendServer server;

    @Before
    public void startApp() throws Exception {
        server = BackendServer.startForApp(0);
        StartApp.start(server, false);
    }

    @After
    public void stopServer() {
        StartApp.stop(server);
    }

    @Test
    public void anInviteOpensTheAnsweringScreenAndAnswerAndHangUpReachTheCaller() throws Exception {
        String caller = StartApp.signUp(StartApp.signIn(server, "13800000071"), "13800000071", "来电人", 2).getData().getUid();
        String me = LoginSession.getLoginData().getUserId() + "";
        // the caller's invite, as the call screens send their call states
        ImUtils.getInstance().sendVoiceMsg("1", caller, me, null);

        Activity answer = StartApp.openNext();
        assertTrue(answer instanceof VoiceAnswerActivity);
        StartApp.waitFor(() -> "来电人".contentEquals(((TextView) answer.findViewById(R.id.voice_name)).getText()));
        StartApp.tap(answer.findViewById(R.id.answer));
        assertEquals(1, sent(caller, "2"));
        StartApp.tap(answer.findViewById(R.id.hang_up));
        assertEquals(1, sent(caller, "4"));
        assertEquals(1, sent(caller, "2"));
    }

    /** How many call-state messages of this type went to the user. */
    private static int sent(String to, String type) {
        int n = 0;
        for (Message m : ReflectionHelpers.<List<Message>>getField(RongIM.getInstance(), "messages")) {
            if (to.equals(m.getTargetId()) && m.getContent() instanceof VoiceAnswerMsg && type.equals(((VoiceAnswerMsg) m.getContent()).getType())) n++;
        }
        return n;
    }
}
