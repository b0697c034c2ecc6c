/*
 * Lists skill names from ConfirmOrderSkillBean entries as tappable labels in a BaseQuickAdapter.
 */
package com.um.qianqian.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.um.qianqian.base.BaseViewHolder
import com.um.qianqian.R
import com.um.qianqian.bean.dashen.ConfirmOrderSkillBean.DataBean

class SkillAdapter(context: Context?, layoutResId: Int, dataList: List<DataBean>?) : BaseQuickAdapter<DataBean, BaseViewHolder>(layoutResId, dataList) {
    var appContext: Context? = context
    var dataList: List<DataBean>? = dataList

    override fun convert(helper: BaseViewHolder, bean: DataBean?) {
        helper.setText(R.id.tv_segment_name, bean?.name)
        // Registering the label for child clicks routes its taps to the adapter's child-click
        // listener, which receives the row position.
        helper.addOnClickListener(R.id.tv_segment_name)
    }
}
