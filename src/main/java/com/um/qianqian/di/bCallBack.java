/*
 * Callback contract with a single no-argument action method that returns nothing.
 */
package com.um.qianqian.di;

public interface bCallBack {
    void BackAciton();
}
