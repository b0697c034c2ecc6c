// Stand-in for RongCloud's RefreshState (the RongCloud IM SDK is not served): where a list refresh stands.
package io.rong.imkit.widget.refresh.constant;

public enum RefreshState {
    None, Refreshing, Loading, RefreshFinish, LoadFinish
}
