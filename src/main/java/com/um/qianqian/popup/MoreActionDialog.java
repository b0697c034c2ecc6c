package com.um.qianqian.popup;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.um.qianqian.R;

/**
 * 别人动态的“更多”菜单：举报（"JB"）、屏蔽（"PB"）、取消。
 */
public class MoreActionDialog extends DialogFragment {

    public interface ActionListener {
        void onAction(String action);
    }

    public interface ActionListener2 {
        void onAction(String action);
    }

    private ActionListener listener;
    private ActionListener2 listener2;

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public void setListener(ActionListener2 listener) {
        this.listener2 = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_more_action, container, false);
        view.findViewById(R.id.tv_report).setOnClickListener(v -> choose("JB"));
        view.findViewById(R.id.tv_shield).setOnClickListener(v -> choose("PB"));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void choose(String action) {
        dismiss();
        if (listener != null) {
            listener.onAction(action);
        }
        if (listener2 != null) {
            listener2.onAction(action);
        }
    }
}
