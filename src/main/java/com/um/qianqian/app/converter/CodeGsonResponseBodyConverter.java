/*
 * A Retrofit converter that checks the body's top-level "code" before decoding the body with Gson.
 * Any code other than "1" or "200" becomes an ApiIOException carrying the body's "message", which
 * ResponseErrorListenerImpl acts on.
 */
package com.um.qianqian.app.converter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class CodeGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private boolean isBaseResponse;

    CodeGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, boolean isBaseResponse) {
        this.gson = gson;
        this.adapter = adapter;
        this.isBaseResponse = isBaseResponse;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // A body can be read only once, so it is kept as a string and parsed twice, by JSONObject
        // and then by Gson.
        String string = value.string();
        try {
            Log.d("接口数据返回", "convert:results---> " +string);
            JSONObject jsonObject = new JSONObject(string);
            // optString yields an empty string for a missing code, so such a body is rejected;
            // {"code":401,"message":"x"} throws ApiIOException("x","401").
            if (!"1".equals(jsonObject.optString("code")) && !"200".equals(jsonObject.optString("code"))) {

                if ("5".equals(jsonObject.optString("code"))) {
                    // Code "5" is thrown with an empty message, whatever the body's message was.
                    throw new ApiIOException("", "5");
                }

                throw new ApiIOException(jsonObject.optString("message"), jsonObject.optString("code"));
            }
            StringReader reader = new StringReader(string);
            JsonReader jsonReader = gson.newJsonReader(reader);

            T result = adapter.read(jsonReader);

            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }

            return result;
        } catch (JSONException e) {
            // A body that is not a JSON object becomes an ApiIOException with a null code.
            throw new ApiIOException(e.getMessage(),null);
        } finally {
            value.close();
        }
    }
}
