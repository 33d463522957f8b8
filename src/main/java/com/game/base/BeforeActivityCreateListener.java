/*
 * Plugin hook that PluginManager calls directly, on the caller's thread.
 */
package com.game.base;

public interface BeforeActivityCreateListener {
	void onBeforeActivityCreate(GameActivityBase activity);
}
