package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;

import java.util.HashMap;

/**
 * A room shared to a friend (businessID "group_create"): the room's id, name, cover, owner and
 * pid, as RoomFriendActivity puts them in the custom element's JSON.
 */
public class CustomRoomMessageBean extends TUIMessageBean {

    private String businessID;
    private String roomId;
    private String roomName;
    private String roomCover;
    private String roomUid;
    private String roomPid;

    public String getBusinessID() {
        return businessID;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomCover() {
        return roomCover;
    }

    public String getRoomUid() {
        return roomUid;
    }

    public String getRoomPid() {
        return roomPid;
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomLinkReplyQuoteBean.class;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String text = TUIChatService.getAppContext().getString(R.string.no_support_msg);
        String cutomData = new String(v2TIMMessage.getCustomElem().getData());
        try {
            HashMap<String, Object> map = new Gson().fromJson(cutomData, HashMap.class);
            if (map != null) {
                businessID = (String) map.get("businessID");
                roomId = (String) map.get("roomId");
                roomName = (String) map.get("roomName");
                roomCover = (String) map.get("roomCover");
                roomUid = (String) map.get("roomUid");
                roomPid = (String) map.get("roomPid");
                text = onGetDisplayString();
            }
        } catch (JsonSyntaxException e) {

        }
        this.setExtra(text);
    }

    @Override
    public String onGetDisplayString() {
        return "[房间分享]" + roomName;
    }
}
