/*
 * Binds each pending family join request to a row showing a timestamp, nickname, fixed request
 * caption, result message and avatar. The reject and accept buttons are registered as child
 * clicks, so the host screen's item-child listener decides what they do. Once a request carries a
 * message, the row shows that message instead of the buttons.
 */
package com.um.qianqian.adapter.family;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.bean.family.FamilyApplyBean;

import java.util.List;

public class FamilyApplyAdapter extends BaseQuickAdapter<FamilyApplyBean.DataBean, BaseViewHolder> {
    /**
     * Context handed in by the caller, used on every bind to reach the app component's image
     * loader.
     */
    private Context context;
    public FamilyApplyAdapter(int layoutResId, @Nullable List<FamilyApplyBean.DataBean> data,Context context)
    {
        super(layoutResId, data);
        this.context=context;

    }
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, FamilyApplyBean.DataBean dataBean)
    {

        // The message text is set even when empty, because the block below decides whether its
        // view is shown at all.
        baseViewHolder.setText(R.id.fa_time,dataBean.getAddtime())
                .setText(R.id.fa_name,dataBean.getNickname())
                .setText(R.id.fa_shenqing,"请求加入家族")
                .setText(R.id.yicaozuo,dataBean.getMsg())
                .addOnClickListener(R.id.jujue)
                .addOnClickListener(R.id.tongyi);
        // The avatar shows the no_tou image while loading and when the load fails.
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageConfigImpl.builder()
                .url(dataBean.getHeadimgurl())
                .placeholder(R.mipmap.no_tou)
                .imageView (baseViewHolder.getView(R.id.fa_headimg))
                .errorPic(R.mipmap.no_tou)
                .build());
        LinearLayout anniuLayout = baseViewHolder.getView(R.id.anniu_linea);
        TextView yicaozuo = baseViewHolder.getView(R.id.yicaozuo);
        // Both views are set in each branch because holders are recycled: a row that once showed a
        // message must get its buttons back when rebound to an unhandled request.
        if (TextUtils.isEmpty(dataBean.getMsg()))
        {
            anniuLayout.setVisibility(View.VISIBLE);
            yicaozuo.setVisibility(View.GONE);
        }else {
            yicaozuo.setVisibility(View.VISIBLE);
            anniuLayout.setVisibility(View.GONE);
        }
    }
}
