package com.um.qianqian.bean

import com.google.gson.annotations.SerializedName

/** 钱包流水响应 */
data class WalletDetailBean(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("data") val data: WalletDetailData = WalletDetailData(),
    @SerializedName("message") val message: String = "",
)
