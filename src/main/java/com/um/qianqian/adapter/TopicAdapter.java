/*
 * Binds each topic to a topic_list_item row: the post count with the 动态 suffix, the title with a
 * leading #, and a cover image loaded through the app image loader, with no_tu used while loading,
 * on error or when there is no URL.
 */
package com.um.qianqian.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.bean.ToppicBean;

public class TopicAdapter extends BaseQuickAdapter<ToppicBean.DataBean, BaseViewHolder> {
    public TopicAdapter() {
        super(R.layout.topic_list_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, ToppicBean.DataBean item) {
        // Clicks on item_topic_list reach the host through the base adapter's child-click
        // callback.
        helper.addOnClickListener(R.id.item_topic_list);
        // For example, a num of 12 reads as 12动态.
        helper.setText(R.id.item_topic_list_num, item.getNum()+"动态");
        helper.setText(R.id.item_topic_list_name, "#"+item.getTitle());
        // An empty image URL skips the load and shows the default picture instead.
        if (!TextUtils.isEmpty(item.getTopic_img())) {
            ImageConfigImpl imageConfig = ImageConfigImpl
                    .builder()
                    .url(item.getTopic_img())
                    .imageView((ImageView) helper.getView(R.id.item_topic_list_img))
                    .placeholder(R.mipmap.no_tu) // 加载中显示的图片
                    .errorPic(R.mipmap.no_tu) // 加载失败的图片
                    .build();
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, imageConfig);
        } else {
            helper.setImageResource(R.id.item_topic_list_img, R.mipmap.no_tu);
        }
    }
}
