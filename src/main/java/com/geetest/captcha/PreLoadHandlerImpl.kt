package com.geetest.captcha

/**
 * Wires a prepared request to the bridge that will show it.
 */
class PreLoadHandlerImpl {
    var webViewHandler: WebViewBridge? = null

    fun attachRequest(request: CaptchaRequest) {
        request.callbacks?.resultHandler = webViewHandler
    }
}
