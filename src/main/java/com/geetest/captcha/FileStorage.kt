package com.geetest.captcha

/**
 * Where the SDK keeps its files; null when shared storage is unavailable.
 */
object FileStorage {
    private var rootPath: String? = null

    fun setRootPath(path: String?) {
        rootPath = path
    }
}
