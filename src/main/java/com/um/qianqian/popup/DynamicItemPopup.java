/*
 * Shows a full-width, content-high item action popup whose report, cancel and shield views are
 * exposed for callers to wire up. Constructing it fades the host activity window to 0.7 alpha and
 * adds FLAG_DIM_BEHIND, so the screen changes as soon as the object exists, not when it is shown.
 * dismiss sets the alpha back to 1.
 */
package com.um.qianqian.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.um.qianqian.R;
import com.um.qianqian.base.MyBaseArmActivity;

public class DynamicItemPopup extends PopupWindow {
    private Context context;
    private View contentView ;
    private TextView reportButton;
    private TextView extraTextView;

    private final View cancelView;

    private final View shieldView;

    public TextView getReportButton() { return reportButton; }
    public TextView getExtraTextView() { return extraTextView; }

    public View getCancelView() { return cancelView; }

    public View getShieldView() { return shieldView; }

    /**
     * The stored context must be a MyBaseArmActivity, since it is cast here; the constructor
     * stores the Activity it receives.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        MyBaseArmActivity fr = (MyBaseArmActivity) context;
        WindowManager.LayoutParams m = fr.getWindow().getAttributes();
        m.alpha = 1f;
        fr.getWindow().setAttributes(m);
    }


    /**
     * Because alpha and the dim flag are set here, a popup that is built but never shown leaves
     * the window faded until dismiss is called.
     */
    public DynamicItemPopup(Activity context) {
        super(context);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dynamic_popu_item, null);
        reportButton = contentView.findViewById(R.id.report_btn);
        cancelView = contentView.findViewById(R.id.tvQuXiao);
        shieldView = contentView.findViewById(R.id.tv_shield);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams m = context.getWindow().getAttributes();
        m.alpha = 0.7f;
        context.getWindow().setAttributes(m);
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
