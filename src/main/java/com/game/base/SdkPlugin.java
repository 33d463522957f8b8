/*
 * Lifecycle contract for every registered plugin: onInit receives the provider's config params,
 * then application and activity events follow.
 */
package com.game.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

public interface SdkPlugin {
	void onInit(String param);
	void onApplicationCreate(Application app);
	void onActivityCreate(Activity activity);
	void onActivityResult(int requestCode, int resultCode, Intent data);
	void onActivityRestart(Activity activity);
	void onPause();
	void onStop();
	void onStart();
	void onDestroy();
	void onResume();
}
