/*
 * Binds comment and reply notifications into message_item rows: avatar, nickname, content, a verb
 * chosen by the reply flag, time, an optional attached picture and a voice marker. Taps on the
 * avatar are reported through the adapter's child-click listener. The list starts empty until data
 * is set.
 */
package com.um.qianqian.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.um.qianqian.R;
import com.um.qianqian.bean.MessageYoBean;

import java.util.ArrayList;

public class CommentAdapter3 extends BaseQuickAdapter<MessageYoBean.DataBean.CommentBean, BaseViewHolder> {


    public CommentAdapter3() {
        super(R.layout.message_item, new ArrayList<>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageYoBean.DataBean.CommentBean item) {
        // Registering head_image lets the host tell avatar taps apart from taps on the rest of the
        // row.
        helper.addOnClickListener(R.id.head_image);
        // With an empty avatar URL no load is started, and head_image shows the default avatar.
        if (!TextUtils.isEmpty(item.getHeadimgurl())) {

            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl
                    .builder()
                    .url(item.getHeadimgurl())
                    .placeholder(R.mipmap.no_tou)
                    .imageView(((ImageView) helper.getView(R.id.head_image)))
                    .errorPic(R.mipmap.no_tou)
                    .build());
        } else {
            ((ImageView) helper.getView(R.id.head_image)).setImageResource(R.mipmap.no_tou);
        }

        helper.setText(R.id.name_text, item.getNickname());

        helper.setText(R.id.content_text, item.getContent());

        // An is_reply of 0 marks a comment; any other value, such as 1, is treated as a reply.
        if (item.getIs_reply() == 0) {
            helper.setText(R.id.reply_text, "评论了：");

        } else {
            helper.setText(R.id.reply_text, "回复了：");
        }
        helper.setText(R.id.time_text, item.getCreated_at());

        // A non-empty image URL reveals image_message and loads it with no_tu as placeholder and
        // error picture; otherwise the view is set GONE so a recycled row does not keep an earlier
        // picture.
        if (!item.getImage().isEmpty()) {
            QMUIRadiusImageView liaotianImage = (QMUIRadiusImageView) helper.getView(R.id.image_message);
            liaotianImage.setVisibility(View.VISIBLE);
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl
                    .builder()
                    .url(item.getImage())
                    .placeholder(R.mipmap.no_tu)
                    .imageView(liaotianImage)
                    .errorPic(R.mipmap.no_tu)
                    .build());
        } else {
            helper.getView(R.id.image_message).setVisibility(View.GONE);
        }

        // The duration text is set whatever the audio state, while dy_voice is only shown when the
        // audio URL is non-empty.
        helper.setText(R.id.dy_voice_time, item.getAudio_time());

        if (!item.getAudio().isEmpty()) {//如果为语音消息处理
            helper.getView(R.id.dy_voice).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.dy_voice).setVisibility(View.GONE);
        }


    }


}
