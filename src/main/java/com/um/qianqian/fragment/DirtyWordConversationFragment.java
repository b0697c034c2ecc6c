/*
 * A chat screen on the Rong IM ConversationFragment that takes over the input panel's send button.
 * On a click it reads the edit box and checks the text against a comma-separated word list kept in
 * shared preferences under "dirtWord". It then either shows a warning toast or hands the text to
 * an OnSendListener, and clears the box in both cases.
 */
package com.um.qianqian.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.um.qianqian.R;
import com.um.qianqian.utils.SharedPreferencesUtils;
import com.um.qianqian.utils.ToastUtil;

import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.conversation.extension.component.inputpanel.InputPanel;
import io.rong.imkit.model.UiMessage;

import java.util.List;

public class DirtyWordConversationFragment extends ConversationFragment {

    private MutableLiveData<List<UiMessage>> messagesLiveData;
    DirtyWordConversationFragment.OnSendListener sendListener;

    /**
     * Returns true for acceptable text and false at the first listed word found as a substring; a
     * missing or empty list accepts everything. Example: list "foo,bar" and msg "abarc" stop at
     * "bar" and return false.
     */
    public boolean dirtyWordFilter(Context context, String msg) {
        String dicktword = (String) SharedPreferencesUtils.getParam(context, "dirtWord", "");
        if (!TextUtils.isEmpty(dicktword)) {
            String[] split = dicktword.split(",");
            for (int i = 0; i < split.length; i++) {
                if (msg.contains(split[i])) {
                    Log.i("DirtyWord", "dirtyWordFilter: " + split[i]);
                    return false;
                }
            }
        }
        return true;
    }

    public DirtyWordConversationFragment() {
    }

    /**
     * Only this constructor sets sendListener; a fragment the framework recreates goes through the
     * no-argument one and has no listener.
     */
    public DirtyWordConversationFragment(OnSendListener sendListener) {
        this.sendListener = sendListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        InputPanel inputPanel = getRongExtension().getInputPanel();
        Button btSend;
        // Looks for the send button under the input panel's root view when there is a panel,
        // otherwise under the root of this fragment's view.
        if (inputPanel == null) {
            btSend = view.getRootView().findViewById(R.id.input_panel_send_btn);
        } else {
            btSend = inputPanel.getRootView().findViewById(R.id.input_panel_send_btn);
        }
        if (btSend != null) {
            // The new listener replaces the one already on the button, so text goes only to
            // sendListener; with no listener, clean text is just cleared.
            btSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditText editText = inputPanel != null
                            ? inputPanel.getRootView().findViewById(R.id.edit_btn)
                            : view.getRootView().findViewById(R.id.edit_btn);
                    Editable text = editText.getText();
                    Log.i("DirtyWord", "onViewCreated: " + text.toString());
                    if (!dirtyWordFilter(getActivity(), text.toString())) {
                        ToastUtil.showToast(getActivity(), "发送内容包含敏感词汇!");
                    } else if (sendListener != null) {
                        sendListener.onSend(text.toString());
                    }
                    // Runs for blocked and accepted text alike, so rejected text is thrown away
                    // rather than left for editing.
                    editText.setText("");
                }
            });
        }
    }

    public interface OnSendListener {
        void onSend(String content);
    }
}
