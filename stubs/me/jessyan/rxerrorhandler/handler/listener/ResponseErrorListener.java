// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler): the app-wide listener every request error is handed to.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {

    void handleResponseError(Context context, Throwable t);

    ResponseErrorListener EMPTY = (context, t) -> {
    };
}
