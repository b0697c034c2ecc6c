/*
 * Binds UserAddItem rows in a vlayout delegate list, showing name, prefixed ID, gender icon,
 * avatar and check mark, and toggles a row's checked flag when its layout is tapped. The mode from
 * the constructor decides whether a user whose is_god is 0 may be checked. After a toggle the list
 * refresh is posted to run later, and the optional OnItemCheckListener gets the tapped view and
 * item.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.base.DelegateViewHolder;
import com.um.qianqian.base.ListDelegateAdapter;
import com.um.qianqian.bean.UserAddItem;
import com.um.qianqian.utils.ToastUtil;

import java.util.List;

public class UserAddAdapter2 extends ListDelegateAdapter<UserAddItem, DelegateViewHolder> {
    Context context;
    OnItemCheckListener listener;

    public void setListener(OnItemCheckListener listener) {
        this.listener = listener;
    }

    public interface OnItemCheckListener {
        void onItemCheck(View v, UserAddItem item);
    }

    /**
     * Modes 0 and 1 only let users with a non-zero is_god be checked; any other value lets every
     * user be checked.
     */
    int mode;

    public UserAddAdapter2(Context context, int layoutResId, @Nullable List<UserAddItem> data, LayoutHelper layoutHelper, int mode) {
        super(layoutResId, data, layoutHelper);
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void convert(DelegateViewHolder helper, UserAddItem item) {
        helper.setItemCharSequence(R.id.tv_user_name, item.getNickname());
        String id = "ID：" + item.getUser_id();
        helper.setItemCharSequence(R.id.tv_user_id, id);
        // Any sex value other than 1, including 0, shows the girl icon.
        if (item.getSex() == 1)
            helper.setItemImageResource(R.id.img_sex, R.mipmap.gender_boy);
        else
            helper.setItemImageResource(R.id.img_sex, R.mipmap.gender_girl);
        ImageView status = helper.getView(R.id.img_select_status);
        // The check mark follows the item's checked flag through the ImageView's selected state.
        if (item.getChecked())
            status.setSelected(true);
        else
            status.setSelected(false);

        ImageView image = helper.getView(R.id.img_head);
        LinearLayout layout_add_user_item = helper.getView(R.id.layout_add_user_item);
        //load the avatar
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageConfigImpl.builder().url(item.getHeadimgurl()).placeholder(R.mipmap.no_tou).imageView(image).errorPic(R.mipmap.no_tou).build());


        // The click listener is set again on every bind and captures the current item, so a
        // recycled row always toggles the item it last showed.
        layout_add_user_item.setOnClickListener(v -> {
            //in modes 0 and 1 only users with is_god set can be selected
            if ((mode == 0 || mode == 1) && item.is_god() == 0) {
                ToastUtil.showToast(BaseApplication.mApplication, "他还不是大神，不能被邀请！");
                return;
            }
            item.setChecked(!item.getChecked());
            // The refresh is posted, not run at once, so it happens after this handler returns;
            // the listener below already sees the flipped flag before the rows redraw.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
            // Optional: without a listener the flag still toggles and the list still refreshes.
            if (listener != null)
                listener.onItemCheck(v, item);

        });
    }

}
