/*
 * Stand-in for the SDK's HTTP login server, which can't be had here; for trying the account login
 * by hand: java stubs/SdkServer.java [port, default 8090] [packageKey, default ""]. It checks each
 * request's sign header as NetClient makes it (upper-case MD5 hex of
 * "packageid=<packageid>&timestamp=<timestamp>&key=<packageKey>") and answers {"code","message","data"}:
 * 10037 for a wrong sign, else 0 with the account's user data (isRegister 1 on its first login).
 */
import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SdkServer {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        String key = args.length > 1 ? args[1] : "";
        Map<String, String> ucids = new ConcurrentHashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            Headers headers = ex.getRequestHeaders();
            String text = "packageid=" + headers.getFirst("packageid") + "&timestamp="
                    + headers.getFirst("timestamp") + "&key=" + key;
            String answer;
            try {
                byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8));
                if (!String.format("%032X", new BigInteger(1, md5)).equals(headers.getFirst("sign"))) {
                    answer = "{\"code\":10037,\"message\":\"sign mismatch\",\"data\":\"\"}";
                } else {
                    Matcher m = Pattern.compile("(?:^|&)account=([^&]*)").matcher(body);
                    String account = m.find() ? URLDecoder.decode(m.group(1), UTF_8) : "";
                    int register = ucids.containsKey(account) ? 0 : 1;
                    String ucid = ucids.computeIfAbsent(account, a -> String.valueOf(100000 + ucids.size()));
                    answer = "{\"code\":0,\"message\":\"ok\",\"data\":{\"ucid\":\"" + ucid + "\",\"username\":\""
                            + account + "\",\"token\":\"" + UUID.randomUUID() + "\",\"loginTimestamp\":"
                            + System.currentTimeMillis() / 1000 + ",\"isRegister\":" + register + "}}";
                }
            } catch (Exception e) {
                answer = "{\"code\":1,\"message\":\"server error\",\"data\":\"\"}";
                e.printStackTrace();
            }
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + body + " -> " + answer);
            byte[] out = answer.getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        System.out.println("SDK server stand-in on http://127.0.0.1:" + port + "/");
    }
}
