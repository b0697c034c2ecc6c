/*
 * Keeps a process-wide registry of OcsClient instances keyed by ClientFactory.ClientKey and routes
 * API calls to them. addClient builds a ColorClientImpl, stores it in connectedClients and posts
 * message 0, which handleMessage turns into connect(); message 1 disconnects a client and drops
 * its key from both maps. When a client's connection callback fires, its entry moves from
 * connectedClients to pendingClients. The static lookups read these maps directly, so for a key in
 * neither map they do nothing or return a default (null, false or 0).
 */
package com.coloros.ocs.base.common.client;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.coloros.ocs.base.api.ApiInfo;
import com.coloros.ocs.base.common.ApiException;
import com.coloros.ocs.base.common.AuthResult;
import com.coloros.ocs.base.common.BaseHandler;
import com.coloros.ocs.base.common.constant.ErrorCodes;
import com.coloros.ocs.base.util.OcsLog;
import com.coloros.ocs.base.util.Preconditions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class ColorApiManager<O extends ClientFactory.ApiOptions> implements Handler.Callback {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile ColorApiManager instance;
    /**
     * Static, so entries outlive any one manager call; concurrent maps because the static methods
     * and handleMessage may touch them from different threads.
     */
    private static Map<ClientFactory.ClientKey, OcsClient> connectedClients = new ConcurrentHashMap<>();
    // Clients moved here by their connection callback; requests to them fail with their auth result code.
    private static Map<ClientFactory.ClientKey, OcsClient> pendingClients = new ConcurrentHashMap<>();
    private Context context;
    BaseHandler handler;
    private Looper looper;

    /**
     * A connected client keeps l and reports to it later through the given handler. A pending
     * client makes l run at once on the calling thread with its auth code, or -1 when it has no
     * auth result. For an unknown key l is never called.
     */
    static void dispatchRequest(ApiClient api, ResultListener l, @Nullable Handler handler) {
        Preconditions.checkNotNull(api, "colorApi not be null");

        if (connectedClients.containsKey(api.getApi().getKey())) {
            OcsClient client = connectedClients.get(api.getApi().getKey());
            // The null check covers an entry removed between containsKey and get.
            if (client != null) {
                client.addOnSuccessListener(l, handler);
            }
        } else if (pendingClients.containsKey(api.getApi().getKey())) {
            OcsClient client = pendingClients.get(api.getApi().getKey());
            if (client != null) {
                if (l != null) {
                    l.onResult(new ApiException((getApiVersion(client))));
                }
            }
        }
    }

    /**
     * Only connectedClients is consulted, so a pending or unknown client reports 0.
     */
    static int getClientVersion(ApiClient client) {
        Preconditions.checkNotNull(client, "colorApi not be null");
        if (connectedClients.containsKey(client.getApi().getKey())) {
            OcsClient cli = connectedClients.get(client.getApi().getKey());
            if (cli != null) {
                return cli.getServiceVersion();
            }
        }
        return 0;
    }

    /**
     * Used as the failure code for pending clients; a client with no auth result yet yields -1,
     * and queueRequest then passes ErrorCodes.getErrorMessage(-1) to the failure listener.
     */
    private static int getApiVersion(@NonNull OcsClient client) {
        if (client.getAuthResult() != null) {
            return client.getAuthResult().getCode();
        } else {
            return -1;
        }
    }

    /**
     * Same routing as dispatchRequest, but a connected client queues the task itself rather than a
     * listener.
     */
    static <T> void queueRequest(ApiClient api, ListenerHolder<T> task) {
        OcsLog.debugTagged("ColorApiManager", "addQueue " + api.getClass().getSimpleName());
        Preconditions.checkNotNull(api, "colorApi not be null");

        if (connectedClients.containsKey(api.getApi().getKey())) {
            OcsClient client = connectedClients.get(api.getApi().getKey());
            if (client != null) {
                client.enqueueTask(task);
            }
        } else if (pendingClients.containsKey(api.getApi().getKey())) {
            OcsClient client = pendingClients.get(api.getApi().getKey());
            if (client != null) {
                // Without a failure listener the task for a pending client is dropped with no
                // callback.
                if (task.getFailureListener() != null) {
                    int code = getApiVersion(client);
                    task.getFailureListener().onFailure(task.getResult(), code, ErrorCodes.getErrorMessage(code));
                }
            }
        }
    }

    static void removePending(ClientFactory.ClientKey key) {
        pendingClients.remove(key);
    }

    /**
     * True only when the key is in connectedClients and that client reports itself connected;
     * pending clients give false.
     */
    static boolean isClientConnected(ApiClient api) {
        Preconditions.checkNotNull(api, "colorApi not be null");
        if (connectedClients.containsKey(api.getApi().getKey())) {
            OcsClient client = connectedClients.get(api.getApi().getKey());
            if (client != null) {
                return client.isConnected();
            }
        }
        return false;
    }

    static void removeConnected(ClientFactory.ClientKey key) {
        connectedClients.remove(key);
    }

    private ColorApiManager(Context context, Looper looper) {
        // The application context is kept because the singleton lives for the whole process and
        // would otherwise hold on to a shorter-lived context.
        this.context = context.getApplicationContext();
        this.looper = looper;
        // The manager itself is the callback, so messages sent through this handler reach
        // handleMessage below.
        this.handler = new BaseHandler(this.looper, this);
    }

    /**
     * Only the first call's context is used; later calls get the same instance whatever context
     * they pass.
     */
    public static ColorApiManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ColorApiManager.class) {
                if (instance == null) {
                    // The thread started here supplies the looper on which connect and disconnect
                    // messages are handled.
                    HandlerThread thread = new HandlerThread("ColorApiManager", 9);
                    thread.start();
                    instance = new ColorApiManager(context, thread.getLooper());
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing when the key is already in connectedClients. A key that sits only in
     * pendingClients gets a fresh client here.
     */
    final void addClient(final ApiClient apiClient, ApiInfo clientSettings) {
        Preconditions.checkNotNull(apiClient, "colorApi not be null");
        Preconditions.checkNotNull(clientSettings, "clientsettings not be null");
        if (!connectedClients.containsKey(apiClient.getApi().getKey())) {
            OcsLog.debugTagged("ColorApiManager", "addColorClient");
            final OcsClient colorClient = new ColorClientImpl(context, apiClient.getApi(), apiClient.options, clientSettings);
            // The callback is set before the client is stored and before message 0 is sent, so it
            // is in place before connect() can run.
            colorClient.setConnectionCallback(new ConnectionCallback() {
                @Override
                public final void onConnected() {
                    removeConnected(apiClient.getApi().getKey());
                    pendingClients.put(apiClient.getApi().getKey(), colorClient);
                }
            });
            OcsLog.verboseTagged("TAG", "getClientKey " + apiClient.getApi().getKey());
            connectedClients.put(apiClient.getApi().getKey(), colorClient);
            OcsLog.debugTagged("ColorApiManager", "handlerConnect");
            // Connecting is asynchronous: addClient returns once message 0 is queued.
            Message message = this.handler.obtainMessage();
            message.what = 0;
            message.obj = apiClient;
            this.handler.sendMessage(message);
        }

    }

    /**
     * For a key not in connectedClients, l is never called.
     */
    final void executeRequest(ApiClient api, final ConnectionListener l, @Nullable Handler handler) {
        Preconditions.checkNotNull(api, "colorApi not be null");
        if (connectedClients.containsKey(api.getApi().getKey())) {
            OcsClient colorClient = connectedClients.get(api.getApi().getKey());
            if (colorClient != null) {
                // Only an installed service whose client is not yet connected makes l wait for the
                // connection. An already connected client, or a service that is not installed,
                // gets onConnected posted asynchronously.
                if (api.isServiceInstalled() && !colorClient.isConnected()) {
                    colorClient.addOnConnectionListener(l, handler);
                } else {
                    // A null handler sends the callback to the main thread.
                    Looper lp = handler == null ? Looper.getMainLooper() : handler.getLooper();
                    new Handler(lp) {
                        @Override
                        public final void handleMessage(Message message) {
                            super.handleMessage(message);
                            l.onConnected();
                        }
                    }.sendEmptyMessage(0);
                }
            }
        }
    }

    /**
     * Null when the key is not in connectedClients, or when the client has no remote service.
     */
    static IBinder getBinder(ApiClient api) {
        Preconditions.checkNotNull(api, "colorApi not be null");
        IBinder binder = null;
        if (connectedClients.containsKey(api.getApi().getKey())) {
            OcsClient client = connectedClients.get(api.getApi().getKey());
            if (client != null) {
                binder = client.getRemoteService();
            }
        }
        return binder;
    }

    /**
     * Null for pending or unknown clients, as only connectedClients is read.
     */
    static AuthResult getAuthResult(ApiClient apiClient) {
        Preconditions.checkNotNull(apiClient, "colorApi not be null");
        if (connectedClients.containsKey(apiClient.getApi().getKey())) {
            OcsClient colorClient = connectedClients.get(apiClient.getApi().getKey());
            if (colorClient != null) {
                return colorClient.getAuthResult();
            }
        }
        return null;
    }

    /**
     * Message 0 is ignored once the client has left connectedClients, for example after its
     * connection callback moved it to pendingClients. Message 1 disconnects and then clears the
     * key from both maps, but only when the key is still in connectedClients. Returning false lets
     * the handler run its own handleMessage as well.
     */
    @Override
    public boolean handleMessage(Message msg) {
        ApiClient clientInfo;
        OcsLog.debugTagged("ColorApiManager", "handle message " + msg.what);
        switch (msg.what) {
            case 0:
                OcsLog.debugTagged("ColorApiManager", "handle connect");
                clientInfo = (ApiClient) msg.obj;
                if (clientInfo != null && clientInfo.getApi().getKey() != null) {
                    OcsClient api = connectedClients.get(clientInfo.getApi().getKey());
                    if (api != null) {
                        OcsLog.verboseTagged("ColorApiManager", "colorApiClient is not null,will connect");
                        api.connect();
                        break;
                    }
                }
                break;
            case 1:
                clientInfo = (ApiClient) msg.obj;
                if (clientInfo != null && clientInfo.getApi().getKey() != null) {
                    OcsClient api = connectedClients.get(clientInfo.getApi().getKey());
                    if (api != null) {
                        OcsLog.verboseTagged("ColorApiManager", "colorApiClient is not null,will disconnect");
                        api.disconnect();
                        removeConnected(clientInfo.getApi().getKey());
                        removePending(clientInfo.getApi().getKey());
                        break;
                    }
                }
                break;
        }
        return false;
    }
}
