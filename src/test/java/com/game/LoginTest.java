/*
 * Exercises Common's consent, init and login entry points in the way the Unity side calls them,
 * reading the results through sent() after settle(). The tests check several things: analytics
 * identifiers appear only after AgreePrivacyPolicy, visitor login waits for consent and a delay,
 * and channel login and logout pass through the GameWrapper plug-in at key 1. A proxy
 * Login2Channel placed at key 5 shows which methods the LoginManager routes reach and what they
 * forward to Unity.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.thinkingdata.analytics.TDAnalytics;

import com.game.Utils.DeviceInfo;
import com.game.base.PluginManager;
import com.game.base.SdkPlugin;
import com.game.base.login.ActionCallback;
import com.game.base.login.Login2Channel;
import com.game.base.login.LoginListener;
import com.game.base.login.LoginManager;
import com.game.base.login.UserInfo2;
import com.game.entity.UserInfo;

import org.json.JSONObject;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Consent, SDK init and the login routes, as the Unity side calls them. */
public class LoginTest extends SdkTestBase {

    /**
     * Key 1 holds the GameWrapper that the start-up configuration creates.
     */
    private GameWrapper wrapper() {
        return (GameWrapper) PluginManager.getPlugins().get(1);
    }

    @Test
    public void consentGivesAnalyticsValues() {
        // Before consent the distinct id reads as an empty string.
        assertEquals("", common.GetShuShuDistinctID());
        common.AgreePrivacyPolicy();
        settle();
        assertEquals(TDAnalytics.getDistinctId(), common.GetShuShuDistinctID());
        assertNotEquals("", common.GetShuShuDistinctID());
        // A delta of 0 requires an exact match with the analytics zone offset.
        assertEquals(TDAnalytics.getPresetProperties().zoneOffset, common.GetZoneOffset(), 0);
    }

    @Test
    public void sdkInitSendsOnSdkInit() {
        common.SDKInit();
        settle();
        assertEquals(List.of("1"), sent("OnSDKInit"));
    }

    @Test
    public void visitorLoginSendsDeviceIdOnlyAfterConsent() throws Exception {
        // Without consent, visitor login sends nothing to Unity.
        common.doLoginVisitor();
        settle();
        assertTrue(sent("OnSDKActionResult").isEmpty());

        common.AgreePrivacyPolicy();
        settle();
        common.doLoginVisitor();
        // idle() runs only tasks that are already due, and Thread.sleep does not move the paused
        // looper's clock, so the delayed task still waits here.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("runs only after its 100 ms delay", sent("OnSDKActionResult").isEmpty());
        // settle() advances the looper's clock in 100 ms steps, which lets the delayed visitor
        // login run.
        settle();
        JSONObject result = new JSONObject(sent("OnSDKActionResult").get(0));
        assertEquals(TDAnalytics.getDeviceId(), result.getString("openID"));
        assertEquals(DeviceInfo.getDeviceId(), result.getString("openID"));
        assertEquals("1", result.getString("result"));
    }

    @Test
    public void channelLoginAndLogoutReachGameWrapper() throws Exception {
        assertTrue(common.IsUseSDKLogin());
        common.doLogin();
        settle();
        // Stands in for the channel reporting a login, which GameWrapper forwards as
        // OnSDKActionResult.
        wrapper().notifyLogin(new UserInfo("u1", "name", "tok", ""));
        settle();
        JSONObject login = new JSONObject(sent("OnSDKActionResult").get(0));
        assertEquals("u1", login.getString("openID"));
        assertEquals("tok", login.getString("token"));

        common.doLogout();
        settle();
        // doLogout alone sends no OnSDKLogout; the message with "success" appears only once exit()
        // runs.
        assertTrue(sent("OnSDKLogout").isEmpty());
        wrapper().exit();
        settle();
        assertEquals(List.of("success"), sent("OnSDKLogout"));
    }

    @Test
    public void otherLoginManagerRoutes() throws Exception {
        List<String> calls = new ArrayList<>();
        // The proxy implements Login2Channel and records the name of each method called on it.
        Object channel = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Login2Channel.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    // Answers login2WithListener at once with a successful UserInfo2 carrying
                    // openId "fb-7".
                    if (method.getName().equals("login2WithListener")) {
                        UserInfo2 info = new UserInfo2();
                        info.openId = "fb-7";
                        info.result = UserInfo2.RESULT_SUCCESS;
                        ((LoginListener) args[0]).onLoginResult(true, info);
                    } else if (method.getName().equals("logoutFacebookWith")) {
                        ((ActionCallback) args[0]).onResult(true, "");
                    }
                    // Boolean methods return true and all others return null, so a method with
                    // another primitive return type would fail when its null result is unboxed.
                    return method.getReturnType() == boolean.class ? true : null;
                });
        // The recorded call names show that the LoginManager routes reach the plug-in stored at
        // key 5.
        PluginManager.getPlugins().put(5, (SdkPlugin) channel);
        LoginManager.login2();
        settle();
        LoginManager.logoutFacebook();
        settle();
        assertEquals(List.of("login2WithListener", "logoutFacebookWith"), calls);
        assertEquals("fb-7", new JSONObject(sent("OnSDKActionResult").get(0)).getString("openID"));
        // A successful Facebook logout sends no OnSDKLogout message.
        assertTrue(sent("OnSDKLogout").isEmpty());

        UserInfo2 posted = new UserInfo2();
        posted.msg = "posted";
        // The posted UserInfo2 reaches Unity with its msg and a result of "0"; notifyLogout(false,
        // "gone") sends "gone" as the logout message.
        LoginManager.postUserInfo(posted);
        LoginManager.notifyLogout(false, "gone");
        settle();
        JSONObject json = new JSONObject(sent("OnSDKActionResult").get(1));
        assertEquals("posted", json.getString("msg"));
        assertEquals("0", json.getString("result"));
        assertEquals(List.of("gone"), sent("OnSDKLogout"));
    }
}
