/*
 * Binds user rows that can be invited, each showing a name, ID, sex icon, selected state and
 * avatar. A tap on a row's add area goes to the OnInviteClickListener set through
 * setOnInviteListener. For type 0 or 1, a user whose is_god is 0 is refused with a toast first.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.base.ListDelegateAdapter;
import com.um.qianqian.base.BaseViewHolder;
import com.um.qianqian.bean.UserAddItem;
import com.um.qianqian.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class UserAddAdapter  extends ListDelegateAdapter<UserAddItem, BaseViewHolder> {

    /**
     * Holds the same list reference passed to the constructor, which may be null as the annotation
     * allows.
     */
    List<UserAddItem> userList = new ArrayList<>();
    Context context;
    /**
     * Chooses the tap rule: 0 and 1 require is_god other than 0, and any other value lets every
     * user through.
     */
    int type;
    OnInviteClickListener inviteListener;

    public UserAddAdapter(Context context, int layoutResId, @Nullable List<UserAddItem> data, LayoutHelper layoutHelper, int type) {
        super(layoutResId, data, layoutHelper);

        this.userList = data;
        this.context = context;
        this.type = type;
    }

    /**
     * The click handler reads this field on each tap, so the latest listener is used; with none
     * set, a tap only runs the is_god check.
     */
    public void setOnInviteListener(OnInviteClickListener listener) {
        inviteListener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, UserAddItem item) {
        helper.setItemCharSequence(R.id.tv_user_name, item.getNickname());
        // For example, user id 42 is shown as "ID：42".
        helper.setItemCharSequence(R.id.tv_user_id, "ID："+item.getUser_id());

        if (item.getSex() == 1) {
            helper.setItemImageResource(R.id.img_sex, R.mipmap.gender_boy);
        } else {
            helper.setItemImageResource(R.id.img_sex, R.mipmap.gender_girl);
        }

        ImageView select_ImageView = helper.getView(R.id.img_select_status);
        // Set both ways because rows are reused and could keep a previous user's selected state.
        if (item.getChecked()) {
            select_ImageView.setSelected(true);
        } else {
            select_ImageView.setSelected(false);
        }
        ImageView head = helper.getView(R.id.img_head);
        LinearLayout btnAdd = helper.getView(R.id.layout_add_user_item);
        // A load is started on every bind; both the placeholder and a failed load show no_tou.
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context,
                ImageConfigImpl.builder()
                .url(item.getHeadimgurl())
                .placeholder(R.mipmap.no_tou)
                .imageView(head)
                .errorPic(R.mipmap.no_tou)
                .build());


        btnAdd.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {
                                          if (type == 0 || type == 1) {
                                              // The early return means the listener is never told
                                              // about a refused user.
                                              if (item.is_god() == 0) {
                                                  ToastUtil.showToast(BaseApplication.mApplication, "他还不是大神，不能被邀请！");
                                                  return;
                                              }
                                          }
                                          if (inviteListener != null) {
                                              inviteListener.onInviteClick(v, item);
                                          }
                                      }
                                  }
        );
    }


    public interface OnInviteClickListener {
        void onInviteClick(View v, UserAddItem item);
    }

}
