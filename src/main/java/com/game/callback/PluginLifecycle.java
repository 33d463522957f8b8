/*
 * Defines the callbacks a plugin receives: setup with a GameCallback, each Activity lifecycle
 * stage and application creation. It also covers activity results, permission results, new
 * intents, back presses, low-memory notices, and a login request whose result comes back through
 * the given callback.
 */
package com.game.callback;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.game.GameCallback;

/**
 * 生命周期
 */
public interface PluginLifecycle {
    /**
     * 配置初始化，传入回调
     */
    void onSetup(Activity context, GameCallback callback);

    /**
     * 打开 OnCreate
     */
    void onCreate(Activity context);

    /**
     * 打开 OnStart
     */
    void onStart(Activity context);

    /**
     * 打开 onResume
     */
    void onResume(Activity context);


    /**
     * 打开 OnPause
     */
    void onPause(Activity context);

    /**
     * 关闭 onStop
     */
    void onStop(Activity context);

    /**
     * 关闭 OnDestroy
     */
    void onDestroy(Activity context);

    /**
     * onRestart
     */
    void onRestart(Activity context);

    /**
     * onPostResume
     */
    void onPostResume(Activity context);


    /**
     * onConfigChanged
     */
    void onConfigChanged(Activity context);

    /**
     *  initApplication
     */
    void onApplicationCreate(Application application);

    /**
     * onActivityResult
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /**
     * Receives only the activity, not the Intent that was delivered.
     */
    void onNewIntent(Activity activity);
    /**
     * permissions and grantResults are parallel arrays for the given requestCode, as Android
     * delivers them.
     */
    void onRequestPermissionsResult(Activity context, final int requestCode,
                            final String[] permissions, final int[] grantResults);

    /**
     * 登录，结果经 callback 返回
     */
    void login(Activity activity, GameCallback callback);

    /**
     * onBackPressed
     */
    void onBackPressed(Activity activity);

    /**
     * onLowMemory
     */
    void onLowMemory(Activity activity);
}
