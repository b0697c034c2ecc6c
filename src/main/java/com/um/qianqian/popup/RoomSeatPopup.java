/*
 * Builds a full-width pop-up of actions for one seat in a voice room, with a heading that names
 * the seat. The constructor turns the seat index and room type into the heading text and then sets
 * up the window. The action views are exposed through getters so the caller can attach its own
 * listeners. There is no dismiss override, so the host window's alpha is only set once, at
 * construction.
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
import com.um.qianqian.base.RoomType2;

public class RoomSeatPopup extends PopupWindow {
    private View contentView;
    private View rootView;
    private TextView baorenText;
    private TextView suomaiText;
    private TextView clone1Text;
    private TextView mainText;
    private TextView jinmaiText;

    private Context context;
    String type;
    private int index;
    public RoomSeatPopup(Activity context,int index,String type){
        super(context);

        this.context = context;
        this.type = type;
        this.index = index;

        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_room_admin1,null);

        mainText = rootView.findViewById(R.id.tvmaihao);
        baorenText = rootView.findViewById(R.id.textBaoren);
        suomaiText = rootView.findViewById(R.id.textSuomai);
        jinmaiText = rootView.findViewById(R.id.tv_jinmai);
        clone1Text = rootView.findViewById(R.id.tv_clone1);

        // type must be non-null. In PAIR rooms index 0 is the host seat and the other indexes are
        // used as-is, so index 3 reads 3号麦.
        if(type.equals(RoomType2.ROOM_TYPE_PAIR)){
            if(index==0){
                mainText.setText("主持人");
            }else{
                mainText.setText(index + "号麦");
            }
        }else if(type.equals(RoomType2.ROOM_TYPE_GODDESS)){
            if(index==0){
                mainText.setText("主持人");
            }else if(index==1){
                mainText.setText("嘉宾");
            }else{
                mainText.setText(index-1 + "号麦");
            }
        }else if(type.equals(RoomType2.ROOM_TYPE_FEELING)){
            if(index==0){
                mainText.setText("主持人");
            }else if(index==1){
                mainText.setText("嘉宾位");
            }else{
                mainText.setText(index-1 + "号麦");
            }
        }else if(type.equals(RoomType2.ROOM_TYPE_KAIHEI)){
            if(index==0){
                mainText.setText("主持人");
            }else{
                mainText.setText(index + "号嘉宾位");
            }
        }else if(type.equals(RoomType2.ROOM_TYPE_16)){
            if(index==0){
                mainText.setText("队长");
            }else{
                mainText.setText(index + "号麦");
            }
        }else{
            // Any other type has no host seat and numbers from one: index 0 gives 1号麦, and index 4
            // gives 5号麦.
            mainText.setText((index + 1) + "号麦");
        }

        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);  //设置窗口宽度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);  //设置窗口高度
        setFocusable(true); // 设置PopupWindow可获得焦点
        setOutsideTouchable(true); // 设置PopupWindow外部可触摸
        setBackgroundDrawable(new ColorDrawable(0x00000000)); //背景透明
        // Keeps the host window fully opaque, so no dimming is applied for this pop-up.
        WindowManager.LayoutParams layoutParams = context.getWindow().getAttributes();
        layoutParams.alpha = 1f;
        context.getWindow().setAttributes(layoutParams);

    }

    public TextView getBaorenText() {
        return baorenText;
    }

    /**
     * Returns the same view that setContentView installed, so it matches what getContentView
     * reports.
     */
    public View getInnerContentView() {
        return rootView;
    }

    public TextView getSuomaiText() {
        return suomaiText;
    }

    public TextView getClone1Text() {
        return clone1Text;
    }

    public TextView getMainText() {
        return mainText;
    }

    public TextView getJinmaiText() {
        return jinmaiText;
    }
}
