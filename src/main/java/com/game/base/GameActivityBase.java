/*
 * Unity-hosting activity that passes each lifecycle callback on to PluginManager, PluginBridge or
 * both. onCreate stores the instance as the shared current context, registers this activity with
 * ThreadHelper as its ThreadRunner, and routes LogBridge messages to the Unity object. Start,
 * restart, resume and the other "after" callbacks call super first and then notify plug-ins.
 * Pause, stop, destroy and back-press notify plug-ins first and call super last.
 */
package com.game.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.game.PluginBridge;
import com.game.base.util.LogBridge;
import com.game.base.util.ThreadHelper;
import com.game.base.util.ThreadRunner;
import com.unity3d.player.UnityPlayer;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The game's activity: starts the SDK's plug-ins, runs ThreadHelper's work and hands every
 * LogBridge message to the Unity side.
 */
public class GameActivityBase extends Activity implements ThreadRunner {
    /** The Unity object that receives the SDK's messages. */
    public static final String UNITY_OBJECT = "GameSdk";
    /** Runs ThreadHelper's background work. */
    public static final ThreadPoolExecutor background =
            new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    public static Application app;
    /**
     * Holds the most recently created instance. onDestroy does not reset it, so getContext returns
     * null before the first onCreate and the last created activity after that.
     */
    private static Activity current;

    /**
     * ScreenUtils casts this result to GameActivityBase, so it throws if it is called before
     * onCreate has run.
     */
    public static Context getContext() {
        return current;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, ahead of every other step in this method.
        PluginManager.getInstance().onBeforeActivityCreate(this);
        super.onCreate(savedInstanceState);
        current = this;
        ThreadHelper.init(this);
        PluginManager.getInstance().attachActivity(this);
        // Each LogBridge message becomes UnitySendMessage("GameSdk", funName, params), so funName
        // must name a method on that Unity object.
        LogBridge.setHandler((funName, params) -> UnityPlayer.UnitySendMessage(UNITY_OBJECT, funName, params));
        PluginBridge.onCreate(this);
    }

    @Override
    public void runInBackground(Runnable runnable) {
        // Both the core and maximum sizes are four, and the queue is unbounded, so extra tasks
        // wait instead of starting new threads. The 30-second keep-alive never takes effect.
        background.execute(runnable);
    }

    @Override
    protected void onStart() {
        super.onStart();
        PluginManager.getInstance().dispatchStart();
        PluginBridge.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        PluginManager.getInstance().dispatchActivityRestart(this);
        PluginBridge.onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PluginManager.getInstance().dispatchResume();
        PluginBridge.onResume(this);
    }

    @Override
    protected void onPause() {
        // Plug-ins are notified while the activity is still resumed, before super.onPause runs.
        PluginManager.getInstance().dispatchPause();
        PluginBridge.onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        PluginManager.getInstance().dispatchStop();
        PluginBridge.onStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        PluginManager.getInstance().dispatchDestroy();
        PluginBridge.onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PluginBridge.onNewIntent(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PluginManager receives the result before PluginBridge does.
        PluginManager.getInstance().dispatchActivityResult(requestCode, resultCode, data);
        PluginBridge.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go only to PluginBridge. PluginManager gets no dispatch here.
        PluginBridge.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // PluginBridge sees the press before super, whose default behaviour finishes the activity.
        PluginBridge.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        PluginBridge.onLowMemory(this);
    }
}
