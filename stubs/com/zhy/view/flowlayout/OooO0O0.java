// Stand-in for hongyangAndroid FlowLayout: TagAdapter under its shrunk name (com.zhy.view.flowlayout.OooO0O0).
package com.zhy.view.flowlayout;

import java.util.List;

public abstract class OooO0O0<T> extends TagAdapter<T> {

    public OooO0O0(List<T> datas) {
        super(datas);
    }
}
