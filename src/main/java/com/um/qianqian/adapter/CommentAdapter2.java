/*
 * Binds comment rows of a post's detail data into hot_comment_item, showing avatar, sex icon,
 * nickname, time, optional reply target, content and praise count. Each field is read from the
 * adapter's data list at the holder's layout position. Three click handlers report that position
 * to optional listeners. The praise count goes to the ReplyClickListener, while the content area
 * and avatar go to the CommentActionListener; with no listener set, a tap does nothing.
 */
package com.um.qianqian.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.bean.DynamicDetailsBean;

import java.util.List;

public class CommentAdapter2 extends BaseQuickAdapter<DynamicDetailsBean.DataBean.CommentsBean, BaseViewHolder> {
    CommentAdapter2.ReplyClickListener replyListener;
    CommentAdapter2.CommentActionListener actionListener;
    /**
     * Reassigned from getData on every bind, so it always points at the adapter's current list.
     */
    private List<DynamicDetailsBean.DataBean.CommentsBean> comments;

    public CommentAdapter2() {
        super(R.layout.hot_comment_item);
    }

    private void onReplyClick(int position, View v) {
        if (replyListener != null) {
            replyListener.onReply(position);
        }
    }

    private void onCommentClick(int position, BaseViewHolder viewHolder, View v) {
        if (actionListener != null) {
            actionListener.oneClick(position, viewHolder.getView(R.id.neirong));
        }
    }

    private void onHeadImageClick(int position, View v) {
        if (actionListener != null) {
            actionListener.onHeadClick(position);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, DynamicDetailsBean.DataBean.CommentsBean bean) {
        comments = getData();
        // Captured once per bind and baked into the click lambdas below, so each callback reports
        // the index the row had when it was last bound.
        int position = viewHolder.getLayoutPosition();
        // A null or empty reply hides the reply label and name and shows the content as is.
        // Otherwise the name is shown and the content gets a full-width colon prefix, e.g. reply
        // "X" with content "ok" gives name "X" and content "：ok".
        if (TextUtils.isEmpty(comments.get(position).getReply())) {
            viewHolder.getView(R.id.reply_text).setVisibility(View.GONE);
            viewHolder.getView(R.id.reply_name_text).setVisibility(View.GONE);
            viewHolder.setText(R.id.content_text, comments.get(position).getContent());
        } else {
            viewHolder.getView(R.id.reply_text).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.reply_name_text).setVisibility(View.VISIBLE);
            viewHolder.setText(R.id.reply_name_text, comments.get(position).getReply());
            viewHolder.setText(R.id.content_text, "：" + comments.get(position).getContent());
        }

        ImageView imageView = viewHolder.getView(R.id.grade_image);
        // An empty URL is overwritten in the bean itself with a fixed default image URL, so the
        // replacement persists for later binds of the same item. A null URL stays null and skips
        // the avatar load below.
        if (("").equals(comments.get(position).getHeadimgurl())) {
            comments.get(position).setHeadimgurl("https://assets.example/image/1651026765839.png");
        }
        // Sex value 1 shows the boy icon; any other value shows the girl icon.
        if (comments.get(position).getSex() == 1) {
            Glide.with(mContext).load(R.mipmap.gender_boy).into(imageView);
        } else {
            Glide.with(mContext).load(R.mipmap.gender_girl).into(imageView);
        }

        // The avatar is cropped to a circle, with no_tou shown while loading and on failure.
        if (!TextUtils.isEmpty(comments.get(position).getHeadimgurl())) {
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl.builder()
                    .url(comments.get(position).getHeadimgurl())
                    .placeholder(R.mipmap.no_tou)
                    .imageView((ImageView) viewHolder.getView(R.id.head_image))
                    .errorPic(R.mipmap.no_tou)
                    .isCircle(true)
                    .build());
        }
        viewHolder.setText(R.id.name_text, comments.get(position).getNickname());
        viewHolder.setText(R.id.time_text, comments.get(position).getCreated_at());
        TextView textView = (TextView) viewHolder.getView(R.id.fabulous);
        textView.setText("" + comments.get(position).getPraise());
        if (comments.get(position).getIs_praise() == 1) {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_yidianzhan, 0, 0, 0);
        } else {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_weidianzhan, 0, 0, 0);
        }
        // Routed through onReplyClick, so praise taps reach the ReplyClickListener rather than the
        // action listener.
        textView.setOnClickListener(view -> {
            onReplyClick(position, view);
        });
        viewHolder.getView(R.id.neirong).setOnClickListener(view -> {
            onCommentClick(position, viewHolder, view);
        });
        viewHolder.getView(R.id.head_image).setOnClickListener(view -> {
            onHeadImageClick(position, view);
        });
    }

    public void setReplyListener(CommentAdapter2.ReplyClickListener replyListener) {
        this.replyListener = replyListener;
    }

    public void setActionListener(CommentAdapter2.CommentActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface ReplyClickListener {
        void onReply(int position);
    }

    /**
     * oneClick receives the bound position and the row's neirong view; onHeadClick receives only
     * the position.
     */
    public interface CommentActionListener {
        void oneClick(int position, View view);

        void onHeadClick(int position);
    }
}
