/*
 * Keeps a process-wide registry that maps a URL to the dispatcher holding its RequestExecutor.
 * Every registry access is synchronized on the class.
 */
package com.game.router;

import java.util.HashMap;
import java.util.Map;

public class RequestDispatcher {
    private static Map<String, RequestDispatcher> routers = new HashMap<>();

    private String url;
    private RequestExecutor handler;

    public RequestDispatcher(String url, RequestExecutor handler) {
        this.url = url;
        this.handler = handler;
    }

    public static synchronized RequestDispatcher getRouter(String url) {
        return routers.get(url);
    }

    public static synchronized void register(RequestDispatcher router) {
        // Registering a URL again replaces the earlier dispatcher. unregister removes whatever is
        // stored under that URL, and getRouter returns null for unknown URLs.
        routers.put(router.getUrl(), router);
    }

    public static synchronized void unregister(RequestDispatcher router) {
        routers.remove(router.getUrl());
    }

    public RequestExecutor getHandler() {
        return handler;
    }

    public String getUrl() {
        return url;
    }

}
