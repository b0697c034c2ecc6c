/*
 * Holds two process-wide static maps, one of ServiceHandler and one of ConfigStore objects, keyed
 * by string and shared by every caller. Because they are ConcurrentHashMaps, threads can read and
 * write them without extra locking.
 */
package app.crypto.util;

import app.auth.config.ConfigStore;
import app.crypto.handler.ServiceHandler;

import java.util.concurrent.ConcurrentHashMap;

public class ObjectRegistry {
    private static ConcurrentHashMap<String, ServiceHandler> handlers = new ConcurrentHashMap<>(16);
    private static ConcurrentHashMap<String, ConfigStore> cache = new ConcurrentHashMap<>();

    /**
     * Null keys or values are dropped silently, because ConcurrentHashMap would throw on them;
     * putHandler has no such check.
     */
    public static void putCache(String key, ConfigStore configStore) {
        if (key == null || configStore == null) {
            return;
        }
        cache.put(key, configStore);
    }

    public static void putHandler(String key, ServiceHandler handler) {
        handlers.put(key, handler);
    }

    public static boolean isHandlersEmpty() {
        return handlers.isEmpty();
    }

    public static boolean lacksHandler(String key) {
        return !handlers.containsKey(key);
    }

    public static ServiceHandler getHandler(String key) {
        return handlers.get(key);
    }

    public static void removeHandler(String key) {
        handlers.remove(key);
    }

    /**
     * A null key gets a new ConfigStore(0) rather than null, while an unknown non-null key returns
     * null.
     */
    public static ConfigStore getCachedSession(String key) {
        if (key != null) {
            return cache.get(key);
        }
        return new ConfigStore(0);
    }
}
