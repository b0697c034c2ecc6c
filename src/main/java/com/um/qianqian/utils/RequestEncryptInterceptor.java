/*
 * Defines an OkHttp interceptor that forwards each request unchanged and returns the response,
 * plus a static helper that rebuilds a request's body. The helper leaves GET, DELETE and multipart
 * requests as they are. For POST and PUT it swaps the body for an empty one with the same media
 * type. It rebuilds form bodies so that each field name is kept and its value is emptied. If
 * reading the body fails, it returns the original request.
 */
package com.um.qianqian.utils;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

// 拦截器--加密
public class RequestEncryptInterceptor implements Interceptor {

    public static Request requestEncrypt(Chain chain) {
        Log.d("加密测试", "requestEncrypt:000 ");
        Request request = chain.request();
        Charset UTF8 = Charset.forName("UTF-8");
        //获取请求方法
        String method = request.method().toLowerCase().trim();
        Log.d("加密测试", "requestEncrypt:111 ");
        // GET and DELETE have no body to rewrite, so they skip ahead to the form step below with
        // the request unchanged.
        if (method.equals("get") || method.equals("delete")) {
        } else {
            // 非GET请求获取请求RequestBody持有的数据
            RequestBody body = request.body();
            if (body != null) {
                // 请求包含数据，获取MediaType
                MediaType mediaType = body.contentType();
                if (mediaType != null) {
                    // multipart/form-data 格式的数据（文件上传）不处理
                    mediaType.charset(UTF8);
                    String type = mediaType.type().toLowerCase();
                    // File uploads are returned before any reading, so their parts are never
                    // buffered or replaced.
                    if (type.equals("multipart"))
                        return request;
                }
                Log.d("加密测试", "requestEncrypt:222 ");
                try {
                    Buffer buffer = new Buffer();
                    // 将RequestBody写入到Buffer
                    body.writeTo(buffer);
                    String oldParamsJson = "";
                    // 创建新的空requestBody替换原数据
                    RequestBody newbody = RequestBody.create(mediaType, oldParamsJson);
                    Request.Builder requestBuilder = request.newBuilder();
                    // Only POST and PUT get the empty body; other methods such as PATCH are
                    // rebuilt with their original body.
                    if (method.equals("post")) {
                        requestBuilder.post(newbody);
                    } else if (method.equals("put")) {
                        requestBuilder.put(newbody);
                    }
                    request = requestBuilder.build();
                } catch (Exception ex) {
                    Log.d("数据加密", "intercept:加密异常");
                    return request;
                }

            }

        }
        Request.Builder requestBuilder = request.newBuilder();

        Log.d("加密测试", "requestEncrypt:3333 ");
        // POST and PUT bodies were already replaced above, so this branch only sees a form body on
        // methods left alone there, such as PATCH.
        if (request.body() instanceof FormBody) {
            FormBody.Builder newFormBody = new FormBody.Builder();
            FormBody oidFormBody = (FormBody) request.body();
            for (int i = 0; i < oidFormBody.size(); i++) {
                String value = URLDecoder.decode(oidFormBody.encodedValue(i));//URL解码
                String name = URLDecoder.decode(oidFormBody.encodedName(i));//URL解码
                // Each name is URL-decoded, trimmed and re-added as already encoded, with an empty
                // value; for example, "a%20b" becomes "a b".
                newFormBody.addEncoded(name.trim(), "");//值置空
                Log.d("加密测试", "requestEncrypt:344-- "+value+";name---"+name);
            }
            requestBuilder.method(request.method(), newFormBody.build());
        } 
        Log.d("加密测试", "requestEncrypt:4444 ");
        Request newRequest = requestBuilder.build();
        Log.d("加密测试", "requestEncrypt:request---"+newRequest);
        return newRequest;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Charset UTF8 = Charset.forName("UTF-8");
        Request request = chain.request();
        //获取请求方法
        String method = request.method().toLowerCase().trim();
        //获取请求地址
        HttpUrl url = request.url();

        // Passes the request on exactly as received and returns the response without changes.
        Response response = chain.proceed(request);
        return response;
    }

}
