package com.geetest.captcha

/**
 * Base marker interface for the captcha callback interfaces.
 */
interface CaptchaCallback
