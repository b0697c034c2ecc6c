/*
 * Binds NewbieTaskBean rows on the item_task_item layout: image, name, reward text, a tip chosen
 * by phrases in the name, and an action button styled by task status. The button is a child click
 * target, so taps reach the host's item-child listener.
 */
package com.um.qianqian.adapter.task;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.bean.task.NewbieTaskBean;

import java.util.ArrayList;

public class TaskItemAdapter extends BaseQuickAdapter<NewbieTaskBean.DataDTO, com.chad.library.adapter.base.BaseViewHolder> {
    private Context context;
    public TaskItemAdapter(Context context)
    {
        super(R.layout.item_task_item, new ArrayList<>());
        this.context=context;
    }
    @Override
    protected void convert(@NonNull com.chad.library.adapter.base.BaseViewHolder baseViewHolder, NewbieTaskBean.DataDTO dataBean)
    {
        // Registered on each bind, so the host's item-child listener receives taps on
        // task_item_btn.
        baseViewHolder.addOnClickListener(R.id.task_item_btn);
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageConfigImpl.builder()
                .url(dataBean.getTaskImage())
                .placeholder(R.mipmap.no_tu)
                .imageView(baseViewHolder.getView(R.id.task_item_headimg))
                .errorPic(R.mipmap.no_tu)
                .build());
        // The name is read once and reused for the title and the tip checks below.
        String name=dataBean.getTaskName();
        baseViewHolder.setText(R.id.task_item_name,name);
        // The suffix stays empty unless awardType is 1 or 2.
        String addTitle="";
        if (dataBean.getAwardType().intValue() == 1)
        {
            addTitle="经验值";
        }else if (dataBean.getAwardType().intValue() == 2)
        {
            addTitle="星愿奖励";
        }
        // awardCount 10 with awardType 2 gives +10 followed by the second suffix; any other type
        // gives +10 alone.
        baseViewHolder.setText(R.id.task_item_piace, "+"+dataBean.getAwardCount()+addTitle);
        TextView tip=baseViewHolder.getView(R.id.task_item_tip);
        // The tip is chosen by substring, so the name must not be null. The first match wins: a
        // name containing both phrases gets the chat room tip. Names matching neither pass false
        // to setVisible.
        if (name.contains("进入聊天室"))
        {
            // The tip text is set before the view is made visible, so a recycled hidden tip
            // reappears with the right words.
            baseViewHolder.setText(R.id.task_item_tip,"(每天进入房间待满3分钟)");
            baseViewHolder.setVisible(R.id.task_item_tip,true);
        }else if (name.contains("分享"))
        {
            baseViewHolder.setText(R.id.task_item_tip,"(聊天室内分享按钮随意分享到任何出口，站内站外都可)");
            baseViewHolder.setVisible(R.id.task_item_tip,true);
        }else
        {
            baseViewHolder.setVisible(R.id.task_item_tip,false);

        }
        TextView view=baseViewHolder.getView(R.id.task_item_btn);
        // Status 0 and 1 leave the button enabled with distinct text, background and color; 2
        // disables it with white text. Any other status leaves the button as a recycled holder
        // last showed it.
        switch (dataBean.getTaskStatus())
        {
            case 0:
                view.setText("去完成");
                view.setClickable(true);
                view.setEnabled(true);
                view.setBackgroundResource(R.drawable.bg36);
                view.setTextColor(Color.parseColor("#9F8AFF"));
                break;
            case 1:
                view.setText("领奖励");
                view.setTextColor(Color.parseColor("#ffffff"));
                view.setBackgroundResource(R.drawable.jb_btn);
                view.setClickable(true);
                view.setEnabled(true);
                break;
            case 2:
                view.setText("已完成");
                view.setBackgroundResource(R.drawable.bg35);
                view.setTextColor(Color.parseColor("#ffffff"));
                view.setClickable(false);
                view.setEnabled(false);
                break;
        }
    }
}
