package com.game.Utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Device facts shared by the SDK. deviceId is the id stored under New_device_id (the analytics
 * device id once the privacy policy is agreed); uuid is the Android id.
 */
public class DeviceInfo {
    public static String deviceId = "";
    public static String uuid = "";

    public static void init(Context context) {
        if (TextUtils.isEmpty(deviceId)) {
            loadDeviceId(context);
        }
        if (TextUtils.isEmpty(uuid)) {
            uuid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }

    public static void loadDeviceId(Context context) {
        deviceId = PreferencesUtil.getString(context, PreferencesUtil.AppSettings.KEY_NEW_DEVICE_ID, "");
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static void setDeviceId(String id) {
        deviceId = id;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getUdid() {
        return uuid;
    }
}
