/*
 * Integer constants for four currency kinds, numbered 1 through 4.
 */
package com.um.qianqian.bean

object CurrencyType {

    //星币
    const val Star = 1
    //动力币
    const val Power = 2
    const val Magnetic = 3
    //流行币
    const val Popularity = 4
}
