package com.geetest.captcha

/**
 * The callback a challenge loader is built with.
 */
interface Callback2 : CaptchaCallback
