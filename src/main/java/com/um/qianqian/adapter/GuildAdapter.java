/*
 * Binds guild entries into adapter_guild_item rows. Each row shows a Glide-loaded head image, the
 * name, the notice, and the anchor count formatted through the item_guild_count string resource.
 * Each row's join button forwards taps to the listener set with setOnJoinClickListener.
 */
package com.um.qianqian.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.um.qianqian.R;
import com.um.qianqian.bean.GuildsBean;

import org.jetbrains.annotations.NotNull;

public class GuildAdapter extends BaseQuickAdapter<GuildsBean.DataDTO, BaseViewHolder> {
    private OnJoinClickListener listener;
    public GuildAdapter() {
        super(R.layout.adapter_guild_item);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder helper, GuildsBean.DataDTO dataDTO) {
        Glide.with(mContext).load(dataDTO.getUrl()).into((ImageView) helper.itemView.findViewById(R.id.item_guild_head));
        helper.setText(R.id.item_guild_name, dataDTO.getNickname());
        helper.setText(R.id.item_guild_notice, dataDTO.getNotice());
        helper.setText(R.id.item_guild_count, mContext.getResources().getString(R.string.item_guild_count, "" + dataDTO.getAnchor_num()));

        // A new click listener is attached on every bind. The null check means taps do nothing
        // until a listener is registered. The value passed on is the constant 0.
        helper.getView(R.id.join_guild).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onJoinClick(0);
                }
            }
        });
    }

    public void setOnJoinClickListener(OnJoinClickListener listener) {
        this.listener = listener;
    }

    public interface OnJoinClickListener {
        void onJoinClick(int roomId);
    }
}
