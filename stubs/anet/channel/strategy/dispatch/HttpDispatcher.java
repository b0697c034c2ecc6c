// Stand-in for Alibaba ANet's dispatcher of host strategies (the ANet network SDK is not served
// here): the hosts it asks strategies for.
package anet.channel.strategy.dispatch;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class HttpDispatcher {
    private static final HttpDispatcher instance = new HttpDispatcher();
    private final Set<String> hosts = new CopyOnWriteArraySet<>();

    public static HttpDispatcher getInstance() {
        return instance;
    }

    public void addHosts(Collection<String> newHosts) {
        hosts.addAll(newHosts);
    }
}
