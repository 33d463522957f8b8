/*
 * Plugins implementing this get submitFirstEvent and submitExtendData strings after 100 ms.
 */
package com.game.base;

public interface DataEventListener {
	void onFirstEvent(String strKvJson);
	void onExtendData(String type);
}
