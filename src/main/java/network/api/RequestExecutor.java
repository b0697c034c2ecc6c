/*
 * Runs a Request2 in three ways: asynchronously with a Handler and a callback, returning a Future;
 * synchronously; or by opening a Connection.
 */
package network.api;

import android.os.Handler;

import anetwork.channel.aidl.Connection;

import java.util.concurrent.Future;

public interface RequestExecutor {
    Future<Response2> submitAsync(Request2 request, Object requestContext, Handler handler, CallbackMarker callback);

    Response2 executeSync(Request2 request, Object requestContext);

    Connection openConnection(Request2 request, Object requestContext);
}
