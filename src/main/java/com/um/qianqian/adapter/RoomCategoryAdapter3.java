/*
 * Binds room categories to tiles that have an image, a label and a selectable background. Taps on
 * the background go to the adapter's child-click listener.
 */
package com.um.qianqian.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.bean.RoomCategoryBean;

import java.util.List;

public class RoomCategoryAdapter3 extends BaseQuickAdapter<RoomCategoryBean.DataBean, BaseViewHolder> {

  public RoomCategoryAdapter3(int layoutResId, @Nullable List<RoomCategoryBean.DataBean> data) {
    super(layoutResId, data);
  }

  /**
   * Picks which bean flag drives the background's selected state: isSelct when true, isClick when
   * false. convert reads it at bind time, so a change shows only on rows bound afterwards.
   */
  public boolean useSelectState = true;

  @Override
  protected void convert(@NonNull BaseViewHolder helper, RoomCategoryBean.DataBean item) {
      helper.addOnClickListener(R.id.img_back);
      boolean b = useSelectState ? item.isSelct() : item.isClick();
      helper.getView(R.id.img_back).setSelected(b);
      // The tile image comes from getImg2 through the app image loader, with default_home shown
      // while loading and on failure.
      ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
              .loadImage(mContext,
                      ImageConfigImpl
                              .builder()
                              .url(item.getImg2())
                              .placeholder(R.mipmap.default_home)
                              .imageView((ImageView) helper.getView(R.id.ciew_img))
                              .errorPic(R.mipmap.default_home)
                              .build());
      helper.setText(R.id.text1, item.getLabel());
  }
}
