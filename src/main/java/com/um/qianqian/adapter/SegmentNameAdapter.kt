/*
 * Shows segment names as tappable labels in a BaseQuickAdapter.
 */
package com.um.qianqian.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.um.qianqian.base.BaseViewHolder
import com.um.qianqian.R
import com.um.qianqian.bean.SegmentItem

class SegmentNameAdapter(context: Context?, layoutResId: Int, dataList: List<SegmentItem>?) : BaseQuickAdapter<SegmentItem, BaseViewHolder>(layoutResId, dataList) {
    var appContext: Context? = context
    var dataList: List<SegmentItem>? = dataList


    override fun convert(helper: BaseViewHolder, item: SegmentItem?) {
        helper.setText(R.id.tv_segment_name, item?.name)
        // The name view is registered for child clicks, so the host handles taps through the
        // adapter's child-click callback with the row position.
        helper.addOnClickListener(R.id.tv_segment_name)
    }
}
