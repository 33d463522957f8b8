/*
 * Checks PluginBridge against the RecordingPlugin named in wx_plugin.properties. The activity's
 * lifecycle events are driven and login is called through the bridge. The test then compares the
 * recorded call order and the user handed to a proxy callback. A second test covers where the
 * device id comes from.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.game.Utils.DeviceInfo;
import com.game.Utils.PreferencesUtil;
import com.game.entity.UserInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The plug-in named in wx_plugin.properties gets the lifecycle and login calls. */
public class PluginBridgeTest extends SdkTestBase {

    @Test
    public void forwardsLifecycleAndLogin() {
        // Read after startGame, so last is the instance created for this test's application.
        List<String> calls = RecordingPlugin.last.calls;
        assertSame(RuntimeEnvironment.getApplication(), PluginBridge.getApplication());
        controller.pause().stop().restart().resume();
        activity.onBackPressed();
        activity.onLowMemory();
        controller.newIntent(new android.content.Intent());

        List<UserInfo> users = new ArrayList<>();
        // The proxy collects each UserInfo passed to onLoginSuccess and ignores every other
        // callback.
        GameCallback callback = (GameCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{GameCallback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onLoginSuccess")) users.add((UserInfo) args[0]);
                    return null;
                });
        PluginBridge.login(activity, callback);

        // Only the first 13 entries are compared; no "setup" entry appears among them.
        assertEquals(List.of("application", "create", "start", "resume", "pause", "stop", "restart", "start",
                "resume", "back", "lowMemory", "newIntent", "login"), calls.subList(0, 13));
        assertEquals("p1", users.get(0).getUcid());
        assertSame(activity, PluginBridge.currentActivity);
    }

    @Test
    public void deviceIdIsLoadedFromPreferencesWhenEmpty() {
        // With an empty cached id, the bridge returns the value saved under "New_device_id"; a
        // non-empty id is returned as it stands.
        PreferencesUtil.saveString(activity, "New_device_id", "stored-id");
        DeviceInfo.deviceId = "";
        assertEquals("stored-id", PluginBridge.getDeviceId(activity));
        DeviceInfo.deviceId = "kept";
        assertEquals("kept", PluginBridge.getDeviceId(activity));
    }
}
