/*
 * Holds process-wide network settings in static volatile fields that other code reads through
 * getters and changes through setters, plus host and path lists parsed from JSON strings. Three
 * settings (the cache flag, channel local instance and SPDY when binding fails) are persisted in
 * the default SharedPreferences. Their setters write them and loadPersistedSettings reads them
 * back, which needs NetworkSdkSetting to already have a context. Each list updater builds a new
 * collection and swaps the field in with one write, so a reader sees either the whole old list or
 * the whole new one. isServiceOptimizeActive also needs setInitialized(true).
 */
package network.config;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import anet.channel.AwcnConfig;
import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.statist.RequestStatistic;
import anet.channel.strategy.dispatch.HttpDispatcher;
import anet.channel.strategy.utils.c;
import anet.channel.thread.ThreadPoolExecutorFactory;
import anet.channel.util.ALog;
import anet.channel.util.HttpUrl;

import anetwork.channel.cache.CacheManager;
import anetwork.channel.http.NetworkSdkSetting;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkConfigCenter {
    private static final String TAG = "anet.NetworkConfigCenter";
    // Sentinel list: a host mapped to it matches every path
    private static final List<String> wildcardList = new ArrayList<>();
    /**
     * setConnectTimeout overwrites this with no range check, and the same holds for the read
     * timeout and the retry count.
     */
    private static volatile int connectTimeout = 10000;
    private static volatile int maxRetryTimes = 5;
    /**
     * The listener currently registered; setConfigListener unregisters it before replacing it.
     */
    private static volatile ConfigListener configListener = null;
    /**
     * Changed only by setInitialized; read by isServiceOptimizeActive.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean httpDnsEnabled = false;
    private static volatile boolean serviceOptimizeEnabled = true;
    private static volatile boolean connectionPoolEnabled = true;
    private static volatile boolean autoReconnectEnabled = true;
    private static volatile boolean cacheEnabled = true;
    private static volatile boolean debugEnabled = false;
    private static volatile boolean sessionAsyncEnabled = true;
    private static volatile boolean dnsPrefetchEnabled = true;
    /**
     * A null value means no list is configured, so every membership check answers false; the same
     * holds for the other three lists below.
     */
    private static volatile CopyOnWriteArrayList<String> hostWhiteList = null;
    private static volatile CopyOnWriteArrayList<String> requestWhiteList = null;
    /**
     * Maps each host to the path prefixes allowed for it; a host mapped to wildcardList allows any
     * path.
     */
    private static volatile ConcurrentHashMap<String, List<String>> whiteUrlMap = null;
    private static volatile ConcurrentHashMap<String, List<String>> degradeRequestMap = null;
    /**
     * Mirrors the Cache.Flag preference; changing it through setCacheFlag clears the cache.
     */
    private static volatile long cacheFlag = 0;
    private static volatile boolean spdyEnabled = true;
    private static volatile boolean sslEnabled = true;
    private static volatile boolean experimentEnabled = false;
    private static volatile boolean channelLocalInstanceEnabled = false;
    public static final String SERVICE_OPTIMIZE_KEY = "SERVICE_OPTIMIZE";
    private static volatile boolean allowSpdyWhenBindFailed = true;
    private static volatile int readTimeout = 60000;
    public static final String SESSION_ASYNC_OPTIMIZE_KEY = "SESSION_ASYNC_OPTIMIZE";

    public NetworkConfigCenter() {
    }

    public static boolean isExperimentEnabled() {
        return NetworkConfigCenter.experimentEnabled;
    }

    /**
     * true turns HTTP DNS on, sets the normal executor pool to 16 and registers one preset
     * session. false turns HTTP DNS off and sets the pool to 6, but leaves any preset sessions
     * that are already registered in place.
     */
    public static void setPerformanceMode(boolean perf_mode) {
        if (perf_mode) {
            NetworkConfigCenter.setHttpDnsEnabled(true);
            ThreadPoolExecutorFactory.setNormalExecutorPoolSize(16);
            AwcnConfig.registerPresetSessions("[{\"host\":\"trade.shop.example\", \"protocol\":\"http2\", \"rtt\":\"0rtt\", \"publicKey\": \"acs\", \"isKeepAlive\":true}]");
        } else {
            NetworkConfigCenter.setHttpDnsEnabled(false);
            ThreadPoolExecutorFactory.setNormalExecutorPoolSize(6);
        }
    }

    public static int getReadTimeout() {
        return NetworkConfigCenter.readTimeout;
    }

    public static int getConnectTimeout() {
        return NetworkConfigCenter.connectTimeout;
    }

    public static int getMaxRetryTimes() {
        return NetworkConfigCenter.maxRetryTimes;
    }

    public static boolean isServiceOptimizeActive() {
        // Both flags must be true: enabling the optimization has no effect until
        // setInitialized(true) has been called.
        return NetworkConfigCenter.serviceOptimizeEnabled && NetworkConfigCenter.initialized;
    }

    /**
     * Restores the three persisted settings and falls back to each field's default when a key is
     * absent. The preference keys must match those written by the matching setters.
     */
    public static void loadPersistedSettings() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(NetworkSdkSetting.getContext());
        NetworkConfigCenter.cacheFlag = preferences.getLong("Cache.Flag", 0);
        NetworkConfigCenter.channelLocalInstanceEnabled = preferences.getBoolean("CHANNEL_LOCAL_INSTANCE_ENABLE", false);
        NetworkConfigCenter.allowSpdyWhenBindFailed = preferences.getBoolean("ALLOW_SPDY_WHEN_BIND_SERVICE_FAILED", true);
    }

    public static boolean isAllowSpdyWhenBindFailed() {
        return NetworkConfigCenter.allowSpdyWhenBindFailed;
    }

    public static boolean isDebugEnabled() {
        return NetworkConfigCenter.debugEnabled;
    }

    /**
     * The match ignores case, so "Order" matches the entry "order". A null or empty id is never
     * listed.
     */
    public static boolean isInRequestWhiteList(String bizId) {
        if (TextUtils.isEmpty(bizId)) {
            return false;
        }

        // Reads the volatile field once, so the null check and the loop use the same list even if
        // an update swaps it meanwhile.
        CopyOnWriteArrayList<String> whiteList = NetworkConfigCenter.requestWhiteList;
        if (whiteList == null) {
            return false;
        }

        for (String whiteBizId : whiteList) {
            if (bizId.equalsIgnoreCase(whiteBizId)) {
                return true;
            }
        }

        return false;
    }

    public static boolean isChannelLocalInstanceEnabled() {
        return NetworkConfigCenter.channelLocalInstanceEnabled;
    }

    public static boolean isDnsPrefetchEnabled() {
        return NetworkConfigCenter.dnsPrefetchEnabled;
    }

    public static boolean isConnectionPoolEnabled() {
        return NetworkConfigCenter.connectionPoolEnabled;
    }

    public static boolean isHttpDnsEnabled() {
        return NetworkConfigCenter.httpDnsEnabled;
    }

    public static boolean isServiceOptimizeEnabled() {
        return NetworkConfigCenter.serviceOptimizeEnabled;
    }

    public static boolean isSessionAsyncEnabled() {
        return NetworkConfigCenter.sessionAsyncEnabled;
    }

    /**
     * Compares the statistic's host with each listed host, ignoring case. A null statistic, a
     * missing list or an empty host gives false.
     */
    public static boolean isHostInWhiteList(RequestStatistic request_statistic) {
        if (request_statistic == null) {
            return false;
        }

        CopyOnWriteArrayList<String> whiteList = NetworkConfigCenter.hostWhiteList;
        if (whiteList == null) {
            return false;
        }

        if (TextUtils.isEmpty(request_statistic.host)) {
            return false;
        }

        for (String host : whiteList) {
            if (request_statistic.host.equalsIgnoreCase(host)) {
                return true;
            }
        }

        return false;
    }

    public static boolean isCacheEnabled() {
        return NetworkConfigCenter.cacheEnabled;
    }

    public static boolean isAutoReconnectEnabled() {
        return NetworkConfigCenter.autoReconnectEnabled;
    }

    public static void setInitialized(boolean initialized) {
        NetworkConfigCenter.initialized = initialized;
    }

    public static boolean isSpdyEnabled() {
        return NetworkConfigCenter.spdyEnabled;
    }

    public static boolean isSSLEnabled() {
        return NetworkConfigCenter.sslEnabled;
    }

    /**
     * Looks up the URL's exact host in the degrade map. A host mapped to "*" degrades every path;
     * otherwise the path must start with one of the listed prefixes.
     */
    public static boolean isDegradeRequest(HttpUrl httpUrl) {
        if (httpUrl == null) {
            return false;
        }
        ConcurrentHashMap<String, List<String>> degradeRequestMap = NetworkConfigCenter.degradeRequestMap;
        if (degradeRequestMap == null) {
            return false;
        }
        List<String> paths = degradeRequestMap.get(httpUrl.host());
        if (paths == null) {
            return false;
        }
        // The comparison is by identity: only the shared sentinel stored for "*" counts as a
        // wildcard.
        if (paths == wildcardList) {
            return true;
        }
        for (String path : paths) {
            // Plain prefix test: the prefix "/api" matches "/api/v1", and also "/apiary".
            if (httpUrl.path().startsWith(path)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same lookup as isDegradeRequest, but against the host and path map set by
     * updateWhiteUrlList.
     */
    public static boolean isInWhiteUrlList(HttpUrl httpUrl) {
        if (httpUrl == null) {
            return false;
        }

        ConcurrentHashMap<String, List<String>> urlMap = NetworkConfigCenter.whiteUrlMap;
        if (urlMap == null) {
            return false;
        }

        List<String> paths = urlMap.get(httpUrl.host());
        if (paths == null) {
            return false;
        }

        if (paths == NetworkConfigCenter.wildcardList) {
            return true;
        }

        for (String path : paths) {
            if (httpUrl.path().startsWith(path)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Parses a JSON array of host strings and passes those accepted by c.c to HttpDispatcher.
     * Invalid JSON is logged and no hosts are added.
     */
    public static void addDispatchHosts(String hosts) {

        JSONArray array;
        int len;
        int i;
        // In any process other than the target process the call does nothing.
        if (!GlobalAppRuntimeInfo.isTargetProcess()) {
            return;
        }

        try {
            array = new JSONArray(hosts);
            len = array.length();
            List<String> strList = new ArrayList<>(len);
            i = 0;
            while (i < len) {
                String tmp = array.getString(i);
                if (c.c(tmp)) {
                    strList.add(tmp);
                }
                ++i;
            }
            HttpDispatcher.getInstance().addHosts(strList);
        } catch (JSONException e) {
            ALog.e(TAG, "parse hosts failed", null, e, new Object[0]);
        }
    }

    /**
     * Updates the field first and then persists it, so the new value applies at once and survives
     * a restart through loadPersistedSettings.
     */
    public static void setAllowSpdyWhenBindFailed(boolean allowSpdyWhenBindFailed) {
        NetworkConfigCenter.allowSpdyWhenBindFailed = allowSpdyWhenBindFailed;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(NetworkSdkSetting.getContext());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("ALLOW_SPDY_WHEN_BIND_SERVICE_FAILED", NetworkConfigCenter.allowSpdyWhenBindFailed);
        // apply() writes to disk asynchronously, so this call does not block on storage.
        editor.apply();
    }

    public static void setReadTimeout(int timeout) {
        NetworkConfigCenter.readTimeout = timeout;
    }

    public static void setExperimentEnabled(boolean isEnabled) {
        NetworkConfigCenter.experimentEnabled = isEnabled;
    }

    public static void setDebugEnabled(boolean isEnabled) {
        NetworkConfigCenter.debugEnabled = isEnabled;
    }

    /**
     * Persists the new flag and then empties the cache. For example, changing it from 0 to 1
     * clears every cached entry, while setting 1 again returns before doing anything.
     */
    public static void setCacheFlag(long flag) {
        if (flag == NetworkConfigCenter.cacheFlag) {
            return;
        }
        ALog.i(TAG, "set cache flag", null, "old", NetworkConfigCenter.cacheFlag, "new", flag);
        NetworkConfigCenter.cacheFlag = flag;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(NetworkSdkSetting.getContext());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("Cache.Flag", NetworkConfigCenter.cacheFlag);
        editor.apply();
        // Runs only after the new flag is persisted, so every call that gets here clears the
        // cache.
        CacheManager.clearAll();
    }

    public static void setChannelLocalInstanceEnabled(boolean channelLocalInstanceEnabled) {
        NetworkConfigCenter.channelLocalInstanceEnabled = channelLocalInstanceEnabled;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(NetworkSdkSetting.getContext());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("CHANNEL_LOCAL_INSTANCE_ENABLE", NetworkConfigCenter.channelLocalInstanceEnabled);
        editor.apply();
    }

    public static void setConnectTimeout(int timeout) {
        NetworkConfigCenter.connectTimeout = timeout;
    }

    public static void setConnectionPoolEnabled(boolean isEnabled) {
        NetworkConfigCenter.connectionPoolEnabled = isEnabled;
    }

    public static void setDnsPrefetchEnabled(boolean isEnabled) {
        NetworkConfigCenter.dnsPrefetchEnabled = isEnabled;
    }

    /**
     * Expects a JSON object that maps hosts to "*" or to an array of path prefixes, for example
     * {"host": ["/a", "/b"], "other": "*"}. A null or empty string removes the map.
     */
    public static void setDegradeRequestList(String requestList) {

        if (ALog.isPrintLog(2)){
            ALog.i(TAG, "setDegradeRequestList", null, "Degrade List", requestList);
        }

        if (TextUtils.isEmpty(requestList)) {
            NetworkConfigCenter.degradeRequestMap = null;
            return;
        }

        ConcurrentHashMap<String, List<String>> degradeRequests = new ConcurrentHashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(requestList);
            Iterator<String> keyIter = jsonObject.keys();
            while (true){
                if (!keyIter.hasNext()){
                    break;
                }

                String key = keyIter.next();
                Object value = jsonObject.get(key);
                try {
                    // The string "*" maps the host to the shared wildcard sentinel, which
                    // isDegradeRequest tests by identity.
                    if ("*".equals(value)) {
                        degradeRequests.put(key, wildcardList);
                    } else if (value instanceof JSONArray) {
                        JSONArray array = (JSONArray) value;
                        int len = array.length();
                        ArrayList<String> paths = new ArrayList<>(len);

                        // Non-string array items are skipped, so ["/a", 5] keeps only "/a".
                        for (int j = 0; j < len; ++j) {
                            Object prefix = array.get(j);
                            if (prefix instanceof String) {
                                paths.add((String) prefix);
                            }
                        }

                        // A host whose array yields no strings is left out, so it matches nothing.
                        if (!paths.isEmpty()) {
                            degradeRequests.put(key, paths);
                        }
                    }
                } catch (JSONException e) {

                }
            }
        } catch (JSONException e) {
            // If the string is not a JSON object, the map stays empty and is still installed
            // below.
            ALog.e(TAG, "parse jsonObject failed", null, e, new Object[0]);
        }
        // Whatever map was built replaces the old one. After a parse failure it is empty, and
        // every lookup answers false, as it would with null.
        NetworkConfigCenter.degradeRequestMap = degradeRequests;
    }

    public static void setHttpDnsEnabled(boolean isEnabled) {
        NetworkConfigCenter.httpDnsEnabled = isEnabled;
    }

    public static void setServiceOptimizeEnabled(boolean isEnabled) {
        NetworkConfigCenter.serviceOptimizeEnabled = isEnabled;
    }

    @Deprecated
    public static void setLegacyFlag(boolean flag) {

    }

    /**
     * Unregisters the old listener before registering the new one; passing null only unregisters
     * the old one. The field is updated only after register() returns.
     */
    public static void setConfigListener(ConfigListener configListener) {
        if (NetworkConfigCenter.configListener != null) {
            NetworkConfigCenter.configListener.unRegister();
        }

        if (configListener != null) {
            configListener.register();
        }
        NetworkConfigCenter.configListener = configListener;
    }

    /**
     * Expects an object such as {"host": ["a.example", "b.example"]}, and keeps only the hosts
     * that pass c.c. A null or empty string removes the list.
     */
    public static void updateHostWhiteList(String config) {

        if (TextUtils.isEmpty(config)) {
            NetworkConfigCenter.hostWhiteList = null;
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(config);
            JSONArray array = jsonObject.getJSONArray("host");
            int len = array.length();

            CopyOnWriteArrayList<String> whiteList = new CopyOnWriteArrayList<>();
            for (int i = 0; i < len; ++i) {
                String host = array.getString(i);
                if (c.c(host)) {
                    whiteList.add(host);
                }
            }
            NetworkConfigCenter.hostWhiteList = whiteList;
        } catch (JSONException e) {
            // On a parse error the field is left unchanged, so the previous list stays in force,
            // unlike the degrade and URL maps.
            ALog.e(TAG, "parse hosts failed", null, e, new Object[0]);
        }
    }

    public static void setSessionAsyncEnabled(boolean isEnabled) {
        NetworkConfigCenter.sessionAsyncEnabled = isEnabled;
    }

    public static void setCacheEnabled(boolean isEnabled) {
        NetworkConfigCenter.cacheEnabled = isEnabled;
    }

    /**
     * Logs each change before storing it.
     */
    public static void setSpdyEnabled(boolean enable) {
        ALog.i(TAG, "[setSpdyEnabled]", null, "enable", enable);
        NetworkConfigCenter.spdyEnabled = enable;
    }

    public static void setSSLEnabled(boolean enable) {
        ALog.i(TAG, "[setSSLEnabled]", null, "enable", enable);
        NetworkConfigCenter.sslEnabled = enable;
    }

    public static void setAutoReconnectEnabled(boolean autoReconnectEnabled) {
        NetworkConfigCenter.autoReconnectEnabled = autoReconnectEnabled;
    }

    public static void setMaxRetryTimes(int times) {
        NetworkConfigCenter.maxRetryTimes = times;
    }

    /**
     * Expects a plain JSON array of business ids, for example ["id1", "id2"]. A null or empty
     * string removes the list.
     */
    public static void updateRequestWhiteList(String config) {
        if (ALog.isPrintLog(2)) {
            ALog.i(TAG, "updateRequestWhiteList", null, "White List", config);
        }

        if (TextUtils.isEmpty(config)) {
            NetworkConfigCenter.requestWhiteList = null;
            return;
        }
        try {
            JSONArray array = new JSONArray(config);
            int len = array.length();

            CopyOnWriteArrayList<String> whiteList = new CopyOnWriteArrayList<>();
            for (int i = 0; i < len; ++i) {
                String bizId = array.getString(i);
                // Empty ids are dropped, since isInRequestWhiteList never matches an empty id
                // anyway.
                if (!bizId.isEmpty()) {
                    whiteList.add(bizId);
                }
            }
            NetworkConfigCenter.requestWhiteList = whiteList;
        } catch (JSONException e) {
            // On a parse error the previous list stays in force.
            ALog.e(TAG, "parse bizId failed", null, e, new Object[0]);
        }
    }

    /**
     * Uses the same host-to-"*"-or-prefix-array format and the same parsing as
     * setDegradeRequestList, but fills the map that isInWhiteUrlList reads.
     */
    public static void updateWhiteUrlList(String config) {
        if (ALog.isPrintLog(2)) {
            ALog.i(TAG, "updateWhiteUrlList", null, "White List", config);
        }

        if (TextUtils.isEmpty(config)) {
            NetworkConfigCenter.whiteUrlMap = null;
            return;
        }

        ConcurrentHashMap<String, List<String>> urlMap = new ConcurrentHashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(config);
            Iterator<String> it = jsonObject.keys();
            while (true){
                if (!it.hasNext()){
                    break;
                }

                String host = it.next();
                Object paths = jsonObject.get(host);
                try {
                    if ("*".equals(paths)) {
                        urlMap.put(host, wildcardList);
                    } else if (paths instanceof JSONArray) {
                        JSONArray jsonArray = (JSONArray) paths;
                        int len = jsonArray.length();
                        ArrayList<String> pathList = new ArrayList<>(len);

                        for (int i = 0; i < len; ++i) {
                            Object path = jsonArray.get(i);
                            if (path instanceof String) {
                                pathList.add((String) path);
                            }
                        }

                        if (!pathList.isEmpty()) {
                            urlMap.put(host, pathList);
                        }
                    }
                }
                catch (JSONException e) {
                }
            }
        }
        catch (JSONException e) {
            // If the string is not valid JSON, an empty map is still installed below and replaces
            // the previous one.
            ALog.e(TAG, "parse jsonObject failed", null, e, new Object[0]);
        }

        NetworkConfigCenter.whiteUrlMap = urlMap;
    }
}
