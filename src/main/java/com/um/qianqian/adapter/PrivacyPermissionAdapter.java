/*
 * Binds each PrivacyPermissionSettingBean into an item_privacy_permission_setting row through
 * BaseQuickAdapter's convert. The row shows the permission name as its title, the status text
 * tinted with the bean's status color, and the explanation in the guide view. The guide view is
 * also registered as a child-click target, so the owner's child click listener receives taps on
 * it.
 */
package com.um.qianqian.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.um.qianqian.R;
import com.um.qianqian.bean.PrivacyPermissionSettingBean;

public class PrivacyPermissionAdapter extends BaseQuickAdapter<PrivacyPermissionSettingBean, BaseViewHolder> {

    public PrivacyPermissionAdapter() {
        super(R.layout.item_privacy_permission_setting);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PrivacyPermissionSettingBean item) {
        helper.setText(R.id.item_tv_hide_location_title, item.getPrivacyPermissionName());
        helper.setText(R.id.item_tv_hide_location_right_open, item.getPrivacyPermissionStatus());
        helper.setTextColor(R.id.item_tv_hide_location_right_open, item.getPrivacyPermissionStatusColor());
        helper.setText(R.id.item_tv_hide_location_guide, item.getPrivacyPermissionExplain());
        // addOnClickListener is applied to the guide view after its text is set.
        helper.addOnClickListener(R.id.item_tv_hide_location_guide);
    }

}
