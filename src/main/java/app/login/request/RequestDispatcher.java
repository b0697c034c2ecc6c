/*
 * Runs ApiRequests from two static priority queues, scheduling one executor task per enqueued
 * request. addRequest and addRequestWithPriority put a request on a queue and schedule a task that
 * takes the head of that queue and checks connectivity. For JSON-body requests made off a mobile
 * connection, the task first obtains a cellular route, then calls executeRequest, which hands the
 * request to HttpClient and reports through the request's own callbacks. The singleton's
 * currentRequest, runningRequests and lock are shared by every task, and hasRequestContaining
 * reads them together with both queues.
 */
package app.login.request;

import app.login.util.DeviceInfo;
import app.login.util.Logger;
import app.login.util.NetworkUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;

import cc.quicklogin.common.exception.ErrorCodes;
import cc.quicklogin.common.exception.ExceptionHandlingExecutor;
import cc.quicklogin.common.exception.GlobalExceptionHandler;
import cc.quicklogin.common.exception.WebException;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * 请求调度器
 */

public class RequestDispatcher {
    /**
     * Ordered by PriorityComparator, so a task takes whichever queued request the comparator ranks
     * first, not necessarily the one whose add scheduled it.
     */
    private static final PriorityBlockingQueue<ApiRequest> normalQueue = new PriorityBlockingQueue<>(16, new PriorityComparator());
    private static final PriorityBlockingQueue<ApiRequest> priorityQueue = new PriorityBlockingQueue<>(16, new PriorityComparator());

    private static final ExceptionHandlingExecutor normalExecutor = new ExceptionHandlingExecutor(1, GlobalExceptionHandler.getInstance());
    private static final ExceptionHandlingExecutor priorityExecutor = new ExceptionHandlingExecutor(2, GlobalExceptionHandler.getInstance());
    /**
     * The last request any task took; when several tasks overlap it holds only the latest, while
     * runningRequests keeps the full set.
     */
    private ApiRequest currentRequest;
    private final Set<ApiRequest> runningRequests = Collections.newSetFromMap(new ConcurrentHashMap<ApiRequest, Boolean>());
    /**
     * Monitor for waiting on the cellular callback, shared by all tasks; notifyAll wakes every
     * waiter and each rechecks only its own finished flag.
     */
    private final Object lock = new Object();

    private Context context;
    private static RequestDispatcher instance;

    private RequestDispatcher(Context context) {
        this.context = context;
    }

