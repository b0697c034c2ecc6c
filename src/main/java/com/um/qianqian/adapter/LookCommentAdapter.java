/*
 * Fills comment rows of a list view from CommentsBean entries in the inherited items list. Each
 * row's LookCommentHolder is reused through the view tag. getView writes the avatar, nickname,
 * optional reply target, content, time, praise count and VIP badge, and picks the praise icon from
 * the praised flag. Taps on the content area, the praise count and the avatar are passed, with the
 * row position, to three optional listeners. Each listener is checked for null when the tap
 * happens, so rows work with none registered.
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

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.BaseListAdapter;
import com.um.qianqian.bean.LookCommentBean;
import com.um.qianqian.utils.JudgeImageUtil;

public class LookCommentAdapter extends BaseListAdapter<LookCommentBean.DataBean.CommentsBean> {
    private Context context;
    OnPraiseClickListener praiseClickListener;
    OnContentClickListener contentClickListener;
    OnAvatarClickListener avatarClickListener;

    public LookCommentAdapter(Context context) {
        this.context = context;
    }

    private void onContentClicked(int position, LookCommentHolder holder, View view) {
        // The listener gets the row's item_view layout, not the tapped neirong view.
        if (contentClickListener != null)
            contentClickListener.oneClick(position, holder.itemVie);
    }

    private void onPraiseClicked(int position, View view) {
        if (praiseClickListener != null)
            praiseClickListener.onPraiseClick(position);
    }

    private void onAvatarClicked(int position, View view) {
        if (avatarClickListener != null)
            avatarClickListener.onAvatarClick(position);
    }


    public void setPraiseClickListener(OnPraiseClickListener l) {
        this.praiseClickListener = l;
    }

    public void setContentClickListener(OnContentClickListener l) {
        this.contentClickListener = l;
    }

    public void setAvatarClickListener(OnAvatarClickListener l) {
        this.avatarClickListener = l;
    }

    public interface OnPraiseClickListener {
        void onPraiseClick(int position);
    }

    public interface OnContentClickListener {
        void oneClick(int position, View view);
    }

    public interface OnAvatarClickListener {
        void onAvatarClick(int position);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LookCommentHolder holder;
        // A row is inflated and its holder stored as the tag only when no recycled view is given.
        // Otherwise the holder is read back from the tag, and the fields below overwrite the
        // previous comment's values.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hot_comment_item, parent, false);
            holder = new LookCommentHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (LookCommentHolder) convertView.getTag();
        }
        // An empty avatar URL is replaced in the bean itself with a fixed default URL, so later
        // binds of the same item skip this branch. A null URL is left unchanged and fails the next
        // check, so no image load starts.
        if ("".equals(this.items.get(position).getHeadimgurl())) {
            String s = "https://static.example/image/1651026765839.png";
            this.items.get(position).setHeadimgurl(s);
        }
        if (!TextUtils.isEmpty(this.items.get(position).getHeadimgurl())) {
            ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
            imageLoader.loadImage(context, ImageConfigImpl
                    .builder()
                    .url(this.items.get(position).getHeadimgurl())
                    .placeholder(R.mipmap.no_tou)
                    .imageView(holder.headImage)
                    .errorPic(R.mipmap.no_tou)
                    .build());
        }
        holder.nameText.setText(this.items.get(position).getNickname());
        // Without a reply target, both reply views are hidden and the content is shown alone. With
        // one, the target's name is shown and the content gets a leading full-width colon: for
        // reply "X" and content "hi", the content text becomes "：hi".
        if (TextUtils.isEmpty(this.items.get(position).getReply())) {
            holder.replyText.setVisibility(View.GONE);
            holder.replyNameText.setVisibility(View.GONE);
            holder.contentText.setText(this.items.get(position).getContent());
        } else {
            holder.replyText.setVisibility(View.VISIBLE);
            holder.replyNameText.setVisibility(View.VISIBLE);
            holder.replyNameText.setText(this.items.get(position).getReply());
            holder.contentText.setText("：" + this.items.get(position).getContent());
        }

        holder.timeText.setText(this.items.get(position).getCreated_at());
        // Concatenating with an empty string turns the praise count into text for setText.
        holder.fabulous.setText(this.items.get(position).getPraise() + "");
        JudgeImageUtil.noZeroVIP(this.items.get(position).getVip_level(), holder.gradeImage);

        // Only a flag of exactly 1 shows the praised icon; any other value shows the unpraised
        // one. Both branches set the icon because the row may be recycled.
        if (this.items.get(position).getIs_praise() == 1) {
            holder.fabulous.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.dongtai_hudong_yidianzan, 0, 0, 0);
        } else {
            holder.fabulous.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.dongtai_hudong_dianzan, 0, 0, 0);
        }

        // Listeners are replaced on every bind, so a recycled row reports the position it now
        // shows, captured when getView ran.
        holder.neirong.setOnClickListener(v ->
                onContentClicked(position, holder, v));
        holder.fabulous.setOnClickListener(v ->
                onPraiseClicked(position, v));
        holder.headImage.setOnClickListener(v ->
                onAvatarClicked(position, v));
        return convertView;
    }

    static class LookCommentHolder {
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
        @BindView(R.id.neirong)
        LinearLayout neirong;
        @BindView(R.id.fabulous)
        TextView fabulous;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.item_view)
        LinearLayout itemVie;

        /**
         * The holder keeps no reference to the row itself; it only fills its annotated fields from
         * it.
         */
        public LookCommentHolder(@NonNull View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
