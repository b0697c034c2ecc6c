/*
 * Shows a sectioned task list in which the base class sends header items to convertHead and all
 * other items to convert.
 */
package com.um.qianqian.adapter.task;

import androidx.annotation.NonNull;

import com.um.qianqian.R;
import com.um.qianqian.bean.task.MySection;

import java.util.List;

public class TaskSectionAdapter extends com.chad.library.adapter.base.BaseSectionQuickAdapter<MySection, com.chad.library.adapter.base.BaseViewHolder> {
    public TaskSectionAdapter(int layoutId, int sectionHeadResId, List<MySection> data) {
        super(layoutId, sectionHeadResId, data);
    }

    @Override
    protected void convert(@NonNull com.chad.library.adapter.base.BaseViewHolder helper, MySection item) {
        // Data rows read from item.t; a jinbi of 50 prints as -50 plus the coin suffix.
        helper.setText(R.id.name, item.t.getTitle()).setText(R.id.price, "-"+item.t.getJinbi()+"金币");
    }

    @Override
    protected void convertHead(com.chad.library.adapter.base.BaseViewHolder helper, MySection item) {
        // Header rows show only item.header.
        helper.setText(R.id.head_text, item.header);
    }
}
