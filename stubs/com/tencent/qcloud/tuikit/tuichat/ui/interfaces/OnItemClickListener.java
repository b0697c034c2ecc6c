// Stand-in for TUIKit's OnItemClickListener (TUIKit is not served): clicks on a chat message row.
package com.tencent.qcloud.tuikit.tuichat.ui.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public interface OnItemClickListener {
    void onMessageClick(View view, int position, TUIMessageBean messageBean);

    void onSendFailBtnClick(View view, int position, TUIMessageBean messageBean);

    void onTextSelected(View view, int position, TUIMessageBean messageBean);

    void onReplyMessageClick(View view, int position, String originMessageID);
}
