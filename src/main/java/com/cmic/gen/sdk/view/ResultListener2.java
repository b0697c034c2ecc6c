/*
 * Callback given a Context and JSON object, held by AuthViewConfig as resultListener.
 */
package com.cmic.gen.sdk.view;

import android.content.Context;

import org.json.JSONObject;

public interface ResultListener2 {

    void onResult(Context context, JSONObject json);

}
