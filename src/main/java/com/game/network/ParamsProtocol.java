/*
 * Hooks that fill a ParamsMap; the builder calls addClientInfo before addExtras.
 */
package com.game.network;

public interface ParamsProtocol {
    void addClientInfo(ParamsMap param);
    void addExtras(ParamsMap map);
}
