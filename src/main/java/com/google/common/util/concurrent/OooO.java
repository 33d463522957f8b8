package com.google.common.util.concurrent;

import java.util.concurrent.Callable;

/**
 * Callable that returns the value captured at construction, the same instance on every call.
 */
public final class OooO implements Callable {
    public final Object OooO00o;

    public OooO(Object value) {
        this.OooO00o = value;
    }

    @Override
    public Object call() throws Exception {
        Object value = this.OooO00o;
        Callables.returning(value).call();
        return value;
    }
}
