/*
 * Result of an executed request: status code and text, body bytes, headers, statistics, and any
 * error.
 */
package network.api;

import anetwork.channel.statist.StatisticData;

import java.util.List;
import java.util.Map;

public interface Response2 {
    String getStatusText();

    StatisticData getStatisticData();

    int getStatusCode();

    byte[] getBytes();

    Map<String, List<String>> getResponseHeaders();

    Throwable getError();
}
