package com.um.qianqian.base;

import com.lzy.widget.HeaderScrollHelper;

/**
 * Despite its name, this extends BaseEnterRoomFragment and only adds the HeaderScrollHelper.ScrollableContainer
 * interface.
 */
public abstract class BaseWidgetActivity extends BaseEnterRoomFragment
        implements HeaderScrollHelper.ScrollableContainer {
}
