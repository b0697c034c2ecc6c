/*
 * Binds friend records to the item_message_friend layout, which the follow list also uses. Each
 * row gets a circular avatar, the nickname, an ID line taken from the ry_uid string and a sex icon
 * driven by its selected state. Avatar clicks go to the owner's item-child click listener.
 */
package com.um.qianqian.adapter.message;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.um.qianqian.R;
import com.um.qianqian.bean.message.MyFriendBean;

import java.util.ArrayList;

@ActivityScope
public class MyFriendAdapter extends BaseQuickAdapter<MyFriendBean.DataBean, BaseViewHolder> {

    public MyFriendAdapter() {
        // Starts from an empty list; rows are filled later through the base adapter's data calls.
        super(R.layout.item_message_friend, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFriendBean.DataBean item) {

        ImageView view = helper.getView(R.id.ci_head);
        GlideArms.with(mContext)
                .load(item.getHeadimgurl())
                .placeholder(R.mipmap.no_tou)
                .error(R.mipmap.no_tou)
                .circleCrop()
                .into(view);

        helper.setText(R.id.tv_title, item.getNickname())
                .addOnClickListener(R.id.ci_head);

        // Logs ry_uid at debug level on every bind.
        Log.d("关注我的", "convert: ---"+item.getRy_uid());
        // TextUtils.isEmpty already treats null as empty, so a null or empty ry_uid hides the ID
        // line.
        if (item.getRy_uid() != null && !TextUtils.isEmpty(item.getRy_uid())) {
            helper.setText(R.id.tv_userid, "ID:" + item.getRy_uid());
            helper.getView(R.id.tv_userid).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_userid).setVisibility(View.GONE);
        }

        int sex = item.getSex();
        ImageView iv_sex = helper.getView(R.id.iv_sex);
        // Sex 1 selects the icon. Other values, including 0, clear it, which also resets recycled
        // rows.
        if (sex==1){
            iv_sex.setSelected(true);
        }else {
            iv_sex.setSelected(false);
        }
    }
}
