/*
 * Orders ApiRequest objects by descending getPriority: for priorities 5 and 0, compare returns 0 -
 * 5 = -5, so the priority-5 request sorts first.
 */
package app.login.request;

import java.util.Comparator;

/**
 * 按优先级从高到低比较请求
 */
public class PriorityComparator implements Comparator {

    public int compareByPriority(ApiRequest first, ApiRequest second) {
        return second.getPriority() - first.getPriority();
    }

    @Override
    public int compare(Object first, Object second) {
        return compareByPriority((ApiRequest) first, (ApiRequest) second);
    }
}
