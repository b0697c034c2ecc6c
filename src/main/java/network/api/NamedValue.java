/*
 * Read-only pair of a string name and a string value.
 */
package network.api;

public interface NamedValue {
    String getName();

    String getValue();
}
