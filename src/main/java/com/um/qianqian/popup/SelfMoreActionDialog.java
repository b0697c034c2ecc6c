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
 * 自己动态的“更多”菜单：删除（"DEL"）、取消。
 */
public class SelfMoreActionDialog extends DialogFragment {

    public interface DeleteListener {
        void onDelete(String action);
    }

    private DeleteListener listener;

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_self_more_action, container, false);
        view.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onDelete("DEL");
            }
        });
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
}
