/*
 * Binds blocked-user records to rows of the item_black_list layout. For each row, convert wires a
 * remove button that opens a confirmation dialog. The dialog's right-hand action asks the owning
 * BlackListFragment to unblock that row's user. The row also gets its avatar, nickname and ID
 * text. Clicks on the cleanUp view are not handled here; they go through the base adapter's
 * child-click listener.
 */
package com.um.qianqian.adapter.message;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.bean.message.FollowListBean;
import com.um.qianqian.fragment.messsage.BlackListFragment;
import com.um.qianqian.view.dialog.MyAlertDialog;

import java.util.List;

/**
 * 好友黑名单列表的适配器
 */
public class BlackListAdapter extends BaseQuickAdapter<FollowListBean.DataBean, BaseViewHolder> {

    private View.OnClickListener clickListener;
    private Context context;
    /**
     * Receives unblock requests, so row callbacks can call back into the screen that owns the
     * list.
     */
    private BlackListFragment fragment;
    public BlackListAdapter(Context context, @Nullable List<FollowListBean.DataBean> data,BlackListFragment fragment) {
        super(R.layout.item_black_list, data);
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FollowListBean.DataBean bean) {
        // A null item returns at once, leaving the recycled row exactly as it was last bound,
        // since none of its views are reset.
        if (bean==null)return;
        // The anonymous listener captures this row's bean, and each rebind replaces it, so the
        // dialog acts on the user the row currently shows.
        helper.getView(R.id.rl_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyAlertDialog dialog = new MyAlertDialog(context);
                TextView mTvContent = dialog.getmTvContent();
                mTvContent.setText("确定要移除吗？");
                dialog.setmRlRightOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //取消拉黑
                        fragment.cancelBlack(String.valueOf(bean.getUserId()));
                        // The dialog closes right after the unblock request is handed off; this
                        // adapter does not remove the row from its data itself.
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        // Registers cleanUp with the base adapter, which forwards its clicks to whatever
        // item-child click listener the owner sets.
        helper.addOnClickListener(R.id.cleanUp);

        // With a null head image URL no load is started, and the view shows the default image.
        if (bean.getHeadimgurl() != null) {
            ArmsUtils.obtainAppComponentFromContext(mContext)
                    .imageLoader()
                    .loadImage(mContext,
                            ImageConfigImpl
                                    .builder()
                                    .url(bean.getHeadimgurl())
                                    .placeholder(R.mipmap.no_tou)
                                    .imageView(helper.getView(R.id.ci_head_notice))
                                    .errorPic(R.mipmap.no_tou)
                                    .build());
        } else {
            ((ImageView) helper.getView(R.id.ci_head_notice)).setImageResource(R.mipmap.no_tou);
        }

        helper.setText(R.id.tv_title_notice, bean.getNickname());
        // A uid of 0 clears the ID text.
        if (bean.getUid() != 0) {
            helper.setText(R.id.tv_userid_notice, "用户id：" + bean.getUid());
        } else {
            helper.setText(R.id.tv_userid_notice, "");
        }
    }

}
