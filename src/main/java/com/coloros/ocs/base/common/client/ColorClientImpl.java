/*
 * Wraps one ClientFactory.BaseClient, built by the factory's builder, and forwards each OcsClient
 * call to it. Every forwarding method checks for a null client and then returns false, 0 or null
 * instead. connect and disconnect share one ReentrantLock, so on one instance they never overlap,
 * and any exception either throws is printed and swallowed.
 */
package com.coloros.ocs.base.common.client;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.coloros.ocs.base.api.ApiInfo;
import com.coloros.ocs.base.common.AuthResult;
import com.coloros.ocs.base.util.OcsLog;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ColorClientImpl implements OcsClient {
    private static final String TAG = "OooOo";
    /**
     * Per instance, so it only orders connect and disconnect on this wrapper.
     */
    private Lock lock = new ReentrantLock();
    private ClientFactory.BaseClient client;
    private ClientFactory settings;

    public ColorClientImpl(Context context, ClientFactory setting, ClientFactory.ApiOptions options, ApiInfo clientSettings) {
        OcsLog.infoTagged(TAG, "init color client impl");
        settings = setting;
        // The client is built with the main looper, not the manager's HandlerThread looper.
        client = setting.getBuilder().build(context, Looper.getMainLooper(), clientSettings, options);
    }

    @Override
    public ClientFactory getApi() {
        return settings;
    }

    @Override
    public boolean isConnecting() {
        if (client != null) {
            return client.isConnecting();
        }
        return false;
    }

    @Override
    public void setConnectionCallback(ConnectionCallback connectionCallback) {
        if (client != null) {
            client.setConnectionCallback(connectionCallback);
        }
    }

    @Override
    public void addOnSuccessListener(ResultListener l, @Nullable Handler handler) {
        if (client != null) {
            client.addOnSuccessListener(l, handler);
        }
    }

    @Override
    public AuthResult getAuthResult() {
        if (client != null) {
            return client.getAuthResult();
        }
        return null;
    }

    @Override
    public void addOnConnectionListener(ConnectionListener l, @Nullable Handler handler) {
        if (client != null) {
            client.addOnConnectionListener(l, handler);
        }
    }

    @Override
    public <T> void enqueueTask(ListenerHolder<T> holder) {
        if (client != null) {
            client.enqueueTask(holder);
        }
    }

    @Override
    public IBinder getRemoteService() {
        if (client != null) {
            return client.getRemoteService();
        }
        return null;
    }

    /**
     * Returns 0 with no client, the same value ColorApiManager.getClientVersion returns for
     * unknown keys.
     */
    @Override
    public int getServiceVersion() {
        if (client != null) {
            return client.getServiceVersion();
        }
        return 0;
    }

    @Override
    public void connect() {
        OcsLog.verboseTagged(TAG, "connect()");
        lock.lock();
        try {
            if (client != null) {
                client.connect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }

    }

    @Override
    public void disconnect() {
        lock.lock();
        try {
            if (client != null) {
                // A client that is not connected, including one still connecting, is left alone.
                if (client.isConnected()) {
                    client.disconnect();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Looper getLooper() {
        if (client != null) {
            return client.getLooper();
        }
        return null;
    }

    @Override
    public boolean isConnected() {
        if (client != null) {
            return client.isConnected();
        }
        return false;
    }

}
