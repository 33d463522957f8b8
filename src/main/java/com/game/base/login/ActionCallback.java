package com.game.base.login;

/**
 * Used by both logout paths. msg accompanies the success flag.
 */
public interface ActionCallback {
    /**
     * call back when a logout request has finished
     *
     * @param success whether the logout succeeded
     */
    void onResult(final boolean success, final String msg);
}
