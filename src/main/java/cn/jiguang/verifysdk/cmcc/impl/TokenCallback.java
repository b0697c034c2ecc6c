/*
 * Adapts the OooO0O0 callback to onResult by forwarding onGetTokenComplete's code and JSON with
 * status fixed to true.
 */
package cn.jiguang.verifysdk.cmcc.impl;

import OooOOOO.OooO00o.OooO00o.OooO00o.OooO0OO.OooO0O0;

import org.json.JSONObject;

public abstract class TokenCallback implements OooO0O0 {
    public abstract void onResult(boolean status, int resultCode, JSONObject jsonObject);

    @Override
    public void onGetTokenComplete(int resultCode, JSONObject jsonObject) {
        onResult(true, resultCode, jsonObject);
    }
}
