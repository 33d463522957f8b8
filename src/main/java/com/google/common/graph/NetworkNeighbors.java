/*
 * Static helpers forwarding a node's successor and predecessor lookups unchanged to the given
 * Network.
 */
package com.google.common.graph;

public final class NetworkNeighbors {
    public static Iterable successors(Network network, Object obj) {
        return network.successors(obj);
    }

    public static Iterable predecessors(Network network, Object obj) {
        return network.predecessors(obj);
    }
}
