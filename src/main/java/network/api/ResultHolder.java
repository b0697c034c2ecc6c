/*
 * Nests two result views: ResponseInfo carries the status, a description and statistics, and
 * ResponseData carries a code, a message and bytes with an offset and a size.
 */
package network.api;

import anetwork.channel.statist.StatisticData;

public class ResultHolder {

    public interface ResponseInfo {
        int getStatusCode();

        String getDescription();

        StatisticData getStatisticData();
    }

    public interface ResponseData {
        int getCode();

        String getMessage();

        byte[] getBytes();

        int getOffset();

        int getSize();
    }
}
