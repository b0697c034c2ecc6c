// Stand-in for ImmersionBar components: ImmersionProxy under its shrunk name
// (com.gyf.immersionbar.components.OooO0o); hands on to the served ImmersionProxy.
package com.gyf.immersionbar.components;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class OooO0o extends ImmersionProxy {

    public OooO0o(Fragment fragment) {
        super(fragment);
    }

    /** setUserVisibleHint. */
    public void OooO(boolean isVisibleToUser) {
        setUserVisibleHint(isVisibleToUser);
    }

    /** onCreate. */
    public void OooO0Oo(Bundle savedInstanceState) {
        onCreate(savedInstanceState);
    }

    /** onActivityCreated. */
    public void OooO0O0(Bundle savedInstanceState) {
        onActivityCreated(savedInstanceState);
    }

    /** onResume. */
    public void OooO0oo() {
        onResume();
    }

    /** onPause. */
    public void OooO0oO() {
        onPause();
    }

    /** onDestroy. */
    public void OooO0o0() {
        onDestroy();
    }

    /** onConfigurationChanged. */
    public void OooO0OO(Configuration newConfig) {
        onConfigurationChanged(newConfig);
    }

    /** onHiddenChanged. */
    public void OooO0o(boolean hidden) {
        onHiddenChanged(hidden);
    }
}
