package com.um.qianqian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.activity.SfbdStatusActivity;
import com.um.qianqian.activity.login.LoginActivity;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.dialog.IdAuthDialog;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.stub.server.BackendHosts;
import com.um.qianqian.stub.server.BackendServer;
import com.um.qianqian.utils.Constant;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The jobs of the "mine" tab: profile, settings, real name, bound phone, feedback, log out, delete account. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** J22: the user edits nickname and signature; after saving, the mine tab shows them. */
    @Test
    public void editedProfileShowsOnMine() throws Exception {
        BackendServer server = BackendServer.startForApp(0);
        try {
            Activity main = StartApp.start(server, false).get(2);
            // the account already has a head image (the editor asks for one before it saves)
            model().setUserInfo("https://cos.example/upload/head.png", "千芊", "1", "2000-01-01", "", "", "", "", "", "", "",
                    "", "", "", "", "", "", "", "").blockingFirst();
            StartApp.tap(main.findViewById(R.id.rl_mine));
            StartApp.tap(main.findViewById(R.id.xiugai));
            Activity edit = StartApp.openNext();
            StartApp.waitFor(() -> "2000-01-01".contentEquals(((TextView) edit.findViewById(R.id.birthday)).getText()));
            StartApp.tap(edit.findViewById(R.id.name_box));
            ((EditText) edit.findViewById(R.id.textSend)).setText("芊芊新名");
            StartApp.tap(edit.findViewById(R.id.name_ok));
            StartApp.tap(edit.findViewById(R.id.qm_box));
            ((EditText) edit.findViewById(R.id.textqianming)).setText("今天也要开心");
            StartApp.tap(edit.findViewById(R.id.qianming_ok));
            StartApp.tap(edit.findViewById(R.id.rightTitle));
            try { StartApp.waitFor(edit::isFinishing); } catch (AssertionError e) {
                for (String f : new String[]{"isHasHeadImg", "headImageList", "headStringFan", "mImgAdapter"}) { java.lang.reflect.Field x = edit.getClass().getDeclaredField(f); x.setAccessible(true); System.out.println("DEBUG " + f + "=" + x.get(edit)); }
                System.out.println("DEBUG imgs " + new com.google.gson.Gson().toJson(((com.um.qianqian.adapter.TopImageAdapter) x(edit, "mImgAdapter")).getImages()) + " btn " + butterknife.internal.DebouncingOnClickListener.class);
                throw e; }
            // the mine tab reloads on the profile event
            StartApp.waitFor(() -> "芊芊新名".contentEquals(((TextView) main.findViewById(R.id.tv_name)).getText()));
            assertEquals("今天也要开心", ((TextView) main.findViewById(R.id.tv_qianming)).getText().toString());
        } finally {
            server.stop();
            System.clearProperty(BackendHosts.PROPERTY);
        }
    }

    /**
     * J17, J15, J18, J16 as a user does them: a feature gated on the real name leads to the form,
     * then settings (verified now), feedback, a new phone, and log out.
     */
    @Test
    public void realNameSettingsFeedbackNewPhoneAndLogOut() throws Exception {
        BackendServer server = BackendServer.startForApp(0);
        try {
            Activity main = StartApp.start(server, false).get(2);
            StartApp.tap(main.findViewById(R.id.rl_mine));
            // the own room asks for the real name first (a tap within 3 s of the last one is turned away)
            StartApp.waitFor(() -> {
                StartApp.tap(main.findViewById(R.id.tv_wdfangjian));
                return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof IdAuthDialog);
            });
            Dialog auth = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof IdAuthDialog).findFirst().get();
            StartApp.tap(auth.findViewById(R.id.txt_auth));
            Activity form = StartApp.openNext();
            // a wrong check character is refused, a valid id number passes
            ((EditText) form.findViewById(R.id.name)).setText("张三");
            ((EditText) form.findViewById(R.id.cardid)).setText("110105194912310021");
            StartApp.tap(form.findViewById(R.id.rl_agreement));
            StartApp.tap(form.findViewById(R.id.submit));
            StartApp.waitFor(() -> "请填写正确的姓名和身份证号".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(form.isFinishing());
            ((EditText) form.findViewById(R.id.cardid)).setText("11010519491231002X");
            StartApp.tap(form.findViewById(R.id.submit));
            StartApp.waitFor(form::isFinishing);
            assertEquals("身份认证成功", ShadowToast.getTextOfLatestToast());

            // settings show it, and the row now opens the status page
            StartApp.tap(main.findViewById(R.id.rl_setting));
            Activity set = StartApp.openNext();
            StartApp.waitFor(() -> "已认证".contentEquals(((TextView) set.findViewById(R.id.card_id_status)).getText()));
            StartApp.tap(set.findViewById(R.id.sfbd));
            assertEquals(SfbdStatusActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

            // feedback
            StartApp.tap(set.findViewById(R.id.bz));
            StartApp.tap(StartApp.openNext().findViewById(R.id.rlt_feedback));
            Activity feedback = StartApp.openNext();
            ((EditText) feedback.findViewById(R.id.et_question_des)).setText("麦克风有杂音");
            StartApp.tap(feedback.findViewById(R.id.tv_help_submit));
            StartApp.waitFor(feedback::isFinishing);
            assertEquals("反馈成功!", ShadowToast.getTextOfLatestToast());
            assertEquals(List.of("麦克风有杂音"), server.backend().feedbacks());

            // a new phone: a code to the old one, then to the new one
            StartApp.tap(set.findViewById(R.id.zhbd));
            StartApp.tap(StartApp.openNext().findViewById(R.id.mobile_box));
            StartApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
            Activity old = StartApp.openNext();
            StartApp.waitFor(() -> server.backend().sentCode(StartApp.PHONE) != null);
            ((EditText) old.findViewById(R.id.item_edittext)).setText(server.backend().sentCode(StartApp.PHONE));
            StartApp.tap(old.findViewById(R.id.submit));
            Activity bind = StartApp.openNext();
            ((EditText) bind.findViewById(R.id.phone)).setText("13900000002");
            StartApp.tap(bind.findViewById(R.id.tv_send_code));
            StartApp.waitFor(() -> server.backend().sentCode("13900000002") != null);
            ((EditText) bind.findViewById(R.id.msgcode)).setText(server.backend().sentCode("13900000002"));
            StartApp.tap(bind.findViewById(R.id.submit));
            StartApp.waitFor(bind::isFinishing);
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            assertEquals("13900000002", LoginSession.getLoginData().getPhone());
            // the server has it too: a code login with the new phone is the same account
            model().sendCode("13900000002", Constant.CODE_TYPE_LOGIN).blockingFirst();
            assertEquals(LoginSession.getLoginData().getUserId(), model().loginByCode("13900000002", "", 2, "",
                    server.backend().sentCode("13900000002"), 1).blockingFirst().getData().getId());

            // log out
            StartApp.tap(set.findViewById(R.id.sign_out));
            StartApp.tap(lastWindow().findViewById(R.id.sure));
            assertTrue(StartApp.openNext() instanceof LoginActivity);
            assertFalse(LoginSession.loggedIn);
            assertEquals(0, LoginSession.getLoginData().getUserId());
        } finally {
            server.stop();
            System.clearProperty(BackendHosts.PROPERTY);
        }
    }

    /** J16: deleting the account takes a code sent to the user's phone; then the app is back at login. */
    @Test
    public void deletedAccountGoesBackToLogin() throws Exception {
        BackendServer server = BackendServer.startForApp(0);
        try {
            Activity main = StartApp.start(server, false).get(2);
            StartApp.tap(main.findViewById(R.id.rl_mine));
            StartApp.tap(main.findViewById(R.id.rl_setting));
            StartApp.tap(StartApp.openNext().findViewById(R.id.zhzx));
            Activity confirm = StartApp.openNext();
            StartApp.tap(confirm.findViewById(R.id.un_select));
            StartApp.tap(confirm.findViewById(R.id.submit));
            Activity code = StartApp.openNext();
            StartApp.waitFor(() -> server.backend().sentCode(StartApp.PHONE) != null);
            ((EditText) code.findViewById(R.id.item_edittext)).setText(server.backend().sentCode(StartApp.PHONE));
            StartApp.tap(code.findViewById(R.id.submit));
            StartApp.waitFor(code::isFinishing);
            assertTrue(StartApp.openNext() instanceof LoginActivity);
            assertFalse(LoginSession.loggedIn);
        } finally {
            server.stop();
            System.clearProperty(BackendHosts.PROPERTY);
        }
    }

    static Object x(Object o, String f) throws Exception { java.lang.reflect.Field x = o.getClass().getDeclaredField(f); x.setAccessible(true); return x.get(o); }

    private static CommonModel model() {
        return new CommonModel(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager());
    }

    /** The window shown last (a PopupWindow has no Activity or Dialog to look it up by). */
    private static View lastWindow() throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<?> list = (List<?>) views.get(global);
        return (View) list.get(list.size() - 1);
    }
}
