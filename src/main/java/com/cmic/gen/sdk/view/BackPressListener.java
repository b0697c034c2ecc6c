/*
 * Single-method callback that AuthViewConfig stores and returns from getBackPressListener.
 */
package com.cmic.gen.sdk.view;

/**
 * 按键返回事件监听
 */
public interface BackPressListener {

    void onBackPressed();
}
