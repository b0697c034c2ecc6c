package com.geetest.captcha

/**
 * The handlers a request's events go to; resultHandler is the bridge showing its challenge.
 */
class RequestCallbacks {
    var resultHandler: WebViewBridge? = null
}
