package com.um.qianqian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jess.arms.utils.ArmsUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.um.qianqian.activity.room.RoomBaseActivity;
import com.um.qianqian.activity.room.NewRoomKaiHeiRoomActivity;
import com.um.qianqian.activity.room.RoomCommonActivity;
import com.um.qianqian.activity.room.RoomKaiHeiActivity;
import com.um.qianqian.bean.login.RegisterEntity;
import com.um.qianqian.dialog.CreateCarDialog;
import com.um.qianqian.dialog.IdAuthDialog;
import com.um.qianqian.floatingview.FloatingViewManager;
import com.um.qianqian.fragment.MainHomeFragmentBefore;
import com.um.qianqian.fragment.RecomHomeFragment;
import com.um.qianqian.popup.NewPwdWindow;
import com.um.qianqian.popup.NewRoomGiftPop;
import com.um.qianqian.popup.NewRoomSortPop;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.stub.server.Backend;
import com.um.qianqian.stub.server.BackendHosts;
import com.um.qianqian.stub.server.BackendServer;
import com.um.qianqian.utils.Constant;
import com.um.qianqian.view.dialog.MyAlertDialog1;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The voice-room jobs, each run from the app's start as a user runs it: creating one's own room (after the
 * real-name check) and entering it, a seat taken and left, the gift popup refusing a send without balance,
 * quitting from the floating bar; entering another user's password room (a wrong password is refused) and
 * queueing for a seat there; a car team made in one's own kaihei room, whose room opens.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomJobsTest {

    private static final String OTHER = "13800000002";

    @Test
    public void createOwnRoomAndEnterIt() throws Exception {
        BackendServer server = BackendServer.startForApp(0);
        try {
            Activity main = StartApp.start(server, false).get(2);
            createRoom(main, "千芊的房间", 0);
            ActivityController<? extends Activity> roomScreen = openNext();
            Activity room = roomScreen.get();
            assertTrue(room instanceof RoomCommonActivity);
            assertEquals("千芊的房间", ((TextView) room.findViewById(R.id.textName)).getText().toString());
            String roomId = ((JsonObject) call(server, "/qy-room/api/get_my_room")).getAsJsonObject("roomInfo").get("roomId").getAsString();
            StartApp.waitFor(() -> roomId.contentEquals(((TextView) room.findViewById(R.id.textId)).getText()));

            // A seat: the owner taps the empty seat 2 and sits there; the seats show the user.
            StartApp.waitFor(() -> seatsOf(roomId));
            StartApp.tap(later(room.findViewById(R.id.img2)));
            StartApp.waitFor(() -> "千芊".contentEquals(((TextView) room.findViewById(R.id.text2)).getText()));
            assertTrue(room.findViewById(R.id.imgShangmai).isSelected());

            // Gifts: the popup lists the seated user; sending without balance is refused.
            StartApp.tap(later(room.findViewById(R.id.imgGift)));
            StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof NewRoomGiftPop);
            View gifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            RecyclerView seated = gifts.findViewById(R.id.user_recyclerview);
            assertEquals(1, seated.getAdapter().getItemCount());
            StartApp.tap(seated.getChildAt(0));
            StartApp.tap(later(gifts.findViewById(R.id.zengsong)));
            assertTrue(showing(MyAlertDialog1.class).isShowing());
            assertEquals("能量余额不足", ((MyAlertDialog1) showing(MyAlertDialog1.class)).getmTvContent().getText().toString());
            showing(MyAlertDialog1.class).dismiss();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

            // Leaving the seat: the seat is free again.
            StartApp.tap(later(room.findViewById(R.id.imgShangmai)));
            StartApp.waitFor(() -> "2号麦".contentEquals(((TextView) room.findViewById(R.id.text2)).getText()));

            // Back minimises the room to a floating bar on the main screen; its close button quits the room.
            StartApp.tap(room.findViewById(R.id.imgBack));
            assertTrue(room.isFinishing());
            roomScreen.pause().stop().destroy();
            StartApp.waitFor(() -> FloatingViewManager.get().getView() != null);
            StartApp.tap(FloatingViewManager.get().getView().findViewById(R.id.img2));
            StartApp.waitFor(() -> !call(server, "/qy-room/api/room/isInRoom").toString().contains("\"inRoomInd\":true"));
        } finally {
            stop(server);
        }
    }

    @Test
    public void enterAnotherUsersPasswordRoom() throws Exception {
        BackendServer server = BackendServer.startForApp(0);
        try {
            // Another user, on their own phone, made a room and locked it with a password.
            CommonModel model = new CommonModel(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager());
            model.sendCode(OTHER, Constant.CODE_TYPE_LOGIN).blockingFirst();
            model.loginByCode(OTHER, "", 2, "", server.backend().sentCode(OTHER), 1).blockingFirst();
            RegisterEntity entity = new RegisterEntity();
            entity.setPhone(OTHER);
            entity.setNickName("阿月");
            entity.setSex(2);
            model.register(entity).blockingFirst();
            model.create_room("cover.png", "阿月的电台", "晚安", "1").blockingFirst();
            String roomId = ((JsonObject) call(server, "/qy-room/api/get_my_room")).getAsJsonObject("roomInfo").get("roomId").getAsString();
            model.edit_room_other(roomId, "1", "2580", "", "", "", false, false, false, false).blockingFirst();

            Activity main = StartApp.start(server, false).get(2);
            StartApp.tap(main.findViewById(R.id.rl_chat));
            // The hot list shows the room; a tap on it asks for the password; a wrong one is refused.
            StartApp.waitFor(() -> hotList(main) != null && hotList(main).getChildCount() > 0);
            StartApp.tap(later(hotList(main).getChildAt(0), 3100));
            typePassword("1111");
            StartApp.waitFor(() -> "房间密码错误".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
            assertFalse(call(server, "/qy-room/api/room/isInRoom").toString().contains("\"inRoomInd\":true"));

            // Again, with the right password: the room opens.
            StartApp.tap(later(hotList(main).getChildAt(0), 3100));
            typePassword("2580");
            StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity room = openNext().get();
            assertEquals("阿月的电台", ((TextView) room.findViewById(R.id.textName)).getText().toString());
            assertTrue(call(server, "/qy-room/api/room/isInRoom").toString().contains("\"roomId\":\"" + roomId + "\""));

            // A visitor may not take a seat at once: the mic button queues them, and the queue shows them.
            StartApp.waitFor(() -> seatsOf(roomId));
            StartApp.tap(later(room.findViewById(R.id.imgShangmai)));
            StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof NewRoomSortPop);
            View queue = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            assertEquals("排麦人数：1", ((TextView) queue.findViewById(R.id.sort_num)).getText().toString());
            assertEquals("2号麦", ((TextView) room.findViewById(R.id.text2)).getText().toString());
        } finally {
            stop(server);
        }
    }

    @Test
    public void createCarTeamInOwnKaiheiRoom() throws Exception {
        BackendServer server = BackendServer.startForApp(0);
        try {
            Activity main = StartApp.start(server, false).get(2);
            createRoom(main, "开黑房", 1);
            Activity room = openNext().get();
            assertTrue(room instanceof RoomKaiHeiActivity);
            // A car team: its name and game, then the game's parameters; the car's own room opens.
            StartApp.tap(later(room.findViewById(R.id.tv_create)));
            StartApp.waitFor(() -> showing(CreateCarDialog.class) != null);
            Dialog car = showing(CreateCarDialog.class);
            ((EditText) car.findViewById(R.id.create_car_box_name)).setText("上分车");
            StartApp.tap(later(car.findViewById(R.id.create_car_box_next)));
            assertEquals(View.VISIBLE, car.findViewById(R.id.game_type_box).getVisibility());
            StartApp.tap(later(car.findViewById(R.id.game_type_box_submit)));
            StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity carRoom = openNext().get();
            assertTrue(carRoom instanceof NewRoomKaiHeiRoomActivity);
            assertEquals("上分车", ((TextView) carRoom.findViewById(R.id.textName)).getText().toString());
            String kaiheiRoom = ((JsonObject) call(server, "/qy-room/api/get_my_room")).getAsJsonObject("roomInfo").get("roomId").getAsString();
            assertTrue(server.backend().call("/qy-room/api/fleet/carList", new Backend.Request("/qy-room/api/fleet/carList", roomParam(kaiheiRoom), null))
                    .data.toString().contains("\"cheName\":\"上分车\""));
        } finally {
            stop(server);
        }
    }

    /** The hot page's room list on the chat-room tab. */
    private static RecyclerView hotList(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MainHomeFragmentBefore) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof RecomHomeFragment && page.getView() != null) return page.getView().findViewById(R.id.myList1);
                }
            }
        }
        return null;
    }

    /** On the chat-room tab: the real-name check (first time), then the create dialog filled in and saved. */
    private static void createRoom(Activity main, String name, int type) throws Exception {
        StartApp.tap(main.findViewById(R.id.rl_chat));
        // The main screen has read the account's real-name state: not yet verified.
        StartApp.waitFor(() -> SPUtils.getInstance().getInt("real_name_status") == 0);
        StartApp.tap(main.findViewById(R.id.rl_create_home));
        // So the real-name dialog comes first; the user verifies.
        Dialog auth = showing(IdAuthDialog.class);
        StartApp.tap(auth.findViewById(R.id.txt_auth));
        Activity sfbd = StartApp.openNext();
        ((EditText) sfbd.findViewById(R.id.name)).setText("张三");
        ((EditText) sfbd.findViewById(R.id.cardid)).setText("11010519491231002X");
        StartApp.tap(sfbd.findViewById(R.id.rl_agreement));
        StartApp.tap(sfbd.findViewById(R.id.submit));
        StartApp.waitFor(sfbd::isFinishing);

        StartApp.tap(main.findViewById(R.id.rl_create_home));
        StartApp.waitFor(() -> showing(Dialog.class) != null && showing(Dialog.class).findViewById(R.id.view_baocun) != null);
        Dialog create = showing(Dialog.class);
        // The cover: the user picks a picture from the album (storage and microphone were allowed before).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        StartApp.tap(create.findViewById(R.id.img_roomheag));
        StartApp.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.chose_pic));
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File cover = File.createTempFile("cover", ".jpg");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            out.write(new byte[]{1, 2, 3});
        }
        ImageItem item = new ImageItem();
        item.path = cover.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(main).receiveResult(pick, 1004, new Intent().putExtra("extra_result_items", items));
        ((EditText) create.findViewById(R.id.et_room_introduce)).setText(name);
        RecyclerView types = create.findViewById(R.id.rv_room_type);
        StartApp.waitFor(() -> types.getChildCount() > type);
        StartApp.tap(types.getChildAt(type));
        ((EditText) create.findViewById(R.id.et_room_name)).setText("欢迎来聊天");
        StartApp.tap(create.findViewById(R.id.view_baocun));
        StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    /** Types the four digits into the password window and confirms. */
    private static void typePassword(String pwd) throws InterruptedException {
        StartApp.waitFor(() -> showing(NewPwdWindow.class) != null);
        Dialog window = showing(NewPwdWindow.class);
        ViewGroup boxes = window.findViewById(R.id.pwd_window_vcv);
        for (int i = 0; i < pwd.length(); i++) ((EditText) boxes.getChildAt(i)).setText(pwd.substring(i, i + 1));
        StartApp.tap(window.findViewById(R.id.tv_pwd_window_query));
    }

    /** Stops the backend; the next test starts the app anew, as a new process would: signed out, no room open, click guard reset. */
    private static void stop(BackendServer server) {
        server.stop();
        System.clearProperty(BackendHosts.PROPERTY);
    }

    /** The seats of this room have been read. */
    private static boolean seatsOf(String roomId) {
        return RoomBaseActivity.mMicrophone.size() > 0 && roomId.equals(RoomBaseActivity.mMicrophone.get(0).getRoomId());
    }

    /** The last shown dialog of this class that is still showing. */
    private static Dialog showing(Class<? extends Dialog> cls) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && cls.isInstance(shown.get(i))) return shown.get(i);
        }
        return null;
    }

    /** Opens the screen the app started last and gives its controller, to end it as the system does. */
    private static ActivityController<? extends Activity> openNext() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static JsonObject roomParam(String roomId) {
        JsonObject p = new JsonObject();
        p.addProperty("roomId", roomId);
        return p;
    }

    /** What the backend answers the user signed in last for a call. */
    private static JsonElement call(BackendServer server, String path) {
        return server.backend().call(path, new Backend.Request(path, new JsonObject(), null)).data;
    }

    /** A user's next tap comes a moment later (the room ignores taps less than a second apart). */
    private static View later(View view) throws InterruptedException {
        return later(view, 1100);
    }

    /** The list of rooms ignores taps less than three seconds apart. */
    private static View later(View view, long millis) throws InterruptedException {
        long at = System.currentTimeMillis() + millis;
        StartApp.waitFor(() -> System.currentTimeMillis() > at);
        return view;
    }

}
