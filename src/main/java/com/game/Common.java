/*
 * Offers a flat set of instance methods, bound to one Activity, that forward to static
 * PluginManager, LoginManager, PayManager, ScreenUtils and DeviceInfo calls or read device state
 * directly. Methods that need a Context (app version, battery, vibration, restart) use the
 * Activity passed to the constructor. Metadata reads go through the PluginManager singleton.
 * Analytics and role calls are queued on a background thread with a 100 ms delay instead of
 * running on the caller's thread.
 */
package com.game;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Process;
import android.os.Vibrator;
import android.text.TextUtils;

import com.game.base.PluginManager;
import com.game.base.ScreenUtils;
import com.game.base.pay.PayManager;
import com.game.base.login.LoginManager;
import com.game.Utils.DeviceInfo;
import com.game.base.util.ThreadHelper;

import java.util.HashMap;

public class Common {
    /**
     * Context for package, receiver and system-service lookups; set only by the constructor, so
     * those methods need a non-null Activity passed there.
     */
    private Activity mActivity = null;

    public Common(Activity activity){
        mActivity = activity;
    }

    public String GetShuShuDistinctID()
    {
        return PluginManager.distinctId;
    }

    public double GetZoneOffset()
    {
        return PluginManager.zoneOffset;
    }

    public final boolean IsUseSDKLogin()
    {
        return PluginManager.isUseSdkLogin();
    }

    public void AgreePrivacyPolicy()
    {
        PluginManager.agreePrivacyPolicy(1);
    }

    public void EnterGame(int userID)
    {
        // make sure the SDK instance exists before use
        PluginManager.getInstance();

        PluginManager.enterGame(userID);
    }

    public void SDKInit()
    {
        PluginManager.sdkInit(mActivity);
    }

    public void ShowInterstitial(int id)
    {
        // make sure the SDK instance exists before use
        PluginManager.getInstance();

        PluginManager.showInterstitial(id);
    }

    ////////////////////////////////////////////////////通用函数///////////////////////////////////////////
    public final int getAppId() {
        // Falls back to 80 when the metadata key is absent, as decided by getMetaInt.
        return tryGetApplicationMetaDataIntValue("appId", 80);
    }

    public final int getMetaDataAppVersion() {
        return tryGetApplicationMetaDataIntValue("AppVerison", 0);
    }

    public final String tryGetApplicationMetaDataStringValue(String metaKey) {
        return PluginManager.getInstance().getMetaString(metaKey);
    }

    public final int tryGetApplicationMetaDataIntValue(String metaKey, int defaultValue) {
        return PluginManager.getInstance().getMetaInt(metaKey, defaultValue);
    }

    public final int getChannel() {
        return tryGetApplicationMetaDataIntValue("channelId", 0);
    }

    public final String getChannelName() {
        String channelName = tryGetApplicationMetaDataStringValue("channelName");
        // With no channelName entry, the numeric channel id is returned as text, e.g. channelId 12
        // gives "12".
        return channelName == null ? String.valueOf(getChannel()) : channelName;
    }

    public final String getMacAddress() {

        return DeviceInfo.getDeviceId();
    }

    public final int getAppVersion() {
        try {
            // API 28 and later expose the long version code; it is narrowed to int here, while
            // older releases read the int field directly.
            if (Build.VERSION.SDK_INT >= 28) {
                return (int) mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).getLongVersionCode();
            }
            return mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the package lookup throws, so callers see 0 for an unknown version.
        return 0;
    }

    public final int getBatteryAndNetState()
    {
        int ret = 0;
        try
        {
            IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // Passing a null receiver returns the sticky battery broadcast at once without
            // registering anything.
            Intent batteryIntent = mActivity.registerReceiver(null, filter);
            int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
            // Used when level or scale is not positive, so the division below never runs with a
            // zero scale.
            int baterryLevel = 79;
            if (level > 0 && scale > 0) {
                baterryLevel = level * 100 / scale;
            }
            WifiManager wifiManager = (WifiManager) mActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int signalDb = 0;
            // A null BSSID is taken as no Wi-Fi connection, which leaves the signal level at 0;
            // otherwise the RSSI maps to a level from 0 to 4.
            if (wifiInfo.getBSSID() != null) {
                int rssi = wifiInfo.getRssi();
                signalDb = WifiManager.calculateSignalLevel(rssi, 5);
            }

            // battery percentage in the high 16 bits, wifi signal level in the low bits
            ret = baterryLevel<<16|signalDb;

        }
        catch (Exception e)
        {

        }

        // Any exception in the block above leaves ret at 0, which also reads as 0% battery and no
        // signal.
        return ret;
    }


