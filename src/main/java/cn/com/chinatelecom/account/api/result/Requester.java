/*
 * Sends a request to url with body and method, returning an ApiResult.
 */
package cn.com.chinatelecom.account.api.result;

public interface Requester {
    ApiResult send(String url, String body, int method, HttpRequest request);
}
