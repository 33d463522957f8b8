/*
 * Checks start-up and lifecycle fan-out. It verifies that res/thirdparty.json yields a GameWrapper
 * at key 1, bound to the activity. A proxy plug-in at key 2 then records the lifecycle calls a
 * second activity fans out to it. That recording runs from creation through a forwarded activity
 * result to destroy and application termination. A second test checks ThirdPartyConfig's lookups
 * and that an unknown plug-in class yields null.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.game.base.BeforeActivityCreateListener;
import com.game.base.PluginManager;
import com.game.base.SdkPlugin;
import com.game.base.ThirdPartyConfig;
import com.game.base.util.LogBridge;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The start, plug-in creation from res/thirdparty.json and lifecycle fan-out. */
public class StartTest extends SdkTestBase {

    @Test
    public void startCreatesGameWrapperAndFansOutLifecycle() {
        assertTrue(PluginManager.getPlugins().get(1) instanceof GameWrapper);
        assertSame(activity, ((GameWrapper) PluginManager.getPlugins().get(1)).activity);

        List<String> calls = new ArrayList<>();
        // One proxy implements both interfaces, so it also receives onBeforeActivityCreate.
        Object recorder = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SdkPlugin.class, BeforeActivityCreateListener.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        PluginManager.getPlugins().put(2, (SdkPlugin) recorder);
        // The second activity is built after the recorder is registered, so its creation calls
        // reach the recorder.
        ActivityController<com.game.base.GameActivityBase> second =
                Robolectric.buildActivity(com.game.base.GameActivityBase.class).setup();
        second.pause().stop().restart().resume();
        shadowResult(second.get());
        second.pause().stop().destroy();
        RuntimeEnvironment.getApplication().onTerminate();

        // The list ends with two onDestroy entries, after destroy() and onTerminate().
        assertEquals(List.of("onBeforeActivityCreate", "onActivityCreate", "onStart", "onResume",
                "onPause", "onStop", "onActivityRestart", "onStart", "onResume", "onActivityResult",
                "onPause", "onStop", "onDestroy", "onDestroy"), calls);

        // A LogBridge event reaches Unity as an OnAppEvent message carrying its argument.
        LogBridge.invoke("OnAppEvent", "APP_END");
        assertEquals(List.of("APP_END"), sent("OnAppEvent"));
    }

    private static void shadowResult(Activity activity) {
        Intent pick = new Intent("pick");
        // Starts a request with code 7, which the shadow then answers with RESULT_OK to trigger
        // onActivityResult.
        activity.startActivityForResult(pick, 7);
        org.robolectric.Shadows.shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent());
    }

    /** configPlugins skips a provider whose className reads "" and a class that can't be made. */
    @Test
    public void providerConfigRules() {
        ThirdPartyConfig config = ThirdPartyConfig.getInstance();
        // Only provider 1 is configured; an unknown provider id or an unknown key reads as an
        // empty string.
        assertEquals(List.of(1), config.getProviderIds());
        assertEquals("com.game.GameWrapper", config.getProperty(1, ThirdPartyConfig.CLASS_NAME_KEY));
        assertEquals("", config.getProperty(9, ThirdPartyConfig.CLASS_NAME_KEY));
        assertEquals("", config.getProperty(1, "missing"));
        assertNull(PluginManager.createPlugin("com.game.NoSuchPlugin"));
    }
}
