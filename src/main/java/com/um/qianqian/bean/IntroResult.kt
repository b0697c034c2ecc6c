/*
 * Holds an intro response: a status code, a message and one IntroFamily payload.
 */
package com.um.qianqian.bean

data class IntroResult(
    var code: Int,
    var data: IntroFamily,
    var message: String
)
