/*
 * Binds a custom car-ticket chat message into a shared card layout that has a cover image, title,
 * content and a fixed group label. layoutVariableViews copies cover, content, jump URL and title
 * out of a CustomCarMessageBean into fields, loads the cover with rounded corners and fills the
 * text views. Tapping the card starts the main activity through TUICore with the jump URL and
 * sender id.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomCarMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class CustomCarMessageHolder extends MessageContentHolder{

    public final static String TAG = "CustomCarMessageHolder";
    /**
     * Time in milliseconds of the last call to isFastClick that returned true; it starts at 0.
     */
    private long lastTime;
    private String contents;
    private String titles;
    private String jumpUrls;
    private TextView tvGroup;
    private ImageView cover;
    private TextView title;
    private TextView content;


    public CustomCarMessageHolder(View itemView) {
        super(itemView);
        title=itemView.findViewById(R.id.tv_custom_message_room_name);
        content=itemView.findViewById(R.id.tv_custom_message_room_id);
        cover= (ImageView) itemView.findViewById(R.id.iv_custom_message_header);
        tvGroup=itemView.findViewById(R.id.tv_group_msg);
    }


    /**
     * Returns true and records the current time when more than `time` ms have passed since the
     * last accepted call, otherwise false. With time=500 and lastTime=1000, a call at 1400 gives
     * false and one at 1600 gives true and sets lastTime to 1600.
     */
    private Boolean isFastClick(long time) {
        if (System.currentTimeMillis() - lastTime > time) {
            lastTime=System.currentTimeMillis();
            return true;
        } else {
            return false;
        }
    }
    @Override
    public int getVariableLayout() {
        return R.layout.test_custom_message_layout1;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        String url = "";
        try {
            // Only a CustomCarMessageBean supplies values; for other message types the url stays
            // "" and the fields are left unchanged.
            if (msg instanceof CustomCarMessageBean) {
                url = ((CustomCarMessageBean) msg).getCover();
                contents=((CustomCarMessageBean) msg).getContent();
                jumpUrls=((CustomCarMessageBean) msg).getJumpUrl();
                titles=((CustomCarMessageBean) msg).getTitle();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // RoundedCorners takes its radius in pixels, so the corner size does not scale with screen
        // density.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));

        // Glide.with(cover) ties the request to the view's lifecycle, and into(cover) replaces any
        // earlier load on this recycled view.
        Glide.with(cover).load(url).apply(options).into(cover);

        title.setText(titles);


        msgContentFrame.setClickable(true);
        // The listener reads jumpUrls when it is clicked, not when it is set, so it uses the value
        // from the latest bind.
        msgContentFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Bundle bundle = new Bundle();
                    Log.d("点击头像", "onUserIconClick:11111自己的个人主页 ");
                    bundle.putString("custom_room_id", "");
                    bundle.putInt("current_pos", 3);
                    bundle.putString("current_url",jumpUrls);
                    bundle.putString("custom_roomPid", "");
                    bundle.putString("custom_user_id", msg.getUserId());
                    // The target activity is named by string; any exception thrown while starting
                    // it is caught and printed.
                    TUICore.startActivity("MainActivity", bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        content.setText(contents);
        tvGroup.setText("车票活动");
    }


}
