package com.um.qianqian.app;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.um.qianqian.app.converter.CodeGsonConverterFactory;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.stub.server.BackendHosts;

import java.util.List;

/**
 * The app's MVPArms configuration (named in the manifest meta-data): the HTTP client, the response
 * converter, the global error listener and the application lifecycle hooks.
 */
public final class GlobalConfiguration implements ConfigModule {

    /** The service methods carry absolute URLs; Retrofit still needs a base. */
    private static final String BASE_URL = "https://gateway.example/";

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        builder.baseurl(BASE_URL)
                // The saved session's access_token goes with every call once the user is logged in.
                .addInterceptor(chain -> {
                    String token = LoginSession.getToken2();
                    if (TextUtils.isEmpty(token)) {
                        return chain.proceed(chain.request());
                    }
                    return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + token).build());
                })
                // Sends the backend hosts to the server named by the backend.url setting, if set.
                .okhttpConfiguration((c, okhttpBuilder) -> BackendHosts.register(okhttpBuilder))
                .retrofitConfiguration((c, retrofitBuilder) -> retrofitBuilder.addConverterFactory(CodeGsonConverterFactory.create(new Gson())))
                .responseErrorListener(new ResponseErrorListenerImpl());
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }
}
