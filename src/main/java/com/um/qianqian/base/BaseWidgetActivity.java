package com.um.qianqian.base;

import com.lzy.widget.OooO0O0;

/**
 * Despite its name, this extends BaseEnterRoomFragment and only adds the OooO0O0.OooO00o
 * interface.
 */
public abstract class BaseWidgetActivity extends BaseEnterRoomFragment
        implements OooO0O0.OooO00o {
}
