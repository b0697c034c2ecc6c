package com.geetest.captcha

import org.json.JSONObject

/**
 * Stand-in for the hosted captcha challenge, which is not rebuilt: no challenge can be loaded, so
 * every request ends in its failure listener and never in success.
 */
class WebViewBridge {

    fun load(request: CaptchaRequest) {
        request.callbacks?.resultHandler = this
        val error = EventReporterBuilder.create(
            RequestFlow.FLOWING.getType() + ErrorCode.ParamType.SERVICE.getType() + "01",
            SdkInfo.getInfo(),
            JSONObject().put("description", "The captcha service is not available")
        ).build()
        Logger.warn(error)
        request.currentFlow = RequestFlow.NONE
        request.failureCallback?.onFailure(error)
    }

    /** Nothing is shown, so there is nothing to lay out again. */
    fun handleConfigChange() {
    }
}
