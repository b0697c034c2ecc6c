/*
 * Holds three strings, id, level and name, compared by value as a data class.
 */
package com.um.qianqian.bean

data class SegmentItem(
    var id: String,
    var level: String,
    var name: String
)
