/*
 * Static helpers forwarding successor and predecessor lookups for a node directly to the given
 * BaseGraph.
 */
package com.google.common.graph;

public final class BaseGraphNeighbors {
    public static Iterable successors(BaseGraph baseGraph, Object obj) {
        return baseGraph.successors(obj);
    }

    public static Iterable predecessors(BaseGraph baseGraph, Object obj) {
        return baseGraph.predecessors(obj);
    }
}
