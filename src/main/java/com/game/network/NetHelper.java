/*
 * Asynchronous HTTP layer for the account system. request looks up a RequestDispatcher route for
 * the URL and lets that route's executor accept the call and build a NetTask. A RequestTask on the
 * pool then turns the task's params and RequestConfig into an OkHttp request and enqueues it.
 * Start, error and result steps are all posted to the main looper, so callback methods run on the
 * main thread in posting order. Results pass through interceptors before reaching the callback,
 * and errors go to every error listener first. The returned Disposable cancels the OkHttp call
 * once it exists.
 */
package com.game.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.game.Utils.NetworkUtils;
import com.game.router.RequestDispatcher;
import com.game.router.RequestExecutor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * @Descrip:网络请求功能
 */
public abstract class NetHelper {
    public static final String TAG = "NetHelper";
    /**
     * Used for no network, transport failures and exceptions while building the request; the
     * callback then receives "network Unreachable!".
     */
    public static final int NO_RESPONSE_CODE = 0;
    /**
     * ErrorTask turns this code into "network time out!".
     */
    public static final int TIMEOUT_CODE = -1;
    public static final MediaType FORM_TYPE = MediaType.parse("application/x-www-form-urlencoded;charset=utf-8");
    public static final MediaType JSON_TYPE = MediaType.parse("application/json");
    public static final OkHttpClient client;

    static {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // One client is shared by every instance, with fixed 5000 ms connect and read timeouts.
        // Its TLS socket factory, trust manager and hostname verifier come from NetworkUtils.
        client = clientBuilder.connectTimeout(5000, TimeUnit.MILLISECONDS).readTimeout(5000, TimeUnit.MILLISECONDS).sslSocketFactory(NetworkUtils.createSocketFactory(), NetworkUtils.TRUST_MANAGER).hostnameVerifier(new NetworkUtils.HostVerifier()).build();
    }

    /**
     * Ten threads per instance. They only build and enqueue requests; the network wait happens on
     * OkHttp's own threads.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(10);
    /**
     * Bound to the main looper whatever thread builds this object, so every BaseTask runs there.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Interceptors run in the order added, and each one sees the previous one's output.
     */
    private ArrayList<Interceptor> interceptors = new ArrayList<>();
    private ArrayList<ErrorListener> errorListeners = new ArrayList<>();

