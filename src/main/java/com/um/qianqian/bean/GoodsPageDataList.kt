/*
 * Maps one page of goods with Gson: the page's entries plus the counters pageNum, pageSize,
 * totalCount and totalPages.
 */
package com.um.qianqian.bean

import com.google.gson.annotations.SerializedName

/**
 * dataList defaults to an empty list, so a response without that key still yields a usable, empty
 * page.
 */
data class GoodsPageDataList(
    @SerializedName("dataList")
    val dataList: List<GoodsPageData> = listOf(),
    @SerializedName("pageNum")
    val pageNum: Int = 0,
    @SerializedName("pageSize")
    val pageSize: Int = 0,
    @SerializedName("totalCount")
    val totalCount: Int = 0,
    @SerializedName("totalPages")
    val totalPages: Int = 0
)
