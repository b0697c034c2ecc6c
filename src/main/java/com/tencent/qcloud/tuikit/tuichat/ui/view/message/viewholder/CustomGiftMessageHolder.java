/*
 * Binds a custom gift chat message. It reads the gift name, count, image URL and sender name from
 * a CustomGiftMessageBean, loads the image with Glide and shows "name×count". A tip line naming
 * the sender is shown only on messages from others.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomGiftMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class CustomGiftMessageHolder extends MessageContentHolder {

    public static final String TAG = "CustomGiftMessageHolder";
    private String names;
    private int counts;
    private String imgs;
    /**
     * Starts as an empty string so the tip is blank if no gift bean was ever bound.
     */
    private String tips="";
    private ImageView img;
    private TextView name;
    private TextView tip;

    public CustomGiftMessageHolder(View itemView) {
        super(itemView);
        img = itemView.findViewById(R.id.img);
        name=itemView.findViewById(R.id.name);
        tip=itemView.findViewById(R.id.tip);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.test_custom_gift;

    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {

        try {
            if (msg instanceof CustomGiftMessageBean) {
                names = ((CustomGiftMessageBean) msg).getName();
                counts = ((CustomGiftMessageBean) msg).getCount();
                imgs = ((CustomGiftMessageBean) msg).getShow_img();
                // Sender name, a fixed phrase, gift name, "×" and count are concatenated; for gift
                // "Rose" with count 3 the tip ends in "Rose×3".
                tips= ((CustomGiftMessageBean) msg).getSenderUserName()+"赠送了您"+names+"×"+counts;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        Glide.with(img).load(imgs).into(img);

        // Uses the same "×" format as the tip, so count 3 shows "…×3".
        name.setText(names+"×"+counts);

        // For the user's own messages the tip view is cleared.
        if (!msg.getV2TIMMessage().isSelf()){
            tip.setText(tips);
        } else {
            tip.setText("");
        }
    }
    }
