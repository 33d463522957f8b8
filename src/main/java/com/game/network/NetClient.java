/*
 * Singleton client over NetHelper that signs each request and sends it through a per-api
 * RequestDispatcher. request adds language, package, timestamp and sign headers and registers a
 * dispatcher, then defers to NetHelper. The dispatcher builds a NetTask from the URL chosen by
 * resolveUrl, with shared defaults for null params or config.
 */
package com.game.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.game.CpInfo;
import com.game.SdkHelper;
import com.game.Utils.NetworkUtils;
import com.game.Utils.SignUtils;
import com.game.router.RequestDispatcher;
import com.game.router.RequestExecutor;

import java.util.Map;

import org.json.JSONObject;

public class NetClient extends NetHelper {
    public static final String LOG_TAG = "NetCore";

    /**
     * Config with a toast flag, true by default, that ErrorLogger reads to decide whether to log a
     * failure.
     */
    public static class ToastRequestConfig extends RequestConfig {
        private boolean toast = true;

        public ToastRequestConfig(String method) {
            super(method);
        }

        public ToastRequestConfig() {

        }

        /**
         * Copies headers, timeouts, method and cache flag but not the toast flag, so the result
         * keeps its own value.
         */
        public ToastRequestConfig copyFrom(RequestConfig from) {
            setHeaders(from.getHeaders());
            setConnectTimeout(from.getConnectTimeout());
            setReadTimeout(from.getReadTimeout());
            setMethod(from.getMethod());
            setUseCaches(from.isUseCaches());
            return this;
        }

        public boolean isToast() {
            return toast;
        }

        public ToastRequestConfig setToast(boolean toast) {
            this.toast = toast;
            return this;
        }

    }

    private class ResultPassthrough implements NetHelper.Interceptor {
        @Override
        public String intercept(NetTask task, String result) {

            return result;
        }
    }

    /**
     * Logs only for a ToastRequestConfig with toast on; a plain RequestConfig, such as the one
     * request makes for a null config, is never logged.
     */
    private class ErrorLogger implements ErrorListener {
        @Override
        public void onError(NetTask task, int errorCode, String errorMsg) {
            RequestConfig config = task.config;
            if (config instanceof ToastRequestConfig) {
                if (!((ToastRequestConfig) config).isToast()) {
                    return;
                }
                Log.i(LOG_TAG, "errorCode:" + errorCode + ",message:" + errorMsg);

            }

        }
    }

    /**
     * An exception from building the common params is swallowed, so the map just lacks clientinfo.
     */
    public static final ParamsProtocol CLIENT_INFO_PROTOCOL = new ParamsProtocol() {
        @Override
        public void addClientInfo(ParamsMap param) {
            try {
                param.put("clientinfo", CommonParams.buildCommonParams(true));
            } catch (Exception e) {

            }
        }

        @Override
        public void addExtras(ParamsMap map) {
        }
    };
    private static final ParamsMap DEFAULT_PARAMS;
    private static final RequestConfig DEFAULT_CONFIG;

    public String configUrl;
    static {
        DEFAULT_CONFIG = new ToastRequestConfig();

        DEFAULT_PARAMS = ParamsMap.builder(CLIENT_INFO_PROTOCOL).build();
    }

    /**
     * While empty, resolveUrl without a configUrl yields the bare api path.
     */
    public static String baseUrl = "";

    private static final NetClient INSTANCE = new NetClient();


    /**
     * Plain concatenation with no separator: baseUrl "v1/" and api "login" give "v1/login".
     */
    private String buildUrl(String api) {
        return baseUrl + api;
    }

    private NetClient() {
        addInterceptor(new ResultPassthrough());
        addErrorListener(new ErrorLogger());
    }

    public static NetClient getInstance() {
        return INSTANCE;
    }

    public static void setBaseUrl(String baseUrl) {
        NetClient.baseUrl = baseUrl;
    }

    @Override
    protected boolean isNetworkAvailable() {

        return NetworkUtils.isConnected(SdkHelper.getInstance().getActivity());
    }

    @Override
    public Disposable request(String api, ParamsMap params, RequestConfig config, ResponseCallback<?> callback) {
        enqueue(api);
        // A null config becomes a plain RequestConfig, so DEFAULT_CONFIG is never used on this
        // path.
        if (null == config) {
            config = new RequestConfig();
        }
        config.addHeader("language", "1");
        config.addHeader("packageid", CpInfo.packageId);
        // Whole seconds as text: 12345678 ms gives "12345".
        String timeStamp = System.currentTimeMillis()/1000 + "";
        config.addHeader("timestamp", timeStamp);
        // MD5 hex of "packageid=<id>&timestamp=<ts>&key=<key>", which must use the same timestamp
        // string sent in the header.
        String sign = SignUtils.md5Hex("packageid="+CpInfo.packageId+"&timestamp="+timeStamp+"&key="+CpInfo.packageKey);
        config.addHeader("sign", sign);
        // Null params throw here and are only printed; the request still goes on.
        try {
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
            jsonObject.toString();
        } catch (Exception e){
            e.printStackTrace();
        }

        return super.request(api, params, config, callback);
    }

    public String resolveUrl(String api) {
        return TextUtils.isEmpty(configUrl)
                ? buildUrl(api)
                : configUrl + api;
    }

    /**
     * Registers a new dispatcher on each call; its executor accepts every request and resolves the
     * URL when dispatch runs, not when enqueue is called.
     */
    public void enqueue(String api) {
        RequestDispatcher.register(new RequestDispatcher(api, new RequestExecutor() {
            @Override
            public boolean intercept(String api, ParamsMap params, RequestConfig config) {
                return true;
            }

            @Override
            public NetTask dispatch(String api, ParamsMap params, RequestConfig config, ResponseCallback<?> callback) {
                String url = resolveUrl(api);
                ParamsMap finalParams = params != null ? params : DEFAULT_PARAMS;
                RequestConfig finalConfig = config != null ? config : DEFAULT_CONFIG;
                return new NetTask(url, finalParams, callback, finalConfig);
            }

        }));

    }

    /**
     * Reads CONFIG_URL_KEY from the app's manifest meta-data; missing meta-data or an empty value
     * leaves configUrl unchanged, and a lookup failure is only printed.
     */
    public void loadConfigUrl(final Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) {
                return;
            }
            String url = info.metaData.getString(CONFIG_URL_KEY);
            if (!TextUtils.isEmpty(url)) {
                this.configUrl = url;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    public static final String CONFIG_URL_KEY = "WX_SDK_CONFIG_URL";
}
