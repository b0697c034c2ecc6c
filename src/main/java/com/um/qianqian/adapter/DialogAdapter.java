/*
 * Binds each DialogBean to a row that shows an image and a name. The caller supplies the layout,
 * which must contain img1 and text1.
 */
package com.um.qianqian.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.um.qianqian.R;
import com.um.qianqian.bean.DialogBean;

import java.util.List;

public class DialogAdapter extends BaseQuickAdapter<DialogBean, BaseViewHolder> {
  public DialogAdapter(int layoutResId, @Nullable List<DialogBean> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, DialogBean item) {
      // The bean's id field is what Glide loads as the image source. The no_tu image covers both
      // the wait and a failed load.
      GlideArms.with(mContext).load(item.id)
              .placeholder(R.mipmap.no_tu)
              .error(R.mipmap.no_tu)//如果链接没有的时候默认显示图片
              .into((ImageView) helper.getView(R.id.img1));
    helper.setText(R.id.text1, item.name);
  }
}
