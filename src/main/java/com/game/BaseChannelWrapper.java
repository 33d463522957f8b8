/*
 * Base for a channel integration that maps SDK lifecycle, privacy and login callbacks onto
 * abstract hooks a subclass fills in. Lifecycle calls store the current Activity and forward to
 * handleCreate, handleFlag and handleWindowReady. loginWithListener and logout store the caller's
 * listener before asking the subclass to bind it. Login outcomes come back through onLoginSuccess
 * or the notify methods and are turned into UserInfo2 objects for that stored listener.
 * onActivityCreate must run first, because loginWithListener, logout and reportInitSuccess pass
 * along the activity field it sets.
 */
package com.game;

import android.app.Activity;

import com.game.Utils.DeviceInfo;
import com.game.base.BeforeActivityCreateListener;
import com.game.base.DataEventListener;
import com.game.base.GameActivityBase;
import com.game.base.PrivacyAndInitListener;
import com.game.base.ScreenUtils;
import com.game.base.SdkPlugin;
import com.game.base.util.ActivityListener;
import com.game.base.util.LogBridge;
import com.game.base.login.ActionCallback;
import com.game.base.login.LoginChannel;
import com.game.base.login.LoginListener;
import com.game.base.login.LoginManager;
import com.game.base.login.UserInfo2;
import com.game.entity.UserInfo;
import com.game.network.NetClient;

public abstract class BaseChannelWrapper implements SdkPlugin, PrivacyAndInitListener, DataEventListener, LoginChannel, BeforeActivityCreateListener, SdkHelper.LoginCallback {
    public static final String TAG = "BaseChannelWrapper";
    protected String channelName = "";
    /**
     * Null until onActivityCreate runs; the later hooks receive whatever value it holds at that
     * moment.
     */
    public Activity activity;
    /**
     * Cached only by notifyLogin, and only when a listener was registered at that moment.
     */
    protected UserInfo userInfo;
    /**
     * Set by loginWithListener; while it is null, notifyLogin, notifyLogout and notifyLoginFailed
     * do nothing.
     */
    protected LoginListener userInfoListener;
    /**
     * Set by logout; while it is null, exit falls back to LoginManager.notifyLogout.
     */
    private ActionCallback exitListener;

    @Override
    public void onActivityCreate(Activity activity) {
        NetClient.getInstance().loadConfigUrl(activity);
        this.activity = activity;
        handleCreate(activity);
    }

    protected abstract void handleCreate(Activity activity);

    protected abstract void handleActivityStart(Activity activity);

    @Override
    public void onPrivacyAgreed(int flag) {
        handleFlag(flag);
    }

    @Override
    public void onPrivacyRejected(int userID) {

    }

    protected abstract void handleFlag(int flag);


    @Override
    public void onSdkInit(Activity activity) {
        // getRootWindowInsets returns null while the decor view is not attached to a window. In
        // that case null is what gets passed to ScreenUtils.
        ScreenUtils.setWindowInsets(activity.getWindow().getDecorView().getRootWindowInsets());
        handleWindowReady(activity);
    }

    protected abstract void handleWindowReady(Activity activity);

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        notifyLogin(userInfo);
    }

    @Override
    public void onExtendData(String data) {

    }

    @Override
    public void logout(ActionCallback listener) {
        // Stored before binding so that a later exit() call triggered by the subclass reports to
        // this callback.
        exitListener = listener;
        bindExitListener(activity);
    }

    protected abstract void bindExitListener(Activity activity);

    @Override
    public void loginDefault() {
    }

    @Override
    public boolean loginWithListener(LoginListener listener) {
        userInfoListener = listener;
        bindUserInfoListener(activity);
        // Always returns true; the actual login outcome arrives later through the stored listener.
        return true;
    }

    protected abstract void bindUserInfoListener(Activity activity);

    @Override
    public void onBeforeActivityCreate(GameActivityBase base) {
        // DeviceInfo must be initialised before its deviceId is read and copied into
        // ActivityListener on the next line.
        DeviceInfo.init(base.getApplicationContext());
        ActivityListener.setDeviceId(DeviceInfo.deviceId);

    }

    /**
     * Passes this object as the SdkHelper.LoginCallback, so a successful result returns through
     * onLoginSuccess and then notifyLogin.
     */
    protected void login(String uri,String appGuid, String deviceId ,String extendInfo) {
         SdkHelper.getInstance().loginWithChannel(uri,appGuid, deviceId ,extendInfo,this);
    }

    /**
     * Builds a success result carrying the ucid as openId, plus the token. A null server timestamp
     * becomes 0L: for example, a null getServerLoginTimestamp() yields loginTimestamp 0, which
     * avoids an unboxing NullPointerException.
     */
    protected void notifyLogin(UserInfo userInfo) {

        if (userInfoListener != null) {
            this.userInfo = userInfo;
            UserInfo2 userInfo2 = new UserInfo2();
            userInfo2.openId=userInfo.getUcid();
            userInfo2.token=userInfo.getToken();
            userInfo2.action= UserInfo2.ACTION_LOGIN;
            userInfo2.result=UserInfo2.RESULT_SUCCESS;
            Long loginTimestamp = userInfo.getServerLoginTimestamp();
            userInfo2.loginTimestamp=
            loginTimestamp == null ? 0L : loginTimestamp;
            userInfoListener.onLoginResult(true, userInfo2);
        }
    }

    /**
     * Sends a login action marked RESULT_FAIL with no openId or token set.
     */
    protected void notifyLogout() {
        if (userInfoListener != null) {
            UserInfo2 userInfo2 = new UserInfo2();
            userInfo2.action= UserInfo2.ACTION_LOGIN;
            userInfo2.result=UserInfo2.RESULT_FAIL;
            userInfoListener.onLoginResult(true, userInfo2);
        }
    }

    /**
     * Prefers the callback handed to logout; without one, the logout is broadcast through
     * LoginManager instead.
     */
    protected void exit() {
        if (exitListener != null) {
            exitListener.onResult(true, "");
        } else {
            LoginManager.notifyLogout(true, "");
        }
    }

    /**
     * The UserInfo2 it sends carries only action and result, so it looks identical to what
     * notifyLogout sends.
     */
    protected void notifyLoginFailed(String msg) {
        if (userInfoListener != null) {
            UserInfo2 userInfo2 = new UserInfo2();
            userInfo2.action= UserInfo2.ACTION_LOGIN;
            userInfo2.result=UserInfo2.RESULT_FAIL;
            userInfoListener.onLoginResult(true, userInfo2);
        }
    }

    /**
     * Init outcomes are reported to LogBridge as OnSDKInit, with "0" for failure and "1" for
     * success.
     */
    protected void reportInitFailed(String msg) {
        LogBridge.invoke("OnSDKInit", "0");
    }

    protected void reportInitSuccess() {
        // Hands the stored activity to SdkHelper before reporting success, so this call depends on
        // onActivityCreate having run.
        SdkHelper.getInstance().attachActivity(activity);
        LogBridge.invoke("OnSDKInit", "1");
    }

}
