/*
 * Holds static no-op fallbacks for four OnItemClickListener callbacks: message click, send-failure
 * button, text selection and reply click. Each takes the listener as its first argument, ignores
 * every argument and returns, so an event routed here does nothing.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

/**
 * 各方法默认空实现，使用者可根据需要重写指定方法
 */
public final class OnItemClickListenerDefaults {

    // 列表 item 单击
    public static void onMessageClick(OnItemClickListener listener, View view, int position, TUIMessageBean messageBean) {
        return;
    }

    public static void onSendFailBtnClick(OnItemClickListener listener, View view, int position, TUIMessageBean messageBean) {
        return;
    }

    public static void onTextSelected(OnItemClickListener listener, View view, int position, TUIMessageBean messageBean) {
        return;
    }

    /**
     * Unlike the other three, this one receives a message ID string instead of a position's
     * TUIMessageBean, and it ignores that too.
     */
    public static void onReplyMessageClick(OnItemClickListener listener, View view, int position, String originMessageID) {
        return;
    }
}
