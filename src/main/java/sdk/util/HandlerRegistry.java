/*
 * Keeps two process-wide, thread-safe maps keyed by request ID, one of Handler2 callbacks and one
 * of ConfigStore responses. Handlers can be added, checked, looked up and removed. Responses can
 * only be added and read, and nothing here removes them.
 */
package sdk.util;

import sdk.callback.Handler2;
import app.settings.ConfigStore;

import java.util.concurrent.ConcurrentHashMap;

public class HandlerRegistry {

    private static ConcurrentHashMap<String, Handler2> handlers;
    private static ConcurrentHashMap<String, ConfigStore> responses;

    static {
        handlers = new ConcurrentHashMap<>(16);
        responses = new ConcurrentHashMap<>();
    }

    public static void putResponse(String requestID, ConfigStore extResponse) {
        // Null IDs or responses are dropped silently, since ConcurrentHashMap rejects null keys
        // and values.
        if (requestID == null) {
            return;
        }

        if (extResponse == null) {
            return;
        }
        responses.put(requestID, extResponse);
    }


    public static void putHandler(String requestID, Handler2 handler) {
        // A null ID or handler throws NullPointerException, and a repeated ID replaces the earlier
        // handler.
        handlers.put(requestID, handler);
    }


    public static boolean isEmpty() {
        return handlers.isEmpty();
    }

    public static boolean isUnregistered(String requestId) {
        return !handlers.containsKey(requestId);
    }

    public static Handler2 getHandler(String requestId) {
        return handlers.get(requestId);
    }

    public static void removeHandler(String requestId) {
        handlers.remove(requestId);
    }

    public static ConfigStore getResponse(String requestID) {
        // A null ID yields a new ConfigStore(0), but an unknown ID yields null.
        if (requestID != null) {
            return responses.get(requestID);
        }
        return new ConfigStore(0);
    }
}
