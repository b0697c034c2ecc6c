/*
 * Builds a small popup listing three fixed gift categories. The Activity constructor inflates the
 * layout, dims the host window to 70% opacity and fills the GiftNameAdapter, and dismiss restores
 * full opacity. Callers reach the list and adapter through the getters to attach click handling,
 * and list positions run 0 to 2 in the order the labels are added.
 */
package com.um.qianqian.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.um.qianqian.R;
import com.um.qianqian.adapter.GiftNameAdapter;
import com.um.qianqian.base.MyBaseArmActivity;

import java.util.ArrayList;
import java.util.List;

public class GiftTypePopup extends PopupWindow {

    private View contentView;

    public GiftNameAdapter getGiftAdapter() {
        return giftAdapter;
    }

    private GiftNameAdapter giftAdapter;

    public ListView getGiftList() {
        return giftList;
    }

    private ListView giftList;



    public View getPopupView() {
        return contentView;
    }

    private Context context;

    /**
     * Only stores the context; no layout, size or adapter is set, so getGiftList, getGiftAdapter
     * and getPopupView return null for popups built with this constructor.
     */
    public GiftTypePopup( Context context) {
        super(context);
        this.context = context;
    }



    @Override
    public void dismiss() {
        super.dismiss();
        // The context must be a MyBaseArmActivity, otherwise this cast throws ClassCastException.
        MyBaseArmActivity activity = (MyBaseArmActivity) context;

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);
    }

    public GiftTypePopup(Activity context) {
        super(context);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_room_select_gift_type, null);
        giftList = (ListView) contentView.findViewById(R.id.myGrid);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fixed 110dp height converted to pixels for the screen density, while the width follows
        // the content.
        setHeight(QMUIDisplayHelper.dpToPx(110));
        setFocusable(true);
        setOutsideTouchable(true);

        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // Dims the activity behind the popup; dismiss sets alpha back to 1.0.
        lp.alpha = 0.7f;
        context.getWindow().setAttributes(lp);

        giftAdapter = new GiftNameAdapter(context);
        giftList.setAdapter(giftAdapter);
        List<String> list = new ArrayList<>();
        list.add("礼物");
        list.add("宝石");
        list.add("我的");

        // The labels go into the adapter's own item list, and notifyDataSetChanged makes the
        // ListView draw them.
        giftAdapter.getItems().addAll(list);
        giftAdapter.notifyDataSetChanged();
    }

}
