// Stand-in for Alibaba ANet's request-body type (the ANet network SDK is not served here). The
// project's request API (network.api.Request2) only passes it through, so it declares nothing.
package anet.channel.request;

public interface BodyEntry {
}
