/*
 * Keeps a static, process-wide registry of caches, each paired with a prediction and a priority,
 * and picks the cache for a request by asking the predictions in priority order. Lookups and
 * clearing share the read lock, while registering and removing take the write lock, so the list is
 * never changed during a scan.
 */
package anetwork.channel.cache;

import anet.channel.util.ALog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CacheManager {
    /**
     * Equal priorities keep registration order, because Collections.sort is stable.
     */
    private static List<CacheEntry> entries = new ArrayList<>();

    private static class CacheEntry implements Comparable {

        final Cache cache;

        final Prediction prediction;

        final int priority;

        CacheEntry(Cache cache, Prediction prediction, int priority) {
            this.cache = cache;
            this.prediction = prediction;
            this.priority = priority;
        }

        @Override
        public int compareTo(Object another) {
            CacheEntry right = (CacheEntry) another;
            return comparePriority(right);
        }

        public int comparePriority(CacheEntry right) {
            // Negative when this entry has the lower priority, e.g. 1 against 5 gives -4, so this
            // entry sorts first.
            return this.priority - right.priority;
        }
    }

    private static final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();
    private static final ReentrantReadWriteLock.ReadLock readLock = rwLock.readLock();
    private static final ReentrantReadWriteLock.WriteLock writeLock = rwLock.writeLock();

    public static Cache findCache(String key, Map<String, String> requestHeaders) {
        try {
            readLock.lock();
            for (CacheEntry entry : entries) {
                // The first prediction that accepts the key and headers wins; null is returned
                // when none does or nothing is registered.
                if (entry.prediction.handleCache(key, requestHeaders)) {
                    return entry.cache;
                }
            }
            return null;
        } finally {
            readLock.unlock();
        }
    }

    // Entries are kept sorted by ascending priority.
    public static void register(Cache cache, Prediction prediction, int priority) {
        if (cache == null) {
            throw new IllegalArgumentException("cache is null");
        }
        if (prediction == null) {
            throw new IllegalArgumentException("prediction is null");
        }
        try {
            writeLock.lock();
            entries.add(new CacheEntry(cache, prediction, priority));
            // Re-sorting the whole list on every insert keeps the order that findCache relies on.
            Collections.sort(entries);
        } finally {
            writeLock.unlock();
        }
    }

    public static void remove(Cache cache) {
        try {
            writeLock.lock();
            ListIterator<CacheEntry> cacheIter = entries.listIterator();
            while (cacheIter.hasNext()) {
                CacheEntry cacheEntry = cacheIter.next();
                // Matches by identity, not equals, and removes only the first entry for a cache
                // registered more than once.
                if (cacheEntry.cache == cache) {
                    cacheIter.remove();
                    break;
                }
            }
        } finally {
            writeLock.unlock();
        }
    }


    public static void clearAll() {
        ALog.w("anet.CacheManager", "clearAllCache", null);
        try {
            // The read lock suffices because only the caches are cleared, not the entry list; a
            // cache that throws does not stop the rest.
            readLock.lock();
        for (CacheEntry cacheEntry : entries) {
            try {
                cacheEntry.cache.clear();
            } catch (Exception e) {
                // ignore
            }
        }
        } finally {
            readLock.unlock();
        }
    }
}
