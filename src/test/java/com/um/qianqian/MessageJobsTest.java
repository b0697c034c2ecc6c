package com.um.qianqian;

import static com.um.qianqian.StartApp.findText;
import static com.um.qianqian.StartApp.inFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.um.qianqian.activity.InformationActivity;
import com.um.qianqian.activity.MainActivity;
import com.um.qianqian.activity.login.ForgetpwdCodeActivity;
import com.um.qianqian.activity.login.ForgetpwdConfirmActivity;
import com.um.qianqian.activity.login.ForgetpwdPhoneActivity;
import com.um.qianqian.activity.login.LoginActivity;
import com.um.qianqian.activity.message.MailListAndBlackActivity;
import com.um.qianqian.activity.message.MessageSearchActivity;
import com.um.qianqian.activity.message.MessageSetActivity;
import com.um.qianqian.activity.message.SystemMessageActivity;
import com.um.qianqian.activity.message.TXMessageActivity;
import com.um.qianqian.activity.room.NewRoomSearchActivity;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.message.FollowListBean;
import com.um.qianqian.dialog.BindPhoneCodeDialog;
import com.um.qianqian.dialog.BindPhoneDialog;
import com.um.qianqian.fragment.MainHomeFragmentBefore;
import com.um.qianqian.fragment.MessageFragment;
import com.um.qianqian.fragment.messsage.BlackListFragment;
import com.um.qianqian.stub.server.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs of the login extras and the message tab, each run from the app's start as a user runs it. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    @Rule
    public final StartApp.AppServer app = new StartApp.AppServer();

    private static final String NEW_PHONE = "13900000002";
    private static final String OTHER_PHONE = "13900000003";

    /** From the settings, log out; the login screen opens. */
    private static Activity logOut(Activity main) throws Exception {
        StartApp.tap(main.findViewById(R.id.rl_mine));
        StartApp.tap(main.findViewById(R.id.rl_setting));
        Activity set = StartApp.openNext();
        StartApp.tap(set.findViewById(R.id.sign_out));
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        StartApp.tap(confirm.getContentView().findViewById(R.id.sure));
        Activity login = StartApp.openNext();
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    @Test
    public void forgotPasswordThenLogInWithTheNewOne() throws Exception {
        Activity login = logOut(StartApp.start(app.server, false).get(2));
        StartApp.tap(login.findViewById(R.id.textRegister)); // to the password login
        StartApp.tap(login.findViewById(R.id.textForget));
        Activity phone = StartApp.openNext();
        assertTrue(phone instanceof ForgetpwdPhoneActivity);
        ((EditText) phone.findViewById(R.id.edt_code)).setText(StartApp.PHONE);
        StartApp.tap(phone.findViewById(R.id.btn_ok));
        Activity code = StartApp.openWhenStarted();
        assertTrue(code instanceof ForgetpwdCodeActivity);
        ((EditText) code.findViewById(R.id.edt_code)).setText(app.server.backend().sentCode(StartApp.PHONE));
        StartApp.tap(code.findViewById(R.id.btn_ok));
        Activity confirm = StartApp.openWhenStarted();
        assertTrue(confirm instanceof ForgetpwdConfirmActivity);
        ((EditText) confirm.findViewById(R.id.edt_login_pw)).setText("newpass1");
        // a confirmation under six characters is refused on the screen; corrected there, it goes on
        ((EditText) confirm.findViewById(R.id.edt_login_pw_confirm)).setText("new");
        StartApp.tap(confirm.findViewById(R.id.btn_ok));
        assertEquals("请输入6位以上的新密码", ShadowToast.getTextOfLatestToast());
        ((EditText) confirm.findViewById(R.id.edt_login_pw_confirm)).setText("newpass1");
        Thread.sleep(1000); // the button drops a second tap within a second
        StartApp.tap(confirm.findViewById(R.id.btn_ok));
        Activity again = StartApp.openWhenStarted();
        assertTrue(again instanceof LoginActivity);
        StartApp.tap(again.findViewById(R.id.textRegister));
        ((EditText) again.findViewById(R.id.edt_login_name)).setText(StartApp.PHONE);
        ((EditText) again.findViewById(R.id.edt_login_pass)).setText("newpass1");
        if (!again.findViewById(R.id.rl_agreement).isSelected()) StartApp.tap(again.findViewById(R.id.rl_click_agreement));
        Thread.sleep(1000); // the login button drops a second tap within a second
        StartApp.tap(again.findViewById(R.id.btn_ok));
        assertTrue(StartApp.openWhenStarted() instanceof MainActivity);
    }

    /** Sends a login code to a phone, types it in and logs in; the app opens its next screen. */
    private static Activity logInByCode(BackendServer server, Activity login, String phone) throws Exception {
        ((EditText) login.findViewById(R.id.edt_login_name)).setText(phone);
        StartApp.tap(login.findViewById(R.id.textSend));
        StartApp.waitFor(() -> server.backend().sentCode(phone) != null);
        ((EditText) login.findViewById(R.id.edit_code)).setText(server.backend().sentCode(phone));
        if (!login.findViewById(R.id.rl_agreement).isSelected()) StartApp.tap(login.findViewById(R.id.rl_click_agreement));
        Thread.sleep(1000); // the login button drops a second tap within a second
        StartApp.tap(login.findViewById(R.id.btn_ok));
        return StartApp.openWhenStarted();
    }

    @Test
    public void newPhoneRegistersWithProfileAndAvatar() throws Exception {
        StartApp.asPhone();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        StartApp.launch(); // a new install: no login before this one
        Activity info = logInByCode(app.server, StartApp.openNext(), NEW_PHONE);
        assertTrue(info instanceof InformationActivity);
        EditText name = info.findViewById(R.id.edt_login_name);
        StartApp.waitFor(() -> name.getText().length() > 0); // a random nickname from the server
        StartApp.tap(info.findViewById(R.id.rl_woman));
        StartApp.tap(info.findViewById(R.id.rl_birthday));
        Dialog picker = StartApp.showing(Dialog.class);
        StartApp.tap(findText(picker.getWindow().getDecorView(), "确认"));
        // the avatar: from the album, an image the user picks
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartApp.tap(info.findViewById(R.id.iv_head));
        PopupWindow photo = shadowOf(app).getLatestPopupWindow();
        StartApp.tap(photo.getContentView().findViewById(R.id.chose_pic));
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(pick, shadowOf(app).getNextStartedActivity()); // the picker the system shows; the user picks one image
        File png = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = png.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(info).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        StartApp.waitFor(() -> ReflectionHelpers.<String>getField(info, "imgUrl").startsWith("https://cos.example/upload/"));
        Thread.sleep(2000); // the button drops a tap within two seconds of the login tap
        StartApp.tap(info.findViewById(R.id.btn_ok));
        assertTrue(StartApp.openWhenStarted() instanceof LoginActivity); // started last, on top: it goes on with the new session
        assertTrue(StartApp.openWhenStarted() instanceof MainActivity);
        assertEquals(NEW_PHONE, LoginSession.getLoginData().getPhone());
        assertEquals(2, LoginSession.getLoginData().getSex());
        assertTrue(LoginSession.getLoginData().getHeadimgurl().startsWith("https://cos.example/upload/"));
        assertTrue(LoginSession.getLoginData().getHeadimgurl().endsWith("-" + png.getName()));
    }

    @Test
    public void weChatLoginBindsAPhoneFirst() throws Exception {
        Activity login = logOut(StartApp.start(app.server, false).get(2));
        if (!login.findViewById(R.id.rl_agreement).isSelected()) StartApp.tap(login.findViewById(R.id.rl_click_agreement));
        StartApp.tap(login.findViewById(R.id.rl_wx));
        StartApp.waitFor(() -> StartApp.showing(BindPhoneDialog.class) != null);
        Dialog bind = StartApp.showing(BindPhoneDialog.class);
        ((EditText) bind.findViewById(R.id.edt_login_phone)).setText(StartApp.PHONE);
        StartApp.tap(bind.findViewById(R.id.btn_ok));
        StartApp.waitFor(() -> StartApp.showing(BindPhoneCodeDialog.class) != null);
        Dialog code = StartApp.showing(BindPhoneCodeDialog.class);
        ((EditText) code.findViewById(R.id.item_edittext)).setText(app.server.backend().sentCode(StartApp.PHONE));
        StartApp.tap(code.findViewById(R.id.btn_ok));
        assertTrue(StartApp.openWhenStarted() instanceof MainActivity);
        assertEquals(StartApp.PHONE, LoginSession.getLoginData().getPhone());
        assertTrue(LoginSession.getLoginData().getWxOpenId().length() > 0);
    }

    private static boolean follows(BackendServer server, int other) {
        return StartApp.call(server, "/qy-member/api/user/follow/valid", StartApp.params("followedUserId", String.valueOf(other))).data.getAsInt() == 1;
    }

    @Test
    public void theRoomSearchFindsRoomsAndUsersAndFollows() throws Exception {
        String token = StartApp.otherUser(app.server, OTHER_PHONE, "小鱼儿", 2);
        int other = StartApp.uid(app.server, token);
        assertEquals(1, StartApp.call(app.server, token, "/qy-room/api/create_room", StartApp.params("roomName", "小鱼的电台", "roomType", "3")).code);
        Activity main = StartApp.start(app.server, false).get(2);
        // the chat-room tab's search: rooms and users
        StartApp.tap(main.findViewById(R.id.rl_chat));
        StartApp.tap(inFragment(main, MainHomeFragmentBefore.class, R.id.rl_search));
        Activity search = StartApp.openNext();
        assertTrue(search instanceof NewRoomSearchActivity);
        ((EditText) search.findViewById(R.id.et_search)).setText("小鱼");
        RecyclerView users = search.findViewById(R.id.box2_list);
        RecyclerView rooms = search.findViewById(R.id.box3_list);
        StartApp.waitFor(() -> users.getAdapter().getItemCount() == 1 && rooms.getAdapter().getItemCount() == 1);
        StartApp.waitFor(() -> rooms.getChildCount() == 1);
        assertEquals("[电台]小鱼的电台", ((TextView) rooms.getChildAt(0).findViewById(R.id.room_name)).getText().toString());
        TextView follow = users.getChildAt(0).findViewById(R.id.guanzhu);
        assertEquals("关注", follow.getText().toString());
        StartApp.tap(follow);
        StartApp.waitFor(() -> "已关注".equals(((TextView) users.getChildAt(0).findViewById(R.id.guanzhu)).getText().toString()));
        assertTrue(follows(app.server, other));
        // a word only her name holds: the room of the word before goes
        ((EditText) search.findViewById(R.id.et_search)).setText("小鱼儿");
        StartApp.waitFor(() -> rooms.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, users.getVisibility());
    }

    /** The message tab's search: users, followed ones marked, a tap unfollows. */
    @Test
    public void thePeopleSearchMarksAFollowedUserAndATapUnfollows() throws Exception {
        int other = StartApp.uid(app.server, StartApp.otherUser(app.server, OTHER_PHONE, "小鱼儿", 2));
        Activity main = StartApp.start(app.server, false).get(2);
        assertEquals(1, StartApp.call(app.server, "/qy-member/api/user/follow/subscribe", StartApp.params("followedUserId", String.valueOf(other))).code);
        StartApp.tap(main.findViewById(R.id.rl_message));
        StartApp.tap(inFragment(main, MessageFragment.class, R.id.rl_search));
        Activity people = StartApp.openNext();
        assertTrue(people instanceof MessageSearchActivity);
        ((EditText) people.findViewById(R.id.et_search)).setText("小鱼");
        RecyclerView list = people.findViewById(R.id.rv_message_search);
        StartApp.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1 && list.getChildCount() == 1);
        TextView status = list.getChildAt(0).findViewById(R.id.tv_item_message_search_status);
        assertEquals("已关注", status.getText().toString());
        StartApp.tap(status);
        StartApp.waitFor(() -> !follows(app.server, other));
    }

    /** Opens a chat with 小鱼儿 from the message tab's search; gives the chat screen. */
    private static Activity openChat(Activity main) throws Exception {
        StartApp.tap(main.findViewById(R.id.rl_message));
        StartApp.tap(inFragment(main, MessageFragment.class, R.id.rl_search));
        Activity people = StartApp.openNext();
        ((EditText) people.findViewById(R.id.et_search)).setText("小鱼");
        RecyclerView list = people.findViewById(R.id.rv_message_search);
        StartApp.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1 && list.getChildCount() == 1);
        StartApp.tap(list.getChildAt(0));
        Activity chat = StartApp.openNext();
        assertTrue(chat instanceof TXMessageActivity);
        return chat;
    }

    private static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A message sent in a chat lists the conversation on the message tab; the chat's settings: a reported user's chat is removed from it. */
    @Test
    public void aReportedUsersChatIsRemoved() throws Exception {
        StartApp.otherUser(app.server, OTHER_PHONE, "小鱼儿", 2);
        Activity main = StartApp.start(app.server, false).get(2);
        Activity chat = openChat(main);
        say(chat, "你好呀");
        RecyclerView conversations = (RecyclerView) inFragment(main, MessageFragment.class, R.id.rv_item_conversation);
        StartApp.waitFor(() -> conversations.getAdapter().getItemCount() == 1);
        Activity set = chatSettings(chat);
        StartApp.tap(set.findViewById(R.id.rl_report));
        View report = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        StartApp.waitFor(() -> findText(report, "辱骂攻击") != null);
        StartApp.tap(findText(report, "辱骂攻击"));
        ((CheckBox) report.findViewById(R.id.viewbox)).setChecked(true);
        StartApp.tap(report.findViewById(R.id.tv_trueok));
        StartApp.waitFor(() -> conversations.getAdapter().getItemCount() == 0);
    }

    /** The chat's settings: a blocked user shows on the black list of the mail list. */
    @Test
    public void aBlockedUserIsOnTheBlackList() throws Exception {
        StartApp.otherUser(app.server, OTHER_PHONE, "小鱼儿", 2);
        Activity main = StartApp.start(app.server, false).get(2);
        Activity set = chatSettings(openChat(main));
        StartApp.tap(set.findViewById(R.id.rl_black));
        StartApp.tap(StartApp.inDialogs(R.id.rl_ok));
        StartApp.waitFor(() -> set.findViewById(R.id.iv_black).isSelected());
        StartApp.tap(inFragment(main, MessageFragment.class, R.id.rl_mail_list));
        Activity mail = StartApp.openNext();
        assertTrue(mail instanceof MailListAndBlackActivity);
        StartApp.waitFor(() -> findText(mail.getWindow().getDecorView(), "小鱼儿") != null);
    }

    /** The mail list's black list: taking the second of two blocked users off keeps the first on it. */
    @Test
    public void takingOneUserOffTheBlackListKeepsTheOther() throws Exception {
        int fish = StartApp.uid(app.server, StartApp.otherUser(app.server, OTHER_PHONE, "小鱼儿", 2));
        int rain = StartApp.uid(app.server, StartApp.otherUser(app.server, NEW_PHONE, "小雨", 2));
        Activity main = StartApp.start(app.server, false).get(2);
        for (int other : new int[] {fish, rain}) {
            assertEquals(1, StartApp.call(app.server, "/qy-member/api/user/follow/setBlack", StartApp.params("followedUserId", String.valueOf(other))).code);
        }
        StartApp.tap(main.findViewById(R.id.rl_message));
        StartApp.tap(inFragment(main, MessageFragment.class, R.id.rl_mail_list));
        Activity mail = StartApp.openNext();
        RecyclerView list = mail.findViewById(R.id.rv_black_list);
        StartApp.waitFor(() -> list.getChildCount() == 2);
        String kept = ((TextView) list.getChildAt(0).findViewById(R.id.tv_title_notice)).getText().toString();
        String taken = ((TextView) list.getChildAt(1).findViewById(R.id.tv_title_notice)).getText().toString();
        StartApp.tap(list.getChildAt(1).findViewById(R.id.rl_remove));
        StartApp.tap(StartApp.inDialogs(R.id.rl_ok));
        StartApp.waitFor(() -> StartApp.call(app.server, "/qy-member/api/user/follow/myFollow", StartApp.params("type", "9")).data.getAsJsonArray().size() == 1);
        StartApp.waitFor(() -> list.getChildCount() == 1);
        assertEquals(kept, ((TextView) list.getChildAt(0).findViewById(R.id.tv_title_notice)).getText().toString());
        assertEquals(null, findText(list, taken));
    }

    /** The black list searched by a name, then scrolled for more: the next page is of that name too. */
    @Test
    public void loadingMoreOfASearchedBlackListKeepsTheSearch() throws Exception {
        List<String> tokens = new ArrayList<>();
        tokens.add(StartApp.otherUser(app.server, NEW_PHONE, "小雨", 2));
        for (int i = 0; i < 21; i++) {
            tokens.add(StartApp.otherUser(app.server, "139000001" + (10 + i), "小鱼" + i, 2));
        }
        Activity main = StartApp.start(app.server, false).get(2);
        for (String token : tokens) {
            assertEquals(1, StartApp.call(app.server, "/qy-member/api/user/follow/setBlack", StartApp.params("followedUserId", String.valueOf(StartApp.uid(app.server, token)))).code);
        }
        StartApp.tap(main.findViewById(R.id.rl_message));
        StartApp.tap(inFragment(main, MessageFragment.class, R.id.rl_mail_list));
        Activity mail = StartApp.openNext();
        StartApp.tap((View) findText(mail.getWindow().getDecorView(), "黑名单").getParent());
        RecyclerView list = mail.findViewById(R.id.rv_black_list);
        BaseQuickAdapter<FollowListBean.DataBean, ?> rows = (BaseQuickAdapter<FollowListBean.DataBean, ?>) list.getAdapter();
        StartApp.waitFor(() -> rows.getData().size() == 20);
        ((EditText) inFragment(mail, BlackListFragment.class, R.id.et_search)).setText("小鱼");
        StartApp.waitFor(() -> rows.getData().size() == 20 && rows.getData().get(0).getNickname().equals("小鱼0"));
        // the user pulls the list up at its end; the layout starts its load-more (the rows' text, squeezed on this
        // host, keeps the stand-in layout's own pull check from seeing the end)
        ReflectionHelpers.callInstanceMethod(list.getParent(), "startLoadMore");
        StartApp.waitFor(() -> rows.getData().size() > 20);
        assertEquals(21, rows.getData().size());
        assertEquals("小鱼20", rows.getData().get(20).getNickname());
    }

    /** Types a message into the chat and sends it; the chat shows it. */
    private static void say(Activity chat, String text) {
        View page = chat.findViewById(R.id.conversation_view);
        first(page, EditText.class).setText(text);
        StartApp.tap(findText(page, "发送"));
        assertTrue(((TextView) first(page, ScrollView.class).getChildAt(0)).getText().toString().contains(text));
    }

    /** The chat's settings screen, showing the other user. */
    private static Activity chatSettings(Activity chat) throws Exception {
        StartApp.tap(chat.findViewById(R.id.toolbar_right));
        Activity set = StartApp.openNext();
        assertTrue(set instanceof MessageSetActivity);
        StartApp.waitFor(() -> "小鱼儿".contentEquals(((TextView) set.findViewById(R.id.tv_title_notice)).getText()));
        return set;
    }

    @Test
    public void systemMessagesAreShownAndRead() throws Exception {
        Activity main = StartApp.start(app.server, false).get(2);
        StartApp.tap(main.findViewById(R.id.rl_message));
        TextView unread = (TextView) inFragment(main, MessageFragment.class, R.id.tv_3_count);
        StartApp.waitFor(() -> "2".contentEquals(unread.getText()));
        StartApp.tap(inFragment(main, MessageFragment.class, R.id.ll_sys_notice));
        Activity system = StartApp.openNext();
        assertTrue(system instanceof SystemMessageActivity);
        assertEquals("系统通知", ((TextView) system.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = system.findViewById(R.id.rv_system_message);
        StartApp.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        StartApp.waitFor(() -> StartApp.call(app.server, "/qy-message/api/official/message/mini_official", StartApp.params())
                .data.getAsJsonObject().getAsJsonObject("system").get("unread").getAsInt() == 0);
    }

    @Test
    public void aWrongCodeIsRefusedAndTheScreenStays() throws Exception {
        String token = StartApp.otherUser(app.server, OTHER_PHONE, "小鱼儿", 2);
        assertEquals(1, StartApp.call(app.server, token, "/qy-message/sms/sendCode", StartApp.params("phone", OTHER_PHONE, "type", "3")).code);
        String wrong = app.server.backend().sentCode(OTHER_PHONE).equals("000000") ? "111111" : "000000";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetpwdCodeActivity.class).putExtra("phone", OTHER_PHONE);
        Activity code = StartApp.open(intent);
        ((EditText) code.findViewById(R.id.edt_code)).setText(wrong);
        View ok = code.findViewById(R.id.btn_ok);
        StartApp.tap(ok);
        StartApp.waitFor(ok::isEnabled); // the server's refusal came back
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(!code.isFinishing());
    }

    @Test
    public void followingAUserOnMyBlackListAsksFirstThenTakesThemOff() throws Exception {
        int other = StartApp.uid(app.server, StartApp.otherUser(app.server, OTHER_PHONE, "小鱼儿", 2));
        Activity main = StartApp.start(app.server, false).get(2);
        assertEquals(1, StartApp.call(app.server, "/qy-member/api/user/follow/setBlack", StartApp.params("followedUserId", String.valueOf(other))).code);
        StartApp.tap(main.findViewById(R.id.rl_chat));
        StartApp.tap(inFragment(main, MainHomeFragmentBefore.class, R.id.rl_search));
        Activity search = StartApp.openNext();
        ((EditText) search.findViewById(R.id.et_search)).setText("小鱼");
        RecyclerView users = search.findViewById(R.id.box2_list);
        StartApp.waitFor(() -> users.getChildCount() == 1);
        StartApp.tap(users.getChildAt(0).findViewById(R.id.guanzhu));
        StartApp.waitFor(() -> StartApp.showing(AlertDialog.class) != null);
        assertTrue(!follows(app.server, other));
        StartApp.tap(((AlertDialog) StartApp.showing(AlertDialog.class)).getButton(DialogInterface.BUTTON_POSITIVE));
        StartApp.waitFor(() -> follows(app.server, other));
        assertEquals(0, StartApp.call(app.server, "/qy-member/api/user/follow/myFollow", StartApp.params("type", "9")).data.getAsJsonArray().size());
    }

    @Test
    public void noChatWithOneself() throws Exception {
        Activity main = StartApp.start(app.server, false).get(2);
        StartApp.tap(main.findViewById(R.id.rl_message));
        StartApp.tap(inFragment(main, MessageFragment.class, R.id.rl_search));
        Activity people = StartApp.openNext();
        ((EditText) people.findViewById(R.id.et_search)).setText(String.valueOf(LoginSession.getLoginData().getUserId()));
        RecyclerView list = people.findViewById(R.id.rv_message_search);
        StartApp.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1 && list.getChildCount() == 1);
        StartApp.tap(list.getChildAt(0));
        assertEquals("不能和自己私聊!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
