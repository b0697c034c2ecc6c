package com.coloros.ocs.base.common.client;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.coloros.ocs.base.common.AuthResult;

/**
 * Interface for connecting opencapabilityservice with client
 *
 */
public interface OcsClient {

    /**
     * Sets the callback notified about the connection.
     *
     * @param connectionCallback connectionCallback
     */
    void setConnectionCallback(ConnectionCallback connectionCallback);

    /**
     * Register a listener for the authentication result.
     *
     * @param successListener successListener
     * @param targetHandler the ResultListener will be notify in target Handler if is not null.
     */
    void addOnSuccessListener(ResultListener successListener, @Nullable Handler targetHandler);

    /**
     * get authentication result.
     *
     * @return authentication result
     */
    AuthResult getAuthResult();

    /**
     * Register a listener to monitor the connection of the client.
     *
     * @param connectionListener connectionListener
     * @param targetHandler the message will be sent to targetHandler thread.
     */
    void addOnConnectionListener(ConnectionListener connectionListener, @Nullable Handler targetHandler);

    /**
     * Enqueue a Task to client task dispatcher for send task to server.
     *
     * @param taskListener TaskListener
     * @param <T> data object type
     */
    <T> void enqueueTask(ListenerHolder<T> taskListener);

    /**
     * get remote capability service
     *
     * @return remote ocs capability service
     */
    IBinder getRemoteService();

    /**
     * check whether client is connecting
     */
    boolean isConnecting();

    /**
     * get protocol version of service.
     *
     * @return the version of service
     */
    int getServiceVersion();

    /**
     * connect to ocs capability service.
     */
    void connect();

    /**
     * disconnect ocs capability service.
     */
    void disconnect();


    /**
     * get looper associated with current client.
     *
     * @return handler looper associated
     */
    Looper getLooper();

    /**
     * check whether current client is connected with ocs capability service.
     *
     * @return true if the connection is built and false if not
     */
    boolean isConnected();

    /**
     * get the api of the client.
     *
     * @return the api
     */
    ClientFactory getApi();
}
