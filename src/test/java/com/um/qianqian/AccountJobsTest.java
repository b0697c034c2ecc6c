package com.um.qianqian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.activity.SfbdStatusActivity;
import com.um.qianqian.activity.login.LoginActivity;
import com.um.qianqian.activity.my.PersonalHomepageActivity;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.dialog.IdAuthDialog;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.stub.server.BackendServer;
import com.um.qianqian.utils.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The jobs of the "mine" tab: profile and home pages, real name, settings (cache, teen mode, log out),
 * feedback, bound accounts and phone, deleting the account.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Rule
    public final StartApp.AppServer app = new StartApp.AppServer();

    /** J22: the user edits nickname and signature; after saving, the mine tab shows them. */
    @Test
    public void editedProfileShowsOnMine() throws Exception {
        Activity main = StartApp.start(app.server, false).get(2);
        // the account already has a head image (the editor asks for one before it saves)
        model().setUserInfo("https://cos.example/upload/head.png", "千芊", "1", "2000-01-01", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "").blockingFirst();
        StartApp.tap(main.findViewById(R.id.rl_mine));
        StartApp.waitFor(() -> ((TextView) main.findViewById(R.id.tv_ID)).getText().toString().startsWith("ID:"));
        StartApp.tap(main.findViewById(R.id.xiugai));
        Activity edit = StartApp.openNext();
        StartApp.waitFor(() -> "2000-01-01".contentEquals(((TextView) edit.findViewById(R.id.birthday)).getText()));
        StartApp.tap(edit.findViewById(R.id.name_box));
        ((EditText) edit.findViewById(R.id.textSend)).setText("芊芊新名");
        StartApp.tap(edit.findViewById(R.id.name_ok));
        StartApp.tap(edit.findViewById(R.id.qm_box));
        ((EditText) edit.findViewById(R.id.textqianming)).setText("今天也要开心");
        StartApp.tap(edit.findViewById(R.id.qianming_ok));
        // the region picker offers the provinces of assets/province.json; the chosen city fills the field
        StartApp.waitFor(() -> ReflectionHelpers.<Boolean>getField(edit, "isLoaded"));
        int shown = ShadowDialog.getShownDialogs().size();
        StartApp.tap(edit.findViewById(R.id.region_btn));
        // the dialog the tap showed (the teen-mode prompt may show after it)
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getShownDialogs().get(shown).findViewById(android.R.id.content)).getChildAt(0);
        StartApp.tap(((ViewGroup) picker.getChildAt(0)).getChildAt(2));
        assertEquals("北京市", ((TextView) edit.findViewById(R.id.region)).getText().toString());
        StartApp.tap(edit.findViewById(R.id.rightTitle));
        StartApp.waitFor(edit::isFinishing);
        // the mine tab reloads on the profile event
        StartApp.waitFor(() -> "芊芊新名".contentEquals(((TextView) main.findViewById(R.id.tv_name)).getText()));
        assertEquals("今天也要开心", ((TextView) main.findViewById(R.id.tv_qianming)).getText().toString());
    }

    /** J22: another user's home page, opened from their dynamic on the square: follow, then unfollow. */
    @Test
    public void followAndUnfollowOnAHomePage() throws Exception {
        // someone else signed up on their phone and posted
        CommonModel other = StartApp.signIn(app.server, "13900000003");
        int rain = StartApp.signUp(other, "13900000003", "小雨", 2).getData().getId();
        other.send_dynamic_new("周末去爬山", "", "", "", "", "", 1).blockingFirst();

        Activity main = StartApp.start(app.server, false).get(2);
        RecyclerView list = DynamicJobsTest.square(main).findViewById(R.id.myList1);
        StartApp.waitFor(() -> StartApp.findText(list, "周末去爬山") != null);
        StartApp.tap(DynamicJobsTest.row(list, "周末去爬山").findViewById(R.id.dy_head_image));
        Activity home = StartApp.openNext();
        assertTrue(home instanceof PersonalHomepageActivity);
        TextView state = home.findViewById(R.id.gz_text);
        StartApp.waitFor(() -> "小雨".contentEquals(((TextView) home.findViewById(R.id.tv_name)).getText()));
        StartApp.waitFor(() -> "关注".contentEquals(state.getText()));
        StartApp.tap(home.findViewById(R.id.guanzhu));
        StartApp.waitFor(() -> "已关注".contentEquals(state.getText()));
        assertEquals(1, followed(app.server, rain));
        StartApp.tap(home.findViewById(R.id.guanzhu));
        StartApp.waitFor(() -> "关注".contentEquals(state.getText()));
        assertEquals(0, followed(app.server, rain));
    }

    /** The mine tab shows the labels of whom the user hopes to meet in the order they were chosen. */
    @Test
    public void hopedForLabelsShowOnMineInTheirOrder() throws Exception {
        Activity main = StartApp.start(app.server, false).get(2);
        StartApp.call(app.server, "/qy-member/api/edit_user_info", StartApp.params("my_labels", "", "ta_labels", "1,2,3"));
        StartApp.tap(main.findViewById(R.id.rl_mine));
        TextView hoped = main.findViewById(R.id.tv_yujian);
        StartApp.waitFor(() -> "萌妹/御姐/大叔".contentEquals(hoped.getText()));
    }

    /** J17: a feature gated on the real name leads to the form; it is not sent before the code of conduct is ticked, then it passes. */
    @Test
    public void aGatedFeatureLeadsToTheRealNameForm() throws Exception {
        Activity main = StartApp.start(app.server, false).get(2);
        StartApp.tap(main.findViewById(R.id.rl_mine));
        // the own room asks for the real name first (a tap within 3 s of the last one is turned away)
        StartApp.waitFor(() -> {
            StartApp.tap(main.findViewById(R.id.tv_wdfangjian));
            return StartApp.showing(IdAuthDialog.class) != null;
        });
        StartApp.tap(StartApp.showing(IdAuthDialog.class).findViewById(R.id.txt_auth));
        Activity form = StartApp.openNext();
        ((EditText) form.findViewById(R.id.name)).setText("张三");
        ((EditText) form.findViewById(R.id.cardid)).setText("11010519491231002X");
        StartApp.tap(form.findViewById(R.id.submit));
        assertEquals("请先阅读用户行为规范协议", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        StartApp.tap(form.findViewById(R.id.rl_agreement));
        StartApp.tap(form.findViewById(R.id.submit));
        StartApp.waitFor(form::isFinishing);
        assertEquals("身份认证成功", ShadowToast.getTextOfLatestToast());
    }

    /** J17: settings show the verified real name, and the row opens the status page. */
    @Test
    public void settingsShowTheVerifiedRealName() throws Exception {
        Activity main = StartApp.start(app.server, false).get(2);
        StartApp.verifyRealName(app.server);
        Activity set = settings(main);
        // the cached status shows first; the server's answer colours it
        TextView realName = set.findViewById(R.id.card_id_status);
        StartApp.waitFor(() -> realName.getCurrentTextColor() == 0xFF5A537C);
        assertEquals("已认证", realName.getText().toString());
        StartApp.tap(set.findViewById(R.id.sfbd));
        Activity status = StartApp.openNext();
        assertTrue(status instanceof SfbdStatusActivity);
        StartApp.waitFor(() -> "1101****02X".contentEquals(((TextView) status.findViewById(R.id.card_id)).getText()));
        assertEquals("*三", ((TextView) status.findViewById(R.id.name)).getText().toString());
        assertEquals(View.VISIBLE, status.findViewById(R.id.success_box).getVisibility());
    }

    /** J15: clearing the cache: once it clears, then there is nothing to clear. */
    @Test
    public void clearingTheCache() throws Exception {
        Activity main = StartApp.start(app.server, false).get(2);
        // what the app has cached by now
        try (FileOutputStream cached = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "glide.0"))) {
            cached.write(new byte[4096]);
        }
        Activity set = settings(main);
        assertNotEquals("0k", ((TextView) set.findViewById(R.id.clear_huancun)).getText().toString());
        StartApp.tap(set.findViewById(R.id.eliminate));
        StartApp.tap(StartApp.inDialogs(R.id.sure));
        StartApp.waitFor(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0k", ((TextView) set.findViewById(R.id.clear_huancun)).getText().toString());
        StartApp.tap(set.findViewById(R.id.eliminate));
        StartApp.tap(StartApp.inDialogs(R.id.sure));
        assertEquals("没有缓存可以清除", ShadowToast.getTextOfLatestToast());
    }

    /** J18: feedback from the help page reaches the server. */
    @Test
    public void feedbackIsSent() throws Exception {
        Activity set = settings(StartApp.start(app.server, false).get(2));
        StartApp.tap(set.findViewById(R.id.bz));
        StartApp.tap(StartApp.openNext().findViewById(R.id.rlt_feedback));
        Activity feedback = StartApp.openNext();
        ((EditText) feedback.findViewById(R.id.et_question_des)).setText("麦克风有杂音");
        StartApp.tap(feedback.findViewById(R.id.tv_help_submit));
        StartApp.waitFor(feedback::isFinishing);
        assertEquals("反馈成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("麦克风有杂音"), app.server.backend().feedbacks());
    }

    /** J16: bound accounts: WeChat on and off again. */
    @Test
    public void weChatIsBoundAndUnbound() throws Exception {
        Activity accounts = boundAccounts(StartApp.start(app.server, false).get(2));
        TextView wx = accounts.findViewById(R.id.wx);
        StartApp.tap(accounts.findViewById(R.id.wx_box));
        StartApp.waitFor(() -> "已绑定".contentEquals(wx.getText()));
        assertFalse(LoginSession.getLoginData().getWxOpenId().isEmpty());
        StartApp.tap(accounts.findViewById(R.id.wx_box));
        StartApp.tap(StartApp.inDialogs(R.id.ok));
        StartApp.waitFor(() -> "未绑定".contentEquals(wx.getText()));
        assertEquals("您已解除绑定微信", ShadowToast.getTextOfLatestToast());
    }

    /** J16: a new phone: a code to the old one, then to the new one; a code login with the new phone is the same account. */
    @Test
    public void aNewPhoneIsBoundWithCodesToBothPhones() throws Exception {
        Activity accounts = boundAccounts(StartApp.start(app.server, false).get(2));
        StartApp.tap(accounts.findViewById(R.id.mobile_box));
        StartApp.tap(StartApp.inDialogs(R.id.ok));
        Activity old = StartApp.openNext();
        StartApp.waitFor(() -> app.server.backend().sentCode(StartApp.PHONE) != null);
        ((EditText) old.findViewById(R.id.item_edittext)).setText(app.server.backend().sentCode(StartApp.PHONE));
        StartApp.tap(old.findViewById(R.id.submit));
        Activity bind = StartApp.openNext();
        ((EditText) bind.findViewById(R.id.phone)).setText("13900000002");
        StartApp.tap(bind.findViewById(R.id.tv_send_code));
        StartApp.waitFor(() -> app.server.backend().sentCode("13900000002") != null);
        ((EditText) bind.findViewById(R.id.msgcode)).setText(app.server.backend().sentCode("13900000002"));
        StartApp.tap(bind.findViewById(R.id.submit));
        StartApp.waitFor(bind::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000002", LoginSession.getLoginData().getPhone());
        // the server has it too: a code login with the new phone is the same account
        model().sendCode("13900000002", Constant.CODE_TYPE_LOGIN).blockingFirst();
        assertEquals(LoginSession.getLoginData().getUserId(), model().loginByCode("13900000002", "", 2, "",
                app.server.backend().sentCode("13900000002"), 1).blockingFirst().getData().getId());
    }

    /** J16: log out from the settings: back at login, the saved session gone. */
    @Test
    public void logOutGoesBackToLogin() throws Exception {
        Activity set = settings(StartApp.start(app.server, false).get(2));
        StartApp.tap(set.findViewById(R.id.sign_out));
        StartApp.tap(StartApp.inDialogs(R.id.sure));
        assertTrue(StartApp.openNext() instanceof LoginActivity);
        assertFalse(LoginSession.loggedIn);
        assertEquals(0, LoginSession.getLoginData().getUserId());
    }

    /** J15 teen mode: on with a password set twice, off only with that password. */
    @Test
    public void teenModeOnAndOffOnlyWithItsPassword() throws Exception {
        Activity set = settings(StartApp.start(app.server, false).get(2));
        StartApp.waitFor(() -> "未开启".contentEquals(((TextView) set.findViewById(R.id.tv_qsnmo_status)).getText()));
        StartApp.tap(set.findViewById(R.id.qsnms));
        Activity teen = StartApp.openNext();
        TextView button = teen.findViewById(R.id.btn_child_model_status);
        StartApp.tap(button);
        enterCode("1234");
        enterCode("1234");
        StartApp.waitFor(() -> "关闭青少年模式".contentEquals(button.getText()));
        StartApp.tap(button);
        enterCode("0000");
        StartApp.waitFor(() -> "关闭失败，密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("关闭青少年模式", button.getText().toString());
        enterCode("1234");
        StartApp.waitFor(() -> "开启青少年模式".contentEquals(button.getText()));
    }

    /** J16: deleting the account takes a code sent to the user's phone, then the app is back at login. */
    @Test
    public void aDeletedAccountGoesBackToLogin() throws Exception {
        Activity code = deletionCodeScreen();
        ((EditText) code.findViewById(R.id.item_edittext)).setText(app.server.backend().sentCode(StartApp.PHONE));
        StartApp.tap(code.findViewById(R.id.submit));
        StartApp.waitFor(code::isFinishing);
        assertTrue(StartApp.openNext() instanceof LoginActivity);
        assertFalse(LoginSession.loggedIn);
    }

    /** A digit typed before the code is pasted: the last six count; a deleted digit turns submit off until retyped. */
    @Test
    public void aCodePastedAfterATypedDigitStillDeletesTheAccount() throws Exception {
        Activity code = deletionCodeScreen();
        String sent = app.server.backend().sentCode(StartApp.PHONE);
        EditText box = code.findViewById(R.id.item_edittext);
        box.setText("9");
        box.setText(sent);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertFalse(code.findViewById(R.id.submit).isEnabled());
        box.setText(sent.substring(5));
        StartApp.tap(code.findViewById(R.id.submit));
        StartApp.waitFor(code::isFinishing);
        assertTrue(StartApp.openNext() instanceof LoginActivity);
        assertFalse(LoginSession.loggedIn);
    }

    /** From settings, 注销账号 confirmed: the code screen, once the backend has sent the code. */
    private Activity deletionCodeScreen() throws Exception {
        Activity set = settings(StartApp.start(app.server, false).get(2));
        StartApp.tap(set.findViewById(R.id.zhzx));
        Activity confirm = StartApp.openNext();
        StartApp.tap(confirm.findViewById(R.id.un_select));
        StartApp.tap(confirm.findViewById(R.id.submit));
        Activity code = StartApp.openNext();
        StartApp.waitFor(() -> app.server.backend().sentCode(StartApp.PHONE) != null);
        return code;
    }

    /** The mine tab, then its settings row: the settings screen. */
    private static Activity settings(Activity main) throws Exception {
        StartApp.tap(main.findViewById(R.id.rl_mine));
        StartApp.tap(main.findViewById(R.id.rl_setting));
        return StartApp.openNext();
    }

    /** The settings' bound-accounts screen. */
    private static Activity boundAccounts(Activity main) throws Exception {
        StartApp.tap(settings(main).findViewById(R.id.zhbd));
        return StartApp.openNext();
    }

    /** 1 when the signed-in user follows that user, as the server has it. */
    private static int followed(BackendServer server, int user) {
        return StartApp.call(server, "/qy-member/api/user/follow/valid", StartApp.params("followedUserId", String.valueOf(user))).data.getAsInt();
    }

    /** Types a code into the boxes of the teen-mode dialog, after deleting what they hold. */
    private static void enterCode(String code) {
        ViewGroup boxes = StartApp.inDialogs(R.id.child_model_vcv);
        for (int i = boxes.getChildCount() - 1; i >= 0; i--) {
            ((EditText) boxes.getChildAt(i)).setText("");
        }
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CommonModel model() {
        return new CommonModel(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager());
    }
}
