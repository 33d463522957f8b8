/*
 * Tests that the SDK's app and device getters return values from meta-data, device info, battery
 * broadcasts and the display. It also checks cutout and rotation reporting, full-screen setup,
 * vibration and restart. Each test calls the inherited common or ScreenUtils and compares with
 * what Robolectric shadows record.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Insets;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Process;
import android.os.Vibrator;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.game.Utils.DeviceInfo;
import com.game.base.ScreenUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

import java.util.List;

/** App and device facts, screen facts and device actions. */
public class DeviceTest extends SdkTestBase {

    @Test
    public void appAndDeviceFacts() {
        // These values come from the test app's meta-data. A missing int key returns the given
        // default of 7, and a missing string key returns null.
        assertEquals(1001, common.getAppId());
        assertEquals(1, common.getMetaDataAppVersion());
        assertEquals(1, common.getChannel());
        assertEquals("google", common.getChannelName());
        assertEquals(7, common.tryGetApplicationMetaDataIntValue("missing", 7));
        assertNull(common.tryGetApplicationMetaDataStringValue("missing"));
        assertEquals(1, common.getAppVersion());
        DeviceInfo.setDeviceId("dev-1");
        // With uuid empty, getGameUDID falls back to the device id. Once uuid is set, it returns
        // the uuid instead.
        DeviceInfo.uuid = "";
        assertEquals("dev-1", common.getMacAddress());
        assertEquals("dev-1", common.getImei());
        assertEquals("dev-1", common.getGameUDID());
        DeviceInfo.uuid = "udid-2";
        assertEquals("udid-2", common.getGameUDID());
        assertEquals(Build.MODEL, common.getModel());
        assertEquals("", common.getUserName());
        assertFalse(common.isHaveThirdPartyExit());
    }

    @Test
    public void batteryLevelFallsBackWithoutScale() {
        // Before any battery broadcast the result is 0.
        assertEquals(0, common.getBatteryAndNetState());
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        activity.sendStickyBroadcast(battery);
        // A sticky battery intent with no level or scale yields 79 in the upper 16 bits, which the
        // shift by 16 expresses.
        assertEquals(79 << 16, common.getBatteryAndNetState());
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50);
        activity.sendStickyBroadcast(battery);
        // Level 45 of scale 50 is 45*100/50 = 90 percent, so the expected value is 90 << 16.
        assertEquals(90 << 16, common.getBatteryAndNetState());
    }

    @Test
    public void screenFacts() throws Exception {
        // Width and height are the display mode's physical size, not the window size.
        Display.Mode mode = activity.getWindowManager().getDefaultDisplay().getMode();
        int height = mode.getPhysicalHeight();
        assertEquals(mode.getPhysicalWidth(), common.getScreenWidth());
        assertEquals(height, common.getScreenHeight());
        assertTrue(common.hasCutout());

        ScreenUtils.setWindowInsets(null);
        // With null insets, top is 0 and sHeight is the full height.
        assertEquals(0, new JSONObject(common.getCutoutInfo()).getInt("top"));
        assertEquals(height, new JSONObject(common.getCutoutInfo()).getInt("sHeight"));
        // Insets.of takes left, top, right, bottom. So top is 30, "height" is the left inset 80,
        // and sHeight is height minus the bottom inset 90.
        ScreenUtils.setWindowInsets(new WindowInsets.Builder().setDisplayCutout(
                new DisplayCutout(Insets.of(80, 30, 0, 90), null, null, null, null)).build());
        JSONObject cutout = new JSONObject(common.getCutoutInfo());
        assertEquals(30, cutout.getInt("top"));
        assertEquals(80, cutout.getInt("height"));
        assertEquals(height - 90, cutout.getInt("sHeight"));
        // Insets with no cutout give sHeight equal to the full height again.
        ScreenUtils.setWindowInsets(new WindowInsets.Builder().build());
        assertEquals(height, new JSONObject(common.getCutoutInfo()).getInt("sHeight"));

        // Rotation 0 sends nothing. Rotation 1 with a notch sends JSON with the booleans as 1 and
        // 0 and stores the same string in notchInfo.
        ScreenUtils.reportScreenRotation(0, false, 10);
        assertTrue(sent("ScreenRotation").isEmpty());
        ScreenUtils.reportScreenRotation(1, true, 24);
        assertEquals(List.of("{\"isLeft\":1,\"hasNotch\":1,\"statusBarHeight\":24}"), sent("ScreenRotation"));
        assertEquals(sent("ScreenRotation").get(0), ScreenUtils.notchInfo);

        // Full screen must set short-edges cutout mode and the fullscreen flag on the decor view.
        ScreenUtils.enableFullScreen(activity);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        assertEquals(activity.getResources().getDimensionPixelSize(id), ScreenUtils.getStatusBarHeight(activity));
    }

    @Test
    public void vibrateAndRestart() throws Exception {
        // The string is parsed as milliseconds, and a non-numeric string throws
        // NumberFormatException.
        common.vibrator("50");
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
        assertThrows(NumberFormatException.class, () -> common.vibrator("soon"));

        // Restart finishes the activity and kills the process asynchronously, so the loop polls up
        // to 100 times with 20 ms sleeps. The next started activity must target this app's own
        // package.
        common.restartApplication();
        assertTrue(activity.isFinishing());
        for (int i = 0; i < 100 && !ShadowProcess.wasKilled(Process.myPid()); i++) {
            Thread.sleep(20);
        }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getPackage());
    }
}
