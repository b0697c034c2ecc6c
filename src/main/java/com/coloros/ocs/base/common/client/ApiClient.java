package com.coloros.ocs.base.common.client;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.coloros.ocs.base.api.ApiInfo;
import com.coloros.ocs.base.common.AuthResult;
import com.coloros.ocs.base.tasks.Task;
import com.coloros.ocs.base.tasks.TaskImpl;
import com.coloros.ocs.base.util.OcsLog;
import com.coloros.ocs.base.util.PackageChecker;
import com.coloros.ocs.base.util.Preconditions;

/**
 * The client class for all Api, it provides some useful operation for connection.
 * <p>
 * This class encapsulates the process connecting to opencapabilityservice, and provides a series of methods to handle
 * connection and callback.
 *
 * @see TaskImpl
 */
public abstract class ApiClient<O extends Api.ApiOptions, R extends ApiClient> {
    private Context context;

    private ApiInfo apiInfo;

    private Api<O> api;

    @Nullable
    O options;

    private ColorApiManager manager;

    /**
     * Creates a client for communication with the OpenCapabilityservice using the specified options.
     * @param activity The activity whose application context is used.
     * @param api The instance of {@link Api}.
     * @param options the instance of ApiOptions, can be null.
     * @param apiInfo The instance of ApiInfo to identify different application or ability.
     */
    @MainThread
    public ApiClient(@NonNull final Activity activity, Api<O> api, @Nullable O options, ApiInfo apiInfo) {
        Preconditions.checkNotNull(activity, "Null activity is not permitted.");
        Preconditions.checkNotNull(api, "Api must not be null.");

        // Only the application context is kept, so the client holds no reference to the activity.
        this.context = activity.getApplicationContext();

        OcsLog.refreshLogSwitch(this.context);

        this.api = api;
        this.options = options;
        this.apiInfo = apiInfo;
        // Every constructor registers the new client with the shared manager under apiInfo.
        manager = ColorApiManager.getInstance(this.context);
        manager.addClient(this, apiInfo);
    }

    /**
     * Creates a client for communication with the OpenCapabilityservice using the specified options.
     * @param context The context whose application context is used.
     * @param api The instance of {@link Api}.
     * @param options the instance of ApiOptions, can be null.
     * @param apiInfo The instance of ApiInfo to identify different application or ability.
     */
    public ApiClient(@NonNull Context context, Api<O> api, @Nullable O options, ApiInfo apiInfo) {
        Preconditions.checkNotNull(context, "Null context is not permitted.");
        Preconditions.checkNotNull(api, "Api must not be null.");
        this.context = context.getApplicationContext();

        OcsLog.refreshLogSwitch(this.context);

        this.api = api;
        this.options = options;
        this.apiInfo = apiInfo;
        manager = ColorApiManager.getInstance(this.context);
        manager.addClient(this, apiInfo);
    }

    /**
     * Creates a client for communication with the OpenCapabilityservice.
     * @param context The context whose application context is used.
     * @param api The instance of {@link Api}.
     * @param apiInfo The instance of ApiInfo to identify different application or ability.
     */
    protected ApiClient(@NonNull Context context, Api<O> api, ApiInfo apiInfo) {
        Preconditions.checkNotNull(context, "Null context is not permitted.");
        Preconditions.checkNotNull(api, "Api must not be null.");
        this.context = context.getApplicationContext();

        OcsLog.refreshLogSwitch(this.context);

        this.api = api;
        // This constructor leaves options null.
        this.apiInfo = apiInfo;
        manager = ColorApiManager.getInstance(this.context);
        manager.addClient(this, apiInfo);
    }

    /**
     * Called when the client has connected.
     */
    protected abstract void onConnected();

    /**
     * Registers a request whose listeners are notified on the main looper.
     * @param taskAction listener notified on success.
     * @param taskFailure listener notified on failure.
     * @return Task for the request.
     */
    protected <T> Task<T> registerListener(ListenerHolder.OnSuccessListener<T> taskAction,
                                           ListenerHolder.OnFailureListener<T> taskFailure) {
        // Listeners of tasks registered this way are always notified on the main looper.
        return doRegisterListener(Looper.getMainLooper(), taskAction, taskFailure);
    }

    /**
     * Register a result listener on the main looper.
     *
     * @return R for chaining
     */
    @SuppressWarnings("unchecked")
    public R addOnSuccessListener(ResultListener listener) {
        // A new main-looper handler is built on every call.
        return addOnSuccessListener(listener, new Handler(Looper.getMainLooper()));
    }

