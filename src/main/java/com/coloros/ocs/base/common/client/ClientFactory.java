package com.coloros.ocs.base.common.client;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.coloros.ocs.base.api.ApiInfo;
import com.coloros.ocs.base.common.AuthResult;

/**
 * What builds the client of an api: its builder and the key the manager keeps the client under.
 */
public abstract class ClientFactory {

    /**
     * Options an api's clients are built with.
     */
    public interface ApiOptions {
    }

    /**
     * The key of an api, one client per key.
     */
    public static final class ClientKey {
        private final String name;

        public ClientKey(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * A client connected to the capability service.
     */
    public interface BaseClient {
        boolean isConnecting();

        void setConnectionCallback(ConnectionCallback connectionCallback);

        void addOnSuccessListener(ResultListener listener, Handler handler);

        AuthResult getAuthResult();

        void addOnConnectionListener(ConnectionListener listener, Handler handler);

        <T> void enqueueTask(ListenerHolder<T> taskListener);

        IBinder getRemoteService();

        String getPackageName();

        int getServiceVersion();

        void connect();

        void disconnect();

        Looper getLooper();

        boolean isConnected();
    }

    public interface Builder {
        BaseClient build(Context context, Looper looper, ApiInfo apiInfo, ApiOptions options);
    }

    public abstract Builder getBuilder();

    public abstract ClientKey getKey();
}
