/*
 * Maps one goods entry with Gson, binding each property to the JSON key of the same name.
 */
package com.um.qianqian.bean

import com.google.gson.annotations.SerializedName

/**
 * Only pic is nullable and defaults to null; every Int field falls back to zero when its key is
 * absent.
 */
data class GoodsPageData(
    @SerializedName("addtime")
    val addtime: Int = 0,
    @SerializedName("energy")
    val energy: Int = 0,
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("pic")
    val pic: String? = null,
    @SerializedName("price")
    val price: Int = 0,
    @SerializedName("system")
    val system: Int = 0,
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("weigh")
    val weigh: Int = 0
)
