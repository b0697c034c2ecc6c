package com.geetest.captcha

import android.content.Context
import com.geetest.captcha.views.GTC4WebView
import org.json.JSONException
import java.io.UnsupportedEncodingException

class CaptchaCore(context: Context) {
    /**
     * CaptchaClient reads this session and replaces its request and handler on each rebuild.
     */
    internal val session: CaptchaSession = CaptchaSession(context)

    internal var successListener: CaptchaClient.SuccessListener? = null
    internal var failureListener: CaptchaClient.FailureListener? = null

    init {
        try {
            // getExternalFilesDir can return null when shared storage is unavailable, and that
            // passes a null root path. Exceptions are printed so construction still succeeds.
            val externalFilesDir = context.applicationContext.getExternalFilesDir(null)
            FileStorage.setRootPath(externalFilesDir?.absolutePath)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs even if the storage setup failed.
        SdkInfo.init(context)
    }

    // WebView 支持检查
    class WebViewSupportChecker private constructor() {

        companion object {
            @JvmStatic
            fun checkWebViewSupport(context: Context): android.util.Pair<Boolean, String?> {
                return try {
                    // Constructing the WebView throws on a device without a usable WebView; the
                    // probe instance is destroyed at once.
                    GTC4WebView(context).destroy() // 尝试创建一个 WebView 实例 / Try to create a WebView instance
                    android.util.Pair(true, null) // WebView 可用 / WebView is available
                } catch (e: Exception) { // 捕获创建失败的异常 / Catch exceptions that occur during creation
                    e.printStackTrace() // 打印错误信息 / Print error information
                    Logger.warn("The device does not support WebViews, error message: ${e.message}")
                    return android.util.Pair(false, e.message) // WebView 不可用 / WebView is not available
                }
            }
        }
    }


    // 开始验证 / Start verification
   @Throws(UnsupportedEncodingException::class, JSONException::class)
   fun verify(appId: String, resultListener: VerifyCallback?)
   {
        startVerification(appId, resultListener)
   }

    // 开始验证流程 / Start the verification process
    @Throws(UnsupportedEncodingException::class, JSONException::class)
    private fun startVerification(appId: String, resultListener: VerifyCallback?) {
        // The app ID and callback are stored before initialize() runs.
        session.setAppId(appId)
        session.callback = resultListener
        session.initialize()
    }


    companion object {
        /**
         * Shared by all clients; holds the millis of the last execute() that passed the 1-second
         * throttle.
         */
        var lastRequestTime: Long = 0

        // 刷新日志 / Flush logs
        @JvmStatic
        fun flushLogs() {
            Logger.flush()
        }
    }

}
