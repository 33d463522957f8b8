/*
 * Static Android logging wrapper that writes nothing until setEnabled(true) is called. Each
 * enabled call joins tagPrefix to the given tag and passes the message through buildMessage, which
 * adds the current thread id and the class#method read from a fresh stack trace.
 */
package com.game.base.util;

import android.util.Log;

import java.util.Locale;

/**
 * @Descrip:游戏日志
 */
public class GameLog {
    /**
     * Starts false, so every logging method does nothing until setEnabled(true).
     */
    private static boolean enabled = false;
    private static String tagPrefix = "JGameLog-";

    private static String buildMessage(String msg) {
        StackTraceElement[] trace = (new Throwable()).fillInStackTrace().getStackTrace();
        String caller = "";
        String callerClazzName = "";

        // Index 0 is buildMessage and index 1 is the public logging method, so index 2 is the code
        // that called GameLog. On a shorter trace both names stay empty and the text shows just
        // "#".
        for (int i = 2; i < trace.length; ++i) {
            Class clazz = trace[i].getClass();
            if (!clazz.equals(GameLog.class)) {
                callerClazzName = trace[i].getClassName();
                caller = trace[i].getMethodName();
                break;
            }
        }

        // Locale.US keeps the id in ASCII digits. For example, thread 1 logging "hi" from
        // Foo#onCreate gives "call thread id:[1] ,call method:Foo#onCreate: hi".
        return String.format(Locale.US, "call thread id:[%d] ,call method:%s: %s", new Object[]{Thread.currentThread().getId(), callerClazzName + "#" + caller, msg});
    }

    public static void error(String tag, String mess) {
        if (enabled) {
            Log.e(tagPrefix + tag, buildMessage(mess));
        }

    }

    public static String getTagPrefix() {
        return tagPrefix;
    }

    public static void info(String tag, String mess) {
        if (enabled) {
            Log.i(tagPrefix + tag, buildMessage(mess));
        }

    }

    public static void verbose(String tag, String mess) {
        if (enabled) {
            Log.v(tagPrefix + tag, buildMessage(mess));
        }

    }

    public static void setEnabled(boolean logEnabled) {
        enabled = logEnabled;
    }

    public static void warn(String tag, String mess) {
        if (enabled) {
            Log.w(tagPrefix + tag, buildMessage(mess));
        }

    }
}
