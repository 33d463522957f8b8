package com.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.SparseArray;

import com.game.base.GameActivityBase;
import com.game.base.PluginManager;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts the game activity as the Unity host does and reads what reaches the Unity side. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    protected ActivityController<GameActivityBase> controller;
    protected GameActivityBase activity;
    protected Common common;

    @Before
    public void startGame() {
        synchronized (UnityPlayer.messages) {
            UnityPlayer.messages.clear();
        }
        controller = Robolectric.buildActivity(GameActivityBase.class).setup();
        activity = controller.get();
        common = new Common(activity);
    }

    /** Runs the main looper, 100 ms of its clock a round, and the background work until both stay quiet. */
    protected static void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int quiet = 0; quiet < 4; ) {
            main.idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            boolean busy = GameActivityBase.background.getActiveCount() > 0
                    || !GameActivityBase.background.getQueue().isEmpty() || !main.isIdle();
            quiet = busy ? 0 : quiet + 1;
        }
    }

    /** The messages the Unity side received for a method, in order. */
    protected static List<String> sent(String method) {
        List<String> found = new ArrayList<>();
        synchronized (UnityPlayer.messages) {
            for (String[] m : UnityPlayer.messages) {
                if (m[1].equals(method)) found.add(m[2]);
            }
        }
        return found;
    }

    /** The plug-in manager is a process-wide singleton: the next test's application makes a new one. */
    @After
    public void resetSdk() throws Exception {
        settle();
        Field instance = PluginManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field plugins = PluginManager.class.getDeclaredField("plugins");
        plugins.setAccessible(true);
        plugins.set(null, new SparseArray<>());
        PluginManager.distinctId = "";
        PluginManager.zoneOffset = 0;
    }
}
