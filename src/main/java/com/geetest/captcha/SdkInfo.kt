package com.geetest.captcha

import android.content.Context
import org.json.JSONObject

/**
 * The SDK and host app facts attached to every event report.
 */
object SdkInfo {
    private var packageName: String? = null

    fun init(context: Context) {
        packageName = context.packageName
    }

    fun getInfo(): JSONObject {
        return JSONObject().put("sdkVersion", CaptchaClient.getVersion()).put("packageName", packageName)
    }
}
