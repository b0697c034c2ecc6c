/*
 * Shows each personalization setting's title, explanation and status icon. Taps on the icon go
 * through BaseQuickAdapter's item-child click mechanism to whoever listens for child clicks.
 */
package com.um.qianqian.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.um.qianqian.base.BaseViewHolder;
import com.um.qianqian.R;
import com.um.qianqian.bean.PersonalizationSettingBean;

public class PersonalizationAdapter extends BaseQuickAdapter<PersonalizationSettingBean, BaseViewHolder> {

    public PersonalizationAdapter() {
        super(R.layout.item_persnalization_setting);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PersonalizationSettingBean bean) {
        holder.setText(R.id.item_tv_personalization_title, bean.getPersonalizationName());
        holder.setText(R.id.item_tv_personalization_title_tips, bean.getPersonalizationExplain());
        ImageView ivStatus = holder.getView(R.id.item_iv_personalization_title_status);
        // Status 1 leaves the icon unselected. Any other value, such as 0 or 2, selects it.
        ivStatus.setSelected(bean.getPersonalizationStatus()!= 1);

        // Registers the icon so its taps reach the adapter's child-click listener instead of being
        // handled here.
        holder.addOnClickListener(R.id.item_iv_personalization_title_status);
    }
}
