/*
 * Binds each dress-up item to a row of the item layout and shows its animation, name, background,
 * status badge and special-number marker. convert fills a row whenever it is bound.
 * onViewAttachedToWindow hands the same image source to SvgaUtils again when the row reappears on
 * screen. Both methods read only the items held in the adapter's data list.
 */
package com.um.qianqian.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.um.qianqian.R;
import com.um.qianqian.bean.MyDressUpBean;
import com.um.qianqian.utils.SvgaUtils;

import java.util.ArrayList;

/**
 * 使用道具  ITEM适配器
 */


public class DressUpItemAdapter extends BaseQuickAdapter<MyDressUpBean.DataDTO.DataListDTO, BaseViewHolder> {
    public DressUpItemAdapter() {
        // Starts with an empty list, so no rows exist until items are added to the adapter.
        super(R.layout.item_xdzb, new ArrayList<>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder,  MyDressUpBean.DataDTO.DataListDTO item) {
        if (!TextUtils.isEmpty(item.getWaresImage())) {
            String sourceId = item.getWaresImage();
            SVGAImageView svgImg = holder.getView(R.id.svg_img);
            SvgaUtils.initAnimator(mContext, svgImg, sourceId);
        } else {
            // Rows are recycled, so a row with no image source must stop and clear any animation
            // left from a previous item.
            SVGAImageView svgImg = holder.getView(R.id.svg_img);
            svgImg.stopAnimation(true);
            svgImg.setImageDrawable(null);
        }
        holder.setText( R.id.tv_qualified_name,item.getWaresName());
        holder.setBackgroundRes(R.id.layout,item.getSelectedImageResId());
        int waresStatus = item.getWaresStatus();//0失效 1 生效
        boolean useFlag = item.isUseFlag();//false：未使用，true：使用中
        ImageView iv_used = holder.getView( R.id.iv_used);
        Log.d("使用道具", "onBindViewHolder: waresStatus---"+waresStatus+";useFlag---"+useFlag);
        // Badge rule: status 0 shows the invalid icon; a non-zero status shows the used icon only
        // when useFlag is false. For example, status 1 with useFlag true hides the badge.
        if (waresStatus == 0) { //0失效 1 生效
            Glide.with(mContext).load(R.mipmap.invalid_icon).into(iv_used);
            iv_used.setVisibility(View.VISIBLE);
        } else {
            if (!useFlag) {
                Glide.with(mContext).load(R.mipmap.icon_used).into(iv_used);
                iv_used.setVisibility(View.VISIBLE);
            }else{
                iv_used.setVisibility(View.GONE);
            }
        }
        // Only waresType 1 shows the marker; any other value hides it, so a recycled row never
        // keeps a stale marker.
        if(item.getWaresType()==1){
            //靓号 0：否，1：是
            holder.setVisible( R.id.iv_qualified,true);
        }else {
            holder.setVisible( R.id.iv_qualified,false);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        try {
            if (getData() != null) {
                if (getData() != null && getData().size() > 0) {
                    SVGAImageView mSvgaImageView= holder.getView(R.id.svg_img);
                    // The layout position is used directly as an index into the data list.
                    int pos = holder.getLayoutPosition();
                    MyDressUpBean.DataDTO.DataListDTO giftInfo = getData().get(pos);

                    if (!TextUtils.isEmpty(giftInfo.getWaresImage())){
                        SvgaUtils.initAnimator(mContext,mSvgaImageView,giftInfo.getWaresImage());
                    }
                }
            }

        } catch (Exception e) {
            // Any exception is only printed, so a failed restart leaves the row as it was.
            e.printStackTrace();
        }
    }
}
