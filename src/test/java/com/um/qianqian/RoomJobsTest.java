package com.um.qianqian;

import static org.junit.Assert.assertEquals;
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
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jess.arms.utils.ArmsUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.um.qianqian.activity.room.RoomBaseActivity;
import com.um.qianqian.activity.room.NewRoomKaiHeiRoomActivity;
import com.um.qianqian.activity.room.RoomCommonActivity;
import com.um.qianqian.activity.room.RoomFMActivity;
import com.um.qianqian.activity.room.RoomFeelingActivity;
import com.um.qianqian.activity.room.RoomGoddessActivity;
import com.um.qianqian.activity.room.RoomPairActivity;
import com.um.qianqian.activity.room.RoomKaiHeiActivity;
import com.um.qianqian.dialog.CreateCarDialog;
import com.um.qianqian.dialog.IdAuthDialog;
import com.um.qianqian.floatingview.FloatingViewManager;
import com.um.qianqian.fragment.MainHomeFragmentBefore;
import com.um.qianqian.fragment.RecomHomeFragment;
import com.um.qianqian.popup.NewPwdWindow;
import com.um.qianqian.popup.NewRoomGiftPop;
import com.um.qianqian.popup.NewRoomSortPop;
import com.um.qianqian.popup.TaskPopup;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.stub.server.Backend;
import com.um.qianqian.stub.server.BackendHosts;
import com.um.qianqian.stub.server.BackendServer;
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
 * real-name check) and entering it, a seat taken and left, the gift popup refusing a send without balance
 * and sending once energy is paid, quitting from the floating bar; entering another user's password room (a wrong password is refused) and
 * queueing for a seat there; a car team made in one's own kaihei room, whose room opens. The other room types:
 * an FM host switching links on and answering a listener's request, then the host's tasks; a dating round driven
 * by its host to the pair the seated guests chose; goddess and feeling rooms entered from the list, and a room
 * shared to a friend.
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

            // With energy (an order that only a test may pay), the gift goes and its price is taken.
            JsonObject order = new JsonObject();
            order.addProperty("rechargeAmount", "600");
            server.backend().markPaid(((JsonObject) call(server, "/qy-capital/user-recharge/recharge/crtOrder", order)).get("orderNo").getAsString());
            StartApp.tap(later(room.findViewById(R.id.imgGift)));
            StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                    && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
            View paidGifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            RecyclerView paidSeated = paidGifts.findViewById(R.id.user_recyclerview);
            StartApp.waitFor(() -> paidSeated.getChildCount() == 1);
            StartApp.tap(later(paidSeated.getChildAt(0)));
            StartApp.tap(later(paidGifts.findViewById(R.id.zengsong)));
            StartApp.waitFor(() -> "1个小心心赠送成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(59, ((JsonObject) call(server, "/qy-capital/userWallet/api/my_wallet")).get("power").getAsInt());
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
            StartApp.waitFor(() -> call(server, "/qy-room/api/room/getUserInRoomId").getAsString().isEmpty());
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
            otherUser(server, OTHER, "阿月", 2);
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
            assertEquals("", call(server, "/qy-room/api/room/getUserInRoomId").getAsString());

            // Again, with the right password: the room opens.
            StartApp.tap(later(hotList(main).getChildAt(0), 3100));
            typePassword("2580");
            StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity room = openNext().get();
            assertEquals("阿月的电台", ((TextView) room.findViewById(R.id.textName)).getText().toString());
            assertEquals(roomId, call(server, "/qy-room/api/room/getUserInRoomId").getAsString());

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

    @Test
    public void fmRoomMicLinkRequestAccepted() throws Exception {
        BackendServer server = BackendServer.startForApp(0);
        try {
            String other = otherUser(server, OTHER, "阿月", 2);
            Activity main = StartApp.start(server, false).get(2);
            createRoom(main, "夜话电台", 2);
            Activity room = openNext().get();
            assertTrue(room instanceof RoomFMActivity);
            String roomId = ((JsonObject) call(server, "/qy-room/api/get_my_room")).getAsJsonObject("roomInfo").get("roomId").getAsString();
            // The host opens the link panel and switches links on.
            StartApp.tap(later(room.findViewById(R.id.view_fmroom_lianmai)));
            assertEquals(View.VISIBLE, room.findViewById(R.id.lianmai_box).getVisibility());
            StartApp.tap(room.findViewById(R.id.imgview1));
            // A listener asks to link; the host's list shows the request and the host answers it.
            StartApp.waitFor(() -> as(server, other, "/qy-room/api/room/fm/micLink/request", roomParam(roomId)) != null);
            StartApp.tap(later(room.findViewById(R.id.lianmai_box)));
            StartApp.tap(later(room.findViewById(R.id.view_fmroom_lianmai)));
            RecyclerView requests = room.findViewById(R.id.listview_fm_lianmai);
            StartApp.waitFor(() -> requests.getChildCount() == 1);
            assertEquals("请求连麦（1)", ((TextView) room.findViewById(R.id.tv_lmrs)).getText().toString());
            StartApp.tap(later(requests.getChildAt(0).findViewById(R.id.tv_jieting)));
            StartApp.waitFor(() -> "阿月".contentEquals(((TextView) room.findViewById(R.id.tv_lm_name)).getText()));
            assertTrue(as(server, other, "/qy-room/api/room/fm/micLink/requestList", roomParam(roomId)).toString().contains("linkingItem"));
            // The host's tasks: the popup lists today's task group.
            StartApp.tap(later(room.findViewById(R.id.view_renwu)));
            StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof TaskPopup);
            RecyclerView tasks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list);
            StartApp.waitFor(() -> tasks.getChildCount() == 1);
        } finally {
            stop(server);
        }
    }

    @Test
    public void fmListenerAsksToLinkOnceTheHostAllows() throws Exception {
        BackendServer server = BackendServer.startForApp(0);
        try {
            CommonModel model = new CommonModel(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager());
            String host = otherUser(server, OTHER, "阿月", 2);
            model.create_room("cover.png", "阿月电台", "", "3").blockingFirst();
            String roomId = ((JsonObject) call(server, "/qy-room/api/get_my_room")).getAsJsonObject("roomInfo").get("roomId").getAsString();
            Activity main = StartApp.start(server, false).get(2);
            StartApp.tap(main.findViewById(R.id.rl_chat));
            StartApp.waitFor(() -> hotList(main) != null && hotList(main).getChildCount() > 0);
            StartApp.tap(later(hotList(main).getChildAt(0), 3100));
            StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity room = openNext().get();
            assertTrue(room instanceof RoomFMActivity);
            // Links are off: the listener's tap is refused.
            StartApp.tap(later(room.findViewById(R.id.view_fmroom_lianmai)));
            assertEquals("主播未开启连麦功能", ShadowToast.getTextOfLatestToast());
            // The host switches links on; the room hears of it, and the listener's request rings the host.
            as(server, host, "/qy-room/api/room/fm/micLink/switchCtl", param(roomId, "status", "1"));
            StartApp.waitFor(() -> room.findViewById(R.id.img_fm_lianmai).isSelected());
            StartApp.tap(later(room.findViewById(R.id.view_fmroom_lianmai)));
            StartApp.waitFor(() -> room.findViewById(R.id.view_dianhua).getVisibility() == View.VISIBLE);
            assertEquals("阿月", ((TextView) room.findViewById(R.id.tv_lm_name)).getText().toString());
            assertEquals(1, ((JsonObject) as(server, host, "/qy-room/api/room/fm/micLink/requestList", roomParam(roomId))).get("total").getAsInt());
        } finally {
            stop(server);
        }
    }

    @Test
    public void pairRoomRoundDrivenByTheHost() throws Exception {
        BackendServer server = BackendServer.startForApp(0);
        try {
            String she = otherUser(server, OTHER, "阿月", 2);
            String he = otherUser(server, "13800000003", "阿星", 1);
            Activity main = StartApp.start(server, false).get(2);
            createRoom(main, "周末交友", 4);
            Activity room = openNext().get();
            assertTrue(room instanceof RoomPairActivity);
            String roomId = ((JsonObject) call(server, "/qy-room/api/get_my_room")).getAsJsonObject("roomInfo").get("roomId").getAsString();
            // The host takes the host's seat: the round's first button shows; two guests sit down.
            StartApp.waitFor(() -> seatsOf(roomId));
            StartApp.tap(later(room.findViewById(R.id.img1)));
            StartApp.waitFor(() -> room.findViewById(R.id.iv_main_start).getVisibility() == View.VISIBLE);
            for (String[] guest : new String[][]{{she, "1"}, {he, "2"}}) {
                as(server, guest[0], "/qy-room/api/enter_room", roomParam(roomId));
                as(server, guest[0], "/qy-room/api/up_microphone", param(roomId, "position", guest[1]));
            }
            // Talk, then choose: the guests choose each other; the result shows the pair.
            StartApp.tap(later(room.findViewById(R.id.iv_main_start)));
            StartApp.waitFor(() -> pairStage(server, roomId) == 2);
            StartApp.tap(later(room.findViewById(R.id.main_chat_start)));
            StartApp.waitFor(() -> pairStage(server, roomId) == 3);
            String herId = ((JsonArray) as(server, he, "/qy-room/api/pair/getCandidates", param(roomId, "sex", "2"))).get(0).getAsJsonObject().get("userId").getAsString();
            String hisId = ((JsonArray) as(server, she, "/qy-room/api/pair/getCandidates", param(roomId, "sex", "1"))).get(0).getAsJsonObject().get("userId").getAsString();
            as(server, he, "/qy-room/api/setFavorite", param(roomId, "pairUserId", herId));
            as(server, she, "/qy-room/api/setFavorite", param(roomId, "pairUserId", hisId));
            StartApp.tap(later(room.findViewById(R.id.main_select_start)));
            StartApp.waitFor(() -> "阿星".contentEquals(((TextView) room.findViewById(R.id.love_name12)).getText()));
            assertEquals("阿月", ((TextView) room.findViewById(R.id.love_name11)).getText().toString());
            assertEquals(View.VISIBLE, room.findViewById(R.id.love_box1).getVisibility());
            // The host ends the round.
            StartApp.tap(later(room.findViewById(R.id.jieshu)));
            StartApp.waitFor(() -> pairStage(server, roomId) == 5);
        } finally {
            stop(server);
        }
    }

    @Test
    public void goddessAndFeelingRoomsEnteredFromTheTab() throws Exception {
        BackendServer server = BackendServer.startForApp(0);
        try {
            CommonModel model = new CommonModel(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager());
            otherUser(server, OTHER, "阿月", 2);
            model.create_room("cover.png", "女神驾到", "", "9").blockingFirst();
            String ahYue = ((JsonObject) call(server, "/qy-room/api/get_my_room")).getAsJsonObject("roomInfo").get("uid").getAsString();
            otherUser(server, "13800000003", "阿星", 1);
            model.create_room("cover.png", "深夜情感", "", "4").blockingFirst();
            Activity main = StartApp.start(server, false).get(2);
            StartApp.tap(main.findViewById(R.id.rl_chat));
            StartApp.waitFor(() -> hotList(main) != null && hotList(main).getChildCount() == 2);
            StartApp.tap(later(hotList(main).getChildAt(0), 3100));
            StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            ActivityController<? extends Activity> goddess = openNext();
            assertTrue(goddess.get() instanceof RoomGoddessActivity);
            assertEquals("女神驾到", ((TextView) goddess.get().findViewById(R.id.textName)).getText().toString());
            // Back to the list (the room stays open in the floating bar); the next room replaces it.
            StartApp.tap(goddess.get().findViewById(R.id.imgBack));
            goddess.pause().stop().destroy();
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
            StartApp.tap(later(hotList(main).getChildAt(1), 3100));
            StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity feeling = openNext().get();
            assertTrue(feeling instanceof RoomFeelingActivity);
            assertEquals("深夜情感", ((TextView) feeling.findViewById(R.id.textName)).getText().toString());

            // Sharing the room to a friend: the share panel's first item lists whom the user follows.
            JsonObject follow = new JsonObject();
            follow.addProperty("followedUserId", ahYue);
            call(server, "/qy-member/api/user/follow/subscribe", follow);
            StartApp.tap(later(feeling.findViewById(R.id.img_fenxiang)));
            RecyclerView targets = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sharelist);
            StartApp.waitFor(() -> targets.getChildCount() > 0);
            StartApp.tap(targets.getChildAt(0));
            Activity friends = StartApp.openNext();
            RecyclerView followed = friends.findViewById(R.id.recyclerview);
            StartApp.waitFor(() -> followed.getChildCount() == 1);
            StartApp.tap(followed.getChildAt(0));
            StartApp.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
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
        StartApp.waitFor(() -> types.getChildCount() > 0);
        types.scrollToPosition(type);
        StartApp.waitFor(() -> types.findViewHolderForAdapterPosition(type) != null);
        StartApp.tap(types.findViewHolderForAdapterPosition(type).itemView);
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

    /** Another user, on their own phone, signs up; gives their token. */
    private static String otherUser(BackendServer server, String phone, String nickname, int sex) {
        return StartApp.signUp(StartApp.signIn(server, phone), phone, nickname, sex).getData().getAccess_token();
    }

    /** What the backend answers another user (by token) for a call; null when it refuses. */
    private static JsonElement as(BackendServer server, String token, String path, JsonObject params) {
        return server.backend().call(path, new Backend.Request(path, params, token)).data;
    }

    private static JsonObject param(String roomId, String key, String value) {
        JsonObject p = roomParam(roomId);
        p.addProperty(key, value);
        return p;
    }

    /** The stage of a dating room's round, as the backend holds it. */
    private static int pairStage(BackendServer server, String roomId) {
        return ((JsonObject) call(server, "/qy-room/api/getRoomCurProcess", roomParam(roomId))).get("stage").getAsInt();
    }

    private static JsonObject roomParam(String roomId) {
        JsonObject p = new JsonObject();
        p.addProperty("roomId", roomId);
        return p;
    }

    /** What the backend answers the user signed in last for a call. */
    private static JsonElement call(BackendServer server, String path) {
        return call(server, path, new JsonObject());
    }

    private static JsonElement call(BackendServer server, String path, JsonObject params) {
        return server.backend().call(path, new Backend.Request(path, params, null)).data;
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
