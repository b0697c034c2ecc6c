/*
 * Binds official notices to rows with an optional cover image, a time, a title, an HTML abstract
 * and a view-details area. The details area's visibility is set during binding from the url and
 * isDetails fields. It may be set again on the next pre-draw pass, once the abstract's line count
 * is known. Tapping the area opens the notice's own url in a web view. With no url and isDetails
 * of 1, it opens a detail page built from the notice id instead.
 */
package com.um.qianqian.adapter.message;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.um.qianqian.R;
import com.um.qianqian.bean.message.OfficialMessageBean;
import com.um.qianqian.utils.IntentUtils;

import java.util.List;

/**
 * 官方消息列表的适配器
 */
public class OfficialMessageAdapter extends BaseQuickAdapter<OfficialMessageBean.DataBean, BaseViewHolder> {
    /**
     * The caller chooses the layout, which must contain every view id bound below.
     */
    public OfficialMessageAdapter(int layoutResId, @Nullable List<OfficialMessageBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, OfficialMessageBean.DataBean bean) {
        ImageView ci_head = holder.getView(R.id.ci_head);
        // An empty or null image URL hides the cover view entirely instead of showing the default
        // image.
        if (TextUtils.isEmpty(bean.getImg())) {
            ci_head.setVisibility(View.GONE);
        } else {
            ci_head.setVisibility(View.VISIBLE);
            GlideArms.with(mContext)
                    .load(bean.getImg())
                    .placeholder(R.mipmap.default_home)
                    .error(R.mipmap.default_home)
                    .centerCrop()
                    .into(ci_head);
        }

        holder.setText(R.id.tv_time,bean.getCreated_at())
                .setText(R.id.tv_title,bean.getTitle())
                .setText(R.id.tv_content, Html.fromHtml(bean.getAbstractText()));


        /**
         * 查看详情的显示根据url和isDetails字段判断
         */
        if (!TextUtils.isEmpty(bean.getUrl()) && bean.getIsDetails() != 0){
            // In this view holder, setGone with true makes the view visible and false makes it
            // GONE, so a non-empty url with a non-zero isDetails shows the details area.
            holder.setGone(R.id.layout_look_detail,true);
        }else {
            holder.setGone(R.id.layout_look_detail,false);
        }


        // The listener runs on the next pre-draw, when getLineCount is valid after layout. It
        // removes itself after one pass so it does not fire on every frame.
        holder.getView(R.id.tv_content)
                .getViewTreeObserver()
                .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Only notices that can open a detail are rechecked. For example, with isDetails 1
                // and an empty url, a two-line abstract shows the area. A one-line abstract hides
                // it again, because the fallback below sees the empty url.
                if (bean.getIsDetails() == 1 || !TextUtils.isEmpty(bean.getUrl())){
                    TextView tv = holder.getView(R.id.tv_content);
                    if(tv.getLineCount() >= 2){
                        holder.getView(R.id.layout_look_detail).setVisibility(View.VISIBLE);
                    }else{
                        holder.getView(R.id.layout_look_detail).setVisibility(View.GONE);
                        //如果没行数超过2行 就根据用户传的URL 和 isDetails字段判断是否可以进入正文
                        if (!TextUtils.isEmpty(bean.getUrl()) && bean.getIsDetails() != 0){
                            holder.setGone(R.id.layout_look_detail,true);
                        }else {
                            holder.setGone(R.id.layout_look_detail,false);
                        }
                    }
                }
                holder.getView(R.id.tv_content)
                        .getViewTreeObserver()
                        .removeOnPreDrawListener(this);
                // Returning true lets this frame draw.
                return true;
            }
        });



        holder.getView(R.id.layout_look_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The url takes precedence over isDetails; with neither, the tap does nothing.
                if (!TextUtils.isEmpty(bean.getUrl())) {
                    IntentUtils.toWebView(mContext,bean.getTitle(),bean.getUrl());
                }else if (bean.getIsDetails() == 1){
                    // Builds the detail page address from the notice id.
                    String url =  "https://chat.app.example/#/messageH5?id="+bean.getId();
                    IntentUtils.toUserWebView(mContext,bean.getTitle(),url);
                }

            }
        });

    }
}
