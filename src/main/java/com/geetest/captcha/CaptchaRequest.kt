package com.geetest.captcha

import android.content.Context

/**
 * One captcha request: its loader, its flow state and the listeners its result goes to.
 */
class CaptchaRequest(@JvmField val context: Context, @JvmField val loader: ChallengeLoader) {
    @set:JvmName("assignFlowMode")
    var flowMode: RequestFlow.FlowMode = RequestFlow.FlowMode.NONE
    var currentFlow: RequestFlow = RequestFlow.NONE
    var callbacks: RequestCallbacks? = null
    var successCallback: CaptchaClient.SuccessListener? = null
    var failureCallback: CaptchaClient.FailureListener? = null

    fun setFlowMode(mode: RequestFlow.FlowMode) {
        flowMode = mode
    }

    fun setRequestFlow(flow: RequestFlow) {
        currentFlow = flow
    }
}
