package com.google.common.graph;

/**
 * Static helpers that hand successor and predecessor queries straight to the network.
 */
public final class Oooo0 {
    public static Iterable OooO0O0(Network network, Object obj) {
        return network.successors(obj);
    }

    public static Iterable OooO00o(Network network, Object obj) {
        return network.predecessors(obj);
    }
}
