/*
 * Shows one topic picture per row with BaseQuickAdapter. The adapter starts from an empty list,
 * and each item's topic image is loaded into the row's image view through the app image loader.
 */
package com.um.qianqian.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.bean.TopicBean;

import java.util.ArrayList;

public class MoreTopicAdapter extends BaseQuickAdapter<TopicBean.DataBean, BaseViewHolder> {

    public MoreTopicAdapter() {
        super(R.layout.more_topic_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicBean.DataBean item) {
        // The default_home picture is used both as the placeholder and as the error image, so a
        // row is never left blank while its picture is loading.
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl.builder()
                .url(item.getTopic_img())
                .placeholder(R.mipmap.default_home)
                .imageView((ImageView) helper.getView(R.id.topic_image))
                .errorPic(R.mipmap.default_home)
                .build());
    }
}