    /**
     * Register a result listener.
     *
     * @param listener the result listener
     * @param targetHandler the handler whose looper the listener is notified on.
     * @return R for chaining
     */

    @SuppressWarnings("unchecked")
    public R addOnSuccessListener(ResultListener listener, @Nullable Handler targetHandler) {
        ColorApiManager.dispatchRequest(this, listener, targetHandler);
        return (R) this;
    }

    /**
     * Register a listener to monitor the connection of ApiClient on the main looper.
     *
     * @return R for chaining
     */
    @SuppressWarnings("unchecked")
    public R addOnConnectionListener(ConnectionListener listener) {
        return addOnConnectionListener(listener, new Handler(Looper.getMainLooper()));
    }

    /**
     * Register a listener to monitor the connection of ApiClient.
     *
     * @return R for chaining
     */

    @SuppressWarnings("unchecked")
    public R addOnConnectionListener(ConnectionListener listener, @Nullable Handler handler) {
        manager.executeRequest(this, listener, handler);
        return (R) this;
    }
    /**
     * Indicates whether we have found Open Capabilityservice App on this device.
     */
    protected boolean isServiceInstalled() {
        return PackageChecker.isOcsInstalled(context, "com.coloros.ocs.opencapabilityservice");
    }

    /**
     * Adds this client to the manager cache.
     */
    protected void addToCache() {
        OcsLog.debugMessage("color api add to cache");
        // Registers again under the same apiInfo as the constructors.
        manager.addClient(this, apiInfo);
    }

    /**
     * Asks the manager to disconnect this client.
     */
    protected void disconnectApi() {
        OcsLog.debugMessage("color api disconnect");
        OcsLog.debugTagged("ColorApiManager", "handleDisconnect");
        // The disconnect is posted to the manager's handler, so it runs on that handler's thread
        // after messages already queued there.
        Message message = manager.handler.obtainMessage();
        message.what = 1;
        message.obj = this;
        manager.handler.sendMessage(message);
    }

    /**
     * Registers a request whose listeners are notified on the given looper.
     *
     * @return Task for the request.
     */
    protected <T> Task<T> doRegisterListener(Looper looper, ListenerHolder.OnSuccessListener<T> actionListener,
                                             ListenerHolder.OnFailureListener<T> failureListener) {
        OcsLog.debugMessage("color doRegisterListener");
        // The task is returned immediately. It completes when the queued holder receives an error
        // code, where 0 means success.
        TaskImpl<T> taskImpl = new TaskImpl<>();
        ColorApiManager.queueRequest(this,
                new ListenerHolder<>(looper, taskImpl, actionListener, failureListener));
        return taskImpl;
    }

    /**
     * Get the instance of the {@link #api}.
     *
     * @return The instance of  {@link #api}.
     */
    protected Api<O> getApi() {
        return api;
    }

    /**
     * Get the instance of {@link AuthResult}.
     *
     * @return The instance of {@link AuthResult}.
     */
    protected AuthResult getAuthResult() {
        return ColorApiManager.getAuthResult(this);
    }

    /**
     * Get the remote service.
     *
     * @return The instance of {@link IBinder}.
     */
    protected IBinder getRemoteService() {
        OcsLog.debugMessage("getRemoteService");
        return ColorApiManager.getBinder(this);
    }

    /**
     * Get the version of current capability.
     *
     * @return the version.
     */
    protected int getVersion() {
        return ColorApiManager.getClientVersion(this);
    }

    /**
     * Removes the {@link #api} from the manager's connected and pending caches.
     */

    protected void unregister() {
        // Removes both the connected and the pending entries for this api's key.
        ColorApiManager.removeConnected(api.getKey());
        ColorApiManager.removePending(api.getKey());
    }

    /**
     * Checks whether this client is connected.
     *
     * @return true if connected.
     */
    protected boolean isServiceConnected() {
        return ColorApiManager.isClientConnected(this);
    }

    // ==============Abstract methods list====================

    /**
     * Checks whether the capability is supported.
     *
     * @param capability The param of capability.
     * @return When true is Supported,otherwise not supported.
     */
    public abstract boolean isCapabilitySupported(String capability);

    /**
     * Get the api version.
     *
     * @return the api version.
     */
    public abstract int getApiVersion();

}
