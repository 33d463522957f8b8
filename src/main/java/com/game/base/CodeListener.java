package com.game.base;

/**
 * showInterstitial posts each code to implementers through ThreadHelper with a delay of 0.
 */
public interface CodeListener {
	void onCodeResult(int code);
}
