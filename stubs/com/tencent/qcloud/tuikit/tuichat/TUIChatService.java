/*
 * Stand-in for TUIKit's TUIChatService (TUIKit is not served): the chat kit's application context, and
 * its custom message types. A custom message's data is JSON whose "businessID" names its type; the
 * kit parses it into the type's bean (TUIMessageBean.setCommonAttribute) and shows it through the
 * type's holder. The app's types are registered here, as the chat that hosts them: a room shared to a
 * friend ("group_create", the businessID RoomFriendActivity sends), a car ticket card ("car"), a gift
 * ("gift") and a guild invitation ("invite_note").
 */
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;
import android.view.ViewGroup;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomCarMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomGiftMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomInviteNoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomRoomMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomCarMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomGiftMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomInviteNoteMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomRoomMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class TUIChatService {

    private static final Map<String, Class<? extends TUIMessageBean>> beanTypes = new HashMap<>();
    private static final Map<Class<? extends TUIMessageBean>, Class<? extends MessageContentHolder>> holderTypes = new HashMap<>();

    static {
        addCustomMessageType("group_create", CustomRoomMessageBean.class, CustomRoomMessageHolder.class);
        addCustomMessageType("car", CustomCarMessageBean.class, CustomCarMessageHolder.class);
        addCustomMessageType("gift", CustomGiftMessageBean.class, CustomGiftMessageHolder.class);
        addCustomMessageType("invite_note", CustomInviteNoteBean.class, CustomInviteNoteMessageHolder.class);
    }

    public static Context getAppContext() {
        return ServiceInitializer.getAppContext();
    }

    public static synchronized void addCustomMessageType(String businessID, Class<? extends TUIMessageBean> bean,
                                                         Class<? extends MessageContentHolder> holder) {
        beanTypes.put(businessID, bean);
        holderTypes.put(bean, holder);
    }

    /** The bean of a custom message, by its data's businessID; null when the type is unknown or the data no JSON. */
    public static synchronized TUIMessageBean parseCustomMessage(V2TIMMessage message) {
        if (message.getCustomElem() == null || message.getCustomElem().getData() == null) return null;
        Class<? extends TUIMessageBean> type;
        try {
            String businessID = new JSONObject(new String(message.getCustomElem().getData(), StandardCharsets.UTF_8)).optString("businessID");
            type = beanTypes.get(businessID);
        } catch (JSONException e) {
            return null;
        }
        if (type == null) return null;
        try {
            TUIMessageBean bean = type.getDeclaredConstructor().newInstance();
            bean.setCommonAttribute(message);
            return bean;
        } catch (ReflectiveOperationException | RuntimeException e) {
            // a payload its bean can't read shows as an unsupported message
            return null;
        }
    }

    /** A new row (the holder's item view, in parent's context) showing the bean through its type's holder. */
    public static synchronized MessageContentHolder bindCustomMessage(ViewGroup itemView, TUIMessageBean bean, int position) {
        try {
            MessageContentHolder holder = holderTypes.get(bean.getClass()).getConstructor(android.view.View.class).newInstance(itemView);
            holder.layoutVariableViews(bean, position);
            return holder;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
