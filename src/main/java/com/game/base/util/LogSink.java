/*
 * Callback that LogBridge hands each forwarded function name and parameter string.
 */
package com.game.base.util;

import java.io.UnsupportedEncodingException;

/**
 * @Descrip:接收函数名和参数的回调接口
 */
public interface LogSink {
    void invoke(String funName, String params) throws UnsupportedEncodingException;
}
