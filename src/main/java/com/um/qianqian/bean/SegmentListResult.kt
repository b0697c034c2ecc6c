/*
 * Pairs an Int code and message with a mutable list of SegmentItem.
 */
package com.um.qianqian.bean

data class SegmentListResult(
    var code: Int,
    var data: MutableList<SegmentItem>,
    var message: String
)
