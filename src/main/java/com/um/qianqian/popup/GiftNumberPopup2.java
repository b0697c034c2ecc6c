/*
 * Shows a fixed list of gift quantity options in a ListView popup, and dims the host activity
 * while the popup is open. The Activity constructor inflates the layout, sets up the window,
 * lowers the activity window alpha to 0.7 and fills the RoomGiftAdapter with six labels, largest
 * first. dismiss puts the alpha back to 1, so the popup must have been built from a
 * MyBaseArmActivity.
 */
package com.um.qianqian.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.um.qianqian.R;
import com.um.qianqian.adapter.RoomGiftAdapter;
import com.um.qianqian.base.MyBaseArmActivity;

import java.util.ArrayList;
import java.util.List;

public class GiftNumberPopup2 extends PopupWindow {
    private View rootView;
    private ListView listView;
    private RoomGiftAdapter adapter;
    private Context context;

    /**
     * Sets only the context, so the root view, list and adapter stay null and the getters return
     * null.
     */
    public GiftNumberPopup2(Context context) {
        super(context);
        this.context = context;
    }

    public RoomGiftAdapter getAdapter() {
        return adapter;
    }

    public ListView getListView() {
        return listView;
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Casting to MyBaseArmActivity throws ClassCastException if the popup was built from any
        // other Context.
        MyBaseArmActivity activity = (MyBaseArmActivity) context;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
    }

    public GiftNumberPopup2(Activity activity) {
        super(activity);
        context = activity;
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_room_gift_number, null);
        listView = (ListView) rootView.findViewById(R.id.myGrid);

        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);//设置窗口宽高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Setting the whole activity window to 0.7 alpha gives the dimmed backdrop; the dismiss
        // override undoes it.
        params.alpha = 0.7f;
        activity.getWindow().setAttributes(params);

        adapter = new RoomGiftAdapter(activity);
        listView.setAdapter(adapter);

        List<String> list = new ArrayList<>();
        list.add("x1314");
        list.add("x520");
        list.add("x188");
        list.add("x66");
        list.add("x10");
        list.add("x1");

        // The labels are appended to whatever the adapter already holds, and notifyDataSetChanged
        // makes the ListView redraw them.
        adapter.getItems().addAll(list);
        adapter.notifyDataSetChanged();
    }


}
