/*
 * Request callback: start, a typed response body, or an error code with message.
 */
package com.game.network;

public interface ResponseCallback<T> {
    void onResponse(T body);
    void onStart();
    void onError(int errorCode, String errorMsg);

}
