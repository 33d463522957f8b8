/*
 * Tests that analytics calls reach an HTTP collector and the Facebook event log only after privacy
 * consent, and that rewarded-ad results report the expected ids. startCollector runs a local
 * server that stores each request body, then points the shushu_url meta-data at it. The record
 * helper then polls those bodies for a given type and event name. The inherited common, activity,
 * settle and sent drive the SDK and read what it sent back.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Rewarded ads, and analytics reaching the collector that shushu_url names. */
public class AnalyticsTest extends SdkTestBase {
    /**
     * Written by the server's handler thread and read by the test thread, so every access holds
     * the lock on this list.
     */
    private final List<String> records = new ArrayList<>();
    private HttpServer collector;

    private void startCollector() throws IOException {
        // Port 0 lets the OS pick a free port. The real port is read back when building the URL
        // below.
        collector = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        collector.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (records) {
                records.add(body);
            }
            // A length of -1 sends the 200 status with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        collector.start();
        // The URL must be in the app's meta-data before consent and login, because those steps are
        // what start sending.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putString("shushu_url",
                        "http://127.0.0.1:" + collector.getAddress().getPort() + "/");
    }

    @After
    public void stopCollector() {
        // The guard is needed because the rewarded-ad test never starts a collector.
        if (collector != null) collector.stop(0);
    }

    private JSONObject record(String type, String event) throws Exception {
        // Polls up to 250 times with 20 ms sleeps, about 5 seconds, because delivery is
        // asynchronous. optString gives "" for a record with no #event_name, so passing "" matches
        // user_set-style records.
        for (int i = 0; i < 250; i++) {
            synchronized (records) {
                for (String body : records) {
                    JSONObject r = new JSONObject(body);
                    if (r.getString("#type").equals(type) && event.equals(r.optString("#event_name"))) return r;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no " + type + " " + event + " in " + records);
    }

    @Test
    public void analyticsCallsReachCollectorAndFacebookOnlyAfterConsent() throws Exception {
        startCollector();
        // Sent before AgreePrivacyPolicy. The checks near the end require that "early" never
        // reaches the collector or the Facebook log.
        common.submitExtraData("{\"eventName\":\"early\",\"eventData\":\"{}\"}");
        settle();

        common.AgreePrivacyPolicy();
        settle();
        common.doLoginVisitor();
        common.setSuperProperties("{\"vip\":3}");
        settle();
        common.updateRole("{\"level\":9}");
        common.updateRoleOnce("{\"first\":\"x\"}");
        // EventData is itself a JSON string, so its quotes are escaped twice. The collector record
        // must still show amount 6.
        common.submitFirstEvent("{\"FirstEventName\":\"first_pay\",\"EventData\":\"{\\\"amount\\\":6}\"}");
        common.submitExtraData("{\"eventName\":\"lvl\",\"eventData\":\"{\\\"n\\\":1}\"}");
        HashMap<String, String> map = new HashMap<>();
        map.put("eventName", "boss");
        map.put("eventData", "{\"hp\":0}");
        common.submitExtraData(map);
        // An empty map has no event name. It must not stop the events after it from arriving.
        common.submitExtraData(new HashMap<>());
        settle();

        JSONObject lvl = record("track", "lvl").getJSONObject("properties");
        assertEquals(1, lvl.getInt("n"));
        // vip comes from setSuperProperties, and channel and loginChannel come from setup and the
        // visitor login. So each track event carries these shared properties along with its own
        // data.
        assertEquals(3, lvl.getInt("vip"));
        assertEquals("test", lvl.getString("channel"));
        assertEquals("Visitor", lvl.getString("loginChannel"));
        assertEquals(0, record("track", "boss").getJSONObject("properties").getInt("hp"));
        assertEquals(6, record("track", "first_pay").getJSONObject("properties").getInt("amount"));
        JSONObject login = record("track", "login").getJSONObject("properties");
        assertEquals(common.getImei(), login.getString("sdkUid"));
        long loginTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(login.getString("loginTime")).getTime();
        // loginTime is local wall-clock text. It must parse and fall within 60 seconds of now.
        assertTrue(login.getString("loginTime"), Math.abs(System.currentTimeMillis() - loginTime) < 60_000);
        assertEquals(9, record("user_set", "").getJSONObject("properties").getInt("level"));
        assertEquals("x", record("user_setOnce", "").getJSONObject("properties").getString("first"));
        synchronized (records) {
            assertTrue(!records.toString().contains("early"));
        }

        StringBuilder facebook = new StringBuilder();
        // Facebook events are read back from log lines under the AppEventsLogger tag. Each
        // expected name must appear as "logEvent name " with a trailing space.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppEventsLogger")) facebook.append(item.msg).append('\n');
        for (String event : new String[]{"lvl", "boss", "first_pay", "updateRole", "updateRoleOnce", "login1"}) {
            assertTrue(event, facebook.toString().contains("logEvent " + event + " "));
        }
        assertTrue(!facebook.toString().contains("early"));
    }

    @Test
    public void rewardedAdReportsIdOnceRewarded() {
        // The first call reports -1. Later calls with ids 3 and 4 report those ids. With
        // closeEarly set, the call with id 5 reports -1 instead of 5.
        common.ShowInterstitial(3);
        settle();
        assertEquals(List.of("-1"), sent("nativeAdsResult"));
        common.ShowInterstitial(3);
        settle();
        common.ShowInterstitial(4);
        settle();
        assertEquals(List.of("-1", "3", "4"), sent("nativeAdsResult"));
        RewardedAd.closeEarly = true;
        common.ShowInterstitial(5);
        settle();
        assertEquals(List.of("-1", "3", "4", "-1"), sent("nativeAdsResult"));
    }
}
