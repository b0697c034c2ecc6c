/*
 * Lists a user's skills from MineNewUserBean as rows showing a game image and the skill name with
 * a small trailing icon. setData replaces the list and clear empties it. A tap passes the tapped
 * skill to SkillClickListener with the fixed arguments "1" and true, then rebinds all rows.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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

public class SkillAdapter2 extends RecyclerView.Adapter {
    private Context context;
    private SkillClickListener listener;
    private ArrayList<MineNewUserBean.DataBean.SkilllistBean> skills = new ArrayList<>();
    private int selectedPosition = -1;

    public SkillAdapter2(Context context, SkillClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void clear() {
        skills.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return skills.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the current size, so all rows share one view type and
        // onCreateViewHolder ignores viewType.
        return skills.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SkillHolder) {
            SkillHolder skillHolder = (SkillHolder) holder;
            MineNewUserBean.DataBean.SkilllistBean skill = skills.get(position);
            skillHolder.skillName.setText(skill.getSkill_name());

            // Width and height both come from 12 through MyUtil.dip2px, which makes the icon
            // square.
            int dp30 = MyUtil.dip2px(context, 12.0F);
            int dp31 = MyUtil.dip2px(context, 12.0F);
            // The drawable gets explicit bounds because setCompoundDrawables draws with the
            // drawable's own bounds, which start at zero size, so without setBounds the icon would
            // not show.
            Drawable drawable1 = context.getResources().getDrawable(R.mipmap.go);

            drawable1.setBounds(0, 0, dp30, dp31);
            skillHolder.skillName.setCompoundDrawables(null, null, drawable1, null);
            // centerCrop fills the RoundedImageView and trims the overflow; the load runs on every
            // bind, so a recycled row replaces the previous skill's image.
            Glide.with(context).load(skill.getGameNameImg()).centerCrop().into(skillHolder.image);
        }
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gr, parent, false);
        return new SkillHolder(view);
    }

    public void setData(List<MineNewUserBean.DataBean.SkilllistBean> list) {
        // skills is created when the field is set up, so only the size check matters here; clear
        // followed by addAll replaces the list.
        if (skills != null && skills.size() > 0) {
            skills.clear();
        }
        skills.addAll(list);
        notifyDataSetChanged();
    }

    public class SkillHolder extends RecyclerView.ViewHolder {

        TextView skillName;
        RoundedImageView image;
        RelativeLayout background;

        public SkillHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.bg);
            skillName = itemView.findViewById(R.id.tv_guanzhu);
            image = itemView.findViewById(R.id.iv_bg);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION occurs while the row is being removed or while changes are not
                    // yet laid out; using it would index skills with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The bean passed is the same object stored in skills, and the refresh after
                    // the callback shows any change made to it.
                    listener.OnBpItemClickListener(skills.get(getAdapterPosition()), "1", true);
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface SkillClickListener {
        void OnBpItemClickListener(MineNewUserBean.DataBean.SkilllistBean bean, String is_collect, boolean flag);
    }

}
