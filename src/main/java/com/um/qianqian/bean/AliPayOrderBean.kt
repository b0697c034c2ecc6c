/*
 * Gson-mapped response whose code, data and message keys fill the fields, with data as a plain
 * string.
 */
package com.um.qianqian.bean

import com.google.gson.annotations.SerializedName

data class AliPayOrderBean  (

    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("data")
    val data: String = "",
    @SerializedName("message")
    val message: String = ""
)
