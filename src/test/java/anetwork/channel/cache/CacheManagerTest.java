package anetwork.channel.cache;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.Collections;
import java.util.Map;

/**
 * A request gets the matching cache registered with the lowest priority number; a removed cache is
 * no longer found.
 */
public class CacheManagerTest {

    private static Cache cache() {
        return new Cache() {
            @Override
            public void clear() {
            }
        };
    }

    private static Prediction matching(final String prefix) {
        return new Prediction() {
            @Override
            public boolean handleCache(String key, Map<String, String> requestHeaders) {
                return key.startsWith(prefix);
            }
        };
    }

    @Test
    public void lowestPriorityMatchWins() {
        Cache images = cache();
        Cache all = cache();
        CacheManager.register(all, matching("https://"), 5);
        CacheManager.register(images, matching("https://img."), 1);
        Map<String, String> headers = Collections.emptyMap();

        assertSame(images, CacheManager.findCache("https://img.example/a.png", headers));
        assertSame(all, CacheManager.findCache("https://api.example/list", headers));

        CacheManager.remove(images);
        assertSame(all, CacheManager.findCache("https://img.example/a.png", headers));
        CacheManager.remove(all);
        assertNull(CacheManager.findCache("https://img.example/a.png", headers));
    }
}
