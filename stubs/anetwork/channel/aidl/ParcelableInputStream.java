// Stand-in for Alibaba ANet's response-body stream type (the ANet network SDK is not served here).
// The project's RequestCallbacks only passes it through, so it declares nothing.
package anetwork.channel.aidl;

public interface ParcelableInputStream {
}
