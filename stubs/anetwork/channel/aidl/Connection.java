// Stand-in for Alibaba ANet's streaming connection type (the ANet network SDK is not served here).
// The project's RequestExecutor only names it as a return type, so it declares nothing.
package anetwork.channel.aidl;

public interface Connection {
}
