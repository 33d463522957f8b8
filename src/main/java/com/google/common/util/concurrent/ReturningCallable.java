/*
 * A Callable holding a fixed value; call() first runs Callables.returning on it, then returns that
 * same value.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;

public final class ReturningCallable implements Callable {
    public final Object value;

    public ReturningCallable(Object value) {
        this.value = value;
    }

    @Override
    public Object call() throws Exception {
        Callables.returning(this.value).call();
        return this.value;
    }
}
