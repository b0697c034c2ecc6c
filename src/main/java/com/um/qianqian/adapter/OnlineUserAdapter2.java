/*
 * Binds one row per online user: nickname, a circular avatar, a role badge image (bs) and an
 * action text view (tv_caozuo). What the badge and action show depends on two inputs: the viewer's
 * own role, fixed at construction, and whether the row belongs to the logged-in user. On the
 * viewer's own row the action is hidden and the badge follows the viewer's role. On other rows the
 * row user's type picks the badge and decides whether the action offers to revoke that role or
 * shows a generic 操作 entry. Taps on the action view go to the adapter's item-child click listener
 * set by the host.
 */
package com.um.qianqian.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.bean.GetOnlineUserResult;

import java.net.URLDecoder;
import java.util.List;

public class OnlineUserAdapter2 extends BaseQuickAdapter<GetOnlineUserResult.DataBean.UserBean, BaseViewHolder> {

    /**
     * Viewer's role, compared with the RoomType2 constants on every bind; it must be non-null
     * because role.equals is the first call in each branch.
     */
    String role;

    public OnlineUserAdapter2(int layoutResId, @Nullable List<GetOnlineUserResult.DataBean.UserBean> data, String role) {
        super(layoutResId, data);
        this.role = role;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GetOnlineUserResult.DataBean.UserBean item) {
        // Registers tv_caozuo for child clicks so the host's item-child listener receives its
        // taps; the visibility set below decides whether the view can be tapped at all.
        helper.addOnClickListener(R.id.tv_caozuo);
        helper.setText(R.id.tv_lhjy_name, item.getNickname());
        ImageView bs = helper.itemView.findViewById(R.id.bs);
        TextView tv_caozuo = helper.itemView.findViewById(R.id.tv_caozuo);
        int uid = item.getUserId();
        // Compares the row's user id with the logged-in user's id, so LoginSession.getLoginData()
        // must return non-null whenever a row is bound.
        boolean isMe = uid == LoginSession.getLoginData().getUserId();
        // Badge resource ids are kept in locals so the same id is reused by the own-row branch and
        // the other-row branches below.
        Integer guanliyuan = R.mipmap.guanliyuan;
        Integer zhuchiren = R.mipmap.zhuchiren;
        Integer duizhang = R.mipmap.duizhang;
        //当前登录用户等于列表
        if (isMe) {
            // The own row never offers an action, whatever role the viewer holds.
            tv_caozuo.setVisibility(View.GONE);
            if (role.equals(RoomType2.ROLE_ACE)) {
                bs.setVisibility(View.VISIBLE);

                Glide.with(mContext).load(R.mipmap.fangzhu).into(bs);

            } else if (role.equals(RoomType2.ROLE_ADMIN)) {
                bs.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(guanliyuan).into(bs);

            } else if (role.equals(RoomType2.ROLE_HOST)) {
                bs.setVisibility(View.VISIBLE);

                Glide.with(mContext).load(zhuchiren).into(bs);


            } else if (role.equals(RoomType2.ROLE_CAPTAIN)) {
                bs.setVisibility(View.VISIBLE);

                Glide.with(mContext).load(duizhang).into(bs);

            } else {
                // Holders are reused, so both visibility states are set explicitly; without this
                // GONE, a badge left by a previous row would stay on screen.
                bs.setVisibility(View.GONE);
            }
        } else {

            // An owner can revoke admin, host or captain; an admin can revoke host or captain; a
            // host can revoke only captain. Other users get 操作. getUserType must be non-null in
            // these branches. A viewer with none of these roles sees neither badge nor button.
            if (role.equals(RoomType2.ROLE_ACE)) {
                //房主
                if (item.getUserType().equals(RoomType2.ROLE_ADMIN)) {
                    bs.setVisibility(View.VISIBLE);
                    tv_caozuo.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(guanliyuan).into(bs);
                    tv_caozuo.setText("取消管理员");
                } else if (item.getUserType().equals(RoomType2.ROLE_HOST)) {
                    bs.setVisibility(View.VISIBLE);
                    tv_caozuo.setVisibility(View.VISIBLE);

                    Glide.with(mContext).load(zhuchiren).into(bs);
                    tv_caozuo.setText("取消主持人");
                } else if (item.getUserType().equals(RoomType2.ROLE_CAPTAIN)) {
                    bs.setVisibility(View.VISIBLE);
                    tv_caozuo.setVisibility(View.VISIBLE);

                    Glide.with(mContext).load(duizhang).into(bs);
                    tv_caozuo.setText("取消队长");
                } else {
//只有普通用户会执行此
                    bs.setVisibility(View.GONE);
                    // The text is reset to 操作 because a reused holder may still carry a revoke
                    // label from another row.
                    tv_caozuo.setText("操作");
                    tv_caozuo.setVisibility(View.VISIBLE);
                }
            } else if (role.equals(RoomType2.ROLE_ADMIN)) {
                //管理员
                if (item.getUserType().equals(RoomType2.ROLE_HOST)) {
                    bs.setVisibility(View.VISIBLE);
                    tv_caozuo.setVisibility(View.VISIBLE);

                    Glide.with(mContext).load(zhuchiren).into(bs);
                    tv_caozuo.setText("取消主持人");
                } else if (item.getUserType().equals(RoomType2.ROLE_CAPTAIN)) {
                    bs.setVisibility(View.VISIBLE);
                    tv_caozuo.setVisibility(View.VISIBLE);

                    Glide.with(mContext).load(duizhang).into(bs);
                    tv_caozuo.setText("取消队长");
                } else {
//只有普通用户会执行此
                    bs.setVisibility(View.GONE);
                    tv_caozuo.setText("操作");
                    tv_caozuo.setVisibility(View.VISIBLE);
                }
            } else if (role.equals(RoomType2.ROLE_HOST)) {
                //主持人
                if (item.getUserType().equals(RoomType2.ROLE_CAPTAIN)) {
                    bs.setVisibility(View.VISIBLE);
                    tv_caozuo.setVisibility(View.VISIBLE);

                    Glide.with(mContext).load(duizhang).into(bs);
                    tv_caozuo.setText("取消队长");
                } else {
//只有普通用户会执行此
                    bs.setVisibility(View.GONE);
                    tv_caozuo.setText("操作");
                    tv_caozuo.setVisibility(View.VISIBLE);
                }
            } else {
                // A viewer without a managing role gets neither a badge nor an action on other
                // users' rows.
                bs.setVisibility(View.GONE);
                tv_caozuo.setVisibility(View.GONE);
            }
        }


        // Percent-decodes the avatar URL before loading; for example %2F becomes /.
        // getHeadimgurl() must be non-null, because URLDecoder.decode reads the string's length.
        String link = URLDecoder.decode(item.getHeadimgurl());
        Log.d("转义头像", link);
        // Loads through the app component's image loader with a circle crop, and no_tu as both the
        // placeholder and the error image.
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl
                .builder()
                .url(link)
                .placeholder(R.mipmap.no_tu)
                .imageView(helper.getView(R.id.img_lhjy_head))
                .errorPic(R.mipmap.no_tu)
                .isCircle(true)
                .build());
    }
}
