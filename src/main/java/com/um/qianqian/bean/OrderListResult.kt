/*
 * Holds an Int code, a message string and a mutable OrderItem list.
 */
package com.um.qianqian.bean

data class OrderListResult(
    var code: Int,
    var data: MutableList<OrderItem>,
    var message: String
)
