/*
 * Holds a single url string, carried as the data payload of IntroResult.
 */
package com.um.qianqian.bean

data class IntroFamily(
    var url: String
)
