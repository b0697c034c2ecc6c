/*
 * Single-method callback, onBackPressed, for reacting to a press of the physical back key.
 */
package com.cmic.geo.sdk.view;

/**
 * 物理按键返回按钮监听
 */
public interface BackPressListener {
    void onBackPressed();
}
