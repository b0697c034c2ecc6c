package com.geetest.captcha

import org.json.JSONObject

/**
 * Builds the JSON text of an event report: its code, the SDK info and the details.
 */
class EventReporterBuilder private constructor(
    private val code: String,
    private val info: JSONObject,
    private val details: JSONObject
) {
    fun build(): String {
        return JSONObject().put("code", code).put("info", info).put("details", details).toString()
    }

    companion object {
        @JvmStatic
        fun create(code: String, info: JSONObject, details: JSONObject): EventReporterBuilder {
            return EventReporterBuilder(code, info, details)
        }
    }
}
