package com.um.qianqian.bean

import com.google.gson.annotations.SerializedName

/**
 * 微信支付参数 DTO
 */
data class WxPayData(
    @SerializedName("appid") val appid: String = "",
    @SerializedName("noncestr") val noncestr: String = "",
    @SerializedName("packagevalue") val packagevalue: String = "",
    @SerializedName("partnerid") val partnerid: String = "",
    @SerializedName("prepayid") val prepayid: String = "",
    @SerializedName("sign") val sign: String = "",
    @SerializedName("timestamp") val timestamp: String = "",
)
