package com.geetest.captcha

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException

/**
 * Instances come only from create(); each one builds its own CaptchaCore, whose storage and SDK
 * setup run at construction.
 */
class CaptchaClient private constructor(context: Context) : CaptchaCallback
{
    private val core: CaptchaCore = CaptchaCore(context)

    /**
     * 设置失败监听器.
     *
     * Set the failure listener.
     *
     * @param failureListener `OnFailureListener` object.
     */
    fun setFailureListener(failureListener: FailureListener): CaptchaClient    {
        core.failureListener = failureListener
        return this  // 返回 CaptchaClient 自身 / Return the current `CaptchaClient` instance
    }

    /**
     * 设置验证成功后的回调.
     *
     * Set the callback triggered after successful verification.
     *
     * @param resultListener `SuccessListener` object.
     */
    fun setSuccessListener(resultListener: SuccessListener): CaptchaClient {
        core.successListener = resultListener
        return this  // 返回 CaptchaClient 自身 / Return the current `CaptchaClient` instance
    }

    /**
     * 适配屏幕旋转.
     *
     * Adapt to screen rotation.
     *
     * @param newConfig 配置信息 / Configuration information
     */
    fun onConfigurationChanged(newConfig: Configuration) {
         // Any exception is printed and swallowed so a rotation cannot crash the host; with null
         // callbacks or a null handler this does nothing.
         try {
             val session = core.session
             session.request.callbacks?.resultHandler?.handleConfigChange()
         } catch (e: Exception) {
             e.printStackTrace()
         }
    }

    /**
     * 适配 Activity 生命周期.
     *
     * Adapt to Activity lifecycle.
     */
    fun destroy() {
        // Only flushes the shared logger; nothing else belonging to this client is released here.
        CaptchaCore.flushLogs()
    }

    /**
     * 开始验证.
     *
     * Start validation.
     *
     * @param appID ID 号 / ID number
     */
    @Throws(UnsupportedEncodingException::class, JSONException::class)
    fun start(appID: String): CaptchaClient {
        // A null callback leaves session.callback empty, and execute() passes that value on to the
        // loader it builds.
        this.core.verify(appID, null)
        return this  // 返回 CaptchaClient 自身 / Return the current `CaptchaClient` instance
    }

    /**
     * 开始验证, 支持人机验证成功回调.
     *
     * Start validation, support means of success callback.
     *
     * @param appID          ID 号 / ID number
     * @param resultListener 人机验证成功响应 / Response of successful human-machine validation
     */
    @Throws(UnsupportedEncodingException::class, JSONException::class)
    fun startWithListener(appID: String, resultListener: VerifyCallback): CaptchaClient {
        this.core.verify(appID, resultListener)
        return this  // 返回 CaptchaClient 自身 / Return the current `CaptchaClient` instance
    }


