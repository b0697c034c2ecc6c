/*
 * Binds to one fixed capability service, authenticates through it and gives queued task requests
 * their outcome. connect() binds and retries a failed bind; onServiceConnected links a death
 * watcher and posts either an authenticate or a reconnect message to eventHandler, depending on
 * whether capabilityInfo is already set. Tasks from enqueueTask wait in pendingTasks until
 * handleQueuedTasks drains them, and each task is resolved from the stored authentication error
 * code. connectionState, serviceConnection, serviceBroker and capabilityInfo are shared between
 * looper threads, service callbacks and the binder-thread death recipient.
 */
package com.coloros.ocs.base.common.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.coloros.ocs.base.IServiceBroker;
import com.coloros.ocs.base.common.ApiException;
import com.coloros.ocs.base.common.AuthResult;
import com.coloros.ocs.base.common.CapabilityInfo;
import com.coloros.ocs.base.util.OcsLog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Objects;
import java.util.Queue;

/**
 * com.coloros.ocs.base.common.client.ServiceClient.
 *
 */
public abstract class ServiceClient<T extends IBinder> implements Api.Client {
    /**
     * Sent with the client name when onReconnected asks the broker to reconnect.
     */
    private static final String DEFAULT_PROTOCOL_VERSION = "1.0.1";
    /**
     * isConnected counts both CONNECTED and DISCONNECTING as connected, so the stored capability
     * stays readable after disconnectService unbinds.
     */
    private static final int DISCONNECTED = 4;
    private static final int CONNECTING = 2;
    private static final int CONNECTED = 1;
    private static final int CONNECTION_ERROR = 13;
    private static final int DISCONNECTING = 5;
    /**
     * bindService(true) resets the counter to this value, so one connect() makes at most four bind
     * attempts: the first one and then three retries.
     */
    private static final int RETRY_COUNT = 3;
    // error code of a successful authentication
    private static final int AUTH_SUCCESS = 1001;
    /**
     * Package-private so AuthenticationListener logs under the same tag.
     */
    static final String logTag = "OooO0O0";
    Context context;

    /**
     * A null value means no authentication has happened yet. onServiceConnected uses this to
     * choose between message 3 and message 4, disconnect() clears it, and retry exhaustion fills
     * it with an error capability.
     */
    CapabilityInfo capabilityInfo;

    /**
     * Volatile because the death recipient writes it from a binder thread, while other code reads
     * it on looper threads.
     */
    volatile int connectionState;

    private boolean autoReconnect;

    ServiceEventHandler eventHandler;

    /**
     * Non-null while a bind is outstanding; when it is null, disconnect() returns early.
     */
    ServiceClient<T>.OcsServiceConnection serviceConnection;

    IServiceBroker serviceBroker;

    private Looper looper;

    /**
     * The queue is first in, first out and has no synchronization. handleQueuedTasks empties it.
     */
    private Queue<ListenerHolder> pendingTasks;

    ConnectionCallback connectionCallback;

    /**
     * Created lazily by ensureHandler; it holds the result and connection listeners and receives
     * message 101.
     */
    BusinessHandler handler;

