/*
 * Forwards a function name and a parameter string to a single static LogSink set through
 * setHandler; while none is set, calls do nothing.
 */
package com.game.base.util;

/**
 * @Descrip:将函数名和参数转发给已设置的接收器
 */
public class LogBridge {

    private static LogSink handler = null;

    protected static void dispatch(String FunName, String parames) {
        // Any Exception from the sink, including its declared UnsupportedEncodingException, is
        // caught and dropped here.
        try {
            if (handler != null) {
                handler.invoke(FunName, parames);
            }
        } catch (Exception e) {
        }
    }

    public static void invoke(String FunName, String parames) {
        dispatch(FunName, parames);
    }

    public static void setHandler(LogSink handle) {
        handler = handle;
    }
}
