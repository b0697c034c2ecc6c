package com.geetest.captcha

/**
 * Holds what a challenge is loaded for: the app ID and the callback given to start().
 */
class ChallengeLoader(val appId: String, val callback: Callback2?) {
    companion object {
        @JvmField
        val factory = ChallengeLoaderFactory
    }
}
