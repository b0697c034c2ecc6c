/*
 * Builds the admin action popup for one seat in a voice room. The constructor finds each action
 * view and exposes it through a getter, so callers attach click handlers and change visibility
 * themselves. The room type string picks the seat label format and whether the cheduiText row and
 * its divider are shown.
 */
package com.um.qianqian.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.um.qianqian.R;
import com.um.qianqian.base.RoomType2;

public class RoomAdminPopup2 extends PopupWindow {

    private View contentView;
    private TextView seatNumberText;
    private TextView baorenText;
    private TextView suomaiText;
    private TextView jinmaiText;
    private TextView profileText;
    private TextView cloneText;
    private TextView cheduiText;
    private View cheduiLine;

    /**
     * How this number is shown depends on role; only the default branch treats it as starting from
     * zero.
     */
    private int seatNumber;
    private Context context;

    /**
     * Compared against RoomType2 constants in the constructor, so it must be non-null or equals
     * throws NullPointerException.
     */
    String  role;

    public TextView getBaorenText() {
        return baorenText;
    }

    public TextView getCheduiText() {
        return cheduiText;
    }

    public View getCheduiLine() {
        return cheduiLine;
    }

    public TextView getSuomaiText() {
        return suomaiText;
    }

    public TextView getJinmaiText() {
        return jinmaiText;
    }

    public TextView getCloneText() {
        return cloneText;
    }

    public TextView getProfileText() {
        return profileText;
    }

    public TextView getSeatNumberText() {
        return seatNumberText;
    }

    public RoomAdminPopup2(Activity context, int seatNumber, String role) {
        super(context);
        this.context = context;
        this.role = role;
        this.seatNumber = seatNumber;
        contentView = LayoutInflater.from(context).inflate(R.layout.room_popup_admin4, null);

        seatNumberText = (TextView) contentView.findViewById(R.id.tvmaihao);
        baorenText = (TextView) contentView.findViewById(R.id.textBaoren);
        suomaiText = (TextView) contentView.findViewById(R.id.textSuomai);
        jinmaiText = (TextView) contentView.findViewById(R.id.tv_jinmai);
        profileText = (TextView) contentView.findViewById(R.id.tv_ziliao);
        cloneText = (TextView) contentView.findViewById(R.id.tv_clone1);
        cheduiText = (TextView) contentView.findViewById(R.id.textChedui);
        cheduiLine = contentView.findViewById(R.id.textCheduiLine);
        // For this room type the number is shown as given, for example seatNumber 3 gives "3号嘉宾位",
        // and the extra row with its divider is made visible.
        if (role.equals(RoomType2.ROOM_TYPE_KAIHEI)){
                 seatNumberText.setText(seatNumber + "号嘉宾位");
             cheduiText.setVisibility(View.VISIBLE);
             cheduiLine.setVisibility(View.VISIBLE);
        }else if (role.equals(RoomType2.ROOM_TYPE_PAIR)){
            seatNumberText.setText(seatNumber + "号麦");
            cheduiText.setVisibility(View.GONE);
            cheduiLine.setVisibility(View.GONE);
        }else {
            // Java evaluates left to right, so seatNumber + 1 is added before the text is joined:
            // seatNumber 0 gives "1号麦", not "01号麦".
            seatNumberText.setText(seatNumber + 1 + "号麦");
            cheduiText.setVisibility(View.GONE);
            cheduiLine.setVisibility(View.GONE);
        }

        setContentView(contentView);
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);

        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        // Keeps the host window fully opaque; this class has no dismiss override, so nothing
        // resets alpha on close.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 1.0f;
        context.getWindow().setAttributes(lp);

    }
}
