/*
 * Static helpers that pass a node's successor and predecessor lookups unchanged to the given
 * ValueGraph.
 */
package com.google.common.graph;

public final class ValueGraphNeighbors {
    public static Iterable successors(ValueGraph valueGraph, Object obj) {
        return valueGraph.successors(obj);
    }

    public static Iterable predecessors(ValueGraph valueGraph, Object obj) {
        return valueGraph.predecessors(obj);
    }
}
