/*
 * Lists the child categories of a room category with their names and marks the child whose
 * is_check equals 1 as selected.
 */
package com.um.qianqian.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.um.qianqian.R;
import com.um.qianqian.bean.RoomInfoBean;

import java.util.ArrayList;

public class RoomCategoryTwoAdapter extends BaseQuickAdapter<RoomInfoBean.DataBean.RoomsCateBean.ChildrenBean, BaseViewHolder> {

    public RoomCategoryTwoAdapter() {
        super(R.layout.room_category_item_two,new ArrayList<RoomInfoBean.DataBean.RoomsCateBean.ChildrenBean>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RoomInfoBean.DataBean.RoomsCateBean.ChildrenBean item) {
        holder.setText(R.id.room_category_text_two,item.getName());
        // Any value other than 1 clears the selected state, so a reused row never keeps a previous
        // highlight.
        if(item.getIs_check()==1){
            holder.getView(R.id.room_category_text_two).setSelected(true);
        }else{
            holder.getView(R.id.room_category_text_two).setSelected(false);
        }
    }
}
