/*
 * Per-request options holder: HTTP method (POST by default), a mutable header map, a JSON-or-form
 * body flag, and timeout and cache settings. NetHelper reads getMethod, isJson and getHeaders when
 * it builds a request.
 */
package com.game.network;

import java.util.HashMap;
import java.util.Map;

/** 
 * @Descrip:请求配置设置
 */
public class RequestConfig {
    private Map<String, String> headers;
    private String method;
    /**
     * Both timeouts default to 10000 ms.
     */
    private int connectTimeout = 10000;
    private int readTimeout = 10000;
    private boolean useCaches;
    /**
     * False by default, so parameters go as a URL-encoded form body.
     */
    private boolean json;

    public RequestConfig(){
        this(HttpMethod.POST);
    }

    public RequestConfig(String method) {
        this.method = method;
        // Each config gets its own empty HashMap.
        headers = new HashMap<String,String>();
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public Map<String, String> getHeaders() {
        // Returns the live map, so changes made through it alter this config.
        return headers;
    }

    /**
     * get method
     */
    public String getMethod() {
        return method;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public boolean isUseCaches() {
        return useCaches;
    }

    /**
     * 是否是json格式
     */
    public boolean isJson(){
        return json;
    }

    /**
     * add header
     */
    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    /**
     * remove header
     */
    public void removeHeader(String key) {
        headers.remove(key);
    }

    /**
     * Replaces the map by reference. A null map makes addHeader and NetHelper's header loop throw
     * NullPointerException.
     */
    public void setHeaders(Map<String, String> httpHeadMap) {
        headers = httpHeadMap;
    }

    /**
     * 设置是否是json格式
     */
    public void setJson(boolean json) {
        this.json = json;
    }

    public void setMethod(String method) {
        // NetHelper compares this with equals against the HttpMethod values, so case matters:
        // "post" is not treated as POST, and its parameters go into the URL query.
        this.method = method;
    }

    public void setUseCaches(boolean useCaches) {
        this.useCaches = useCaches;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public static class HttpMethod{
        public static final String GET = "GET";
        public static final String POST = "POST";
        public static final String PUT = "PUT";
        public static final String DELETE = "DELETE";
    }
}
