/*
 * Callback contract for init, login outcomes, logout, exit, account switching, progress and
 * messages; PluginBridge.login passes one to the plugin.
 */
package com.game;

import com.game.entity.UserInfo;

public interface GameCallback {
    void onInitSuccess();

    void onLoginSuccess(UserInfo user);

    void onLoginFailed(String msg);

    void onLoginCancel();

    void onExit();

    void onLogout();

    void onProgress(String msg, double progress);

    void onError(String msg);

    void onMessage(String msg);

    void onSwitchAccount();
}
