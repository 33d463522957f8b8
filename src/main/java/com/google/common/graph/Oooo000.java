package com.google.common.graph;

/**
 * Static helpers that hand successor and predecessor queries straight to the graph.
 */
public final class Oooo000 {
    public static Iterable OooO0O0(Graph graph, Object obj) {
        return graph.successors(obj);
    }

    public static Iterable OooO00o(Graph graph, Object obj) {
        return graph.predecessors(obj);
    }
}
