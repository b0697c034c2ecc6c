/*
 * Receives a completed HttpResponse through onResponse, or an HttpError through onFailure.
 */
package app.http.response;

public interface ResponseCallback {
    void onResponse(HttpResponse response);
    void onFailure(HttpError error);
}
