/*
 * Holds the payload of the wallet transaction response: a list of transaction items plus the
 * income and pay totals, mapped by Gson.
 */
package com.um.qianqian.bean

import com.google.gson.annotations.SerializedName

data class WalletDetailData(
    @SerializedName("data") val data: List<WalletDetailModel> = emptyList(),
    @SerializedName("income") val income: Int = 0,
    @SerializedName("pay") val pay: Int = 0,
)
