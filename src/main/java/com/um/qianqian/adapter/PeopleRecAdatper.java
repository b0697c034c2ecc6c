/*
 * Supplies one fixed title row to a vlayout DelegateAdapter section: an icon, a title text and an
 * optional "more" link. The constructor stores the row's content and the LayoutHelper.
 * onCreateLayoutHelper hands that helper back, so the section is laid out with it, and
 * onBindViewHolder copies the stored values into the row's views. MainViewHolder gets its views
 * through ButterKnife when it is created.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.um.qianqian.R;

public class PeopleRecAdatper extends DelegateAdapter.Adapter<PeopleRecAdatper.MainViewHolder> {

    private LayoutHelper layoutHelper;
    String title;
    int imgRes;
    boolean showMore;

    private Context context;

    public PeopleRecAdatper(LayoutHelper layoutHelper, Context context, String title, int imgtRes, boolean showMore) {
        this.layoutHelper = layoutHelper;
        this.context = context;
        this.title = title;
        this.imgRes = imgtRes;
        this.showMore = showMore;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        holder.tvLeftName.setText(title);
        holder.imgLeft.setImageResource(imgRes);

        // GONE rather than INVISIBLE, so the hidden link takes no space in the row.
        if (showMore) {
            holder.tvRightMore.setVisibility(View.VISIBLE);
        } else {
            holder.tvRightMore.setVisibility(View.GONE);
        }

        holder.tvRightMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MainViewHolder mainViewHolder = new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_today_recommend_title, null));
        return mainViewHolder;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * Exactly one row per adapter, so each title section needs its own instance.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    class MainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_left)
        ImageView imgLeft;
        @BindView(R.id.tv_left_name)
        TextView tvLeftName;
        @BindView(R.id.tv_right_more)
        TextView tvRightMore;

        public MainViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from view through the matching binding class; those
            // fields are null until this runs.
            ButterKnife.bind(this, view);
        }
    }
}
