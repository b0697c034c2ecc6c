/*
 * Binds topic entries in a BaseQuickAdapter. Each row shows a post count with a fixed suffix, the
 * title prefixed by "#", and either the topic image or a fallback picture.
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

public class TopicAdapter2 extends BaseQuickAdapter<ToppicBean.DataBean, BaseViewHolder> {
    /**
     * The caller supplies the row layout id.
     */
    public TopicAdapter2(int custom) {
        super(custom);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToppicBean.DataBean item) {


        // Registers the item view as a child click target, so clicks reach the adapter's
        // item-child click listener with that view's id.
        helper.addOnClickListener(R.id.item);
        // For example, a count of 12 and the title "travel" show as "12" followed by the suffix,
        // and "#travel".
        helper.setText(R.id.num,item.getNum()+"动态");
        helper.setText(R.id.name,"#"+item.getTitle());

        // An empty or null image URL sets the fallback picture directly instead of loading, which
        // also replaces any picture left on a reused row.
        if (!TextUtils.isEmpty(item.getTopic_img())){

            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl
                    .builder()
                    .url(item.getTopic_img())
                    .placeholder(R.mipmap.no_tu)
                    .imageView((ImageView)helper.getView(R.id.img))
                    .errorPic(R.mipmap.no_tu)
                    .build());

        } else {
            ((ImageView)helper.getView(R.id.img)).setImageResource(R.mipmap.no_tu);
        }

    }
}
