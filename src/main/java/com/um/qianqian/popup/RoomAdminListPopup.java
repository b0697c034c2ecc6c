/*
 * Shows a full-width pop-up grid of room admin actions whose entries depend on the room type
 * passed to the constructor. The constructor inflates the given layout, which must contain a
 * GridView with id myGrid, attaches a RoomDialogAdapter, and then appends the action list. FM
 * rooms get three entries (block, mute, remove from room), and every other type gets eight, with
 * seat and mic controls placed first. Callers reach the grid through getGridView to react to taps,
 * and the window alpha is set to 1 both on creation and on dismiss.
 */
package com.um.qianqian.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.um.qianqian.R;
import com.um.qianqian.adapter.RoomDialogAdapter;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.bean.DialogBean;

import java.util.ArrayList;
import java.util.List;

public class RoomAdminListPopup extends PopupWindow {
    private View rootView;
    private GridView gridView;
    private Context context;
    private String type;
    private TextView titleView;

    public RoomAdminListPopup(Activity context,int layout,String type){
        super(context);
        this.context = context;
        this.type = type;
        rootView = LayoutInflater.from(context).inflate(layout,null);
        gridView = rootView.findViewById(R.id.myGrid);

        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);  //设置窗口宽度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);  //设置窗口高度
        setFocusable(true); // 设置PopupWindow可获得焦点
        setOutsideTouchable(true); // 设置PopupWindow外部可触摸
        setBackgroundDrawable(new ColorDrawable(0x00000000)); //背景透明
        // Resets the host window to fully opaque, so this pop-up does not dim the screen behind
        // it.
        WindowManager.LayoutParams layoutParams = context.getWindow().getAttributes();
        layoutParams.alpha = 1f;
        context.getWindow().setAttributes(layoutParams);

        // The adapter starts empty; items are appended to its own list further down and then
        // announced with notifyDataSetChanged so the grid redraws.
        RoomDialogAdapter roomDialogAdapter = new RoomDialogAdapter(context,"","",type);
        gridView.setAdapter(roomDialogAdapter);

        List<DialogBean> dialogBeans = new ArrayList<>();

        // type must be non-null because equals is called on it; any value other than ROOM_TYPE_FM
        // falls to the eight-item list.
        if(type.equals(RoomType2.ROOM_TYPE_FM)){
            dialogBeans.add(new DialogBean("拉黑",R.mipmap.qianqian_admin_lahei));
            dialogBeans.add(new DialogBean("禁言",R.mipmap.qianqian_admin_jinyan));
            dialogBeans.add(new DialogBean("请出房间",R.mipmap.qianqian_admin_tichu));
        }else{
            dialogBeans.add(new DialogBean("抱下麦",R.mipmap.qianqian_admin_baoxiamai));
            dialogBeans.add(new DialogBean("禁麦",R.mipmap.qianqian_admin_bimai));
            dialogBeans.add(new DialogBean("开麦",R.mipmap.qianqian_admin_kaimai));
            dialogBeans.add(new DialogBean("关闭座位",R.mipmap.qianqian_admin_clonezuo));
            dialogBeans.add(new DialogBean("打开座位",R.mipmap.qianqian_admin_dakaizuo));
            dialogBeans.add(new DialogBean("拉黑",R.mipmap.qianqian_admin_lahei));
            dialogBeans.add(new DialogBean("禁言",R.mipmap.qianqian_admin_jinyan));
            dialogBeans.add(new DialogBean("请出房间",R.mipmap.qianqian_admin_tichu));
        }
        roomDialogAdapter.getItems().addAll(dialogBeans);
        roomDialogAdapter.notifyDataSetChanged();

    }

    public GridView getGridView() {
        return gridView;
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // The Activity given to the constructor must be a MyBaseArmActivity, or this cast throws
        // ClassCastException when the pop-up closes.
        MyBaseArmActivity myBaseArmActivity = (MyBaseArmActivity) context;

        WindowManager.LayoutParams layoutParams = myBaseArmActivity.getWindow().getAttributes();
        layoutParams.alpha = 1f;
        myBaseArmActivity.getWindow().setAttributes(layoutParams);
    }
}
