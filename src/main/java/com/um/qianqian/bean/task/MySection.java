/*
 * Adapts JBExchangeBean.DataBeanX.DataBean items to the adapter library's SectionEntity, where
 * each row is either a header carrying a title or an item carrying data.
 */
package com.um.qianqian.bean.task;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MySection extends SectionEntity<JBExchangeBean.DataBeanX.DataBean> {

    public MySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MySection(JBExchangeBean.DataBeanX.DataBean dataBean) {
        super(dataBean);
    }

}
