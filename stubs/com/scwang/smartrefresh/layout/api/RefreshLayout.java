// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout): the
// refresh layout as its listeners see it; the members are declared on its shrunk name OooOOOO_2.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.OooO0O0.OooOOOO_2;

public interface RefreshLayout extends OooOOOO_2 {
}
