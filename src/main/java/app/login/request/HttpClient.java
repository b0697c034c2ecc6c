/*
 * A singleton that performs one blocking HTTP or HTTPS exchange, optionally bound to a given
 * Android Network such as the cellular one from MobileNetworkRequester. The ApiRequest overload
 * derives URL, method, content type, headers, params and Host from the request and delegates to
 * the general execute. That method puts params in the query string for GET and in the body
 * otherwise, and installs a custom socket factory and hostname check for HTTPS. On a 302 it issues
 * a header-less GET to the Location. A 200 yields the first body line and the Set-Cookie value,
 * and any throwable is rethrown as an ErrorCodes WebException.
 */
package app.login.request;

import app.login.util.Logger;
import app.login.util.NetworkUtils;

import android.content.Context;
import android.net.Network;
import android.os.Build;
import android.text.TextUtils;

import cc.quicklogin.common.exception.ErrorCodes;
import cc.quicklogin.common.exception.WebException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpClient {
    private static HttpClient instance;
    /**
     * The list is empty, so in practice only the default verifier decides.
     */
    private static final String[] blockedHosts = new String[]{};
    private Context appContext;

    /**
     * Used for both the connect and read timeouts.
     */
    private int timeoutMillis = 5000;

    /**
     * Lazily created under a class lock; only the first caller's application context is kept.
     */
    public static HttpClient getInstance(Context context) {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient(context);
                }
            }
        }
        return instance;
    }

    private HttpClient(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * A JSONObject becomes key=value pairs joined by "&", with values URL-encoded as UTF-8 and
     * keys left as is; {"a":"x y","b":1} gives "a=x+y&b=1" in the keys iterator's order. A key
     * whose value can't be read is skipped, and an empty object gives "". Any other object uses
     * toString.
     */
    private String encodeParams(Object params) {
        String string = "";
        if (params instanceof JSONObject) {
            Iterator<String> keys = ((JSONObject) params).keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    string += String.format("%s=%s&", key, URLEncoder.encode(((JSONObject) params).get(key).toString(), "utf-8"));
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // Drops the trailing "&" left by the loop.
            if (string.length() > 0) {
                string = string.substring(0, string.length() - 1);
            }
        } else {
            string = params.toString();
        }
        return string;
    }

    public HttpClientResponse execute(Network network, ApiRequest request) {
        // Only GET or POST can come from a request, and only form or JSON content types;
        // isJsonBody is not consulted.
        String method = request.isGet() ? "get" : "post";
        String contentType = request.isFormEncoded() ?
                "application/x-www-form-urlencoded" : "application/json";


        return execute(network, request.buildUrl(), method, request.getHeaders(),
                request.getParams(), request.getHost(), contentType);
    }


    public HttpClientResponse executeWithoutHeaders(Network network, String url, String method, Object params, String host, String contentType) {
        return execute(network, url, method, null, params, host, contentType);
    }

    public HttpClientResponse execute(Network network, String url, String method, Map<String, String> headers, Object params, String host, String contentType) {
        HttpURLConnection connection = null;
        long start = 0;
        try {
            // Thrown inside the try, so the catch rethrows it as REQUEST_FAILED with this same
            // no-network message.
            if (!NetworkUtils.isNetworkAvailable(appContext)) {
                throw ErrorCodes.REQUEST_FAILED.setMsg("网络请求失败，当前无可用网络！");
            }
            start = System.currentTimeMillis();
            String paramsString = "";
            if (params != null) {
                if ("get".equalsIgnoreCase(method)) {
                    //get请求参数拼接到地址上，请求体为空
                    String query = encodeParams(params);
                    // Tracing query "b=2": "u?a=1" becomes "u?a=1&b=2", "u?" (no "=") becomes
                    // "u?b=2", and "u" becomes "u?b=2".
                    if (url.contains("?")) {

                        if (url.contains("=")) {
                            url = url + "&" + query;
                        } else {
                            url = url.substring(0, url.lastIndexOf("?") + 1) + query;
                        }
                    } else {
                        url = url + "?" + query;
                    }
                } else {
                    //非get请求
                    if ("application/x-www-form-urlencoded".equalsIgnoreCase(contentType)) {
                        //表单提交
                        paramsString = encodeParams(params);
                    } else if ("application/json".equalsIgnoreCase(contentType)) {
                        paramsString = params.toString();
                    }
                }
            }


            URL requestUrl = null;
            requestUrl = new URL(url);

            //判断系统版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (url.startsWith("https")) {
                    if (network != null) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                            return null;
                        }
                        connection = (HttpsURLConnection) network.openConnection(requestUrl);
                    } else {
                        connection = (HttpsURLConnection) requestUrl.openConnection();
                    }

                    HttpsURLConnection secureConnection = (HttpsURLConnection) connection;
                    // Rejects empty hostnames, then anything in blockedHosts, and otherwise defers
                    // to the platform's default verifier.
                    HostnameVerifier delegate = new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostname, SSLSession sslSession) {
                            if (TextUtils.isEmpty(hostname)) {
                                return false;
                            } else {
                                return !Arrays.asList(blockedHosts)
                                        .contains(hostname)
                                        && HttpsURLConnection.getDefaultHostnameVerifier()
                                        .verify(hostname, sslSession);
                            }
                        }
                    };

                    // An empty keystore of the default type, loaded with null stream and password,
                    // is handed to TlsSocketFactory, whose SSLContext supplies the socket factory.
                    KeyStore keystore;
                    keystore = KeyStore.getInstance(KeyStore.getDefaultType());
                    keystore.load(null, null);
                    SSLSocketFactory socketFactory = new TlsSocketFactory(keystore)
                            .getSslContext().getSocketFactory();
                    secureConnection.setSSLSocketFactory(socketFactory);
                    secureConnection.setHostnameVerifier(delegate);

                } else {
                    if (network == null) {
                        connection = (HttpURLConnection) requestUrl.openConnection();
                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                            return null;
                        }
                        connection = (HttpURLConnection) network.openConnection(requestUrl);
                    }
                }
            } else {
                return null;
            }
            connection.setConnectTimeout(timeoutMillis); //建立连接超时
            connection.setReadTimeout(timeoutMillis);    //读取响应超时
            connection.setDoInput(true);
            // Only POST enables output and sends Content-Type.
            if ("post".equalsIgnoreCase(method)) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType);
                connection.setRequestMethod("POST");
            } else if ("get".equalsIgnoreCase(method)) {
                connection.setRequestMethod("GET");
            } else {
                connection.setRequestMethod(method);
            }
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("Charset", "utf-8");
            // Null leaves the Host header unset, "" copies the URL's own host, and anything else
            // is sent verbatim.
            if (host != null) {
                connection.setRequestProperty("Host", "".equals(host) ? requestUrl.getHost() : host);
            }

            // Built only for the debug log below; the headers themselves are set on the connection
            // in the same loop.
            StringBuilder header = new StringBuilder();
            if (headers != null && headers.size() > 0) {
                for (String key : headers.keySet()) {
                    header.append(key).append(":").append(headers.get(key)).append(";");
                    connection.setRequestProperty(key, headers.get(key));
                }
            }

            connection.connect();
            Logger.debug("正在执行请求：" + url + "，请求Header为：" + header.toString() + "，请求Body为：" + paramsString);
            // Every non-GET writes a body, which is an empty string when params were null.
            if (!"get".equalsIgnoreCase(method)) {
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(connection.getOutputStream());
                outputStreamWriter.write(paramsString);
                outputStreamWriter.flush();
                outputStreamWriter.close();

            }
            // Only 200 counts as success. The cookie is masked in the log but returned in full.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                long end = System.currentTimeMillis();
                Logger.debug("请求地址：" + url + "\n 耗时：" + (end - start) + "毫秒");
                String cookie = connection.getHeaderField("Set-Cookie");
                Logger.debug("cookie:" + (cookie != null ? "***" : null));

                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

                HttpClientResponse response = new HttpClientResponse();
                // Reads a single line, so a multi-line body is cut to its first line, and an empty
                // body gives null.
                response.setBody(bufferedReader.readLine());
                response.setCookie(cookie);
                return response;
            } else if (connection.getResponseCode() == HttpURLConnection.HTTP_MOVED_TEMP) {
                // The redirect is a GET with no headers, params or Host override. The original
                // connection is still disconnected in finally after the nested call returns.
                String location = connection.getHeaderField("Location");
                return executeWithoutHeaders(network, location, "get", null, null, null);
            } else {
                // Caught just below and rethrown as REQUEST_FAILED, keeping this status-code
                // message.
                throw ErrorCodes.REQUEST_FAILED.setMsg("网络请求失败，状态码：" + connection.getResponseCode() + "，原因：" + connection.getResponseMessage());
            }
        } catch (final Throwable e) {
            Logger.debug(e.getMessage());
            e.printStackTrace();
               // An unknown-host failure naming one particular host maps to UNKNOWN_HOST instead
               // of REQUEST_FAILED.
               if(e instanceof UnknownHostException && (e.getMessage() != null) && (e.getMessage().contains("opencloud.wostore.cn"))){
                throw ErrorCodes.UNKNOWN_HOST.setMsg(e.getMessage());
            }
            // A WebException keeps its own message; every other throwable, or an empty message,
            // gets the generic request-failed text.
            String errorMessage = e instanceof WebException ? ((WebException)e).getMsg() : null;
            errorMessage = TextUtils.isEmpty(errorMessage) ? "网络请求失败，原因：请求发生异常" : errorMessage;
            throw ErrorCodes.REQUEST_FAILED.setMsg(errorMessage);
        } finally {
            // Runs on success, error and redirect alike.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
