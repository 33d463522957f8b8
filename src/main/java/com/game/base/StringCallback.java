/*
 * Single-method callback interface that hands one String result to an implementer.
 */
package com.game.base;

public interface StringCallback {
    void onResult(String result);
}
