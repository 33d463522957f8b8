/*
 * Process-wide singleton that prepares login state for an activity and exposes small helpers.
 * attachActivity stores the activity, shares it through PluginBridge, sets up DeviceInfo and
 * optionally overrides the network base URL from WX_CHANNEL_URL meta-data. It then initializes
 * LoginRequest on the UI thread. Channel logins are handed straight to LoginRequest.
 * getMetaDataString returns an empty string rather than null for a missing, empty or unreadable
 * value.
 */
package com.game;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.game.Utils.DeviceInfo;
import com.game.entity.UserInfo;
import com.game.network.NetClient;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class SdkHelper {

    private UserInfo userInfo;

    public interface LoginCallback {
        void onLoginSuccess(UserInfo userInfo);

        void onLoginFailed(int errCode, String message);

    }

    public static final String WX_CHANNEL_URL_KEY = "WX_CHANNEL_URL";

    private Activity activity;
    private static SdkHelper instance;

    private SdkHelper() {

    }

    /**
     * Converts cents to a price string. Values of 100 and above always show two decimals: 1234 →
     * "12.34", 100 → "1.00". Smaller values use the locale number format with at most two fraction
     * digits: 50 → "0.5", 5 → "0.05".
     */
    public static String formatPrice(int subCoins) {
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        if (subCoins >= 100) {
            return decimalFormat.format(subCoins / 100.0);
        } else {
            return nf.format(subCoins / 100.0);
        }
    }


    /**
     * Double-checked creation under the class lock; the instance is created lazily on first call.
     */
    public static SdkHelper getInstance() {
        if (instance == null) {
            synchronized (SdkHelper.class) {
                if (instance == null) {
                    instance = new SdkHelper();
                }
            }
        }
        return instance;
    }

    public static String getMetaDataString(Context context, String metaName) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String urlValue = metaData == null ? null : metaData.getString(metaName);
            if (!TextUtils.isEmpty(urlValue)) {
                return urlValue;
            } else {
                return "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Call this before any login, since LoginRequest is set up here. The URL override applies only
     * when the meta-data value is non-empty.
     */
    public void attachActivity(Activity activity) {
        this.activity = activity;

        PluginBridge.currentActivity = activity;
        DeviceInfo.init(activity);
        String url = getMetaDataString(activity, WX_CHANNEL_URL_KEY);
        if (!TextUtils.isEmpty(url)) {
            NetClient.setBaseUrl(url);
        }
        activity.runOnUiThread(() -> {
            LoginRequest.init(activity);
        });
    }

    public Activity getActivity() {
        return activity;
    }


    public void loginWithChannel(String url, String channelUid, String token, String extendInfo, LoginCallback channelUserCallback) {
        LoginRequest.requestLogin(url, channelUid, token, extendInfo, channelUserCallback);
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

}
