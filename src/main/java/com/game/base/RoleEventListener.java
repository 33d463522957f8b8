/*
 * Receives role and super-property JSON strings from PluginManager after 100 ms.
 */
package com.game.base;

public interface RoleEventListener {
	void onUpdateRoleOnce(String strKvJson);
	void onSuperProperties(String strKvJson);
	void onUpdateRole(String strKvJson);
}
