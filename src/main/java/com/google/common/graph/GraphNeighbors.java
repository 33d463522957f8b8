/*
 * Static helpers forwarding a node's successor and predecessor lookups to the given Graph.
 */
package com.google.common.graph;

public final class GraphNeighbors {
    public static Iterable successors(Graph graph, Object obj) {
        return graph.successors(obj);
    }

    public static Iterable predecessors(Graph graph, Object obj) {
        return graph.predecessors(obj);
    }
}
