/*
 * Loads a plugin class named in the wx_plugin.properties asset and forwards application, activity
 * lifecycle and login calls to it. init must run first: it reads class_name, instantiates that
 * class by reflection and calls onApplicationCreate. Every forwarder checks that the instance
 * implements PluginLifecycle and otherwise returns silently. A missing asset, a missing key or a
 * class that fails to load therefore turns all calls into no-ops. onCreate and login also record
 * the current activity in a volatile static field.
 */
package com.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.game.Utils.DeviceInfo;
import com.game.callback.PluginLifecycle;

import java.util.Properties;

public class PluginBridge {
    public static final String TAG = "GameSdk";
    /**
     * Volatile so that a write on one thread is visible on others; as a static field it keeps the
     * activity reachable until it is replaced.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile Activity currentActivity;
    private static final String CLASS_NAME_KEY = "class_name";
    private static final String PLUGIN_PROPERTIES = "wx_plugin.properties";
    /**
     * Null when loading failed, so the instanceof checks fail and every forwarder returns early.
     */
    private static Object plugin;

    private static Application application;
    /**
     * Stays null when the properties asset or its key is absent; Class.forName then throws, and
     * init's catch only logs it.
     */
    private static String pluginClassName;

    public static void init(Application app) {
        application = app;
        loadPluginClassName(app);
        try {
            // newInstance needs an accessible no-argument constructor; any exception here is
            // caught and logged, never rethrown.
            plugin = Class.forName(pluginClassName).newInstance();
        } catch (Exception e) {
            Log.e(TAG, "init: no plugin " + pluginClassName);
        }
        // Runs even when instantiation failed, in which case attachApplication returns
        // immediately.
        attachApplication(app);
    }

    public static Application getApplication() {
        return application;
    }

    private static void attachApplication(Application app) {
        if (!(plugin instanceof PluginLifecycle)) return;
        ((PluginLifecycle) plugin).onApplicationCreate(app);
    }

    public static void onCreate(Activity activity) {
        currentActivity = activity;
        if (!(plugin instanceof PluginLifecycle)) return;
        ((PluginLifecycle) plugin).onCreate(activity);
    }

    /**
     * Synchronized so that two callers cannot start loading at the same time. A non-empty cached
     * DeviceInfo.deviceId is returned as is, while a null or empty value triggers loadDeviceId on
     * every call.
     */
    public static synchronized String getDeviceId(Context context){
        if (TextUtils.isEmpty(DeviceInfo.deviceId)) {
            DeviceInfo.loadDeviceId(context);
        }
        return DeviceInfo.deviceId;
    }


    public static void onStart(Activity activity) {
        if (!(plugin instanceof PluginLifecycle)) return;
        ((PluginLifecycle) plugin).onStart(activity);
    }

    public static void onResume(Activity activity) {
        if (!(plugin instanceof PluginLifecycle)) return;
        ((PluginLifecycle) plugin).onResume(activity);
    }

    public static void onNewIntent(Activity activity) {
        if (!(plugin instanceof PluginLifecycle)) return;
        ((PluginLifecycle) plugin).onNewIntent(activity);
    }

    public static void onPause(Activity activity) {
        if (!(plugin instanceof PluginLifecycle)) return;
        ((PluginLifecycle) plugin).onPause(activity);
    }

    public static void onStop(Activity activity) {
        if (!(plugin instanceof PluginLifecycle)) return;
        ((PluginLifecycle) plugin).onStop(activity);
    }

    public static void onDestroy(Activity activity) {
        if (!(plugin instanceof PluginLifecycle)) return;
        ((PluginLifecycle) plugin).onDestroy(activity);
    }

    public static void onBackPressed(Activity activity) {
        if (!(plugin instanceof PluginLifecycle)) return;
        ((PluginLifecycle) plugin).onBackPressed(activity);
    }

    public static void onRestart(Activity activity) {
        if (!(plugin instanceof PluginLifecycle)) return;
        ((PluginLifecycle) plugin).onRestart(activity);
    }

    public static void onLowMemory(Activity activity) {
        if (!(plugin instanceof PluginLifecycle)) return;
        ((PluginLifecycle) plugin).onLowMemory(activity);
    }

    public static void onRequestPermissionsResult(Activity activity,
                                                  int requestCode,
                                                  String[] permissions,
                                                  int[] grantResults) {
        if (!(plugin instanceof PluginLifecycle)) return;
        ((PluginLifecycle) plugin).onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    public static void onActivityResult(Activity activity,
                                        int requestCode,
                                        int resultCode,
                                        Intent data) {
        if (!(plugin instanceof PluginLifecycle)) return;
        ((PluginLifecycle) plugin).onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * An empty or absent class_name leaves pluginClassName unchanged; I/O and other errors are
     * printed and logged, not rethrown.
     */
    private static void loadPluginClassName(Context app) {
        try {
            Properties properties = new Properties();
            properties.load(app.getAssets().open(PLUGIN_PROPERTIES));
            String name = properties.getProperty(CLASS_NAME_KEY);
            if (!TextUtils.isEmpty(name)) {
                pluginClassName = name;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "getPluginClassName: fail");
        }
    }

    /**
     * Forwards to the plugin's login.
     */
    private static void forwardLogin(Activity activity, GameCallback callback) {
        if (!(plugin instanceof PluginLifecycle)) return;
        ((PluginLifecycle) plugin).login(activity, callback);
    }

    public static void login(Activity activity, GameCallback callback) {
        // The activity is recorded before forwarding, even when no plugin is loaded.
        currentActivity = activity;
        forwardLogin(activity, callback);

    }
}
