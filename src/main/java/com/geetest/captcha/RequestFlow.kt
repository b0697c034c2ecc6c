package com.geetest.captcha

/**
 * Where a captcha request is: idle or running. Its type opens every event report code.
 */
enum class RequestFlow(private val type: String) {
    NONE("0"),
    FLOWING("1");

    fun getType(): String = type

    /** NONE: the request is rebuilt on each execute; FLOWING: an idle request is reused. */
    enum class FlowMode {
        NONE,
        FLOWING
    }
}
