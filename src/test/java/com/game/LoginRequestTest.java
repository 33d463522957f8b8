/*
 * Drives SdkHelper's channel login and the NetClient and NetHelper request paths against a JDK
 * HttpServer on a free loopback port, then checks what the server received and what the callbacks
 * reported. setUp starts the server and attaches a Robolectric activity. The server's handler
 * copies each request's headers and body into fields, and replies with the status and answer that
 * the running test last set. login() resets the result fields, starts the login, then idles the
 * main looper until a callback fills user or failure or ten seconds pass. Further tests cover
 * cancelling one of two in-flight requests, routing by URL, and price formatting.
 */
package com.game;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.game.entity.UserInfo;
import com.game.network.JsonCallback;
import com.game.network.NetClient;
import com.game.network.NetHelper;
import com.game.network.NetTask;
import com.game.network.ParamsMap;
import com.game.network.RequestConfig;
import com.game.network.ResponseCallback;
import com.game.router.RequestDispatcher;
import com.game.router.RequestExecutor;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Account login over HTTP against a loopback stand-in of the SDK server. */
@RunWith(RobolectricTestRunner.class)
public class LoginRequestTest {
    private HttpServer server;
    /**
     * Written by the test thread and read by the server's handler thread, so each must be set
     * before the request goes out.
     */
    private int status;
    private String answer;
    /**
     * Filled by the handler from the last request received, so after a login they describe that
     * login's request.
     */
    private Headers headers;
    private String body;
    /**
     * Exactly one of these is set by the login callbacks, and a non-null value ends login()'s
     * wait.
     */
    private UserInfo user;
    private String failure;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which avoids clashing with the fixed port in
        // the manifest.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Context "/" catches every path with no more specific context, so "/user/login" lands
        // here while "/slow" gets its own handler.
        server.createContext("/", ex -> {
            headers = ex.getRequestHeaders();
            body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            // answer must be non-null before any request reaches this handler; login() sets it
            // first.
            byte[] out = answer.getBytes(UTF_8);
            // A length equal to the exact byte count makes the reply fixed-length, so the client
            // stops reading after the body.
            ex.sendResponseHeaders(status, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        // A cached pool lets one handler block while others run, which
        // disposeCancelsOnlyItsOwnRequest needs to hold two slow requests at once.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        // The activity is attached before any login because loginWithChannel runs against
        // SdkHelper's attached state.
        SdkHelper.getInstance().attachActivity(Robolectric.buildActivity(Activity.class).setup().get());
        // The manifest's WX_SDK_CONFIG_URL names a fixed port; the test server's port is free.
        NetClient.getInstance().configUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void login(int status, String answer) throws Exception {
        this.status = status;
        this.answer = answer;
        // Cleared so that a second login in the same test cannot pass on the previous login's
        // result.
        user = null;
        failure = null;
        SdkHelper.getInstance().loginWithChannel("/user/login", "acc", "pwd", "nick", new SdkHelper.LoginCallback() {
            @Override
            public void onLoginSuccess(UserInfo userInfo) {
                user = userInfo;
            }

            @Override
            public void onLoginFailed(int errCode, String message) {
                failure = errCode + ":" + message;
            }
        });
        for (long end = System.currentTimeMillis() + 10000; user == null && failure == null && System.currentTimeMillis() < end; ) {
            // Runs the tasks posted to the main looper, where the login callbacks can be
            // delivered; the sleep gives the network threads time between rounds.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void acceptedLoginGivesUserAndSignedHeaders() throws Exception {
        // These static values feed the packageid and sign request headers checked below.
        CpInfo.packageId = "77";
        CpInfo.packageKey = "secret";
        login(200, "{\"code\":0,\"message\":\"ok\",\"data\":{\"ucid\":\"u1\",\"username\":\"acc\","
                + "\"token\":\"t1\",\"loginTimestamp\":1700000000,\"isRegister\":1}}");
        assertEquals("u1", user.getUcid());
        assertEquals("t1", user.getToken());
        assertEquals(Long.valueOf(1700000000L), user.getServerLoginTimestamp());
        assertEquals(1, user.getIsRegister());
        assertEquals("77", headers.getFirst("packageid"));
        // Rebuilds the signed text from the timestamp the client actually sent, e.g.
        // "packageid=77&timestamp=T&key=secret" for timestamp T.
        String text = "packageid=77&timestamp=" + headers.getFirst("timestamp") + "&key=secret";
        byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8));
        // "%032X" gives 32 upper-case hex digits and pads leading zeros, which BigInteger's own
        // string form would drop.
        assertEquals(String.format("%032X", new BigInteger(1, md5)), headers.getFirst("sign"));
        // "%7B" is the URL-encoded "{", so the clientinfo value must start as a JSON object.
        assertTrue(body, body.startsWith("account=acc&passwd=pwd&nick=nick&clientinfo=%7B"));
        assertTrue(headers.getFirst("Content-Type").startsWith("application/x-www-form-urlencoded"));
    }

    @Test
    public void positiveCodeFailsWithServerMessage() throws Exception {
        login(200, "{\"code\":5,\"message\":\"account locked\",\"data\":\"\"}");
        assertEquals("5:account locked", failure);
        // Code 10037 reports a fixed text in place of the server's own message "bad".
        login(200, "{\"code\":10037,\"message\":\"bad\",\"data\":\"\"}");
        assertEquals("10037:Request sign error", failure);
    }

    @Test
    public void httpErrorAndUnreachableServerFail() throws Exception {
        login(500, "oops");
        // The code appears twice because the failure message itself begins with the HTTP status.
        assertEquals("500:500:server error!", failure);
        // With the server stopped, the connection is refused and login reports code 0.
        server.stop(0);
        login(200, "{}");
        assertEquals("0:network Unreachable!", failure);
    }

    @Test
    public void malformedReplyOrUrlStillReportsFailure() throws Exception {
        login(200, "not json");
        assertEquals("200:get data fail!", failure);
        // Both URL sources are emptied, and the request must still end in the unreachable failure
        // rather than an exception.
        NetClient.getInstance().configUrl = "";
        NetClient.setBaseUrl("");
        login(200, "{}");
        assertEquals("0:network Unreachable!", failure);
    }

    @Test
    public void disposeCancelsOnlyItsOwnRequest() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        server.createContext("/slow", ex -> {
            try {
                // The 5-second cap keeps a handler from waiting forever if the latch is never
                // released.
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            byte[] out = "{\"code\":0,\"message\":\"ok\",\"data\":\"done\"}".getBytes(UTF_8);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        List<String> results = new ArrayList<>();
        NetHelper.Disposable first = slowRequest("first", results);
        slowRequest("second", results);
        // Waits until both calls are in flight on the client's dispatcher, so dispose() acts on a
        // running call and not on a queued one.
        for (long end = System.currentTimeMillis() + 5000; NetHelper.client.dispatcher().runningCallsCount() < 2
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        // Disposing before the release means the first call cannot receive its reply before it is
        // cancelled.
        first.dispose();
        release.countDown();
        for (long end = System.currentTimeMillis() + 10000; results.size() < 2 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Callback order between the two requests is not fixed, so the results are sorted into
        // natural order before comparing.
        results.sort(null);
        assertEquals(List.of("first error", "second done"), results);
    }

    private static NetHelper.Disposable slowRequest(String name, List<String> results) {
        // A null config is passed; each callback appends "name error" or "name " plus the returned
        // data.
        return NetClient.getInstance().request("/slow", new ParamsMap(), null, new JsonCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(int code, String msg) {
                results.add(name + " error");
            }

            @Override
            public void onResult(int code, String data) {
                results.add(name + " " + data);
            }
        });
    }

    @Test
    public void attachActivityWithoutMetaData() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Removing the package's meta-data checks that attachActivity still stores the activity
        // when none is present.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData = null;
        SdkHelper.getInstance().attachActivity(activity);
        assertEquals(activity, SdkHelper.getInstance().getActivity());
    }

    @Test
    public void dispatcherRoutesByUrl() {
        List<String> seen = new ArrayList<>();
        // Each recorder logs the URL it is asked about and returns false from intercept.
        RequestDispatcher.register(new RequestDispatcher("/a", recorder("A", seen)));
        RequestDispatcher.register(new RequestDispatcher("/b", recorder("B", seen)));
        // A second dispatcher for "/b" is registered; the expected list shows that it, not the
        // first, receives "/b".
        RequestDispatcher second = new RequestDispatcher("/b", recorder("B2", seen));
        RequestDispatcher.register(second);
        // Reporting the network as available lets requests reach the dispatchers without checking
        // device connectivity.
        NetHelper helper = new NetHelper() {
            @Override
            protected boolean isNetworkAvailable() {
                return true;
            }
        };
        for (String url : new String[]{"/a", "/b", "/c"}) {
            helper.request(url, null, null, null);
        }
        // After removing the later "/b" dispatcher, the final "/b" request is logged by neither
        // recorder, so the list ends at "B2 /b".
        RequestDispatcher.unregister(second);
        helper.request("/b", null, null, null);
        assertEquals(Arrays.asList("A /a", "B2 /b"), seen);
    }

    private static RequestExecutor recorder(String name, List<String> seen) {
        return new RequestExecutor() {
            @Override
            public boolean intercept(String url, ParamsMap params, RequestConfig config) {
                seen.add(name + " " + url);
                return false;
            }

            @Override
            public NetTask dispatch(String url, ParamsMap params, RequestConfig config, ResponseCallback<?> callback) {
                // Fails the test if a request is dispatched after its intercept returned false.
                throw new AssertionError("refused by intercept");
            }
        };
    }

    @Test
    public void formatPriceBelowAndAbove100() {
        // The cases show the formatting: below 100 the amount prints as 50 → "0.5", while 100 →
        // "1.00" and 123456 → "1234.56" keep two decimals.
        assertEquals("0.5", SdkHelper.formatPrice(50));
        assertEquals("1.00", SdkHelper.formatPrice(100));
        assertEquals("1234.56", SdkHelper.formatPrice(123456));
    }
}
