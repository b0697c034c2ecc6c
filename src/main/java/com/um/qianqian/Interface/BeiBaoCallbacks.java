package com.um.qianqian.Interface;

import com.um.qianqian.bean.MyPackBean;

/**
 * Callbacks of the backpack pages and the rank list.
 */
public class BeiBaoCallbacks {

    /** An item was picked in a backpack page. */
    public interface OnPackSelectedListener {
        void onPackSelected(MyPackBean.DataBean item);
    }

    /** An item was picked in a page of the given tab and kind. */
    public interface ItemSelectCallback {
        void onItemSelected(MyPackBean.DataBean item, int tab, int type);
    }

    /** The rank list scrolled, by dy pixels in all. */
    public interface RankScrollListener {
        void OnRankInter(int totalDy);
    }
}
