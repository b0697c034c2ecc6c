package com.um.qianqian.utils.cache

import com.jeffmony.videocache.OooOOOO_2
import com.jeffmony.videocache.OooOo0O.OooO0o
import com.jess.arms.base.BaseApplication
import java.io.File

object CacheUtil {

    private val manager by lazy { createManager() }

    /**
     * externalCacheDir can be null; File then treats "http" as a relative path.
     */
    private val cacheDir = BaseApplication.mApplication.baseContext.externalCacheDir
    private val httpCacheDir = File(cacheDir, "http")

    private fun createManager(): OooOOOO_2 {
        // Long math is needed: 30 days is 2,592,000,000 ms and 2 GiB is 2,147,483,648 bytes, both
        // above Int.MAX_VALUE.
        val builder = OooOOOO_2.OooO()
            .OooO0Oo(httpCacheDir.absolutePath)
            .OooO0O0(5000)
            .OooO0oo(5000)
            .OooO0OO(30 * 24 * 60 * 60 * 1000.toLong())
            .OooO0o(2 * 1024 * 1024 * 1024.toLong())
            .OooO(true)
        val manager = OooOOOO_2.OooOO0o()
        manager.OooOOOo(builder.OooO00o())
        return manager
    }

    @JvmStatic
    fun init() {
        if(!httpCacheDir.exists()){
            httpCacheDir.mkdirs()
        }
        // Reading the lazy property builds the manager here, after the directory exists.
        manager
    }

    @JvmStatic
    fun from(url:String):String{
        val proxyUrl = OooO0o.OooO(url, null, null)
        return proxyUrl
    }

    @JvmStatic
    fun setPlaying(url:String){
        val key = OooO0o.OooO0OO(url)
        manager.Oooo0OO(key)
    }

    @JvmStatic
    fun resume(url:String){
        manager.Oooo00O(url)
    }

    @JvmStatic
    fun start(url:String){
        manager.Oooo(url)
        // Passes the raw url; only setPlaying converts it to a key first.
        setPlaying(url)
    }

    @JvmStatic
    fun pause(url:String){
        manager.OooOoo0(url)
    }

    @JvmStatic
    fun stop(url:String){
        manager.OoooO(url)
    }

    @JvmStatic
    fun release(url:String){
        stop(url)
        manager.OooOooO(url)
    }

    @JvmStatic
    fun seek(url:String,percent:Float){
        manager.Oooo00o(url,percent)
    }
}
