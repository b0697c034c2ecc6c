/*
 * Follows the same steps as SignInAdapter but on the today_recyc_item layout: a reward amount with
 * a plus sign, a numeric day label while signInFlag is 0, and a signed-in overlay and caption
 * otherwise.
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

public class TodaySignInAdapter extends BaseQuickAdapter<SignInDisplayBean.DataDTO.UserSignInVoListDTO, com.chad.library.adapter.base.BaseViewHolder> {

    private Context context;

    public TodaySignInAdapter(Context context)
    {
        super(R.layout.today_recyc_item, new ArrayList<>());
        this.context=context;
    }
    @Override
    protected void convert(@NonNull com.chad.library.adapter.base.BaseViewHolder baseViewHolder, SignInDisplayBean.DataDTO.UserSignInVoListDTO listDTO)
    {
        ImageView smg_sec=baseViewHolder.getView(R.id.sec_img);
        RelativeLayout bj=baseViewHolder.getView(R.id.bj);
        TextView bg_sec=baseViewHolder.getView(R.id.bg_sec);
        // Only awardType 1 writes the amount, prefixed with +, so 5 shows as +5; other types keep
        // the holder's previous text.
        if (listDTO.getAwardType() == 1)
        {
            baseViewHolder.setText(R.id.show_text,"+"+listDTO.getAwardCount());
        }
        // Both branches set the visibility of sec_img and bg_sec, so a recycled row never keeps
        // the overlay from its previous item.
        if (listDTO.getSignInFlag() == 0)
        {
            bg_sec.setVisibility(View.GONE);
            smg_sec.setVisibility(View.GONE);
            // signDays 1 to 7 map to numbered labels; 0 or 8 match no case and leave
            // sign_in_time_text as it was.
            switch (listDTO.getSignDays())
            {
                case 1:
                    baseViewHolder.setText(R.id.sign_in_time_text,"第1天");
                    break;
                case 2:
                    baseViewHolder.setText(R.id.sign_in_time_text,"第2天");
                    break;
                case 3:
                    baseViewHolder.setText(R.id.sign_in_time_text,"第3天");
                    break;
                case 4:
                    baseViewHolder.setText(R.id.sign_in_time_text,"第4天");
                    break;
                case 5:
                    baseViewHolder.setText(R.id.sign_in_time_text,"第5天");
                    break;
                case 6:
                    baseViewHolder.setText(R.id.sign_in_time_text,"第6天");
                    break;
                case 7:
                    baseViewHolder.setText(R.id.sign_in_time_text,"第7天");
                    break;
            }
        }else
        {
            // Any signInFlag other than 0 shows the overlay and replaces the day label with the
            // fixed signed-in caption.
            bg_sec.setVisibility(View.VISIBLE);
            smg_sec.setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.sign_in_time_text,"已签到");
        }
    }
}
