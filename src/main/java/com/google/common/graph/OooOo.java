package com.google.common.graph;

/**
 * Static helpers that hand successor and predecessor queries straight to the graph.
 */
public final class OooOo {
    public static Iterable OooO0O0(BaseGraph baseGraph, Object obj) {
        return baseGraph.successors(obj);
    }

    public static Iterable OooO00o(BaseGraph baseGraph, Object obj) {
        return baseGraph.predecessors(obj);
    }
}
