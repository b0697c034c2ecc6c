package com.geetest.captcha

object ChallengeLoaderFactory {
    @JvmStatic
    fun createLoader(appId: String, callback: Callback2?): ChallengeLoader {
        return ChallengeLoader(appId, callback)
    }

    fun create(appId: String, callback: Callback2?): ChallengeLoader {
        return createLoader(appId, callback)
    }
}
