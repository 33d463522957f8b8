package com.game.base.login;

import com.game.base.SdkPlugin;

/**
 * LoginManager uses only the first registered LoginChannel, for login and logout.
 */
public interface LoginChannel extends SdkPlugin{
    // login with listener
    boolean loginWithListener(LoginListener listener);

    // login interface of default user
    void loginDefault();

    // call it when login out
    void logout(ActionCallback cb);
}
