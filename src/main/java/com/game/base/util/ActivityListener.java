/*
 * Keeps the attached activity for each instance and one device id string shared by the whole
 * process. getPhoneUUID returns the value setDeviceId last stored, which is empty until then.
 */
package com.game.base.util;

import android.app.Activity;
import android.os.Build;

/**
 * @Descrip:记录当前 Activity 与设备信息，供登录结果使用
 */
public class ActivityListener {

    private static String deviceId = "";
    private Activity activity;

    public void onAttach(Activity activity) {
        this.activity = activity;
    }

    public static void setDeviceId(String id) {
        deviceId = id;
    }

    public static String getPhoneUUID() {
        return deviceId;
    }

    public static String getPhoneName() {
        return Build.MODEL;
    }
}
