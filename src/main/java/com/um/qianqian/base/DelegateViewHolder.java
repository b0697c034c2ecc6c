package com.um.qianqian.base;

import android.view.View;

/**
 * The row holder of the friend-type and user-pick vlayout blocks.
 */
public class DelegateViewHolder extends BaseViewHolder {

    public DelegateViewHolder(View convertView) {
        super(convertView);
    }
}
