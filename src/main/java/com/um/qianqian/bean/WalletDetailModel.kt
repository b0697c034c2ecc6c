package com.um.qianqian.bean

import com.google.gson.annotations.SerializedName

/**
 * 钱包流水明细单项
 */
data class WalletDetailModel(
    @SerializedName("businessDesc") val businessDesc: String = "",
    @SerializedName("bussId") val bussId: String = "",
    @SerializedName("bussType") val bussType: Int = 0,
    @SerializedName("changeType") val changeType: Int = 0,
    @SerializedName("content") val content: String? = "",
    @SerializedName("createTime") val createTime: String = "",
    @SerializedName("currencyAmount") val currencyAmount: Int = 0,
    @SerializedName("currencyType") val currencyType: Int = 0,
    @SerializedName("id") val id: Int = 0,
    @SerializedName("userId") val userId: Int = 0,
)
