/*
 * Lists a user's skill cards, followed by an add tile while there are fewer than three skills.
 * getItemCount adds one slot for that tile. getItemViewType marks the slot as type 1 and every
 * card as type 2. onCreateViewHolder inflates the card layout for type 2 and the add layout for
 * any other type. onBindViewHolder fills only the card holders. A card tap reports its skill with
 * from "1" and isSelect true, and an add tap calls onAddClick. Both taps then redraw the whole
 * list. setData copies the given skills into the adapter's own list.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.um.qianqian.R;
import com.um.qianqian.bean.MineNewUserBean;
import com.um.qianqian.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MineSkillAdapter extends RecyclerView.Adapter {

    private ArrayList<MineNewUserBean.DataBean.SkilllistBean> skills= new ArrayList<>();
    private int selectedPosition = -1;
    private boolean flag  =true;


    private Context context;
    private SkillClickListener listener;


    public MineSkillAdapter(Context context, SkillClickListener listener) {
        this.context = context;
        this.listener = listener;
    }


    public void clearSkills() {
        skills.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        // Examples: no skills gives 1 row (only the add tile); 2 skills give 3 rows with the tile
        // at index 2; 3 skills give 3 rows and no tile.
        if (skills.size()<3){
            return skills.size()+1;
        }
        else {
            return skills.size();
        }

    }


    @Override
    public int getItemViewType(int position) {
        // Together with getItemCount, position equals skills.size() only in the extra add slot.
        return position == skills.size()&&skills.size()<3 ? 1 : 2;
    }


    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {


        // The add holder has nothing to bind; this check stops skills.get being called for the add
        // slot's index, which would be out of range.
        if (holder instanceof MineSkillViewHolder) {
            MineSkillViewHolder viewHolder = (MineSkillViewHolder) holder;
            MineNewUserBean.DataBean.SkilllistBean bean = skills.get(position);

            viewHolder.nameText.setText(bean.getSkill_name());

            // setCompoundDrawables uses the bounds already set on the drawable, so they must be
            // set first; here the icon is a 12dp square at the end of the name.
            Drawable nav_up=context.getResources().getDrawable(R.mipmap.my_icon_bj);
            nav_up.setBounds(0, 0, MyUtil.dip2px(context,12), MyUtil.dip2px(context,12));
            viewHolder.nameText.setCompoundDrawables(null, null, nav_up, null);

            viewHolder.areaText.setText(bean.getSkill_level_name());

            Glide.with(context).load(bean.getGameBgImg()).fitCenter().into(viewHolder.image);

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_qianqian_mykapian, parent, false);
            return new MineSkillViewHolder(view);
        } else {
            // Inflated without a parent, so the layout params in the layout file's root are
            // dropped and the RecyclerView applies its default ones.
            View view = LayoutInflater.from(context).inflate(R.layout.item2, null, false);
            return new AddSkillViewHolder(view);
        }
    }



    /**
     * A null list makes addAll throw after the old skills have already been cleared.
     */
    public void setData(List<MineNewUserBean.DataBean.SkilllistBean> skills) {
        this.skills.clear();
        this.skills.addAll(skills);
        this.notifyDataSetChanged();
    }

    public class MineSkillViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView image;
        TextView nameText;
        TextView areaText;

        public MineSkillViewHolder(View itemView) {
            super(itemView);
            image =(RoundedImageView) itemView.findViewById(R.id.iv_bg);
            nameText = (TextView) itemView.findViewById(R.id.tv_guanzhu);
            areaText = (TextView) itemView.findViewById(R.id.tv_quyu);
            // 设置点击监听器
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only card holders reach this handler, and for them the adapter position is
                    // always below skills.size().
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.OnBpItemClickListener(skills.get(getAdapterPosition()),"1",true);
                    notifyDataSetChanged();
                }
            });
        }
    }


    public class AddSkillViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;

        public AddSkillViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.bg);

            // 设置点击监听器
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The add tile carries no data, so it does not check the position before
                    // calling back.
                    listener.onAddClick("1",true);
                    notifyDataSetChanged();
                }
            });
        }
    }




    /**
     * Both callbacks always receive from "1" and isSelect true from this adapter.
     */
    public interface SkillClickListener {
        void OnBpItemClickListener(MineNewUserBean.DataBean.SkilllistBean skilllist, String from, boolean isSelect);
        void onAddClick(String from, boolean isSelect);
    }

}
