/*
 * Declares ten methods. Eight are abstract, and the two that take sizes or frame byte arrays
 * default to no-ops.
 */
package com.yy.yyeva

interface OooOO0O_2 {

    fun OooO()

    fun OooO00o()

    fun OooO0O0(videoW: Int, videoH: Int) {}

    fun OooO0OO(width: Int, height: Int, rgbFrame: ByteArray?, alphaFrame: ByteArray?, fourthFrame: ByteArray?) {}

    fun OooO0Oo()

    fun OooO0o()

    fun OooO0o0()

    fun OooO0oO():Int

    fun OooO0oo()

    fun OooOO0(listener: OooO0o)
}
