// Replacement for the ThinkingData analytics SDK's TDAnalytics (the SDK is not served). It keeps a device id,
// distinct id, account id and super properties in SharedPreferences, builds each event or user record as JSON
// (super, dynamic super and preset properties merged into each event) and POSTs it to the TDConfig server URL
// from one background thread.
package cn.thinkingdata.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import cn.thinkingdata.analytics.model.TDFirstEventModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class TDAnalytics {
    private static final String TAG = "TDAnalytics";
    private static final String PREFS_NAME = "cn.thinkingdata.analytics";

    /** The auto-tracked events, as bits of the enableAutoTrack mask. */
    public interface TDAutoTrackEventType {
        int APP_START = 1;
        int APP_END = 2;
        int APP_CLICK = 4;
        int APP_VIEW_SCREEN = 8;
        int APP_CRASH = 16;
        int APP_INSTALL = 32;
    }

    /** Gives properties added to every event at the time it is tracked. */
    public interface TDDynamicSuperPropertiesHandler {
        JSONObject getDynamicSuperProperties();
    }

    /** Gives properties added to an auto-tracked event of the types it was enabled with (null adds none). */
    public interface TDAutoTrackEventHandler {
        JSONObject getAutoTrackEventProperties(int eventType, JSONObject properties);
    }

    private static final ExecutorService sender = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "TDAnalytics-sender");
        thread.setDaemon(true);
        return thread;
    });

    private static TDConfig config;
    private static SharedPreferences prefs;
    private static String deviceId;
    private static String distinctId;
    private static String accountId;
    private static JSONObject superProperties = new JSONObject();
    private static TDDynamicSuperPropertiesHandler dynamicHandler;
    private static int autoTrackTypes;
    private static TDAutoTrackEventHandler autoTrackHandler;
    private static int autoTrackHandlerTypes;
    private static boolean logEnabled;
    private static Application application;
    private static int startedActivities;
    private static long foregroundSince;
    private static boolean crashHandlerInstalled;

    public static void init(TDConfig tdConfig) {
        synchronized (TDAnalytics.class) {
            config = tdConfig;
            Context appContext = tdConfig.context.getApplicationContext();
            prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            deviceId = storedId("device_id");
            distinctId = storedId("distinct_id");
            accountId = prefs.getString("account_id", null);
            try {
                superProperties = new JSONObject(prefs.getString("super_properties", "{}"));
            } catch (JSONException e) {
                superProperties = new JSONObject();
            }
            dynamicHandler = null;
            autoTrackTypes = 0;
            autoTrackHandler = null;
            startedActivities = tdConfig.context instanceof Activity ? 1 : 0;
            foregroundSince = SystemClock.elapsedRealtime();
            if (application != null) {
                application.unregisterActivityLifecycleCallbacks(lifecycle);
            }
            application = appContext instanceof Application ? (Application) appContext : null;
            if (application != null) {
                application.registerActivityLifecycleCallbacks(lifecycle);
            }
        }
    }

    private static String storedId(String key) {
        String id = prefs.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(key, id).apply();
        }
        return id;
    }

    public static synchronized String getDeviceId() {
        return deviceId;
    }

    public static synchronized String getDistinctId() {
        return distinctId;
    }

    public static TDPresetProperties getPresetProperties() {
        return new TDPresetProperties();
    }

    public static synchronized void enableLog(boolean enable) {
        logEnabled = enable;
    }

    /** Events tracked from now on carry this account id. */
    public static synchronized void login(String id) {
        if (prefs == null) {
            Log.w(TAG, "login before init: dropped");
            return;
        }
        accountId = id;
        prefs.edit().putString("account_id", id).apply();
    }

    public static synchronized void setSuperProperties(JSONObject properties) {
        if (prefs == null) {
            Log.w(TAG, "setSuperProperties before init: dropped");
            return;
        }
        putAll(superProperties, properties);
        prefs.edit().putString("super_properties", superProperties.toString()).apply();
    }

    public static synchronized void unsetSuperProperty(String name) {
        if (prefs == null) {
            Log.w(TAG, "unsetSuperProperty before init: dropped");
            return;
        }
        superProperties.remove(name);
        prefs.edit().putString("super_properties", superProperties.toString()).apply();
    }

    public static synchronized void setDynamicSuperProperties(TDDynamicSuperPropertiesHandler handler) {
        dynamicHandler = handler;
    }

    public static void track(String eventName, JSONObject properties) {
        trackEvent(eventName, properties, false);
    }

    /** The record carries the device id as its first-check id, so the server keeps the device's first one. */
    public static void track(TDFirstEventModel firstEvent) {
        trackEvent(firstEvent.getEventName(), firstEvent.getProperties(), true);
    }

    public static void userSet(JSONObject properties) {
        userRecord("user_set", properties);
    }

    public static void userSetOnce(JSONObject properties) {
        userRecord("user_setOnce", properties);
    }

    public static void enableAutoTrack(int types) {
        enableAutoTrack(types, null);
    }

    /**
     * Tracks app start and end as the app comes to and leaves the foreground, each activity shown, the first
     * run after install and uncaught crashes; clicks are not tracked. The handler serves the given types.
     */
    public static void enableAutoTrack(int types, TDAutoTrackEventHandler handler) {
        int added;
        boolean foreground;
        boolean firstRun = false;
        synchronized (TDAnalytics.class) {
            if (prefs == null) {
                Log.w(TAG, "enableAutoTrack before init: dropped");
                return;
            }
            added = types & ~autoTrackTypes;
            autoTrackTypes |= types;
            if (handler != null) {
                autoTrackHandler = handler;
                autoTrackHandlerTypes = types;
            }
            foreground = startedActivities > 0;
            if ((added & TDAutoTrackEventType.APP_INSTALL) != 0 && !prefs.getBoolean("installed", false)) {
                prefs.edit().putBoolean("installed", true).apply();
                firstRun = true;
            }
            if ((added & TDAutoTrackEventType.APP_CRASH) != 0 && !crashHandlerInstalled) {
                crashHandlerInstalled = true;
                installCrashHandler();
            }
        }
        if (firstRun) {
            autoTrack(TDAutoTrackEventType.APP_INSTALL, "ta_app_install", new JSONObject());
        }
        if ((added & TDAutoTrackEventType.APP_START) != 0 && foreground) {
            autoTrack(TDAutoTrackEventType.APP_START, "ta_app_start", properties("#resume_from_background", false));
        }
    }

    private static void installCrashHandler() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            StringWriter trace = new StringWriter();
            error.printStackTrace(new PrintWriter(trace));
            autoTrack(TDAutoTrackEventType.APP_CRASH, "ta_app_crash", properties("#app_crashed_reason", trace.toString()));
            try {
                sender.submit(() -> { }).get(5, TimeUnit.SECONDS);
            } catch (Exception ignored) {
                // the process ends anyway
            }
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }

    private static final Application.ActivityLifecycleCallbacks lifecycle = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityStarted(Activity activity) {
            boolean cameToFront;
            synchronized (TDAnalytics.class) {
                cameToFront = startedActivities++ == 0;
                if (cameToFront) {
                    foregroundSince = SystemClock.elapsedRealtime();
                }
            }
            if (cameToFront) {
                autoTrack(TDAutoTrackEventType.APP_START, "ta_app_start", properties("#resume_from_background", true));
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            JSONObject properties = properties("#screen_name", activity.getClass().getName());
            putAll(properties, properties("#title", String.valueOf(activity.getTitle())));
            autoTrack(TDAutoTrackEventType.APP_VIEW_SCREEN, "ta_app_view", properties);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            long seconds = -1;
            synchronized (TDAnalytics.class) {
                if (startedActivities > 0 && --startedActivities == 0) {
                    seconds = (SystemClock.elapsedRealtime() - foregroundSince) / 1000;
                }
            }
            if (seconds >= 0) {
                autoTrack(TDAutoTrackEventType.APP_END, "ta_app_end", properties("#duration", seconds));
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    private static void autoTrack(int type, String eventName, JSONObject properties) {
        TDAutoTrackEventHandler handler;
        synchronized (TDAnalytics.class) {
            if ((autoTrackTypes & type) == 0) {
                return;
            }
            handler = (autoTrackHandlerTypes & type) != 0 ? autoTrackHandler : null;
        }
        if (handler != null) {
            putAll(properties, handler.getAutoTrackEventProperties(type, copy(properties)));
        }
        trackEvent(eventName, properties, false);
    }

    private static void trackEvent(String eventName, JSONObject properties, boolean firstEvent) {
        if (eventName == null || eventName.isEmpty()) {
            Log.w(TAG, "event without a name: dropped");
            return;
        }
        TDDynamicSuperPropertiesHandler handler;
        synchronized (TDAnalytics.class) {
            handler = dynamicHandler;
        }
        JSONObject dynamicProperties = handler != null ? handler.getDynamicSuperProperties() : null;
        JSONObject merged = new JSONObject();
        JSONObject record;
        synchronized (TDAnalytics.class) {
            if (prefs == null) {
                Log.w(TAG, "track before init: dropped " + eventName);
                return;
            }
            try {
                merged.put("#zone_offset", getPresetProperties().zoneOffset);
                merged.put("#device_id", deviceId);
                putAll(merged, superProperties);
                putAll(merged, dynamicProperties);
                putAll(merged, properties);
                record = record("track", merged);
                record.put("#event_name", eventName);
                if (firstEvent) {
                    record.put("#first_check_id", deviceId);
                }
            } catch (JSONException e) {
                Log.w(TAG, "event " + eventName + " dropped: " + e);
                return;
            }
        }
        send(record);
    }

    private static void userRecord(String type, JSONObject properties) {
        JSONObject record;
        synchronized (TDAnalytics.class) {
            if (prefs == null || properties == null) {
                Log.w(TAG, type + " before init or without properties: dropped");
                return;
            }
            try {
                record = record(type, copy(properties));
            } catch (JSONException e) {
                Log.w(TAG, type + " dropped: " + e);
                return;
            }
        }
        send(record);
    }

    /** Call with the lock held. */
    private static JSONObject record(String type, JSONObject properties) throws JSONException {
        JSONObject record = new JSONObject();
        record.put("#type", type);
        record.put("#app_id", config.appId);
        record.put("#time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()));
        record.put("#distinct_id", distinctId);
        if (accountId != null) {
            record.put("#account_id", accountId);
        }
        record.put("#uuid", UUID.randomUUID().toString());
        record.put("properties", properties);
        if (logEnabled) {
            Log.i(TAG, record.toString());
        }
        return record;
    }

    /**
     * Each record is sent at once as its own POST to serverUrl and is dropped, after logging, if
     * the request fails. The ThinkingData SDK instead caches events locally and uploads them in
     * batches, retrying those it could not send.
     */
    private static void send(JSONObject record) {
        final String serverUrl = config.serverUrl;
        final byte[] body = record.toString().getBytes(StandardCharsets.UTF_8);
        sender.execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(serverUrl).openConnection();
                connection.setRequestMethod("POST");
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    Log.w(TAG, "server answered " + code + " to a record");
                }
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "record not sent to " + serverUrl + ": " + e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }

    private static JSONObject properties(String key, Object value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return properties;
    }

    private static JSONObject copy(JSONObject source) {
        JSONObject copy = new JSONObject();
        putAll(copy, source);
        return copy;
    }

    private static void putAll(JSONObject target, JSONObject source) {
        if (source == null) {
            return;
        }
        for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                target.put(key, source.opt(key));
            } catch (JSONException e) {
                Log.w(TAG, "property " + key + " dropped: " + e);
            }
        }
    }
}
