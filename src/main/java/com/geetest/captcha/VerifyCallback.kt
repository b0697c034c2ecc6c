package com.geetest.captcha

/**
 * The callback startWithListener passes on to the challenge loader.
 */
interface VerifyCallback : Callback2
