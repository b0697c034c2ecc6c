/*
 * Uploads local files to Tencent COS under a key built from the logged-in user's id and the MD5
 * hash of the file, and reports start, progress, success and failure through UploadListener.
 * upload reads the file, builds a PutObjectRequest signed for 600 seconds and starts it on the
 * shared TransferManager. It relays the SDK callbacks through the lifecycle's coroutine scope.
 * uploadBatch chains upload calls one path at a time, collecting URLs in a shared list, and a
 * failure ends the chain.
 */
package com.um.qianqian.utils

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.jess.arms.base.BaseApplication
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.model.`object`.PutObjectRequest
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferManager
import com.um.qianqian.cos.CosServiceConfig
import com.um.qianqian.base.LoginSession
import com.um.qianqian.utils.rsa.org.apache.commons.codec.digest.DigestUtils
import kotlinx.coroutines.launch
import java.io.File

object UploadUtil {

    const val TYPE_IMAGE = 0
    const val TYPE_AUDIO = 1
    const val TYPE_VIDEO = 2

    /**
     * Builds the key from the type folder, user id, hash name and extension. Unknown types use the
     * root folder and an empty extension becomes .png. Example: TYPE_AUDIO, user id 42, name abc
     * and extension mp3 give "/audio/42/abc.mp3".
     */
    private fun getUploadPrefixPath(type: Int, name: String, extName: String): String {
        val str = when (type) {
            TYPE_AUDIO -> {
                "/audio/"
            }
            TYPE_IMAGE -> {
                "/image/"
            }
            TYPE_VIDEO -> {
                "/video/"
            }
            else -> {
                "/"
            }
        }

        return str + LoginSession.getLoginData().userId + "/" + name +
                if (extName.isEmpty()) ".png" else "." + extName

    }

    @JvmStatic
    fun upload(lifecycle: Lifecycle, type: Int, path: String, listener: UploadListener) {

        Log.i("upload","type=${type} path=${path}")
        var data: ByteArray? = null
        try {
            data = File(path).readBytes()
        } catch (e: Exception) {
            listener.onFail(e)
            return
        }

        // The extension is the lowercased text after the last dot, unless there is no dot or that
        // text holds a slash, in which case the dot belonged to a folder. Example: "/x/pic.JPG"
        // gives "jpg", while "/a.b/photo" gives "" because the last part is "b/photo".
        var extName = if (path.split(".").size != 1 && !path.split(".").last()
                .contains("/")
        ) path.split(".").last().lowercase() else ""

        val scope = lifecycle.coroutineScope

        // The hash of the content is the file name, so the same file uploaded by the same user
        // always maps to the same key.
        val name = DigestUtils.md5Hex(data)
        val key = getUploadPrefixPath(type, name, extName)
        val uploadRequest = PutObjectRequest("your-bucket-APPID", key, path)
        uploadRequest.setSign(600, null, null)
        // Progress arrives from the SDK; launching in the lifecycle scope runs the listener on
        // that scope's dispatcher and stops delivery once the lifecycle is destroyed.
        uploadRequest.setProgressListener { progress, max ->
            scope.launch {
                listener.onProgress(progress, max)
            }
        }


        val cosService = CosServiceConfig.getInstance(BaseApplication.mApplication.applicationContext)
        val transferManager: TransferManager =
            cosService.getTransferManager()
        // The observer is added before the transfer starts and removed again in both result
        // callbacks.
        val uploadObserver = UploadObserver(cos = transferManager, request = uploadRequest)
        lifecycle.addObserver(uploadObserver)
        listener.onStart()
        val cosxmlTask: COSXMLUploadTask =
            cosService.getTransferManager().upload(uploadRequest, null)

        //设置返回结果回调
        cosxmlTask.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onFail(
                cosXmlRequest: CosXmlRequest,
                clientException: CosXmlClientException?,
                serviceException: CosXmlServiceException?
            ) {
                Log.i("upload", "onFail client=[${clientException}] service=[${serviceException}]")
                // Reports the client exception first, then the service exception, and a plain
                // Exception when both are null.
                scope.launch {
                    lifecycle.removeObserver(uploadObserver)
                    if (clientException != null){
                        listener.onFail(clientException)
                    }else if(serviceException != null) {
                        listener.onFail(serviceException)
                    }else{
                        listener.onFail(Exception("fail"))
                    }
                }
            }

            override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {

                if (!TextUtils.isEmpty(result.accessUrl)) {
                    var url = result.accessUrl
                    url = if (!url.startsWith("http://")) {
                        if (!url.startsWith("https://")){
                            "https://" + url
                        }else{
                            url
                        }
                    } else {
                        url
                    }

                    Log.i("upload", "onSuccess ${url}")
                    scope.launch {
                        lifecycle.removeObserver(uploadObserver)
                        listener.onSuccess(url, listOf(url), true)
                    }
                }
            }

        })
    }



    private class UploadObserver(val cos: TransferManager, val request: CosXmlRequest) :
        DefaultLifecycleObserver {


        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
        }
    }

    @JvmStatic
    fun uploadBatch(lifecycle: Lifecycle, type: Int, paths: Array<String>, listener: UploadListener) {
        uploadOne(lifecycle, type, paths, arrayListOf(), 0, listener)
    }

    /**
     * Uploads paths[index] and appends its URL to the shared urls list. Every success before the
     * last reports finish false and then recurses with index + 1, and the last reports finish
     * true. Example: three paths give lists of sizes 1, 2 and 3 with finish false, false, true. An
     * empty array returns with no callback at all.
     */
    private fun uploadOne(
        lifecycle: Lifecycle,
        type: Int,
        paths: Array<String>,
        urls: ArrayList<String>,
        index: Int,
        listener: UploadListener
    ) {
        Log.i("upload","type=${type} paths=${paths.contentToString()}")

        if (paths.isEmpty()) return

        upload(lifecycle, type, paths[index], object : UploadListener {
            override fun onFail(e: Exception) {
                listener.onFail(e)
            }

            override fun onSuccess(url: String, urls2: List<String>, finish: Boolean) {
                Log.i("upload","onSuccess index=${index}")
                urls.add(url)
                if (index < paths.lastIndex) {
                    listener.onSuccess(url, urls, false)
                    uploadOne(lifecycle, type, paths, urls, index + 1, listener)
                } else {
                    listener.onSuccess(url, urls, true)
                }
            }

            override fun onProgress(progress: Long, max: Long) {
                listener.onProgress(progress, max)
            }

            // Only the first file forwards onStart, so a batch reports a single start.
            override fun onStart(){
                if (index == 0){
                    listener.onStart()
                }
            }

        })
    }

    @JvmStatic
    fun uploadBatch(lifecycle: Lifecycle, type: Int, paths: List<String>, listener: UploadListener) {
        uploadOne(lifecycle, type,paths.toTypedArray(), arrayListOf(), 0, listener)
    }

    /**
     * In a batch, urls holds every URL uploaded so far, and finish marks the last file.
     */
    interface UploadListener {
        fun onStart()
        fun onSuccess(url: String, urls: List<String>, finish: Boolean)
        fun onFail(e: Exception)
        fun onProgress(progress: Long, max: Long)
    }
}
