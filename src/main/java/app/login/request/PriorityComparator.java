package app.login.request;

import java.util.Comparator;

/**
 * 按优先级从高到低比较请求
 */
public class PriorityComparator implements Comparator {

    public int compareByPriority(ApiRequest request, ApiRequest request2) {
        // Subtracting the first priority from the second sorts higher priorities first. Equal
        // priorities compare as 0.
        return request2.getPriority() - request.getPriority();
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return compareByPriority((ApiRequest) obj, (ApiRequest) obj2);
    }
}
