/*
 * Holds a price-list response: a status code, a message and a mutable list of GamePriceItem
 * entries.
 */
package com.um.qianqian.bean

data class GetPriceListResult (
    var code: Int,
    var data: MutableList<GamePriceItem>,
    var message: String){
}
