package com.um.qianqian.base;

import androidx.annotation.Nullable;

/**
 * A tab page that enters rooms like BaseEnterRoomFragment and takes no data from its host.
 */
public abstract class AppBaseFragment extends BaseEnterRoomFragment {

    @Override
    public void setData(@Nullable Object data) {
    }
}
