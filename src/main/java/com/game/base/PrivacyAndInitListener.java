/*
 * Plugins implementing this get sdkInit, agreePrivacyPolicy and enterGame calls, all posted
 * asynchronously.
 */
package com.game.base;

import android.app.Activity;

public interface PrivacyAndInitListener {
	void onSdkInit(Activity activity);
	void onPrivacyAgreed(int code);
	void onPrivacyRejected(int code);
}
