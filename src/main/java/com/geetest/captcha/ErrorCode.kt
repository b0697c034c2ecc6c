package com.geetest.captcha

object ErrorCode {
    /** The kind of error; its type follows the flow type in an event report code. */
    enum class ParamType(private val type: String) {
        PARAM("0"),
        SERVICE("1");

        fun getType(): String = type
    }
}