    private static String readResponse(HttpURLConnection conn) throws Exception {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                reader.close();
            }
            conn.disconnect();
        }
        return null;
    }

    /**
     * Finds the ResponseCallback<…> type that the class declares by matching interface names with
     * any "<…>" part stripped; if several match, the last one wins. When the class declares none,
     * the search climbs the superclass chain, stopping before Object. For example, an anonymous
     * subclass of JsonCallback declares no interfaces, so the search moves to JsonCallback and
     * returns ResponseCallback<String>.
     */
    private static Type findCallbackType(Class<?> clz) {
        Type[] interfaces = clz.getGenericInterfaces();
        Type result = null;
        for (Type interfaceItem : interfaces) {
            String name = interfaceItem.toString();
            int pos = name.indexOf("<");
            if (pos > 0) {
                name = name.substring(0, pos);
            }
            if (name.equals(ResponseCallback.class.getName())) {
                result = interfaceItem;
            }
        }

        if (result == null) {
            Class<?> superClass = clz.getSuperclass();
            if (superClass != null && superClass != Object.class) {
                return findCallbackType(superClass);
            }
        }
        return result;
    }

    private RequestTask submit(NetTask task) {
        RequestTask requestTask = new RequestTask(task);
        executor.execute(requestTask);
        return requestTask;
    }

    /**
     * Returns null, with nothing submitted, when the route's executor rejects the request in
     * intercept.
     */
    private RequestTask dispatchRouted(RequestDispatcher router, RequestConfig requestConfig, ParamsMap param, ResponseCallback<?> callback) {
        RequestExecutor requestExecutor = router.getHandler();
        if (requestExecutor.intercept(router.getUrl(), param, requestConfig)) {
            // The executor turns the URL, params, config and callback into the NetTask that the
            // pool runs.
            return submit(requestExecutor.dispatch(router.getUrl(), param, requestConfig, callback));
        }
        return null;
    }

    /**
     * Checked on a pool thread before any request is built; false ends the request with
     * NO_RESPONSE_CODE.
     */
    protected abstract boolean isNetworkAvailable();

    public void addErrorListener(ErrorListener errorListener) {
        errorListeners.add(errorListener);
    }

    public void addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
    }

    /**
     * 账号系统接口请求
     *
     * @param url      String 请求地址
     * @param param    ParamsMap 请求参数
     * @param config   RequestConfig 配置
     * @param callback ResponseCallback 回调接口
     * @return NetHelper.Disposable
     */
    public Disposable request(String url, ParamsMap param, RequestConfig config, ResponseCallback<?> callback) {
        RequestDispatcher router = RequestDispatcher.getRouter(url);
        RequestHandle handle = null;
        if (router != null) {
            // dispatchRouted returns null when the route declines, which leaves a handle whose
            // dispose does nothing.
            handle = new RequestHandle(dispatchRouted(router, config, param, callback));
        } else {
            // With no route for the URL, nothing is sent and no callback method is called.
            handle = new RequestHandle(null);
        }
        return handle;
    }

    public void removeInterceptor(Interceptor interceptor) {
        interceptors.remove(interceptor);
    }

    public void removeErrorListener(ErrorListener errorListener) {
        errorListeners.remove(errorListener);
    }

    public interface ErrorListener {
        void onError(NetTask task, int code, String msg);
    }

    public interface Interceptor {
        String intercept(NetTask task, String result);
    }

    public interface Disposable {
        void dispose();
    }

    private static class RequestHandle implements Disposable {
        RequestTask request;

        public RequestHandle(RequestTask request) {
            this.request = request;
        }

        @Override
        public void dispose() {
            // The wrapped task is null when routing found nothing or the route declined.
            if (request != null) {
                request.cancel();
            }
        }
    }

    /**
     * run is final, so subclasses only supply onComplete, which executes when mainHandler delivers
     * the task on the main thread.
     */
    private abstract class BaseTask implements Runnable {
        NetTask task;

        BaseTask(NetTask task) {
            this.task = task;
        }

        protected abstract void onComplete();

        @Override
        public final void run() {
            onComplete();
        }
    }

    private class StartTask extends BaseTask {
        StartTask(NetTask task) {
            super(task);
        }

        @Override
        protected void onComplete() {
            // RequestTask posts this first, so onStart comes before any onError or onResponse for
            // the same request.
            if (task.callback != null) {
                task.callback.onStart();
            }
        }
    }

    private class ErrorTask extends BaseTask {
        private int errCode;
        private String errMsg;

        ErrorTask(NetTask task, int errCode, String errMsg) {
            super(task);
            this.errCode = errCode;
            this.errMsg = errMsg;
        }

        @Override
        protected void onComplete() {
            // Listeners get the raw code and message, such as an IOException text, before the
            // callback's message is replaced.
            for (ErrorListener errorListener : errorListeners) {
                errorListener.onError(task, errCode, errMsg);
            }
            if (task.callback == null) return;
            // The callback gets a message chosen by code. For example, HTTP 500 gives "500:server
            // error!", an empty 200 body gives "get data fail!", and code 0 gives "network
            // Unreachable!".
            if (errCode == TIMEOUT_CODE) {
                errMsg = "network time out!";
            } else if (errCode == NO_RESPONSE_CODE) {
                errMsg = "network Unreachable!";
            } else if (errCode == 200) {
                errMsg = "get data fail!";
            } else {
                errMsg = errCode + ":server error!";
            }
            task.callback.onError(errCode, TextUtils.isEmpty(errMsg) ? "" : errMsg);
            Log.w(TAG, errMsg);
        }
    }

    private class ResultTask extends BaseTask {
        String result;

        ResultTask(NetTask task, String result) {
            super(task);
            this.result = result;
        }

        @Override
        protected void onComplete() {
            // Interceptors and the type check are skipped when the task has no callback.
            if (task.callback == null) return;
            // For example, with interceptors A then B, the callback receives B(A(raw body)).
            for (Interceptor interceptor : interceptors) {
                result = interceptor.intercept(task, result);
            }
            Type callbackType = findCallbackType(task.callback.getClass());
            // A callback class whose ResponseCallback type cannot be found receives nothing.
            if (callbackType == null) {
                return;
            }

            // The result is delivered through onResponse only when the declared type argument is
            // String.
            Class<?> dataClass = Object.class;
            if (callbackType instanceof ParameterizedType) {
                ParameterizedType parameterizedType = (ParameterizedType) callbackType;
                Type[] typeArguments = parameterizedType.getActualTypeArguments();
                if (typeArguments != null && typeArguments.length > 0) {
                    dataClass = (Class<?>) typeArguments[0];
                }
            }
            //针对不同类返回类型进行区分
            if (dataClass == String.class) {
                ((ResponseCallback<String>) task.callback).onResponse(result);
            }
        }
    }

    private class RequestTask implements Runnable {
        private NetTask task;
        /**
         * Volatile because the pool thread sets it while dispose may call cancel from another
         * thread; a cancel before it is set does nothing.
         */
        private volatile Call call;

        RequestTask(NetTask task) {
            this.task = task;
        }

        void cancel() {
            try {
                if (call != null) call.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void run() {
            try {
                // StartTask is posted before the network check, so even an offline request reports
                // onStart first.
                mainHandler.post(new StartTask(task));
                if (!isNetworkAvailable()) {
                    mainHandler.post(new ErrorTask(task, NO_RESPONSE_CODE, ""));
                } else {
                    // This changes the task's own params map: any "packageKey" entry is removed
                    // before sending. Keys must be Strings; any other key type throws
                    // ClassCastException below and ends in the catch.
                    LinkedHashMap accountParams = task.params;
                    if (accountParams.containsKey("packageKey")) {
                        accountParams.remove("packageKey");
                    }
                    JSONObject param = new JSONObject();
                    StringBuilder form = new StringBuilder();
                    Set<Map.Entry> accountParamsSet = accountParams.entrySet();
                    for (Map.Entry iter : accountParamsSet) {
                        param.put((String) iter.getKey(), iter.getValue());
                        // The JSON and form texts are built in one pass. For example, {a=1, b="x
                        // y"} gives JSON {"a":1,"b":"x y"} and form text "a=1&b=x+y".
                        form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode((String) iter.getKey(), "UTF-8"))
                                .append('=').append(URLEncoder.encode(String.valueOf(iter.getValue()), "UTF-8"));
                    }
                    String paramStr = param.toString();
                    String methodStr = task.config.getMethod();
                    // The match is exact and case-sensitive. Only POST and PUT carry a body; every
                    // other method has the form text appended to the URL.
                    boolean isContent = methodStr.equals(RequestConfig.HttpMethod.POST) || methodStr.equals(RequestConfig.HttpMethod.PUT);
                    // For example, a GET to base with the params above becomes "base?a=1&b=x+y";
                    // with no params, the URL ends in "?".
                    URL url = new URL(task.url + (isContent ? "" : ("?" + form)));
                    RequestBody libBody;

                    // The body is built for every method but attached only when isContent is true.
                    if (task.config.isJson()) {
                        libBody = RequestBody.create(JSON_TYPE, paramStr.getBytes());
                        Log.i(TAG, url.toString() + "\n" + JSON_TYPE);
                    } else {
                        //添加参数
                        libBody = RequestBody.create(FORM_TYPE, form.toString().getBytes());
                        Log.i(TAG, url.toString() + "\n" + FORM_TYPE);
                    }
                    Request.Builder requestBuilder = null;
                    if (isContent)
                        requestBuilder = new Request.Builder().url(url).post(libBody);
                    else
                        requestBuilder = new Request.Builder().url(url);

                    // Every header in the config's map is added to the request.
                    Set<Map.Entry<String, String>> accountRequestSet = task.config.getHeaders().entrySet();
                    for (Map.Entry<String, String> iter : accountRequestSet) {
                        requestBuilder.addHeader(iter.getKey(), iter.getValue());
                    }
                    //用于header添加参数

                    Request libRequest = requestBuilder.build();
                    // Stored before enqueue so that dispose can cancel the in-flight call.
                    call = client.newCall(libRequest);
                    call.enqueue(new Callback() {
                        //请求失败执行的方法
                        @Override
                        public void onFailure(Call call, IOException e1) {
                            // Runs on an OkHttp thread, including when dispose cancelled the call,
                            // so a cancelled request still ends in onError with code 0.
                            Log.e(TAG, "onFailure" + call.toString());
                            e1.printStackTrace();
                            mainHandler.post(new ErrorTask(task, NO_RESPONSE_CODE, e1.getMessage()));
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // Only HTTP 200 counts as success. Any other status, even another 2xx,
                            // is reported as an error with that status as the code.
                            if (response.code() == HttpURLConnection.HTTP_OK) {
                                if (response.body() != null) {
                                    // string() reads the whole body here, off the main thread,
                                    // before the text is handed to ResultTask.
                                    String result = response.body().string();
                                    mainHandler.post(new ResultTask(task, result));
                                } else {
                                    mainHandler.post(new ErrorTask(task, response.code(), "body is empety"));
                                }
                            } else {
                                // Closing releases the connection because an error response's body
                                // is never read.
                                response.close();
                                mainHandler.post(new ErrorTask(task, response.code(), ""));
                            }
                        }
                    });
                }
            } catch (Exception e) {
                // Any exception while building the request, such as a malformed URL, is reported
                // as NO_RESPONSE_CODE with its message.
                e.printStackTrace();
                mainHandler.post(new ErrorTask(task, NO_RESPONSE_CODE, e.getMessage()));
            }
        }
    }


}
