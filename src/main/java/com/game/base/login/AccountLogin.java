/*
 * Plugin contract for an account login that reports through a LoginListener.
 */
package com.game.base.login;

import com.game.base.SdkPlugin;

public interface AccountLogin extends SdkPlugin{
    boolean loginAccount(LoginListener listener);
}
