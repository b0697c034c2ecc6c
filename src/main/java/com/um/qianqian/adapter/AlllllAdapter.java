/*
 * Fills rows of a comment list from the inherited items list of AllCommentBean.DataBean, inflating
 * hot_comment_item and keeping each row's holder in its tag for reuse. getView writes the avatar,
 * name, reply prefix, time, praise count, VIP badge and praise icon. It then sets click listeners
 * on the content area, the praise text and the avatar. Each click goes through a private method
 * that forwards the row position to the matching listener if one has been set; otherwise the click
 * does nothing.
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
import com.um.qianqian.bean.AllCommentBean;
import com.um.qianqian.utils.JudgeImageUtil;

public class AlllllAdapter extends BaseListAdapter<AllCommentBean.DataBean> {

    /**
     * Used to inflate rows and to reach the app's image loader.
     */
    private Context context;
    FabulousListener fabulousListener;
    ContentListener contentListener;
    HeadImageListener headImageListener;

    public AlllllAdapter(Context context) {
        this.context = context;
    }

    public interface ContentListener {
        void onContentClick(int position);
    }

    public interface FabulousListener {
        void onFabulousClick(int position);
    }

    public interface HeadImageListener {
        void onHeadImageClick(int position);
    }

    /**
     * The clicked view is accepted here, as in the two methods below, but only the position is
     * forwarded.
     */
    private void onContentClick(int position, View view) {
        if (contentListener != null) {
            contentListener.onContentClick(position);
        }
    }

    private void onFabulousClick(int position, View view) {
        if (fabulousListener != null) {
            fabulousListener.onFabulousClick(position);
        }
    }

    private void onHeadImageClick(int position, View view) {
        if (headImageListener != null) {
            headImageListener.onHeadImageClick(position);
        }
    }

    public void setFabulousListener(FabulousListener fabulousListener) {
        this.fabulousListener = fabulousListener;
    }

    public void setContentListener(ContentListener contentListener) {
        this.contentListener = contentListener;
    }

    public void setHeadImageListener(HeadImageListener headImageListener) {
        this.headImageListener = headImageListener;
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
        // An empty URL shows the default avatar. A null or empty URL simply starts no
        // load.
        if (!TextUtils.isEmpty(items.get(i).getHeadimgurl())) {
            ArmsUtils.obtainAppComponentFromContext(context).imageLoader()
                    .loadImage(context, ImageConfigImpl
                    .builder()
                    .url(items.get(i).getHeadimgurl())
                    .placeholder(R.mipmap.no_tou)
                    .imageView(holder.headImage)
                    .errorPic(R.mipmap.no_tou)
                    .build());
        } else {
            // A null or empty URL sets no_tou directly, so a recycled row does not keep the image
            // set for its earlier item.
            holder.headImage.setImageResource(R.mipmap.no_tou);
        }

        holder.nameText.setText(items.get(i).getNickname());
        // Example: reply "A" with content "hi" shows the reply views, "A" in replyNameText and
        // "：hi" in contentText. A null or empty reply hides both reply views and shows "hi" alone.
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
        holder.timeText.setText(items.get(i).getCreated_at());
        // Appending "" turns the praise count into text before setText.
        holder.fabulous.setText(items.get(i).getPraise() + "");

        // The badge in gradeImage is left to JudgeImageUtil.noZeroVIP with the item's vip_level;
        // this adapter shows no gender icon.
        JudgeImageUtil.noZeroVIP(items.get(i).getVip_level(),holder.gradeImage);

        // Only is_praise 1 selects the first drawable, placed at the start edge; every other
        // value, 0 included, selects the second.
        if (items.get(i).getIs_praise() == 1) {
            holder.fabulous.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.dongtai_hudong_yidianzan, 0, 0, 0);
        } else {
            holder.fabulous.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.dongtai_hudong_dianzan, 0, 0, 0);
        }
        // Listeners are replaced on each bind, so clicks on a recycled row report its current
        // position i.
        holder.neirong.setOnClickListener(v -> {
            onContentClick(i, v);
        });
        holder.fabulous.setOnClickListener(v -> {
            onFabulousClick(i, v);
        });
        holder.headImage.setOnClickListener(v -> {
            onHeadImageClick(i, v);
        });
        return view;
    }

    /**
     * Child views of one row, filled through the matching _ViewBinding class when ButterKnife.bind
     * runs in the constructor.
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
        @BindView(R.id.neirong)
        LinearLayout neirong;
        @BindView(R.id.fabulous)
        TextView fabulous;
        @BindView(R.id.line)
        View line;

        public AllCommentHolder(@NonNull View itemView) {
            // Binding fails here if hot_comment_item lacks any of the ten ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