    /**
     * Schedules exactly one task, which blocks in take() until its queue has a request; each put
     * is paired with one call, so queued requests and tasks stay equal in number.
     */
    private void processQueue(boolean priority) {
        final boolean isPriority = priority;

        (isPriority ? priorityExecutor : normalExecutor).execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ApiRequest request = isPriority ? priorityQueue.take() : normalQueue.take();
                    currentRequest = request;
                    runningRequests.add(request);
                    long startTime = System.currentTimeMillis();
                    Logger.debug("开始执行请求：" + request.buildUrl());
                    try {
                        // Fails with NETWORK_UNAVAILABLE before onStart, so such a request never
                        // sees onStart.
                        if (!NetworkUtils.isNetworkAvailable(context)) {
                            request.onError(ErrorCodes.NETWORK_UNAVAILABLE);
                            return;
                        }
                        request.onStart();

                        RequestDispatcher d;
                        // Only JSON-body requests need the cellular path; other requests, and any
                        // request when the device is already on mobile, run on the default
                        // network.
                        if (request.isJsonBody() && !NetworkUtils.isMobileConnected(context)) {
                            // Single-element arrays let the anonymous callback write results into
                            // locals that must stay effectively final.
                            final Network[] availableNetwork = new Network[1];
                            final boolean[] finished = new boolean[1];

                            // 未开启移动数据时直接返回错误
                            Boolean mobileDataEnabled = DeviceInfo.getInstance(context).isMobileDataEnabled();
                            // null means the state could not be read and the request goes on; only
                            // an explicit false aborts it.
                            if (mobileDataEnabled != null && !mobileDataEnabled) {
                                WebException e = ErrorCodes.MOBILE_DATA_DISABLED;
                                request.onError(e);
                                return;
                            }
                            Logger.debug("executor 当前线程：" + Thread.currentThread().getId());
                            MobileNetworkRequester.getInstance(context).requestMobileNetwork(new MobileNetworkCallback() {
                                @Override
                                public void onAvailable(Network network) {
                                    Logger.debug("onAvailable 当前线程：" + Thread.currentThread().getId() + "\n" + " 耗时：" + (System.currentTimeMillis() - startTime) + "毫秒");
                                    availableNetwork[0] = network;
                                    synchronized (lock) {
                                        try {
                                            finished[0] = true;
                                            lock.notifyAll();
                                        } catch (Exception e) {
                                        }
                                    }
                                }

                                @Override
                                public void onUnavailable() {
                                    synchronized (lock) {
                                        try {
                                            finished[0] = true;
                                            lock.notifyAll();
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            });
                            // If the callback already fired synchronously inside
                            // requestMobileNetwork, the wait is skipped.
                            if (availableNetwork[0] == null) {
                                synchronized (lock) {
                                    // Waits at most 10 seconds in total; the loop recomputes the
                                    // remainder after each wakeup, and the break keeps wait from
                                    // being called with 0, which would block without limit.
                                    long deadline = System.currentTimeMillis() + 10 * 1000;
                                    try {
                                        while (!finished[0]) {
                                            long remaining = deadline - System.currentTimeMillis();
                                            if (remaining <= 0) break;
                                            lock.wait(remaining);
                                        }
                                    } catch (InterruptedException e) {
                                    }
                                }
                            }
                            // On API 21+ the request is bound to the Network the callback
                            // delivered; after a timeout or onUnavailable it fails with
                            // REQUEST_FAILED.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                if (availableNetwork[0] != null) {
                                    d = RequestDispatcher.this;
                                    d.executeRequest(availableNetwork[0], request);
                                } else {
                                    WebException webException = ErrorCodes.REQUEST_FAILED
                                            .setMsg("蜂窝网络切换失败");
                                    request.onError(webException);
                                }
                                return;
                            }
                            // Older platforms have no Network binding, so a host route over the
                            // high-priority mobile type is requested through reflection, using the
                            // request's host converted to an int address.
                            boolean success;
                            try {
                                String host = NetworkUtils.extractHost(request.buildUrl());
                                int hostAddress = NetworkUtils.ipToInt(host);
                                ConnectivityManager manager = MobileNetworkRequester.getInstance(context).getConnectivityManager();
                                Class<?> aClass = manager.getClass();
                                Method method = aClass.getMethod("requestRouteToHost", int.class, int.class);
                                success = ((Boolean) method.invoke(manager,
                                        ConnectivityManager.TYPE_MOBILE_HIPRI,
                                        hostAddress)).booleanValue();
                            } catch (Exception e) {
                                WebException webException = ErrorCodes.REQUEST_FAILED
                                        .setMsg("蜂窝网络切换失败，requestRouteToHost()方法调用异常！");
                                request.onError(webException);
                                return;
                            }
                            if (!success) {
                                WebException webException = ErrorCodes.REQUEST_FAILED
                                        .setMsg("蜂窝网络切换失败.");
                                request.onError(webException);
                                return;
                            }
                            d = RequestDispatcher.this;
                        } else {
                            d = RequestDispatcher.this;
                        }
                        // network is null here, so HttpClient uses its default path; below API 21
                        // that path follows the route set up above.
                        d.executeRequest(null, request);
                    } catch (Throwable e) {
                        // Any other throwable is wrapped with code 1 and its message, so callers
                        // always receive a WebException through onError.
                        WebException webException;
                        if (e instanceof WebException) {
                            webException = (WebException) e;
                        } else {
                            String message = e.getMessage();
                            webException = new WebException(1, message);
                        }

                        Logger.debug("请求失败：requestUrl:" + request.buildUrl() + ", response:" + webException.getMsg());
                        request.onError(webException);
                    } finally {
                        // Runs on every exit, including the early returns above; the identity
                        // check leaves in place a newer request that another task has stored.
                        runningRequests.remove(request);
                        if (currentRequest == request) {
                            currentRequest = null;
                        }
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Keeps the Context from the first call; the Context argument of later calls is ignored.
     */
    public static synchronized RequestDispatcher getInstance(Context context) {
        if (instance == null) {
            instance = new RequestDispatcher(context);
        }
        return instance;
    }

    /**
     * Cacheable requests are not sent and get neither onSuccess nor onError. Other requests run
     * synchronously on the task's thread and their response goes to onSuccess, while exceptions
     * from HttpClient propagate to the task's catch block.
     */
    private void executeRequest(Network network, ApiRequest request) {
        boolean cacheable = request.isCacheable();
        if (!cacheable) {
            HttpClientResponse httpClientResponse = HttpClient.getInstance(context).execute(network, request);

            // 请求成功，就打印一下请求日志
            Logger.debug("请求成功，requestUrl:" + request.buildUrl() + ", httpClientResponse:" + httpClientResponse.toString());
            request.onSuccess(httpClientResponse);
        } else {
            Logger.debug("请求成功，requestUrl:" + request.buildUrl() + ", " + "被主动中断了");
        }
    }

    /**
     * null is ignored, and the request always goes to the normal queue.
     */
    public void addRequest(ApiRequest request) {
        if (request != null) {
            Logger.debug("添加的请求为：" + request.getUrl());
            normalQueue.put(request);
            processQueue(false);
        }
    }

    public void addRequestWithPriority(ApiRequest request, boolean priority) {
        if (request != null) {
            Logger.debug("添加的请求为：" + request.getUrl());
            (priority ? priorityQueue : normalQueue).put(request);
            processQueue(priority);
        }
    }

    /**
     * Substring match on built URLs across the current request, the running set and both queues;
     * these iterators are weakly consistent, so the answer can be stale by the time it returns.
     */
    public boolean hasRequestContaining(String urlPart) {
        ApiRequest current = currentRequest;
        if (current != null && current.buildUrl().contains(urlPart)) {
            return true;
        }
        for (ApiRequest r : runningRequests) {
            if (r.buildUrl().contains(urlPart)) return true;
        }
        for (ApiRequest r : normalQueue) {
            if (r.buildUrl().contains(urlPart)) return true;
        }
        for (ApiRequest r : priorityQueue) {
            if (r.buildUrl().contains(urlPart)) return true;
        }
        return false;
    }

}
