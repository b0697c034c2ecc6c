/*
 * Read-only pair of a string key and a string value.
 */
package network.api;

public interface KeyValuePair {
    String getKey();

    String getValue();
}
