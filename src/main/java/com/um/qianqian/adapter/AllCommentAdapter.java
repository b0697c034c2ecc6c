/*
 * Fills rows of a comment list from the inherited items list of
 * DynamicDetailsBean.DataBean.CommentsBean, inflating hot_comment_item and reusing each row's
 * holder through its tag. getView writes the avatar, name, reply prefix, gender icon, time, praise
 * count and praise icon, then attaches click listeners that capture the row's position. Each click
 * goes through a private method that forwards the position to whichever listener was set with
 * setFabulousListener or setCommentListener. With no listener set, a click does nothing.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.BaseListAdapter;
import com.um.qianqian.bean.DynamicDetailsBean;

public class AllCommentAdapter extends BaseListAdapter<DynamicDetailsBean.DataBean.CommentsBean> {

    /**
     * Used to inflate rows and to reach the image loaders.
     */
    private Context context;
    AllCommentFabulousListener fabulousListener;
    AllCommentActionListener commentListener;

    public AllCommentAdapter(Context context) {
        this.context = context;
    }

    public interface AllCommentFabulousListener{
        void onFabulousClick(int position);
    }

    public interface AllCommentActionListener{
        void oneClick(int position, View view);
        void onHeadClick(int position);
    }
    private void onFabulousClick(int position, View view){
        if(fabulousListener != null){
            fabulousListener.onFabulousClick(position);
        }
    }

    /**
     * Hands the row's neiRong layout to oneClick rather than the view parameter; the two are the
     * same view, since only neiRong carries this listener.
     */
    private void onContentClick(int position, AllCommentHolder allCommentHolder, View view){
        if(commentListener != null){
            commentListener.oneClick(position, allCommentHolder.neiRong);
        }
    }

    private void onHeadImageClick(int position, View view){
        if(commentListener != null){
            commentListener.onHeadClick(position);
        }
    }

    public void setFabulousListener(AllCommentFabulousListener fabulousListener) {
        this.fabulousListener = fabulousListener;
    }

    public void setCommentListener(AllCommentActionListener commentListener) {
        this.commentListener = commentListener;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AllCommentHolder holder;
        if (view == null) {      //如果可复用缓存中没有可复用缓存
            view = LayoutInflater.from(context).inflate(R.layout.hot_comment_item, viewGroup, false);    //inflate布局文件
            holder = new AllCommentHolder(view);                 //构建一个ViewHolder，并查找子View，然后保存在ViewHolder中
            view.setTag(holder);           //将View的Tag设置为ViewHolder，下次可以复用的时候就不用再inflate整个view
        } else {
            holder = (AllCommentHolder) view.getTag();      //否则从缓存中取出ViewHolder
        }

        // 头像地址为空字符串时使用默认头像
        if ("".equals(items.get(i).getHeadimgurl())) {
            items.get(i).setHeadimgurl("https://cos.example/image/1651026765839.png");
        }
        if (!TextUtils.isEmpty(items.get(i).getHeadimgurl())) {
            ArmsUtils.obtainAppComponentFromContext(context).imageLoader()
                    .loadImage(context, ImageConfigImpl
                    .builder()
                    .url(items.get(i).getHeadimgurl())
                    .placeholder(R.mipmap.no_tou)
                    .imageView(holder.headImage)
                    .errorPic(R.mipmap.no_tou)
                    .build());
        }
        holder.nameText.setText(items.get(i).getNickname());
        // Example: reply "A" with content "hi" shows the reply views, "A" in replyNameText and
        // "：hi" in contentText. A null or empty reply hides both reply views and shows "hi"
        // without the prefix.
        if (TextUtils.isEmpty(items.get(i).getReply())) {
            holder.replyText.setVisibility(View.GONE);
            holder.replyNameText.setVisibility(View.GONE);
            holder.contentText.setText(items.get(i).getContent());
        } else {
            holder.replyText.setVisibility(View.VISIBLE);
            holder.replyNameText.setVisibility(View.VISIBLE);
            holder.replyNameText.setText(items.get(i).getReply());
            holder.contentText.setText("：" + items.get(i).getContent());
        }
        // Only sex 1 gets the boy icon; every other value, 0 included, gets the girl icon.
        if (items.get(i).getSex() == 1) {
            Glide.with(context).load(R.mipmap.gender_boy).into(holder.gradeImage);
        } else {
            Glide.with(context).load(R.mipmap.gender_girl).into(holder.gradeImage);
        }
        holder.timeText.setText(items.get(i).getCreated_at());
        // Appending "" makes the count a string, so setText shows it as text.
        holder.fabulous.setText(items.get(i).getPraise() + "");
        // Only is_praise 1 shows icon_yidianzhan at the start edge; every other value shows
        // icon_weidianzhan.
        if (items.get(i).getIs_praise() == 1) {
            holder.fabulous.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_yidianzhan, 0, 0, 0);
        } else {
            holder.fabulous.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_weidianzhan, 0, 0, 0);
        }

        // Listeners are set on every call, so a recycled row reports the position i it was last
        // bound to rather than an earlier one.
        holder.fabulous.setOnClickListener(view1 -> {
            onFabulousClick(i, view1);
        });

        // holder is assigned in two branches, so it is not effectively final; this copy is what
        // the lambda can capture.
        AllCommentHolder finalHolder = holder;
        holder.neiRong.setOnClickListener(view1 -> {
            onContentClick(i, finalHolder, view1);
        });

        holder.headImage.setOnClickListener(view1 -> {
            onHeadImageClick(i, view1);
        });

        return view;
    }

    /**
     * Holds the row's child views, filled by ButterKnife through the matching _ViewBinding class.
     */
    static class AllCommentHolder {
        @BindView(R.id.head_image)
        CircularImage headImage;
        @BindView(R.id.name_text)
        TextView nameText;
        @BindView(R.id.grade_image)
        ImageView gradeImage;
        @BindView(R.id.time_text)
        TextView timeText;
        @BindView(R.id.reply_text)
        TextView replyText;
        @BindView(R.id.reply_name_text)
        TextView replyNameText;
        @BindView(R.id.content_text)
        TextView contentText;
        @BindView(R.id.fabulous)
        TextView fabulous;
        @BindView(R.id.neirong)
        LinearLayout neiRong;

        public AllCommentHolder(@NonNull View itemView) {
            // Runs the generated binding's constructor, so a missing id fails here, when the row
            // is first inflated.
            ButterKnife.bind(this, itemView);
        }
    }
}
