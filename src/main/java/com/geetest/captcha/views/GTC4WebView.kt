package com.geetest.captcha.views

import android.content.Context
import android.webkit.WebView

/**
 * The WebView the captcha challenge is shown in.
 */
class GTC4WebView(context: Context) : WebView(context)
