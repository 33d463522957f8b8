/*
 * Implements PluginLifecycle by appending a fixed tag to calls for each callback, so a test can
 * compare the exact order in which PluginBridge forwarded them. The constructor publishes each new
 * instance in the static last field, which lets tests find the instance created from the
 * properties file. login answers at once with a fixed successful user.
 */
package com.game;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.game.callback.PluginLifecycle;
import com.game.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

/** The plug-in that src/test/assets/wx_plugin.properties names: records what PluginBridge forwards. */
public class RecordingPlugin implements PluginLifecycle {
    /**
     * Each construction overwrites this field, so it refers to the newest instance only.
     */
    public static RecordingPlugin last;
    public final List<String> calls = new ArrayList<>();

    public RecordingPlugin() {
        last = this;
    }

    @Override public void onSetup(Activity context, GameCallback callback) { calls.add("setup"); }
    @Override public void onCreate(Activity context) { calls.add("create"); }
    @Override public void onStart(Activity context) { calls.add("start"); }
    @Override public void onResume(Activity context) { calls.add("resume"); }
    @Override public void onPause(Activity context) { calls.add("pause"); }
    @Override public void onStop(Activity context) { calls.add("stop"); }
    @Override public void onDestroy(Activity context) { calls.add("destroy"); }
    @Override public void onRestart(Activity context) { calls.add("restart"); }
    @Override public void onPostResume(Activity context) { calls.add("postResume"); }
    @Override public void onConfigChanged(Activity context) { calls.add("config"); }
    @Override public void onApplicationCreate(Application application) { calls.add("application"); }
    /**
     * The request code is part of the tag so that results for different requests can be told
     * apart.
     */
    @Override public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        calls.add("result " + requestCode);
    }
    @Override public void onNewIntent(Activity activity) { calls.add("newIntent"); }
    @Override public void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions,
                                                     int[] grantResults) { calls.add("permissions"); }
    @Override public void onBackPressed(Activity activity) { calls.add("back"); }
    @Override public void onLowMemory(Activity activity) { calls.add("lowMemory"); }

    /**
     * Calls onLoginSuccess synchronously with user "p1" before returning.
     */
    @Override
    public void login(Activity activity, GameCallback callback) {
        calls.add("login");
        callback.onLoginSuccess(new UserInfo("p1", "player", "t1", ""));
    }
}
