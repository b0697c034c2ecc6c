// Stand-in for MVPArms (com.jess.arms): builds the OkHttp client and the Retrofit instance from the global configuration.
package com.jess.arms.di.module;

import android.content.Context;

import com.google.gson.Gson;
import com.jess.arms.http.GlobalHttpHandler;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ClientModule {
    private static final int TIME_OUT = 10;
    private static final long MAX_PEEK = 1024 * 1024;

    private ClientModule() {
    }

    public static OkHttpClient provideClient(Context context, OkhttpConfiguration configuration,
                                             List<Interceptor> interceptors, GlobalHttpHandler handler) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS);
        if (handler != null) {
            builder.addInterceptor(chain -> {
                Request request = handler.onHttpRequestBefore(chain, chain.request());
                Response response = chain.proceed(request);
                String result = response.body() == null ? null : response.peekBody(MAX_PEEK).string();
                return handler.onHttpResultResponse(result, chain, response);
            });
        }
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        if (configuration != null) configuration.configOkhttp(context, builder);
        return builder.build();
    }

    public static Retrofit provideRetrofit(Context context, RetrofitConfiguration configuration,
                                           OkHttpClient client, String baseUrl, Gson gson) {
        Retrofit.Builder builder = new Retrofit.Builder().client(client);
        if (baseUrl != null) builder.baseUrl(baseUrl);
        // Converters added by the configuration come first, so they win over the plain Gson one.
        if (configuration != null) configuration.configRetrofit(context, builder);
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        return builder.build();
    }

    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    public interface RetrofitConfiguration {
        void configRetrofit(Context context, Retrofit.Builder builder);
    }
}
