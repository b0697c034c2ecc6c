// Stand-in for TUIKit's ChatPresenter (TUIKit is not served): the base of a chat's presenter and its notify-handler type.
package com.tencent.qcloud.tuikit.tuichat.presenter;

public abstract class ChatPresenter {
    public interface ChatNotifyHandler {
        void onApplied(int number);

        void onGroupNameChanged(String groupName);

        void onGroupForceExit();

        void onFriendNameChanged(String remark);
    }
}
