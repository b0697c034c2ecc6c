/*
 * Stand-in for TUIKit's TUIC2CChatFragment (TUIKit is not served here): a plain one-to-one chat page
 * built in code, through C2CChatPresenter: the chat's text messages as lines ("我：..." for the user's
 * own, "<nickname>：..." for the peer's), below them the chat's custom messages, each shown through the
 * bean and holder its businessID is registered with in TUIChatService (an unknown one as the kit's
 * "unsupported message" line), and an input with a send button.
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

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

import java.util.ArrayList;
import java.util.List;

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
        LinearLayout cards = new LinearLayout(getContext());
        cards.setOrientation(LinearLayout.VERTICAL);
        root.addView(cards, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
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
            presenter.setChat(chatInfo.getId(), list -> show(list, messages, cards));
            send.setOnClickListener(v -> {
                if (presenter.sendText(input.getText().toString())) input.setText("");
            });
        }
        return root;
    }

    private void show(List<V2TIMMessage> list, TextView messages, LinearLayout cards) {
        List<String> lines = new ArrayList<>();
        cards.removeAllViews();
        int position = 0;
        for (V2TIMMessage message : list) {
            if (message.getTextElem() != null) {
                lines.add((message.isSelf() ? "我" : message.getNickName()) + "：" + message.getTextElem().getText());
                continue;
            }
            TUIMessageBean bean = TUIChatService.parseCustomMessage(message);
            LinearLayout row = new LinearLayout(cards.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            if (bean == null) {
                TextView unsupported = new TextView(cards.getContext());
                unsupported.setText(R.string.no_support_msg);
                row.addView(unsupported);
            } else {
                TUIChatService.bindCustomMessage(row, bean, position);
            }
            cards.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            position++;
        }
        messages.setText(TextUtils.join("\n", lines));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) presenter.destroy();
    }
}
