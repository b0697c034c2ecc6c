/*
 * Fills rows of the hot-comment list from the inherited items list of
 * DynamicDetailsBean.DataBean.HotBean, inflating hot_comment_item and reusing each row's holder
 * through its tag. getView writes the avatar, name, reply prefix, formatted time, praise count and
 * praise icon, and wires clicks on the praise text and the content area. Each click passes through
 * a private method to the listener set by setFabulousListener or setNeiRongListener, and is
 * dropped when none is set. The avatar has no click listener here.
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

import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.BaseListAdapter;
import com.um.qianqian.bean.DynamicDetailsBean;
import com.um.qianqian.utils.TimeUtil;

public class CommentAdapter extends BaseListAdapter<DynamicDetailsBean.DataBean.HotBean> {

    /**
     * Used for inflation and to reach the app's image loader.
     */
    private Context context;
    CommentFabulousListener fabulousListener;
    CommentNeiRongListener neiRongListener;

    public CommentAdapter(Context context) {
        this.context = context;
    }

    public interface CommentFabulousListener {
        void onFabulousClick(int position);
    }

    public interface CommentNeiRongListener {
        void oneClick(int position, View view);
    }

    private void onFabulousClick(int position, View view) {
        if (fabulousListener != null) {
            fabulousListener.onFabulousClick(position);
        }
    }

    /**
     * Hands the row's neirong layout to oneClick; that is also the view that was clicked.
     */
    private void onNeiRongClick(int position, CommentHolder commentHolder, View view) {
        if (neiRongListener != null) {
            neiRongListener.oneClick(position, commentHolder.neirong);
        }
    }

    public void setNeiRongListener(CommentNeiRongListener neiRongListener) {
        this.neiRongListener = neiRongListener;
    }

    public void setFabulousListener(CommentFabulousListener fabulousListener) {
        this.fabulousListener = fabulousListener;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CommentHolder holder;
        if (view == null) {      //如果可复用缓存中没有可复用缓存
            view = LayoutInflater.from(context).inflate(R.layout.hot_comment_item, viewGroup, false);    //inflate布局文件
            holder = new CommentHolder(view);                 //构建一个ViewHolder，并查找子View，然后保存在ViewHolder中
            view.setTag(holder);           //将View的Tag设置为ViewHolder，下次可以复用的时候就不用再inflate整个view
        } else {
            holder = (CommentHolder) view.getTag();      //否则从缓存中取出ViewHolder
        }

        // 头像地址为空字符串时使用默认头像
        if ("".equals(items.get(i).getHeadimgurl())) {
            // This writes into the item, so the bean keeps the default URL after the row is drawn.
            // A null URL skips both this step and the load below.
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
        // getReply() must not be null here, since isEmpty is called on it directly. An empty reply
        // hides both reply views; reply "A" with content "hi" shows "A" and "：hi".
        if (items.get(i).getReply().isEmpty()) {
            holder.replyText.setVisibility(View.GONE);
            holder.replyNameText.setVisibility(View.GONE);
            holder.contentText.setText(items.get(i).getContent());
        } else {
            holder.replyText.setVisibility(View.VISIBLE);
            holder.replyNameText.setVisibility(View.VISIBLE);
            holder.replyNameText.setText(items.get(i).getReply());
            holder.contentText.setText("：" + items.get(i).getContent());
        }
        // created_at goes through TimeUtil.chatTime before it is shown.
        holder.timeText.setText(TimeUtil.chatTime(items.get(i).getCreated_at()));

        // Appending "" turns the praise count into text for setText.
        holder.fabulous.setText(items.get(i).getPraise() + "");

        // Only is_praise 1 gets icon_yidianzhan at the start edge; every other value gets
        // icon_weidianzhan.
        if (items.get(i).getIs_praise() == 1) {
            holder.fabulous.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_yidianzhan, 0, 0, 0);
        } else {
            holder.fabulous.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_weidianzhan, 0, 0, 0);
        }
        // Set on each bind, so a recycled row reports the position it now shows.
        holder.fabulous.setOnClickListener(view1 -> {
            onFabulousClick(i, view1);
        });
        // holder is assigned in two branches, so this effectively final copy is what the lambda
        // captures.
        CommentHolder finalHolder = holder;
        holder.neirong.setOnClickListener(view12 -> {
            onNeiRongClick(i, finalHolder, view12);
        });
        return view;
    }

    static class CommentHolder {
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
        LinearLayout neirong;

        public CommentHolder(@NonNull View itemView) {
            // A missing id in hot_comment_item fails here, when a row is first inflated.
            ButterKnife.bind(this, itemView);
        }
    }
}
