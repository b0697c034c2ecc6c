/*
 * Shows added users in a vlayout delegate list with name, ID, sex icon, selection state and
 * avatar. Tapping a row removes that user from the list, but only when is_god is non-zero.
 * Otherwise a toast is shown and nothing changes. Removal finds the first entry with the same user
 * ID, drops it from mData, notifies that one position, and then tells the optional
 * OnItemRemovedListener.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.base.ListDelegateAdapter;
import com.um.qianqian.base.DelegateViewHolder;
import com.um.qianqian.bean.UserAddItem;
import com.um.qianqian.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 已添加的用户列表
 */
public class InviteUserAdapter extends ListDelegateAdapter<UserAddItem, DelegateViewHolder> {

    List<UserAddItem> users = new ArrayList();
    Context context;
    /**
     * Optional. It is checked for null before each use.
     */
    OnItemRemovedListener listener;

    /**
     * The same list is passed to the base adapter and kept in users.
     */
    public InviteUserAdapter(final Context context, int layoutResId, @Nullable List<UserAddItem> data, LayoutHelper helper) {
        super(layoutResId, data, helper);
        users = data;
        this.context = context;
    }

    @Override
    public void convert(DelegateViewHolder helper, UserAddItem item) {
        helper.setItemCharSequence(R.id.tv_user_name, item.getNickname());
        helper.setItemCharSequence(R.id.tv_user_id, "ID：" + item.getUser_id());//设置用户名

        //设置性别
        if (item.getSex() == 1) {
            helper.setItemImageResource(R.id.img_sex, R.mipmap.gender_boy);
        } else {
            helper.setItemImageResource(R.id.img_sex, R.mipmap.gender_girl);
        }

        //设置选择状态
        ImageView imgSelectStatus = (ImageView) helper.getView(R.id.img_select_status);
        // Both branches set the state, so a recycled row never keeps the previous user's
        // selection.
        if (item.getChecked()) {
            imgSelectStatus.setSelected(true);
        } else {
            imgSelectStatus.setSelected(false);
        }

        //设置头像
        ImageView imgHead = (ImageView) helper.getView(R.id.img_head);
        LinearLayout layoutAddUserItem = (LinearLayout) helper.getView(R.id.layout_add_user_item);
        // Looked up from context on every bind rather than cached in a field.
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
        imageLoader.loadImage(context, ImageConfigImpl.builder()
                .url(item.getHeadimgurl())
                .placeholder(R.mipmap.no_tou)
                .imageView(imgHead)
                .errorPic(R.mipmap.no_tou)
                .build());
        layoutAddUserItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果不是大神，不可被添加
                if (item.is_god() == 0){
                    ToastUtil.showToast(BaseApplication.mApplication, "他还不是大神，不能被邀请！");
                    return;
                }

                // The item is unchecked before removal, so the listener receives it with checked
                // false.
                if (item.getChecked()){
                    item.setChecked(false);
                }
                List<UserAddItem> data = getData();
                // Matching uses equals on the user ID, so every listed entry needs a non-null ID.
                // The break stops at the first match, so a duplicate ID removes only one row.
                for (int i=0; i<data.size(); i++){
                    if (data.get(i).getUser_id().equals(item.getUser_id())){
                        removeItem(i);

                        if (listener != null) listener.onItemRemoved(v, item);

                        break;
                    }
                }

            }
        });

    }


    /**
     * 在页面上删除用户
     */
    public interface OnItemRemovedListener{
        void onItemRemoved(View view, UserAddItem item);
    }


    public void setOnItemRemovedListener(OnItemRemovedListener listener){
        this.listener = listener;
    }

    /**
     * Only the removed position is notified. Later rows shift up, but their click handlers still
     * act on the captured item rather than a stored index.
     */
    private void removeItem(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

}
