/*
 * Routes media URLs through the videocache library's local caching proxy and controls a cache task
 * for each URL through one shared VideoProxyCacheManager. The manager is set up lazily on first
 * use, under an "http" folder in the app's external cache. init creates that folder before forcing
 * the setup. start asks for video info and then marks the URL as playing. release stops the task
 * before it releases the proxy.
 */
package com.um.qianqian.utils.cache

import com.jeffmony.videocache.VideoProxyCacheManager
import com.jeffmony.videocache.utils.ProxyCacheUtils
import com.jess.arms.base.BaseApplication
import java.io.File

object CacheUtil {

    private val manager by lazy { createManager() }

    private val cacheDir = BaseApplication.mApplication.baseContext.externalCacheDir
    private val httpCacheDir = File(cacheDir, "http")

    private fun createManager(): VideoProxyCacheManager {
        // Each long multiply turns Long before it can overflow Int: the expiry is 2,592,000 ×
        // 1000L = 2,592,000,000 ms (30 days), and the cap is 2,097,152 × 1024L = 2,147,483,648
        // bytes (2 GiB).
        val builder = VideoProxyCacheManager.Build()
            .setFilePath(httpCacheDir.absolutePath)
            .setConnTimeOut(5000)
            .setReadTimeOut(5000)
            .setExpireTime(30 * 24 * 60 * 60 * 1000.toLong())
            .setMaxCacheSize(2 * 1024 * 1024 * 1024.toLong())
            .setIgnoreCert(true)
        val manager = VideoProxyCacheManager.getInstance()
        manager.initProxyConfig(builder.buildConfig())
        return manager
    }

    @JvmStatic
    fun init() {
        if(!httpCacheDir.exists()){
            httpCacheDir.mkdirs()
        }
        // Reading the lazy property runs createManager, so the proxy is set up here rather than on
        // the first cache call.
        manager
    }

    @JvmStatic
    fun from(url:String):String{
        val proxyUrl = ProxyCacheUtils.getProxyUrl(url, null, null)
        return proxyUrl
    }

    @JvmStatic
    fun setPlaying(url:String){
        // The manager tracks the playing URL by its MD5 key, not by the raw URL.
        val key = ProxyCacheUtils.computeMD5(url)
        manager.setPlayingUrlMd5(key)
    }

    @JvmStatic
    fun resume(url:String){
        manager.resumeCacheTask(url)
    }

    @JvmStatic
    fun start(url:String){
        manager.startRequestVideoInfo(url)
        setPlaying(url)
    }

    @JvmStatic
    fun pause(url:String){
        manager.pauseCacheTask(url)
    }

    @JvmStatic
    fun stop(url:String){
        manager.stopCacheTask(url)
    }

    @JvmStatic
    fun release(url:String){
        stop(url)
        manager.releaseProxyReleases(url)
    }

    @JvmStatic
    fun seek(url:String,percent:Float){
        manager.seekToCacheTaskFromServer(url,percent)
    }
}
