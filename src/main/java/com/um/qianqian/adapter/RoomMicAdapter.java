/*
 * Builds a sectioned list of room mic users: on-mic users, users off the mic, a queue or order
 * list, and trial users. Each section is a title row followed by its user rows, and the item type
 * of each RoomMultipleItem picks its layout and binding. Title rows print counts that the owner
 * pushes in through setCounts and setOrderCount. Every row registers its shape_tv_mic button with
 * the child-click listener, so the owner handles the mic action, and isOrderMode, fixed at
 * construction, only switches the wording of the third title.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.um.qianqian.R;
import com.um.qianqian.bean.RoomMultipleItem;

import java.util.List;

public class RoomMicAdapter extends BaseMultiItemQuickAdapter<RoomMultipleItem, BaseViewHolder> {

    Context context;
    List<RoomMultipleItem> micList;

    /**
     * These counts are read only when a title row is bound, so after setCounts or setOrderCount
     * the title rows need a rebind to show the new numbers.
     */
    private int micTotal;
    private int onMicCount;
    private int downMicCount;
    private int orderCount;
    private int trialCount;
    boolean isOrderMode= false;

    public RoomMicAdapter(Context context, List<RoomMultipleItem> micList,boolean isOrderMode) {
        super(micList);
        this.context = context;
        this.micList = micList;
        this.isOrderMode=isOrderMode;
        // odd types are section titles, even types are the user rows of that section
        addItemType(1, R.layout.item_room_user_mic_title);
        addItemType(2, R.layout.item_room_item);
        addItemType(3, R.layout.item_room_user_mic_title);
        addItemType(4, R.layout.item_room_item);
        addItemType(5, R.layout.item_room_user_mic_title);
        // Types 6 and 8 use the newer row layout, which carries a sort number and a time field
        // besides the name and ID.
        addItemType(6, R.layout.item_room_item_new);
        addItemType(7, R.layout.item_room_user_mic_title);
        addItemType(8, R.layout.item_room_item_new);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, RoomMultipleItem userMicMultipleItem) {
        switch (helper.getItemViewType()) {
            case 1:
                // Prints the on-mic count over the total; for example, 3 users on 8 seats gives
                // 麦上用户3/8.
                helper.setText(R.id.tv_mul_title, "麦上用户" +onMicCount  +"/" + micTotal);
                break;
            case 2:
                ImageView img_head = (ImageView) helper.getView(R.id.img_head);
                GlideArms.with(context).load(userMicMultipleItem.getData().getHeadimgurl())
                        .placeholder(R.mipmap.no_tou)
                        .error(R.mipmap.no_tou).circleCrop().into(img_head);

                // On-mic rows offer 下麦 to take the user off the mic, while rows in every other
                // section offer 上麦.
                helper.setText(R.id.shape_tv_mic, "下麦");
                helper.setText(R.id.tv_user_name, userMicMultipleItem.getData().getNickname());
                helper.setText(R.id.tv_user_id, "ID:  " + userMicMultipleItem.getData().getId());
                break;
            case 3:
                helper.setText(R.id.tv_mul_title, "麦下人员"+ downMicCount   +"人");
                break;
            case 4:
                ImageView img_head2 = (ImageView) helper.getView(R.id.img_head);
                GlideArms.with(context).load(userMicMultipleItem.getData().getHeadimgurl())
                        .placeholder(R.mipmap.no_tou)
                        .error(R.mipmap.no_tou).circleCrop().into(img_head2);
                helper.setText(R.id.tv_user_name, userMicMultipleItem.getData().getNickname());
                helper.setText(R.id.tv_user_id, "ID:  " + userMicMultipleItem.getData().getId());
                helper.setText(R.id.shape_tv_mic, "上麦");
                break;
            case 5:
                // Order mode labels the section 点单人员, otherwise it is 排麦人员. Both use orderCount,
                // so a count of 4 gives 排麦人员4人 outside order mode.
                if(isOrderMode) {
                    helper.setText(R.id.tv_mul_title, "点单人员" + orderCount + "人");
                }else {
                    helper.setText(R.id.tv_mul_title, "排麦人员" + orderCount + "人");
                }
                break;
            case 6:
                ImageView img_head1 = (ImageView) helper.getView(R.id.img_head);
                GlideArms.with(context).load(userMicMultipleItem.getData().getHeadimgurl())
                        .placeholder(R.mipmap.no_tou)
                        .error(R.mipmap.no_tou).circleCrop().into(img_head1);
                TextView tv_cunt1 = (TextView) helper.getView(R.id.tv_cunt);
                // Shows the value from getSort in the counter and sets the counter visible on each
                // bind.
                tv_cunt1.setText(userMicMultipleItem.getData().getSort());
                tv_cunt1.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_time, userMicMultipleItem.getData().getAddtime());
                helper.setText(R.id.tv_user_name, userMicMultipleItem.getData().getNickname());
                helper.setText(R.id.tv_user_id, "ID:  " + userMicMultipleItem.getData().getId());
                helper.setText(R.id.shape_tv_mic, "上麦");
                break;
            case 7:
                helper.setText(R.id.tv_mul_title, "试音人员"   + trialCount  +"人");
                break;
            case 8:
                ImageView img_head3 = (ImageView) helper.getView(R.id.img_head);
                GlideArms.with(context).load(userMicMultipleItem.getData().getHeadimgurl())
                        .placeholder(R.mipmap.no_tou)
                        .error(R.mipmap.no_tou).circleCrop().into(img_head3);
                TextView tv_cunt = (TextView) helper.getView(R.id.tv_cunt);
                // Trial rows repeat the queue row binding: sort value, add time, name, ID and the
                // 上麦 label.
                tv_cunt.setText(userMicMultipleItem.getData().getSort());
                tv_cunt.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_time, userMicMultipleItem.getData().getAddtime());
                helper.setText(R.id.tv_user_name, userMicMultipleItem.getData().getNickname());
                helper.setText(R.id.tv_user_id, "ID:  " + userMicMultipleItem.getData().getId());
                helper.setText(R.id.shape_tv_mic, "上麦");
                break;
        }
        // Registered after the switch, so it applies to every item type, title rows included.
        helper.addOnClickListener(R.id.shape_tv_mic);
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * Sets the totals for three of the titles at once; the queue count is set separately through
     * setOrderCount.
     */
    public void setCounts(int micTotal, int onMicCount, int downMicCount, int trialCount) {
        this.micTotal = micTotal;
        this.onMicCount = onMicCount;
        this.downMicCount = downMicCount;
        this.trialCount = trialCount;
    }
}