    public final int getScreenWidth() {
        return ScreenUtils.getPhysicalWidth();
    }
    public final int getScreenHeight() {
        return ScreenUtils.getPhysicalHeight();
    }

    public final boolean hasCutout(){
        return true;
    }
    public final String getCutoutInfo(){
        return ScreenUtils.getSafeAreaJson();
    }

    public final String getImei()
    {
        return DeviceInfo.getDeviceId();
    }

    public final String getModel() {
        return DeviceInfo.getModel();
    }

    public final String getGameUDID() {
        // Prefers the UDID and falls back to the device id when the UDID is null or empty.
        return (!TextUtils.isEmpty(DeviceInfo.getUdid())) ? DeviceInfo.getUdid() : DeviceInfo.getDeviceId();
    }

    public String getUserName()
    {
        return "";
    }


    public void doLogin()
    {
        LoginManager.loginWithProvider();
    }

    public void doLoginVisitor()
    {
        LoginManager.loginVisitor();
    }

    public void doLogout()
    {
        LoginManager.logout();
    }

    public void googlePay(final String productID, final String orderID)
    {
        PayManager.pay(productID, orderID);
    }

    public void queryProductDetail(final String productIDs)
    {
        PayManager.queryProductDetails(productIDs);
    }

    public final void vibrator(final String ms)
    {
        Vibrator mVibrator = (Vibrator) mActivity.getSystemService(Service.VIBRATOR_SERVICE);
        // The duration text must be a plain integer of milliseconds; Long.parseLong throws
        // NumberFormatException otherwise, and nothing here catches it.
        mVibrator.vibrate(Long.parseLong(ms));
    }

    public final void restartApplication() {

        // The relaunch and process kill run on a separate thread while finish() below runs at once
        // on the calling thread, so the Activity may finish before the new launch starts.
        new Thread()
        {
            public void run() {
                Intent intent
                        = mActivity.getPackageManager()
                        .getLaunchIntentForPackage(
                                mActivity.getBaseContext().getPackageName());
                // CLEAR_TOP makes the launch activity come up at the top of a cleared task instead
                // of being stacked over existing ones.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mActivity.startActivity(intent);
                Process.killProcess(Process.myPid());
            }
        }.start();

        mActivity.finish();
    }

    public final boolean isHaveThirdPartyExit() {
        return PluginManager.isDebugEnabled();
    }

    public final void setSuperProperties(final String properties)
    {
        // Runs after a 100 ms delay on a background thread, so the call returns before the
        // properties reach PluginManager; later calls in this class use the same scheme.
        ThreadHelper.runInBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                PluginManager.setSuperProperties(properties);
            }
        }, 100);
    }

    public final void updateRoleOnce(final String data)
    {
        ThreadHelper.runInBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                PluginManager.updateRoleOnce(data);
            }
        }, 100);
    }

    public final void submitFirstEvent(final String data)
    {
        ThreadHelper.runInBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                PluginManager.submitFirstEvent(data);
            }
        }, 100);
    }

    public final void updateRole(final String data)
    {
        ThreadHelper.runInBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                PluginManager.updateRole(data);
            }
        }, 100);
    }

    public final void submitExtraData(final String data) {
        ThreadHelper.runInBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                PluginManager.submitExtendData(data);
            }
        }, 100l);
    }

    public void submitExtraData(HashMap<String, String> extraData) {
        // The map is turned into text at call time on the caller's thread, in HashMap form such as
        // {k=v, k2=v2}, so changes to the map after this call are not sent.
        final String data = extraData.toString();
        ThreadHelper.runInBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                PluginManager.submitExtendData(data);
            }
        }, 100l);
    }
}
