/*
 * Stand-in for TUIKit's TUIC2CChatFragment (TUIKit is not served here): a plain one-to-one chat page
 * built in code: the messages of the chat, an input and a send button, through C2CChatPresenter.
 * The arguments carry the ChatInfo under "chatInfo"; the token is kept for the kit's dialogs.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

public class TUIC2CChatFragment extends Fragment {

    public static String mToken;

    private final boolean chatEnabled;
    private C2CChatPresenter presenter;

    public TUIC2CChatFragment(String token, boolean inDialog, boolean chatEnabled) {
        mToken = token;
        this.chatEnabled = !inDialog || chatEnabled;
    }

    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(getContext());
        TextView messages = new TextView(getContext());
        scroll.addView(messages);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(getContext());
        EditText input = new EditText(getContext());
        Button send = new Button(getContext());
        send.setText("发送");
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        root.addView(bar);
        input.setEnabled(chatEnabled);
        send.setEnabled(chatEnabled);

        ChatInfo chatInfo = getArguments() == null ? null : (ChatInfo) getArguments().getSerializable("chatInfo");
        if (presenter != null && chatInfo != null) {
            presenter.setChat(chatInfo.getId(), lines -> messages.setText(TextUtils.join("\n", lines)));
            send.setOnClickListener(v -> {
                if (presenter.sendText(input.getText().toString())) input.setText("");
            });
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) presenter.destroy();
    }
}
