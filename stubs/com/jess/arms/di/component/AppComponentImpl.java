// Stand-in for MVPArms (com.jess.arms): the application-wide component, written by hand (MVPArms has Dagger generate it).
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.module.AppModule;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public class AppComponentImpl implements AppComponent {
    private final IRepositoryManager repositoryManager;
    private final RxErrorHandler rxErrorHandler;
    private final ImageLoader imageLoader = new ImageLoader();

    public AppComponentImpl(Application application, GlobalConfigModule config) {
        Gson gson = AppModule.provideGson(application, config.gsonConfiguration());
        OkHttpClient client = ClientModule.provideClient(application, config.okhttpConfiguration(),
                config.interceptors(), config.globalHttpHandler());
        Retrofit retrofit = ClientModule.provideRetrofit(application, config.retrofitConfiguration(),
                client, config.baseUrl(), gson);
        this.repositoryManager = new RepositoryManager(retrofit);
        this.rxErrorHandler = RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(config.responseErrorListener())
                .build();
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoader;
    }
}
