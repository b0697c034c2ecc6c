/*
 * Binds a row that toggles between two gender labels and has a refresh image. convert selects
 * textBoy when the item string is "1" and textGirl otherwise, then attaches the one shared
 * listener to all three views. The listener is read at bind time, so setClickListener has to be
 * called before rows bind for clicks to reach it.
 */
package com.um.qianqian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.vlayout.LayoutHelper;
import com.um.qianqian.R;
import com.um.qianqian.base.BaseViewHolder;
import com.um.qianqian.base.ListDelegateAdapter;

import java.util.List;

public class GenderAdapter extends ListDelegateAdapter<String, BaseViewHolder> {
    View.OnClickListener clickListener;

    public GenderAdapter(int layoutId, @Nullable List<String> data, LayoutHelper layoutHelper) {
        super(layoutId, data, layoutHelper);
    }

    @Override
    public void convert(BaseViewHolder holder, String sex) {
        TextView textGril = (TextView) holder.getView(R.id.textGirl);
        TextView textBoy = (TextView) holder.getView(R.id.textBoy);
        ImageView imgFresh = (ImageView) holder.getView(R.id.imgFresh);
        // Any value other than "1", including an empty string, selects the girl label.
        if (sex.equals("1")){
            textBoy.setSelected(true);
            textGril.setSelected(false);
        }else {
            textBoy.setSelected(false);
            textGril.setSelected(true);
        }
        // Each of the three views gets the same listener, so the receiver tells them apart by the
        // clicked view's id.
        textGril.setOnClickListener(clickListener);
        textBoy.setOnClickListener(clickListener);
        imgFresh.setOnClickListener(clickListener);
    }

    public void setClickListener(View.OnClickListener clickListener){
        this.clickListener = clickListener;
    }
}
