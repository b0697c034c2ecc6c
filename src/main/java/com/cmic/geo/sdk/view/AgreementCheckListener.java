package com.cmic.geo.sdk.view;

/**
 * 复选框监听事件配置
 */
public interface AgreementCheckListener {

    /**
     * 复选框状态值监听
     * @param isChecked 复选框的选中状态
     */
    void onCheckedChanged(boolean isChecked);
}
