/*
 * Renders one sign-in day per row: the reward amount, a day label, and an overlay that appears
 * once that day is signed. The day label comes from signDays while signInFlag is 0; any other flag
 * swaps it for a fixed signed-in caption.
 */
package com.um.qianqian.adapter.task;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.um.qianqian.R;
import com.um.qianqian.bean.task.SignInDisplayBean;

import java.util.ArrayList;

public class SignInAdapter extends BaseQuickAdapter<SignInDisplayBean.DataDTO.UserSignInVoListDTO, com.chad.library.adapter.base.BaseViewHolder> {
    private Context context;

    public SignInAdapter(Context context)
    {
        super(R.layout.sign_in_item, new ArrayList<>());
        this.context=context;
    }
    @Override
    protected void convert(@NonNull com.chad.library.adapter.base.BaseViewHolder baseViewHolder, SignInDisplayBean.DataDTO.UserSignInVoListDTO listDTO)
    {
        ImageView smg_sec=baseViewHolder.getView(R.id.sec_img);
        RelativeLayout bj=baseViewHolder.getView(R.id.bj);
        TextView bg_sec=baseViewHolder.getView(R.id.bg_sec);
        // Only awardType 1 writes the amount, as its bare number (5 becomes 5); other types leave
        // show_text untouched.
        if (listDTO.getAwardType() == 1)
        {
            baseViewHolder.setText(R.id.show_text,listDTO.getAwardCount()+"");
        }
        // signInFlag 0 hides the overlay views sec_img and bg_sec. Both branches set their
        // visibility, so recycled rows do not carry over the other state.
        if (listDTO.getSignInFlag() == 0)
        {
            bg_sec.setVisibility(View.GONE);
            smg_sec.setVisibility(View.GONE);

            // signDays 1 through 7 each map to a fixed day label; values outside that range leave
            // the label unchanged.
            switch (listDTO.getSignDays())
            {
                case 1:
                    baseViewHolder.setText(R.id.sign_in_time_text,"第一天");
                        break;
                case 2:
                    baseViewHolder.setText(R.id.sign_in_time_text,"第二天");
                        break;
                case 3:
                    baseViewHolder.setText(R.id.sign_in_time_text,"第三天");
                        break;
                case 4:
                    baseViewHolder.setText(R.id.sign_in_time_text,"第四天");
                        break;
                case 5:
                    baseViewHolder.setText(R.id.sign_in_time_text,"第五天");
                        break;
                case 6:
                    baseViewHolder.setText(R.id.sign_in_time_text,"第六天");
                        break;
                case 7:
                    baseViewHolder.setText(R.id.sign_in_time_text,"第七天");
                        break;
            }
        }else
        {
            // Any nonzero flag, not just 1, counts as signed.
            bg_sec.setVisibility(View.VISIBLE);
            smg_sec.setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.sign_in_time_text,"已签到");
        }
    }
}
