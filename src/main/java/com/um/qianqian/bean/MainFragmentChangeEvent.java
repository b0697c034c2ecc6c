/*
 * Carries one int fragment index, set at construction and replaceable; any int, even -1, is stored
 * unchecked.
 */
package com.um.qianqian.bean;

public class MainFragmentChangeEvent {
    int fragmentIndex;

    public MainFragmentChangeEvent(int fragmentIndex) {
        this.fragmentIndex = fragmentIndex;
    }

    public int getFragmentIndex() {
        return fragmentIndex;
    }

    public void setFragmentIndex(int fragmentIndex) {
        this.fragmentIndex = fragmentIndex;
    }
}
