/*
 * Builds the chat input sheet and hands its views to the host through getters; emoji, gift and
 * send handling are wired by the caller, not here. The constructor caps message length, disables
 * input for some roles when isBnd is set, and asks for the soft keyboard straight after
 * construction.
 */
package com.um.qianqian.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.um.qianqian.R;
import com.um.qianqian.base.RoomType2;

import me.relex.circleindicator.CircleIndicator;

public class InputPopup extends PopupWindow {

    private Context context;
    private View rootView;
    private EditText editMessage;
    private ImageView roomBq;
    private ImageView roomJp;
    private ViewPager viewPager;
    private CircleIndicator indicator;
    private LinearLayout rlEmoji;
    private TextView btnOk;
    private boolean isBnd;
    private String role;
    private boolean isLoc;

    public InputPopup(Activity context, boolean isBnd, String role, boolean isLoc) {
        super(context);
        this.context = context;
        this.isBnd = isBnd;
        this.role = role;
        this.isLoc = isLoc;
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_city, null);
        editMessage = (EditText) rootView.findViewById(R.id.editMessage);
        roomBq = (ImageView) rootView.findViewById(R.id.room_bq);
        roomJp = (ImageView) rootView.findViewById(R.id.room_jp);
        viewPager = (ViewPager) rootView.findViewById(R.id.view_pager1);
        indicator = (CircleIndicator) rootView.findViewById(R.id.indicator1);
        rlEmoji = (LinearLayout) rootView.findViewById(R.id.rlEmoji1);
        // Length cap: 30 characters when isLoc is true, 50 otherwise.
        if (isLoc) {
            editMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        } else {
            editMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        }
        btnOk = (TextView) rootView.findViewById(R.id.btn_ok);
        // Input and the OK button are off only when isBnd is true and role is captain, visitor or
        // guest. role is dereferenced only in that case, thanks to short-circuit &&, so it must be
        // non-null whenever isBnd is true.
        if (isBnd && (role.equals(RoomType2.ROLE_CAPTAIN) || role.equals(RoomType2.ROLE_VISITOR) || role.equals(RoomType2.ROLE_GUEST))) {
            editMessage.setEnabled(false);
            btnOk.setEnabled(false);
        } else {
            editMessage.setEnabled(true);
            btnOk.setEnabled(true);
        }
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Focus is requested before the window is shown, so the field already holds focus once it
        // attaches.
        editMessage.setFocusable(true);
        editMessage.setFocusableInTouchMode(true);
        editMessage.requestFocus();
        // Posting with zero delay runs focusInput after the current main-thread work, so a caller
        // that shows the popup right after constructing it has the view attached before the
        // keyboard request.
        editMessage.postDelayed(() -> focusInput(), 0);


    }
    private void focusInput() {
        showKeyboard(editMessage);

    }
    /**
     * Asks for the keyboard with SHOW_IMPLICIT and does nothing if the input method service is
     * unavailable.
     */
    public void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
    public TextView getOkButton() {
        return btnOk;
    }
    public EditText getMessageInput() {
        return editMessage;
    }

    public CircleIndicator getIndicator() {
        return indicator;
    }

    public LinearLayout getEmojiLayout() {
        return rlEmoji;
    }

    public ImageView getEmojiButton() {
        return roomBq;
    }
    public ImageView getGiftButton() {
        return roomJp;
    }
    public ViewPager getViewPager() {
        return viewPager;
    }

}
