/*
 * Binds tasks to rows with an image, name, reward text, optional tip and an action button whose
 * look and clickability follow the task status. The reward suffix, tip and button are each chosen
 * by branching on the item. The button is registered as a child click target for the host.
 */
package com.um.qianqian.adapter.task;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.bean.task.NewbieTaskBean;

import java.util.ArrayList;

public class NewbieTaskAdapter extends BaseQuickAdapter<NewbieTaskBean.DataDTO, com.chad.library.adapter.base.BaseViewHolder> {
    private Context context;
    public NewbieTaskAdapter(Context context)
    {
        super(R.layout.newbie_task_item, new ArrayList<>());
        this.context=context;
    }
    @Override
    protected void convert(@NonNull com.chad.library.adapter.base.BaseViewHolder baseViewHolder, NewbieTaskBean.DataDTO dataBean)
    {
        baseViewHolder.addOnClickListener(R.id.task_item_btn);
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageConfigImpl.builder()
                .url(dataBean.getTaskImage())
                .placeholder(R.mipmap.no_tu)
                .imageView(baseViewHolder.getView(R.id.task_item_headimg))
                .errorPic(R.mipmap.no_tu)
                .build());
        baseViewHolder.setText(R.id.task_item_name,dataBean.getTaskName());
        // The reward suffix defaults to empty; awardType 1 and 2 pick one of two fixed suffixes.
        String addTitle="";
        if (dataBean.getAwardType().intValue() == 1)
        {
            addTitle="经验值";
        }else if (dataBean.getAwardType().intValue() == 2)
        {
            addTitle="星愿奖励";
        }
        // For awardCount 20 and awardType 1 this reads +20 followed by the first suffix; for an
        // awardType of 3 it is just +20.
        baseViewHolder.setText(R.id.task_item_piace, "+"+dataBean.getAwardCount()+addTitle);
        // An empty or null name skips the tip block entirely, leaving the tip as the recycled
        // holder last had it.
        if (!TextUtils.isEmpty(dataBean.getTaskName()))
        {
            // Only these two exact names set a tip text. Any other non-empty name passes false to
            // setVisible.
            if (dataBean.getTaskName().equals("完善个人资料"))
            {
                baseViewHolder.setText(R.id.task_item_tip,R.string.finish_birth);
                baseViewHolder.setVisible(R.id.task_item_tip,true);
            }else if (dataBean.getTaskName().equals("个人主页上传图片"))
            {
                baseViewHolder.setText(R.id.task_item_tip,R.string.finish_upload_image);
                baseViewHolder.setVisible(R.id.task_item_tip,true);
            }else
            {
                baseViewHolder.setVisible(R.id.task_item_tip,false);
            }
        }
        TextView view=baseViewHolder.getView(R.id.task_item_btn);
        // Status 0 and 1 make the button clickable with their own text, background and text color;
        // status 2 disables it. Any other value leaves the button as it was.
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
                view.setBackgroundResource(R.drawable.jb_btn);
                view.setTextColor(Color.parseColor("#ffffff"));
                view.setClickable(true);
                view.setEnabled(true);
                break;
            // Unlike the other cases, this one sets no text color, so the button keeps whatever
            // color it had from an earlier bind.
            case 2:
                view.setText("已完成");
                view.setBackgroundResource(R.drawable.bg35);
                view.setClickable(false);
                view.setEnabled(false);
                break;
        }
    }
}
