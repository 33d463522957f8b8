/*
 * Holds the resolved URL, parameters, callback and config that NetClient's dispatcher builds for
 * each request.
 */
package com.game.network;

public class NetTask {
    public String url;
    public ParamsMap params;
    public ResponseCallback<?> callback;
    public RequestConfig config;

    public NetTask(String url, ParamsMap params, ResponseCallback<?> callback, RequestConfig config) {
        this.url = url;
        this.params = params;
        this.callback = callback;
        this.config = config;
    }
}
