/*
 * Empty type that lets unrelated callback interfaces share one parameter.
 */
package network.api;

public interface CallbackMarker {}