    private int retryCount;
    // android.os.IBinder.DeathRecipient will be called on binder thread pool
    private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            OcsLog.errorTagged(logTag, "binderDied()");
            // The old binding is released and cleared, so disconnect() does nothing until the next bind.
            if (serviceConnection != null) {
                context.getApplicationContext().unbindService(serviceConnection);
            }
            serviceConnection = null;
            if (serviceBroker != null && serviceBroker.asBinder() != null
                    && serviceBroker.asBinder().isBinderAlive()) {
                serviceBroker.asBinder().unlinkToDeath(deathRecipient, 0);
            }
            // The dead broker is cleared; a dead binder has already dropped its death links.
            serviceBroker = null;
            // Reconnects only if authentication happened before. CONNECTION_ERROR is set first,
            // but connect() immediately replaces it with CONNECTING.
            if (autoReconnect && capabilityInfo != null) {
                connectionState = CONNECTION_ERROR;
                connect();
            }
        }
    };

    /**
     * build client.
     *
     * @param context Context
     * @param looper  Looper
     */
    protected ServiceClient(Context context, Looper looper) {
        connectionState = DISCONNECTED;
        serviceConnection = null;
        pendingTasks = new LinkedList<>();
        handler = null;
        retryCount = RETRY_COUNT;
        this.context = Objects.requireNonNull(context, "null reference");
        this.looper = Objects.requireNonNull(looper, "Looper must not be null");
        // Created last because the handler is given this fully assigned client.
        eventHandler = ServiceEventHandler.create(this);
        // The null guard keeps the text "null" out of the log when the subclass returns no name.
        OcsLog.debugTagged(logTag, new StringBuilder().append("build client, ").
                append(getClientName() == null ? "" : getClientName()).toString());
    }

    /**
     * create an error CapabilityInfo.
     *
     * @param errorCode errorCode
     * @return An error CapabilityInfo
     */
    static CapabilityInfo createErrorCapability(int errorCode) {
        // Of this result, only the error code is read here. dispatchTask and both listener methods
        // compare it with AUTH_SUCCESS, so any other code makes later tasks and listeners fail
        // with that code.
        AuthResult authResult = new AuthResult("", 0, 0, errorCode, new byte[0]);
        return new CapabilityInfo(new ArrayList<>(), 1, authResult);
    }

    /**
     * add to queue for later dispatch when connection is good, and start connection.
     *
     * @param listenerHolder the task to queue
     * @param needStart whether to start connecting
     */
    private void addToQueue(ListenerHolder listenerHolder, boolean needStart) {
        OcsLog.debugTagged(logTag, "add taskListenerHolder to queue,but whether is connect " + needStart);
        // The task is queued whether or not binding starts; without a start it waits for a later
        // connection to drain the queue.
        pendingTasks.add(listenerHolder);
        if (needStart) {
            bindService(true);
        }
    }

    /**
     * handle a task request.
     *
     * @param listenerHolder the task to dispatch
     */
    private void dispatchTask(ListenerHolder listenerHolder) {
        // With no authentication result, the task is neither notified nor put back in the queue.
        if (capabilityInfo == null || capabilityInfo.getAuthResult() == null) {
            return;
        }
        // The success code 1001 becomes 0, which ListenerHolder's handler treats as success. After
        // retry exhaustion, for example, the stored code 3 reaches the failure listener as 3.
        if (capabilityInfo.getAuthResult().getErrorCode() == AUTH_SUCCESS) {
            listenerHolder.setErrorCode(0);
        } else {
            listenerHolder.setErrorCode(capabilityInfo.getAuthResult().getErrorCode());
        }
    }

    /**
     * start to connect service
     *
     * @param resetRetry whether reset or not retryCount
     */
    private void bindService(boolean resetRetry) {
        if (resetRetry) {
            retryCount = RETRY_COUNT;
        }
        OcsLog.debugTagged(logTag, "connect");
        // Each attempt sets CONNECTING and creates a fresh connection object, so callbacks are
        // tied to the latest bind.
        connectionState = CONNECTING;
        serviceConnection = new OcsServiceConnection();
        // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not running.
        boolean ret = context.getApplicationContext().bindService(
                createServiceIntent(), serviceConnection, 1);
        OcsLog.infoTagged(logTag, "connect state " + ret);
        if (!ret) {
            // A refused bind retries at once on the same thread instead of waiting for a callback.
            retryConnect();
        }
    }

    /**
     * get an Intent to open capability Service.
     *
     * @return The intent to request for open capability service.
     */
    @RequiresApi(api = Build.VERSION_CODES.DONUT)
    private static Intent createServiceIntent() {
        // The explicit component means the intent can resolve only to that one service class.
        Intent intent = new Intent("com.coloros.opencapabilityservice");
        OcsLog.verboseTagged(logTag, "packageName = " + "com.coloros.ocs.opencapabilityservice");
        intent.setComponent(new ComponentName("com.coloros.ocs.opencapabilityservice",
                "com.coloros.ocs.opencapabilityservice.service.ColorOcsService"));
        return intent;
    }

    /**
     * retry connect service if the connect has failed.
     */
    private void retryConnect() {
        OcsLog.infoTagged(logTag, "retry");
        // The recursion through bindService ends because each attempt lowers retryCount by one.
        // At zero, the error capability is stored before onFailed runs.
        if (retryCount != 0) {
            // Trace: the count starts at 3, and each refused bind lowers it to 2, then 1, then 0.
            // The fourth refusal finds 0 and takes the failure branch.
            retryCount--;
            bindService(false);
        } else {
            capabilityInfo = createErrorCapability(3);
            handleAuthFailure(3);
            // 执行onFailed
            if (connectionCallback != null) {
                connectionCallback.onFailed();
            }
        }
    }

    /**
     * check if already connected, Illegal_State if not.
     */
    private void checkConnected() {
        // Because DISCONNECTING also counts as connected, this still passes after
        // disconnectService has unbound.
        if (!this.isConnected()) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
    }

    @Override
    public boolean isConnecting() {
        return connectionState == CONNECTING;
    }

    @Override
    public void setConnectionCallback(ConnectionCallback connectionCallback) {
        this.connectionCallback = connectionCallback;
    }

    @Override
    public void addOnSuccessListener(ResultListener listener, @Nullable Handler handler) {
        // The listener is stored when the outcome is unknown or was a success. A known failure is
        // reported at once, on the caller's thread, as an ApiException with the stored code.
        if (capabilityInfo == null || capabilityInfo.getAuthResult() == null
                || capabilityInfo.getAuthResult().getErrorCode() == AUTH_SUCCESS) {
            this.ensureHandler(handler);
            this.handler.resultListener = listener;
        } else if (listener != null) {
            listener.onResult(new ApiException(capabilityInfo.getAuthResult().getErrorCode()));
        }
    }

    @Override
    public AuthResult getAuthResult() {
        // Requires capabilityInfo to be set, that is, after authentication or retry exhaustion and
        // before disconnect().
        return capabilityInfo.getAuthResult();
    }

    @Override
    public void addOnConnectionListener(ConnectionListener connectionListener, @Nullable Handler handler) {
        // The opposite of the success listener: it is stored unless authentication already
        // succeeded, in which case onConnected fires at once on the caller's thread.
        if (capabilityInfo == null || capabilityInfo.getAuthResult() == null
                || capabilityInfo.getAuthResult().getErrorCode() != AUTH_SUCCESS) {
            this.ensureHandler(handler);
            this.handler.connectListener = connectionListener;
        } else if (connectionListener != null) {
            connectionListener.onConnected();
        }
    }

    @Override
    public <T> void enqueueTask(ListenerHolder<T> taskListener) {
        boolean tempBool;
        // When connected with a live broker, the task is dispatched now. When connected with a
        // dead broker and autoReconnect on, it is queued and a new bind starts. After
        // CONNECTION_ERROR it is queued and binding restarts. In any other state it is only queued
        // and waits.
        if (isConnected()) {
            if (autoReconnect && (serviceBroker == null || serviceBroker.asBinder() == null
                    || !serviceBroker.asBinder().isBinderAlive())) {
                addToQueue(taskListener, true);
            } else {
                dispatchTask(taskListener);
            }
        } else {
            tempBool = connectionState == CONNECTION_ERROR;
            if (tempBool) {
                addToQueue(taskListener, true);
            } else {
                addToQueue(taskListener, false);
            }
        }
    }

    @Override
    public T getRemoteService() {
        // Throws IllegalStateException unless connected. The binder is cast unchecked to T.
        checkConnected();
        return (T) capabilityInfo.getBinder();
    }

    @Override
    public String getPackageName() {
        return context.getPackageName();
    }

    @Override
    public int getServiceVersion() {
        checkConnected();
        return capabilityInfo.getVersion();
    }

    /**
     * handle the authenticate failure issues.
     *
     * @param errorCode errorCode
     */
    final void handleAuthFailure(int errorCode) {
        OcsLog.debugTagged(logTag, "handleAuthenticateFailure");
        // Without a handler supplied by a caller, the client's own looper is used.
        if (handler == null) {
            ensureHandler(null);
        }
        Message message = Message.obtain();
        message.what = 101;
        // The error code travels in arg1.
        message.arg1 = errorCode;
        handler.sendMessage(message);
    }

    /**
     * disconnect service, set state to disconnect.
     */
    final void disconnectService() {
        // Acts only when autoReconnect is off. It unbinds but leaves capabilityInfo set and moves
        // to DISCONNECTING, so isConnected stays true and the stored data stays available.
        if (!autoReconnect && serviceConnection != null) {
            if (serviceConnection == null) {
                return;
            }

            OcsLog.debugTagged(logTag, "disconnect service.");
            context.getApplicationContext().unbindService(serviceConnection);
            serviceConnection = null;
            connectionState = DISCONNECTING;
            if (!autoReconnect) {
                serviceBroker = null;
            }
        }
    }

    /**
     * make sure the handler is valid to use.
     *
     * @param handler handler
     */
    final void ensureHandler(@Nullable Handler handler) {
        // The first handler's looper wins; a later handler on a different looper is only logged,
        // and its listeners still run on the original looper.
        if (this.handler == null) {
            if (handler == null) {
                this.handler = new BusinessHandler(looper, eventHandler);
            } else {
                this.handler = new BusinessHandler(handler.getLooper(), eventHandler);
            }

        } else if (handler != null && this.handler.getLooper() != handler.getLooper()) {
            OcsLog.debugTagged(logTag, "the new handler looper is not the same as the old one.");
        }
    }

    /**
     * dispatch all queued tasks.
     */
    final void handleQueuedTasks() {
        // Tasks are drained on the calling thread, but each one is notified on its own looper
        // through setErrorCode.
        while (pendingTasks.size() > 0) {
            OcsLog.debugTagged(logTag, "handleQue");
            ListenerHolder task = pendingTasks.poll();
            this.dispatchTask(task);
        }
        OcsLog.debugTagged(logTag, "task queue is end");
    }

    /**
     * handle reconnect succeed through service binder.
     */
    final void onReconnected() {
        OcsLog.debugTagged(logTag, "onReconnectSucceed");

        connectionState = CONNECTED;
        try {
            // On a RemoteException the previous authentication result is kept and the queue is
            // still drained with it.
            capabilityInfo.setAuthResult(serviceBroker.reconnect(getClientName(), DEFAULT_PROTOCOL_VERSION));
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // handle requests
        this.handleQueuedTasks();

        // Once the queue is drained, the binding is released, which leaves the state at
        // DISCONNECTING.
        disconnectService();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.DONUT)
    public void connect() {
        // Every explicit connect starts with the full retry budget.
        bindService(true);
    }

    @Override
    public void disconnect() {
        // Does nothing before any bind, after the binder died or after the service was unbound.
        if (serviceConnection == null) {
            return;
        }

        OcsLog.infoTagged(logTag, "disconnect service.");
        // Clearing this makes the next onServiceConnected authenticate again (message 3) instead
        // of reconnecting.
        capabilityInfo = null;
        context.getApplicationContext().unbindService(serviceConnection);
        serviceConnection = null;
        connectionState = DISCONNECTED;
    }

    @Override
    public Looper getLooper() {
        return looper;
    }

    @Override
    public boolean isConnected() {
        // DISCONNECTING counts as connected because the capability data obtained earlier is still
        // held.
        return connectionState == CONNECTED || connectionState == DISCONNECTING;
    }

    /**
     * get client name, need to overridden by sub client.
     *
     * @return client name
     */
    public abstract String getClientName();

    /**
     * service connection for ocs-module.
     */
    final class OcsServiceConnection implements ServiceConnection {
        @Override
        public final void onServiceConnected(ComponentName name, final IBinder service) {
            OcsLog.debugTagged(logTag, "onServiceConnected");
            serviceBroker = IServiceBroker.Stub.asInterface(service);
            try {
                // If linking fails, the exception is only printed, and the flow still goes on to
                // authenticate or reconnect.
                serviceBroker.asBinder().linkToDeath(deathRecipient, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // The first connection authenticates (message 3); a later bind with a known capability
            // reconnects (message 4).
            if (capabilityInfo == null) {
                OcsLog.debugTagged(logTag, "handle authenticate");
                eventHandler.sendEmptyMessage(3);
            } else {
                OcsLog.debugTagged(logTag, "handle reconnect");
                Message message = Message.obtain();
                message.what = 4;
                eventHandler.sendMessage(message);
            }
        }
        @Override
        public final void onServiceDisconnected(ComponentName name) {
            // call back if connection breaks
            OcsLog.errorTagged(logTag, "onServiceDisconnected()");
            // The next enqueueTask sees CONNECTION_ERROR and starts a new bind. With
            // serviceConnection cleared, disconnect() returns early.
            connectionState = CONNECTION_ERROR;
            serviceConnection = null;
            serviceBroker = null;
        }
    }
}
