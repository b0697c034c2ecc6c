// Stand-in for Alibaba ANet's per-request statistics (the ANet network SDK is not served here).
// The project's Response2 and ResultHolder only hand it on, so it holds nothing.
package anetwork.channel.statist;

public class StatisticData {
}
