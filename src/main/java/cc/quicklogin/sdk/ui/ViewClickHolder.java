/*
 * Pairs a view with a click listener in one object; it only stores them and never attaches the
 * listener to the view.
 */
package cc.quicklogin.sdk.ui;

import android.view.View;

/**
 * 控件和点击事件保持
 */
public class ViewClickHolder {

    //点击事件
    private View.OnClickListener clickListener;
    //控件
    private View view;

    public View getView() {
        return view;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setView(View view) {
        this.view = view;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
