package com.google.common.graph;

/**
 * Static helpers that hand successor and predecessor queries straight to the value graph.
 */
public final class o000oOoO {
    public static Iterable OooO0O0(ValueGraph valueGraph, Object obj) {
        return valueGraph.successors(obj);
    }

    public static Iterable OooO00o(ValueGraph valueGraph, Object obj) {
        return valueGraph.predecessors(obj);
    }
}
