/*
 * Supplies no-op bodies for the four ChatPresenter.ChatNotifyHandler callbacks as static methods
 * that take the handler as their first argument; each one ignores its arguments and returns at
 * once, so calling it has no effect.
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

/**
 * 各方法默认空实现，使用者可根据需要重写指定方法
 */
public final class ChatNotifyHandlerDefaults {

    public static void onApplied(ChatPresenter.ChatNotifyHandler handler, int number) {
        return;
    }

    public static void onGroupNameChanged(ChatPresenter.ChatNotifyHandler handler, String groupName) {
        return;
    }

    public static void onGroupForceExit(ChatPresenter.ChatNotifyHandler handler) {
        return;
    }

    public static void onFriendNameChanged(ChatPresenter.ChatNotifyHandler handler, String remark) {
        return;
    }
}
