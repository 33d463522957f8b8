/*
 * Application entry point that stores itself as the shared app reference, starts the plugin bridge
 * and forwards create and terminate events to PluginManager.
 */
package com.game;

import android.app.Application;

import com.game.base.GameActivityBase;
import com.game.base.PluginManager;

public class GameApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		GameActivityBase.app = this;
		// Runs before the PluginManager dispatch, so the bridge is ready when plugins receive the
		// create event.
		PluginBridge.init(this);

		try {
			// Errors are printed and swallowed so application startup continues even if a plugin
			// fails.
			PluginManager.getInstance().dispatchApplicationCreate(this);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onTerminate() {
		try {
			// Plugins are told to shut down before the superclass terminate runs.
			PluginManager.getInstance().dispatchDestroy();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		super.onTerminate();
	}
}
