/*
 * Shows another user's skill cards in a list that only displays them, with no click handling.
 * setData copies the given skills into the adapter's own list and redraws, and clearSkills empties
 * the list. Each card shows the skill name with a fixed 12dp icon after it, the skill's level
 * name, and a background image loaded with Glide using fitCenter. Cards use the same layout and
 * view ids as the cards in MineSkillAdapter.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.um.qianqian.R;
import com.um.qianqian.bean.OtherUser;
import com.um.qianqian.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SkillCardAdapter extends RecyclerView.Adapter {

    private ArrayList<OtherUser.DataBean.SkillListBean> skills= new ArrayList<>();
    private int selectedPosition = -1;
    private boolean flag  =true;


    private Context context;


    public SkillCardAdapter(Context context) {
        this.context = context;
    }


    public void clearSkills() {
        skills.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return skills.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        // The cast always succeeds, because onCreateViewHolder only creates SkillCardViewHolder.
        SkillCardViewHolder viewholder = (SkillCardViewHolder) holder;
        OtherUser.DataBean.SkillListBean bean = skills.get(position);

        viewholder.nameText.setText(bean.getSkill_name());


        // A drawable is fetched on every bind, and its bounds are set before it is attached,
        // because setCompoundDrawables uses the bounds already on the drawable.
        Drawable nav_up=context.getResources().getDrawable(R.mipmap.my_icon_bj);
        nav_up.setBounds(0, 0, MyUtil.dip2px(context,12), MyUtil.dip2px(context,12));
        viewholder.nameText.setCompoundDrawables(null, null, nav_up, null);

        viewholder.areaText.setText(bean.getSkill_level_name());

        Glide.with(context).load(bean.getGameBgImg()).fitCenter().into(viewholder.background);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses this one layout; inflating against the parent without attaching lets the
        // parent's layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_qianqian_mykapian, parent, false);
        return new SkillCardViewHolder(view);
    }



    /**
     * An empty list leaves no cards; a null list makes addAll throw after the old skills have
     * already been cleared.
     */
    public void setData(List<OtherUser.DataBean.SkillListBean> skills) {
        this.skills.clear();
        this.skills.addAll(skills);
        this.notifyDataSetChanged();
    }

    public class SkillCardViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView background;
        TextView nameText;
        TextView areaText;

        public SkillCardViewHolder(View itemView) {
            super(itemView);
            background =(RoundedImageView) itemView.findViewById(R.id.iv_bg);
            nameText = (TextView) itemView.findViewById(R.id.tv_guanzhu);
            areaText = (TextView) itemView.findViewById(R.id.tv_quyu);
        }
    }

}
