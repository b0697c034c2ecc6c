/*
 * Wraps the WeChat Pay order response, with a code, a message and the WxPayData payment
 * parameters, mapped by Gson.
 */
package com.um.qianqian.bean

import com.google.gson.annotations.SerializedName

data class WxPayOrderBean(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("data") val data: WxPayData = WxPayData(),
    @SerializedName("message") val message: String = "",
)
