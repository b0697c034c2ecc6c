/*
 * Sets up one captcha session: it holds the listeners and app id, and initialize builds a preload
 * handler, a web view bridge and a request, then links them together. request and webViewHandler
 * are unset until initialize runs.
 */
package com.geetest.captcha

import android.content.Context
import java.io.UnsupportedEncodingException
import org.json.JSONException

class CaptchaSession(@JvmField val context: Context) {

    lateinit var request: CaptchaRequest
    lateinit var webViewHandler: WebViewBridge
    @JvmField
    var successListener: CaptchaClient.SuccessListener? = null
    @JvmField
    var failureListener: CaptchaClient.FailureListener? = null
    @JvmField
    var callback: Callback2? = null

    internal lateinit var appId: String
    private lateinit var preLoadHandler: PreLoadHandlerImpl

    /**
     * Must be called before initialize, which reads appId; otherwise accessing the lateinit field
     * throws.
     */
    fun setAppId(appId: String) {
        this.appId = appId
    }

    @Throws(UnsupportedEncodingException::class, JSONException::class)
    fun initialize() {
        preLoadHandler = PreLoadHandlerImpl()
        webViewHandler = WebViewBridge()
        preLoadHandler.webViewHandler = webViewHandler
        // callback is read here, so it must be assigned before initialize.
        val loader = ChallengeLoader.factory.create(appId, callback)
        request = CaptchaRequest(context, loader)
        request.setFlowMode(RequestFlow.FlowMode.FLOWING)
        request.setRequestFlow(RequestFlow.NONE)
        request.callbacks = RequestCallbacks()
        preLoadHandler.attachRequest(request)
    }
}
