/*
 * Shows a full-width list of ten fixed durations, 1 to 10 minutes. Each DialogBean pairs its label
 * with the minute count, so a click handler attached through getTimeList can read the number
 * rather than parse the text. Opening and dismissing both set the host window to full opacity.
 */
package com.um.qianqian.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.um.qianqian.R;
import com.um.qianqian.adapter.TimePopupAdapter;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.DialogBean;

import java.util.ArrayList;
import java.util.List;

public class TimePopup extends PopupWindow {

    private View contentView;

    public ListView getTimeList() {
        return timeList;
    }

    private ListView timeList;

    public TimePopup(Activity context) {
        super(context);
        // Stored for dismiss, which casts it; the field is declared further down, which Java
        // allows.
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.time_popup_layout, null);
        timeList = (ListView) contentView.findViewById(R.id.listview_time);

        setContentView(contentView);
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);

        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 1.0f;
        context.getWindow().setAttributes(lp);


        TimePopupAdapter timeAdapter = new TimePopupAdapter(context);

        timeList.setAdapter(timeAdapter);

        // Position p holds p + 1 minutes, for example position 0 is "1分钟" with value 1, and each
        // label's number matches its value.
        List<DialogBean> list = new ArrayList<>();

        list.add(new DialogBean("1分钟", 1));
        list.add(new DialogBean("2分钟", 2));
        list.add(new DialogBean("3分钟", 3));
        list.add(new DialogBean("4分钟", 4));
        list.add(new DialogBean("5分钟", 5));
        list.add(new DialogBean("6分钟", 6));
        list.add(new DialogBean("7分钟", 7));
        list.add(new DialogBean("8分钟", 8));
        list.add(new DialogBean("9分钟", 9));
        list.add(new DialogBean("10分钟", 10));

        // Items go into the adapter's own list, and notifyDataSetChanged makes the ListView draw
        // them.
        timeAdapter.getItems().addAll(list);
        timeAdapter.notifyDataSetChanged();

    }

    private Context context;

    @Override
    public void dismiss() {
        super.dismiss();
        // The context must be a MyBaseArmActivity, otherwise this cast throws ClassCastException.
        MyBaseArmActivity activity = (MyBaseArmActivity) context;

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);
    }
}
