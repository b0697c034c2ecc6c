/*
 * Callback that receives a login result as a JSONObject together with a Context.
 */
package com.cmic.geo.sdk.view;

import android.content.Context;

import org.json.JSONObject;

/**
 * 登录结果回调接口
 */
public interface LoginResultListener {
  void onLoginResult(Context context, JSONObject params);
}
