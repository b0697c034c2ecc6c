/*
 * Source of configuration strings that can be registered, unregistered and notified of updates.
 */
package network.config;

public interface ConfigListener {
    String getConfig(String... keys);

    void onConfigUpdate(String config);

    void register();

    void unRegister();
}
