/*
 * Groups four callback interfaces for an executing request: a body stream, final response info,
 * headers with status code, and data chunks. Each extends CallbackMarker, so any one of them can
 * be passed as RequestExecutor's callback, and each receives the caller's context object.
 */
package network.api;

import anetwork.channel.aidl.ParcelableInputStream;

import java.util.List;
import java.util.Map;

public class RequestCallbacks {

    public interface InputStreamCallback extends CallbackMarker {
        void onInputStream(ParcelableInputStream stream, Object context);
    }

    public interface ResponseCallback extends CallbackMarker {
        void onResponse(ResultHolder.ResponseInfo info, Object context);
    }

    public interface HeaderCallback extends CallbackMarker {
        boolean onHeaders(int status_code, Map<String, List<String>> headers, Object context);
    }

    public interface DataCallback extends CallbackMarker {
        void onData(ResultHolder.ResponseData data, Object context);
    }
}
