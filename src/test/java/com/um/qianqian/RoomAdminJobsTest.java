package com.um.qianqian;

import static com.um.qianqian.StartApp.later;
import static com.um.qianqian.StartApp.rowOf;
import static com.um.qianqian.StartApp.takeSeat2;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.um.qianqian.activity.room.NewRoomKaiHeiRoomActivity;
import com.um.qianqian.activity.room.RoomBaseActivity;
import com.um.qianqian.activity.room.RoomFMActivity;
import com.um.qianqian.activity.room.RoomKaiHeiActivity;
import com.um.qianqian.dialog.CreateCarDialog;
import com.um.qianqian.dialog.ViewDialog;
import com.um.qianqian.popup.DimmedPopupWindow;
import com.um.qianqian.popup.InputPopup;
import com.um.qianqian.popup.LayoutPopup;
import com.um.qianqian.popup.RoomAdminListPopup;
import com.um.qianqian.popup.RoomAdminPopup;
import com.um.qianqian.popup.RoomOtherSettingsPopup;
import com.um.qianqian.popup.RoomSeatPopup;
import com.um.qianqian.view.dialog.MyAlertDialog;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs of a room's owner, each from the app's start, in his own room entered from the chat-room tab: the public
 * screen's chat (an empty message refused), keeping the room and letting it go, a user put on the room's black list
 * and taken off it, a seat closed and opened, another user's card opened and that user muted and sent out, the room
 * closed; a car started and ended in a car team's room; the PK of two FM rooms; in a goddess room, a gift to his seat
 * shown on the public screen and in the seat's value until he clears it.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomAdminJobsTest {

    private static final String OTHER = "13800000002";
    @Rule
    public final StartApp.AppServer app = new StartApp.AppServer();

    @Test
    public void publicScreenChatSendsTwoMessages() throws Exception {
        Activity room = StartApp.enterOwnRoom(app.server, "千芊的房间", "1");
        InputPopup input = openChat(room);
        // An empty message is refused once, and the input stays open.
        int toasts = ShadowToast.shownToastCount();
        StartApp.tap(input.getOkButton());
        assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertTrue(input.isShowing());
        for (String text : new String[]{"大家好", "今晚一起听歌"}) {
            input = openChat(room);
            input.getMessageInput().setText(text);
            StartApp.tap(input.getOkButton());
            assertFalse(input.isShowing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            StartApp.waitFor(() -> said(room, text));
        }
        assertTrue(said(room, "大家好"));
    }

    @Test
    public void keepTheRoomAndLetItGo() throws Exception {
        Activity room = StartApp.enterOwnRoom(app.server, "千芊的房间", "1");
        TextView label = room.findViewById(R.id.tv_shoucang);
        assertEquals("收藏", label.getText().toString());
        StartApp.tap(later(room.findViewById(R.id.viewCollection)));
        StartApp.waitFor(() -> "取消".contentEquals(label.getText()));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        StartApp.tap(later(room.findViewById(R.id.viewCollection)));
        StartApp.waitFor(() -> "收藏".contentEquals(label.getText()));
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blackListPutOnAndTakenOff() throws Exception {
        String she = StartApp.otherUser(app.server, OTHER, "阿月", 2);
        Activity room = StartApp.enterOwnRoom(app.server, "千芊的房间", "1");
        String roomId = StartApp.myRoomId(app.server);
        seatedWithAhYue(room, roomId, she);
        // Her card, 管理, 拉黑: a reason, the default time, confirmed; she is off her seat.
        manage(room, 5);
        View black = popup(DimmedPopupWindow.class).getInflatedView();
        ViewGroup reasons = black.findViewById(R.id.labels);
        RecyclerView times = black.findViewById(R.id.view_listyuanyin);
        StartApp.waitFor(() -> reasons.getChildCount() > 0 && times.getAdapter().getItemCount() > 0);
        StartApp.tap(reasons.getChildAt(0));
        StartApp.tap(black.findViewById(R.id.tv_trueok));
        StartApp.waitFor(() -> "3号麦".contentEquals(((TextView) room.findViewById(R.id.text3)).getText()));

        // The room menu's black list shows her; removed from it, her row goes.
        menu(room, 7);
        View lists = popup(LayoutPopup.class).getPopupView();
        StartApp.tap(lists.findViewById(R.id.viewlahei));
        RecyclerView blacked = lists.findViewById(R.id.view_laheilist);
        StartApp.waitFor(() -> rowOf(blacked, "阿月") != null);
        StartApp.tap(rowOf(blacked, "阿月").findViewById(R.id.view_lhjy));
        StartApp.tap(StartApp.showing(MaterialDialog.class).findViewById(R.id.tv_true));
        StartApp.waitFor(() -> "移除成功".equals(ShadowToast.getTextOfLatestToast()));
        StartApp.waitFor(() -> rowOf(blacked, "阿月") == null);
    }

    @Test
    public void seatClosedAndOpened() throws Exception {
        Activity room = StartApp.enterOwnRoom(app.server, "千芊的房间", "1");
        takeSeat2(room, StartApp.myRoomId(app.server));
        // The owner's menu on the empty seat 3 closes it.
        StartApp.tap(later(room.findViewById(R.id.img4)));
        RoomSeatPopup seat = popup(RoomSeatPopup.class);
        assertEquals("关闭座位", seat.getSuomaiText().getText().toString());
        StartApp.tap(seat.getSuomaiText());
        StartApp.waitFor(() -> !RoomBaseActivity.mMicrophone.get(3).isMicEnabled());
        // A closed seat offers to be opened again.
        StartApp.tap(later(room.findViewById(R.id.img4)));
        MyAlertDialog open = (MyAlertDialog) StartApp.showing(MyAlertDialog.class);
        assertEquals("开放当前麦位", open.getmTvContent().getText().toString());
        StartApp.tap(open.findViewById(R.id.rl_ok));
        StartApp.waitFor(() -> RoomBaseActivity.mMicrophone.get(3).isMicEnabled());
        StartApp.tap(later(room.findViewById(R.id.img4)));
        assertEquals("关闭座位", popup(RoomSeatPopup.class).getSuomaiText().getText().toString());
    }

    @Test
    public void anotherUsersCardThenMuteAndSendOut() throws Exception {
        String she = StartApp.otherUser(app.server, OTHER, "阿月", 2);
        Activity room = StartApp.enterOwnRoom(app.server, "千芊的房间", "1");
        String roomId = StartApp.myRoomId(app.server);
        seatedWithAhYue(room, roomId, she);
        // Her card shows her name and ID.
        View card = openCard(room);
        assertEquals("阿月", ((TextView) card.findViewById(R.id.textName)).getText().toString());
        assertEquals(String.valueOf(StartApp.uid(app.server, she)), ((TextView) card.findViewById(R.id.yonghuId)).getText().toString());
        StartApp.showing(ViewDialog.class).dismiss();
        // 禁言 for the default time: the room is told, and she may not open the chat.
        manage(room, 6);
        View mute = popup(DimmedPopupWindow.class).getInflatedView();
        RecyclerView times = mute.findViewById(R.id.view_listyuanyin);
        StartApp.waitFor(() -> times.getAdapter().getItemCount() > 0);
        StartApp.tap(mute.findViewById(R.id.tv_trueok));
        StartApp.waitFor(() -> said(room, "被禁言5分钟"));
        assertEquals("你已被禁言", StartApp.call(app.server, she, "/qy-room/api/not_speak_status", StartApp.params("roomId", roomId)).message);
        // 请出房间: she is out, her seat free.
        manage(room, 7);
        StartApp.waitFor(() -> "3号麦".contentEquals(((TextView) room.findViewById(R.id.text3)).getText()));
        StartApp.waitFor(() -> said(room, "被请离房间"));
        assertEquals("", StartApp.call(app.server, she, "/qy-room/api/room/getUserInRoomId", StartApp.params()).data.getAsString());
    }

    @Test
    public void roomClosedEndsItsScreen() throws Exception {
        Activity room = StartApp.enterOwnRoom(app.server, "千芊的房间", "1");
        menu(room, 8);
        MyAlertDialog confirm = (MyAlertDialog) StartApp.showing(MyAlertDialog.class);
        assertEquals("关闭房间将清空房间人员哦~ ", confirm.getmTvContent().getText().toString());
        StartApp.tap(confirm.findViewById(R.id.rl_ok));
        StartApp.waitFor(room::isFinishing);
        assertEquals("", StartApp.inRoom(app.server));
    }

    @Test
    public void carStartedAndEndedInItsRoom() throws Exception {
        Activity kaihei = StartApp.enterOwnRoom(app.server, "开黑房", "2");
        assertTrue(kaihei instanceof RoomKaiHeiActivity);
        StartApp.tap(later(kaihei.findViewById(R.id.tv_create)));
        StartApp.waitFor(() -> StartApp.showing(CreateCarDialog.class) != null);
        Dialog create = StartApp.showing(CreateCarDialog.class);
        ((EditText) create.findViewById(R.id.create_car_box_name)).setText("上分车");
        StartApp.tap(later(create.findViewById(R.id.create_car_box_next)));
        StartApp.tap(later(create.findViewById(R.id.game_type_box_submit)));
        StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity car = StartApp.openNext();
        assertTrue(car instanceof NewRoomKaiHeiRoomActivity);
        // The captain starts the car's game: the room hears it and offers to end it; ended, it offers a new start.
        View start = car.findViewById(R.id.iv_create_car);
        View end = car.findViewById(R.id.vip_game);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.GONE, end.getVisibility());
        StartApp.tap(start);
        StartApp.waitFor(() -> end.getVisibility() == View.VISIBLE && start.getVisibility() == View.GONE);
        StartApp.tap(later(end));
        StartApp.waitFor(() -> end.getVisibility() == View.GONE && start.getVisibility() == View.VISIBLE);
    }

    @Test
    public void fmRoomPkShowsBothHosts() throws Exception {
        // Another FM host has PK on and waits for a match.
        StartApp.fmHostWaitingForPk(app.server, OTHER);

        Activity room = StartApp.enterOwnRoom(app.server, "夜话电台", "3");
        assertTrue(room instanceof RoomFMActivity);
        View start = room.findViewById(R.id.fm_start);
        assertEquals(View.GONE, start.getVisibility());
        // The owner switches PK on in the room menu's settings, then starts one: matched with her, both hosts show.
        menu(room, 4);
        StartApp.tap(popup(RoomOtherSettingsPopup.class).getContentView().findViewById(R.id.imgview3));
        StartApp.waitFor(() -> start.getVisibility() == View.VISIBLE);
        StartApp.tap(later(start));
        StartApp.waitFor(() -> "阿月".contentEquals(((TextView) room.findViewById(R.id.pk_name2)).getText()));
        assertEquals("千芊", ((TextView) room.findViewById(R.id.pk_name1)).getText().toString());
        assertEquals(View.VISIBLE, room.findViewById(R.id.pk_box).getVisibility());
    }

    @Test
    public void aGiftShowsOnThePublicScreenAndRaisesTheSeatTillCleared() throws Exception {
        String giver = StartApp.giver(app.server, OTHER, "阿月", 100);
        Activity room = StartApp.enterOwnRoom(app.server, "女神驾到", "9");
        String roomId = StartApp.myRoomId(app.server);
        // The owner takes the host's seat 0: its gift value shows nought.
        StartApp.waitFor(() -> StartApp.seatsOf(roomId));
        StartApp.tap(later(room.findViewById(R.id.img1)));
        TextView value = room.findViewById(R.id.cc_text1);
        StartApp.waitFor(() -> "0".contentEquals(value.getText()));
        // 阿月 gives him a rose (10): the public screen shows it, his seat's value rises; 清除魅力值 sets it back.
        StartApp.sendGifts(app.server, giver, "2", 1, roomId);
        StartApp.waitFor(() -> said(room, "送给 千芊 玫瑰 x1") && "10".contentEquals(value.getText()));
        StartApp.tap(later(room.findViewById(R.id.clear_cc_btn)));
        StartApp.waitFor(() -> "0".contentEquals(value.getText()));
    }

    /** The owner sits on seat 2; 阿月 comes into the room and sits on seat 3. */
    private void seatedWithAhYue(Activity room, String roomId, String she) throws Exception {
        takeSeat2(room, roomId);
        StartApp.call(app.server, she, "/qy-room/api/enter_room", StartApp.params("roomId", roomId));
        StartApp.call(app.server, she, "/qy-room/api/up_microphone", StartApp.params("roomId", roomId, "position", "2"));
        StartApp.waitFor(() -> "阿月".contentEquals(((TextView) room.findViewById(R.id.text3)).getText()));
    }

    /** The seated owner taps 阿月's seat 3: her card. */
    private static View openCard(Activity room) throws Exception {
        StartApp.tap(later(room.findViewById(R.id.img3)));
        StartApp.waitFor(() -> StartApp.showing(ViewDialog.class) != null);
        return ((ViewDialog) StartApp.showing(ViewDialog.class)).getContentView();
    }

    /** Her card's 管理, then the action at this place of its grid. */
    private static void manage(Activity room, int action) throws Exception {
        View card = openCard(room);
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_roomadmin_guanli).getVisibility());
        StartApp.tap(card.findViewById(R.id.tv_roomadmin_guanli));
        pick(popup(RoomAdminListPopup.class).getGridView(), action);
    }

    /** The room menu (top right), then the item at this place. */
    private static void menu(Activity room, int item) throws Exception {
        StartApp.tap(later(room.findViewById(R.id.imgAdd)));
        pick(popup(RoomAdminPopup.class).getGridView(), item);
    }

    private static void pick(GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static InputPopup openChat(Activity room) throws Exception {
        StartApp.tap(later(room.findViewById(R.id.layout_liatian)));
        StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof InputPopup
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return (InputPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The popup shown last, once it is one of this class and showing. */
    private static <T extends PopupWindow> T popup(Class<T> cls) throws InterruptedException {
        StartApp.waitFor(() -> cls.isInstance(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow())
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return cls.cast(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    /** The room's public screen shows a message with this text. */
    private static boolean said(Activity room, String text) {
        return rowOf(room.findViewById(R.id.recyclerView), text) != null;
    }
}