    /**
     * 执行验证.
     *
     * Perform validation.
     */
    @Throws(UnsupportedEncodingException::class, JSONException::class)
    fun execute(): CaptchaClient
    {
        var isBreakout = false
        // lastRequestTime is shared by every client in the process, so calls less than 1000 ms
        // apart on any client are dropped with only a warning. It starts at 0, so the first call
        // passes.
        val timeInterval = System.currentTimeMillis() - CaptchaCore.lastRequestTime

        if (timeInterval < 1000) {
            Logger.warn("The interval between the two captcha is at least 1 second.")
            return this
        }

        // Stamped before the parameter checks, so a call that they reject still opens a new
        // 1-second window.
        CaptchaCore.lastRequestTime = System.currentTimeMillis()

        val session = core.session
        session.successListener = core.successListener
        session.failureListener = core.failureListener
        val context = session.context

        // A missing failure listener is thrown rather than reported, because every later error is
        // delivered through it.
        if (session.failureListener == null) {
            throw IllegalArgumentException("The OnFailureListener object cannot be null.")
        }

        // Only the first failed check is reported
        when {
            // 判断 captchaResponse 是否为 null, 避免 NullPointerException / Check if the captchaResponse is null to avoid NullPointerException
            session.successListener == null -> {
                // Checks run in this order. Each code is the flow type plus the param type plus a
                // suffix: 70 here, then 71, 72 and 74 below.
                val errorStatistics = EventReporterBuilder.create(
                    RequestFlow.FLOWING.getType() + ErrorCode.ParamType.PARAM.getType() + "70",  // 状态码
                    SdkInfo.getInfo(),
                    JSONObject().put("description", "The GTC4SessionResponse object cannot be null")
                ).build()  // 创建事件报告 / Create an event report

                Logger.warn(errorStatistics)
                session.failureListener?.onFailure(errorStatistics)
                isBreakout = true
            }
            // 判断 context 参数是否为 null / Check if the context parameter is null
            context == null -> {
                val errorStatistics = EventReporterBuilder.create(
                    RequestFlow.FLOWING.getType() + ErrorCode.ParamType.PARAM.getType() + "71",  // 状态码
                    SdkInfo.getInfo(),
                    JSONObject().put("description", "The context parameter should not be null")
                ).build()  // 创建事件报告 / Create an event report

                Logger.warn(errorStatistics)
                session.failureListener?.onFailure(errorStatistics)

                isBreakout = true
            }
            // 判断 context 是否为 Activity 类型/ Check if the context is of the Activity type
            context !is Activity -> {
                // A non-null context that is not an Activity, such as the application context,
                // fails here.
                val errorStatistics = EventReporterBuilder.create(
                    RequestFlow.FLOWING.getType() + ErrorCode.ParamType.PARAM.getType() + "72",  // 状态码
                    SdkInfo.getInfo(),
                    JSONObject().put("description", "The context must be an 'Activity' object")
                ).build()  // 创建事件报告 / Create an event report
                Logger.warn(errorStatistics)
                session.failureListener?.onFailure(errorStatistics)
                isBreakout = true
            }
            // 判断 AppID 是否为空 / Check if AppID is empty
            TextUtils.isEmpty(session.appId) -> {
                // TextUtils.isEmpty is true for both a null and an empty app ID.
                val errorStatistics = EventReporterBuilder.create(
                    RequestFlow.FLOWING.getType() + ErrorCode.ParamType.PARAM.getType() + "74",       // 状态码
                    SdkInfo.getInfo(),
                    JSONObject().put("description","The 'AppId' parameter should not be null")
                ).build()                                                                   // 创建事件报告
                 // 发出日志-参数错误-AppId 不可为空
                 // Issue log - parameter error-AppId cannot be empty
                 Logger.warn(errorStatistics)
                 session.failureListener?.onFailure(errorStatistics)
                 isBreakout = true
            }
        }

        // Any failed check has already called onFailure, so nothing is loaded.
        if (isBreakout) {
            return this
        }

        val request             = session.request

        // An existing request is reused only when it has a flow mode and is idle. Requests built
        // below start with FlowMode.NONE, so they take the rebuild path again unless that mode is
        // changed.
        if (request.flowMode != RequestFlow.FlowMode.NONE && request.currentFlow == RequestFlow.NONE)
        {
             /* All conditions are satisfied, and only the status and callbacks need to be updated. */

            request.currentFlow     = RequestFlow.FLOWING
            // The listeners are refreshed because they may have been replaced since the request
            // was built.
            request.successCallback = session.successListener
            request.failureCallback = session.failureListener

            session.webViewHandler.load(session.request)
        }
        else
        {
            // 创建 WebViewBridge / Create a WebViewBridge
            session.webViewHandler = WebViewBridge()

            // Otherwise a fresh bridge, loader and request replace the old ones, using the app ID
            // and callback stored by start().
            val loader          = ChallengeLoaderFactory.createLoader(session.appId, session.callback)
            val newRequest      = CaptchaRequest(session.context, loader)
            // Assigned before load(), because load() is passed session.request.
            session.request     = newRequest

            newRequest.flowMode         = RequestFlow.FlowMode.NONE
            newRequest.currentFlow      = RequestFlow.FLOWING
            newRequest.callbacks        = RequestCallbacks()
            newRequest.successCallback  = session.successListener
            newRequest.failureCallback  = session.failureListener

            session.webViewHandler.load(session.request)
        }

        return this
    }


    /**
     * 失败回调
     * Failure callback
     *
     */
    interface FailureListener : CaptchaCallback
    {

        // 错误信息 / Error message
        fun onFailure(errorDetails: String)
    }


    /**
     * 响应
     * Response
     *
     */
    interface SuccessListener : CaptchaCallback
    {
        fun onSuccess(verificationStatus : Boolean, verificationResult: String)
    }


    companion object
    {

        // 检查 WebView 的支持 / Check the support of WebView
        @JvmStatic
        fun checkWebViewSupport(context: Context) : android.util.Pair<Boolean, String?> {
            return CaptchaCore.WebViewSupportChecker.checkWebViewSupport(context)
        }


        // 获取 SDK 版本号 / Get the SDK version number
        @JvmStatic
        fun getVersion(): String {
            return "1.7.5" // 返回 SDK 版本号 / Return the SDK version number
        }


        // 构造函数 / Constructor
        @JvmStatic
        fun create(context: Context): CaptchaClient {
            return CaptchaClient(context) // 返回一个新的 CaptchaClient 实例 / Return a new instance of the 'CaptchaClient'
        }
    }
}
