/*
 * An empty public interface that declares no methods or constants.
 */
package com.unity3d.player;

public interface OooO00o {
}
