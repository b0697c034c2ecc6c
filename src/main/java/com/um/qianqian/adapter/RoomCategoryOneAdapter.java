/*
 * Lists top-level room categories with their names and marks the entry whose is_check equals 1 as
 * selected; child categories are shown by RoomCategoryTwoAdapter.
 */
package com.um.qianqian.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.um.qianqian.R;
import com.um.qianqian.bean.RoomInfoBean;

import java.util.ArrayList;

public class RoomCategoryOneAdapter extends BaseQuickAdapter<RoomInfoBean.DataBean.RoomsCateBean, BaseViewHolder> {

    public RoomCategoryOneAdapter() {
        super(R.layout.room_category_item_one,new ArrayList<RoomInfoBean.DataBean.RoomsCateBean>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RoomInfoBean.DataBean.RoomsCateBean item) {
        holder.setText(R.id.room_category_text_one,item.getName());

        // Only 1 means selected. The else branch resets the selected state, since recycled views
        // would otherwise keep it.
        if(item.getIs_check()==1){
            holder.getView(R.id.room_category_text_one).setSelected(true);
        }else{
            holder.getView(R.id.room_category_text_one).setSelected(false);
        }


    }
}
