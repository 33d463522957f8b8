/*
 * Callback for a login attempt: the provider used and the outcome.
 */
package com.game.base.login;

public interface LoginListener {
    void onProvider(int provider);

    void onLoginResult(boolean success, UserInfo2 info);
}
