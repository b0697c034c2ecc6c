// Stand-in for Alibaba ANet's statistic of one request (the ANet network SDK is not served here):
// the host it went to.
package anet.channel.statist;

public class RequestStatistic {
    public String host;

    public RequestStatistic(String host) {
        this.host = host;
    }
}
