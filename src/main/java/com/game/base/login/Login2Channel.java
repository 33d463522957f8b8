/*
 * Plugin contract for a second login flow and the matching logoutFacebookWith call.
 */
package com.game.base.login;

import com.game.base.SdkPlugin;

public interface Login2Channel extends SdkPlugin{
    // login with listener
    boolean login2WithListener(LoginListener listener);
    boolean logoutFacebookWith(ActionCallback cb);
}
