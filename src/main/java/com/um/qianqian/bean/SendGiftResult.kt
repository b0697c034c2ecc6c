/*
 * Wraps a single GiftResult together with an Int code and a message.
 */
package com.um.qianqian.bean

data class SendGiftResult(
    var code: Int,
    var data: GiftResult,
    var message: String
)
