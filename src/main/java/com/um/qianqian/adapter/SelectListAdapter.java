/*
 * Shows a selectable list of users with avatar, nickname, a value with a gender-based icon, a
 * level badge and a rank icon, and marks one row as selected. setData replaces the list and clears
 * the selection. A row click reports the bean to the SelectItemClickListener, records the row in
 * selectedPosition and refreshes all rows. onBindViewHolder then shows selectLayout only on the
 * row whose position equals selectedPosition. Avatars go through the app's image loader in
 * loadAvatar, the icons through Glide.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.um.qianqian.R;
import com.um.qianqian.bean.SelectBean;
import com.um.qianqian.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SelectListAdapter extends RecyclerView.Adapter {
    private ArrayList<SelectBean.DataBean> dataList = new ArrayList<>();
    private Context context;
    private SelectItemClickListener listener;
    /**
     * This is static, so it is shared by every instance and is kept across clearData; setData
     * clears it. -1 means no row is selected.
     */
    public static  int selectedPosition = -1;
    /**
     * Called on every row click with textType "1" and flag true.
     */
    public interface SelectItemClickListener {
        void OnBpItemClickListener(SelectBean.DataBean userListBean, String textType, boolean flag);
    }

    public SelectListAdapter(Context context, SelectItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Drops everything from the first '?' on before loading, so "a.jpg?w=100" loads "a.jpg"; a URL
     * without '?' is used as is, and a null url throws.
     */
    public void loadAvatar(String url, ImageView imageView) {
        if (url.contains("?")) {
            int index = url.indexOf("?");
            url = url.substring(0, index);
        }

        // Loading goes through the image loader of the app component found from context; no_tou
        // shows while loading and on error.
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context,
                ImageConfigImpl
                        .builder()
                        .url(url)  //传入图片的路径
                        .placeholder(R.mipmap.no_tou)//占位
                        .imageView(imageView) //要加载到控件
                        .errorPic(R.mipmap.no_tou)
                        .build());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Same type, the list size, for every row; onCreateViewHolder ignores it and always inflates
     * item_select_list.
     */
    @Override
    public int getItemViewType(int position) {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectViewHolder) {
            SelectViewHolder viewHolder = (SelectViewHolder) holder;

            // position indexes dataList directly, so it must be in range of the list last
            // notified.
            SelectBean.DataBean userListBean = dataList.get(position);
            viewHolder.nicknameText.setText(userListBean.getNickname());
            loadAvatar(userListBean.getHeadImgUrl(), viewHolder.avatar);
            viewHolder.loveText.setText(JsonUtil.formatPlayCount(userListBean.getGiftMagnetValue()));
            // Both branches set visibility, so a recycled row that was selected before is hidden
            // again.
            if (selectedPosition==position){
                viewHolder.selectLayout.setVisibility(View.VISIBLE);
            }else {
                viewHolder.selectLayout.setVisibility(View.GONE);
            }
            // Sex 1 picks love_nan; any other value picks love_nv.
            if (userListBean.getSex() == 1) {
                Glide.with(context).load(R.mipmap.love_nan).into(viewHolder.loveIcon);
            } else {
                Glide.with(context).load(R.mipmap.love_nv).into(viewHolder.loveIcon);
            }

            Glide.with(context).load(userListBean.getLevelBadgeImg()).into(viewHolder.levelIcon);
            // Positions 1 to 8 each map to a rank icon. Any other value clears rankIcon.
            switch (userListBean.getPosition()) {
                case 1:
                    Glide.with(context).load(R.mipmap.new_one).into(viewHolder.rankIcon);
                    break;
                case 2:
                    Glide.with(context).load(R.mipmap.new_two).into(viewHolder.rankIcon);
                    break;
                case 3:
                    Glide.with(context).load(R.mipmap.new_three).into(viewHolder.rankIcon);
                    break;
                case 4:
                    Glide.with(context).load(R.mipmap.new_four).into(viewHolder.rankIcon);
                    break;
                case 5:
                    Glide.with(context).load(R.mipmap.new_five).into(viewHolder.rankIcon);
                    break;
                case 6:
                    Glide.with(context).load(R.mipmap.new_six).into(viewHolder.rankIcon);
                    break;
                case 7:
                    Glide.with(context).load(R.mipmap.new_seven).into(viewHolder.rankIcon);
                    break;
                case 8:
                    Glide.with(context).load(R.mipmap.new_eight).into(viewHolder.rankIcon);
                    break;
                default:
                    // clear cancels any pending load into this recycled view, so an earlier rank
                    // image cannot arrive late, and the null drawable blanks what is already
                    // shown.
                    Glide.with(context).clear(viewHolder.rankIcon);
                    viewHolder.rankIcon.setImageDrawable(null);
                    break;
            }

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_list, parent, false);
        SelectViewHolder viewHolder = new SelectViewHolder(view);
        return viewHolder;
    }

    /**
     * Replaces the whole list and copies the elements. selectedPosition is cleared, so no row of
     * the new list shows as selected.
     */
    public void setData(List<SelectBean.DataBean> datas) {
        selectedPosition = -1;
        dataList.clear();
        // The list holds the same bean objects as datas, but later changes to the datas list
        // itself are not seen.
        dataList.addAll(datas);
        notifyDataSetChanged();
    }

    public class SelectViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView avatar;//头像
        ImageView loveIcon;//性别图片
        TextView loveText;//性别数值
        TextView nicknameText;//昵称
        ImageView rankIcon;//名次
        ImageView levelIcon;//等级
        LinearLayout selectLayout;//选中

        public SelectViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.img2);
            selectLayout = itemView.findViewById(R.id.select);
            loveIcon = itemView.findViewById(R.id.love_img2);
            loveText = itemView.findViewById(R.id.love_text2);
            nicknameText = itemView.findViewById(R.id.text2);
            rankIcon = itemView.findViewById(R.id.sf2);
            levelIcon = itemView.findViewById(R.id.sf3);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // No position means the row is gone or not yet laid out, so nothing is
                    // reported or selected.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.OnBpItemClickListener(dataList.get(getAdapterPosition()), "1", true);
                    // Set after the listener runs; the full refresh then rebinds every row so only
                    // this one shows selectLayout. Example: clicking row 2 sets 2, and a later
                    // setData resets it to -1.
                    selectedPosition = getAdapterPosition();
                    notifyDataSetChanged();
                }
            });


        }
    }
}
