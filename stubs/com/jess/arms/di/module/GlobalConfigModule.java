// Stand-in for MVPArms (com.jess.arms): what a ConfigModule (the app's GlobalConfiguration) sets for the whole app.
package com.jess.arms.di.module;

import com.jess.arms.http.GlobalHttpHandler;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.Interceptor;

public class GlobalConfigModule {
    private final String baseUrl;
    private final GlobalHttpHandler globalHttpHandler;
    private final List<Interceptor> interceptors;
    private final ResponseErrorListener responseErrorListener;
    private final AppModule.GsonConfiguration gsonConfiguration;
    private final ClientModule.OkhttpConfiguration okhttpConfiguration;
    private final ClientModule.RetrofitConfiguration retrofitConfiguration;

    private GlobalConfigModule(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.globalHttpHandler = builder.globalHttpHandler;
        this.interceptors = builder.interceptors;
        this.responseErrorListener = builder.responseErrorListener;
        this.gsonConfiguration = builder.gsonConfiguration;
        this.okhttpConfiguration = builder.okhttpConfiguration;
        this.retrofitConfiguration = builder.retrofitConfiguration;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String baseUrl() {
        return baseUrl;
    }

    public GlobalHttpHandler globalHttpHandler() {
        return globalHttpHandler;
    }

    public List<Interceptor> interceptors() {
        return interceptors;
    }

    public ResponseErrorListener responseErrorListener() {
        return responseErrorListener == null ? ResponseErrorListener.EMPTY : responseErrorListener;
    }

    public AppModule.GsonConfiguration gsonConfiguration() {
        return gsonConfiguration;
    }

    public ClientModule.OkhttpConfiguration okhttpConfiguration() {
        return okhttpConfiguration;
    }

    public ClientModule.RetrofitConfiguration retrofitConfiguration() {
        return retrofitConfiguration;
    }

    public static final class Builder {
        private String baseUrl;
        private GlobalHttpHandler globalHttpHandler;
        private final List<Interceptor> interceptors = new ArrayList<>();
        private ResponseErrorListener responseErrorListener;
        private AppModule.GsonConfiguration gsonConfiguration;
        private ClientModule.OkhttpConfiguration okhttpConfiguration;
        private ClientModule.RetrofitConfiguration retrofitConfiguration;

        private Builder() {
        }

        public Builder baseurl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.globalHttpHandler = handler;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            this.interceptors.add(interceptor);
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder gsonConfiguration(AppModule.GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public Builder retrofitConfiguration(ClientModule.RetrofitConfiguration retrofitConfiguration) {
            this.retrofitConfiguration = retrofitConfiguration;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
