/*
 * Shows a ranking list built from MyRankBean entries using a plain RecyclerView adapter. Each bind
 * fills a row with a round avatar, the rank number with a color for ranks 1 to 3, an up, down or
 * level indicator driven by the rank difference, a level image, a signature and a nickname. The
 * backing list is the one handed to the constructor or to setRankList. addRankItems,
 * appendRankItems and clearRanks change that list in place and then refresh the whole view.
 */
package com.um.qianqian.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.um.qianqian.R;
import com.um.qianqian.bean.MyRankBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class RankListAdapter2 extends RecyclerView.Adapter<RankListAdapter2.RankViewHolder> {

    /**
     * Used both for inflating rows and as the Glide request context.
     */
    private Context context;
    /**
     * The initial empty list is replaced by the constructor, so the caller's list becomes the
     * backing list and later add and clear calls change it directly.
     */
    private List<MyRankBean.DataDTO.RankListDTO> rankList = new ArrayList<>(); // 榜单数据
    private OnRankItemClickListener listener;

    /**
     * Passing null is tolerated by getItemCount, which then reports 0 rows.
     */
    public RankListAdapter2(Context context, List<MyRankBean.DataDTO.RankListDTO> rankList) {
        this.context = context;
        this.rankList = rankList;
    }

    @NonNull
    @Override
    public RankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.ranking_item, parent, false);
        return new RankViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RankViewHolder holder, @SuppressLint("RecyclerView") int position) {
        MyRankBean.DataDTO.RankListDTO rankListDTO = rankList.get(position);

        //设置头像
        Glide.with(context).load(rankListDTO.getHeadImgUrl()).circleCrop().into(holder.headImage);

        //设置排名
        holder.rankNumText.setText(String.valueOf(rankListDTO.getRankIndex()));

        //排名颜色
        if (rankListDTO.getRankIndex() == 1) {
            holder.rankNumText.setTextColor(Color.parseColor("#FFC31C"));
        } else if (rankListDTO.getRankIndex() == 2) {
            holder.rankNumText.setTextColor(Color.parseColor("#A1B8D5"));
        } else if (rankListDTO.getRankIndex() == 3) {
            holder.rankNumText.setTextColor(Color.parseColor("#E48D2E"));
        } else{
            holder.rankNumText.setTextColor(Color.parseColor("#959595"));
        }

        //排名变化
        holder.typeImage.setVisibility(View.VISIBLE);
        // The type image was made visible just before this, so a recycled row that a zero diff had
        // hidden shows again. A positive diff uses pmss, a negative one uses pmxj, and the number
        // keeps its sign, so 3 shows "3名" and -2 shows "-2名".
        if (rankListDTO.getLastRankDiff() > 0) {
            holder.typeImage.setImageResource(R.mipmap.pmss);

            holder.rankChangeText.setText(rankListDTO.getLastRankDiff()+"名");
        } else if (rankListDTO.getLastRankDiff() < 0) {
            holder.typeImage.setImageResource(R.mipmap.pmxj);
            holder.rankChangeText.setText(rankListDTO.getLastRankDiff()+"名");
        }else{
            holder.typeImage.setVisibility(View.GONE);

            // A diff of 0 hides the arrow and shows the level text instead of a number.
            holder.rankChangeText.setText("-持平");
        }

        //设置等级影像
        Glide.with(context).load(rankListDTO.getLevelImg()).into(holder.gradeImage);

        //设置描述
        holder.descText.setText(TextUtils.isEmpty(rankListDTO.getSignature()) ? "" : rankListDTO.getSignature());

        //设置昵称
        String nickname = rankListDTO.getNickName();
        holder.nickText.setText(!TextUtils.isEmpty(nickname) ? nickname : "");
    }


    /**
     * Looks up every row view once at creation, so binds do not search the layout again.
     */
    class RankViewHolder extends RecyclerView.ViewHolder {

        ImageView headImage; //头像
        ImageView typeImage; //上升 or 下降
        TextView rankNumText; //排名
        TextView rankChangeText; //排名变化
        ImageView gradeImage; //等级影像
        TextView nickText; //昵称
        TextView descText; //描述

        public RankViewHolder(View itemView) {
            super(itemView);
            headImage = itemView.findViewById(R.id.ci_head);
            typeImage = itemView.findViewById(R.id.img_type);
            rankNumText = itemView.findViewById(R.id.txt_ranking_num);
            rankChangeText = itemView.findViewById(R.id.txt_ranking);
            gradeImage = itemView.findViewById(R.id.img_grade);
            nickText = itemView.findViewById(R.id.txt_nick);
            descText = itemView.findViewById(R.id.txt_desc);
        }
    }

    //添加数据
    public void addRankItems(List<MyRankBean.DataDTO.RankListDTO> newRankItems) {
        // Appends to the current backing list and redraws all rows, not just the new range.
        rankList.addAll(newRankItems);
        notifyDataSetChanged();
    }

    //清空数据
    public void clearRanks() {
        // Empties the backing list in place, which also empties the list the caller passed in.
        rankList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, for example after setRankList(null), counts as zero rows.
        return rankList != null ? rankList.size() : 0;
    }

    /**
     * Swaps in the given list as the backing list without copying it, and redraws.
     */
    public void setRankList(List<MyRankBean.DataDTO.RankListDTO> rankList) {
        this.rankList = rankList;
        notifyDataSetChanged();
    }

    /**
     * The callback may throw JSONException, so whoever calls it must handle that.
     */
    public interface OnRankItemClickListener {
        void onItemClick(int position, MyRankBean.DataDTO.RankListDTO rankListDTO) throws JSONException;
    }

    // 设置玩家点击事件监听器
    public void setOnRankItemClickListener(OnRankItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Does the same as addRankItems: it appends and then refreshes every row.
     */
    public void appendRankItems(List<MyRankBean.DataDTO.RankListDTO> newRankItems) {
        rankList.addAll(newRankItems);
        notifyDataSetChanged();
    }

}
