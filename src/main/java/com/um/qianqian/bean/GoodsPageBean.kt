/*
 * Maps a paged goods response with Gson, wrapping one GoodsPageDataList under the data key.
 */
package com.um.qianqian.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON leaves zero, an empty page or an
 * empty string.
 */
data class GoodsPageBean(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("data")
    val data: GoodsPageDataList = GoodsPageDataList(),
    @SerializedName("message")
    val message: String = ""
)
