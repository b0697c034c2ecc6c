/*
 * Stand-in wiring for the app's backend hosts: an OkHttp interceptor that sends every call to
 * gateway.example, legacy.example or play.example to the URL in the system property backend.url
 * (the local BackendServer). Without the property the calls go out unchanged.
 */
package com.um.qianqian.stub.server;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BackendHosts implements Interceptor {

    public static final String PROPERTY = "backend.url";

    /** Adds the rewrite to a client builder (for the app's GlobalConfiguration). */
    public static OkHttpClient.Builder register(OkHttpClient.Builder builder) {
        return builder.addInterceptor(new BackendHosts());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl target = rewrite(request.url());
        return chain.proceed(target == request.url() ? request : request.newBuilder().url(target).build());
    }

    /** The url on the local server, or the same url where it is not a backend host or no server is set. */
    private static HttpUrl rewrite(HttpUrl url) {
        String backend = System.getProperty(PROPERTY);
        String host = url.host();
        if (backend == null || backend.isEmpty()
                || !(host.equals("gateway.example") || host.equals("legacy.example") || host.equals("play.example"))) {
            return url;
        }
        HttpUrl to = HttpUrl.get(backend);
        return url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
    }
}
