/*
 * Stand-in for the SDK server (a game's server, which cannot be had here); see README.md.
 * JDK only: java stubs/server/SdkServer.java [port]. It listens on this machine alone, by default
 * on the port that the app's domain_host names. Each path takes a flat JSON object and answers
 * {code, msg, data}.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SdkServer {
    public static final int PORT = 18765;
    public static final int TOKEN_OK = 15;
    public static final int TOKEN_REFUSED = 16;
    public static final int ORDER_REFUSED = 21;
    private static final Pattern FIELD = Pattern.compile(
            "\"(\\w+)\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[^,}\\s]+)");

    private final HttpServer http;
    private final String base;
    private final AtomicLong orders = new AtomicLong();

    public static void main(String[] args) throws IOException {
        SdkServer server = new SdkServer(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("SDK server stand-in listening on " + server.base);
    }

    public SdkServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + port;
        route("/init", this::init);
        route("/checkToken", this::checkToken);
        route("/order", this::order);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** Any init gets the H5 game's address. */
    private String init(Map<String, String> in, String body) {
        return answer(0, "ok", object("h5Url", base + "/h5/"));
    }

    /** Signs a login that has a uid and a token; the posted fields come back as args either way. */
    private String checkToken(Map<String, String> in, String body) {
        String uid = in.getOrDefault("uid", "");
        String token = in.getOrDefault("token", "");
        if (uid.isEmpty() || token.isEmpty()) {
            return answer(TOKEN_REFUSED, "uid或token为空", object("args", body));
        }
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = md5(uid + "&" + in.getOrDefault("quickId", "") + "&" + token + "&" + timestamp);
        return answer(TOKEN_OK, "ok", object("args", body, "timestamp", timestamp, "sign", sign));
    }

    /** Makes a new order for an amount above 0. */
    private String order(Map<String, String> in, String body) {
        long money;
        try {
            money = Long.parseLong(in.getOrDefault("money", "0"));
        } catch (NumberFormatException e) {
            money = 0;
        }
        if (money <= 0) {
            return answer(ORDER_REFUSED, "金额无效", null);
        }
        String orderId = "QY" + System.currentTimeMillis() + orders.incrementAndGet();
        return answer(0, "ok", object("orderId", orderId, "notifyUrl", base + "/notify",
                "goodsDesc", in.getOrDefault("productName", "")));
    }

    private interface Handler {
        String handle(Map<String, String> in, String body);
    }

    private void route(String path, Handler handler) {
        http.createContext(path, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                byte[] out = handler.handle(parse(body), body).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, out.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(out);
                }
            }
        });
    }

    /** The fields of a flat JSON object; a null value is left out. */
    static Map<String, String> parse(String body) {
        Map<String, String> fields = new HashMap<>();
        Matcher m = FIELD.matcher(body);
        while (m.find()) {
            if (m.group(3) != null) {
                fields.put(m.group(1), unescape(m.group(3)));
            } else if (!m.group(2).equals("null")) {
                fields.put(m.group(1), m.group(2));
            }
        }
        return fields;
    }

    private static String unescape(String s) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\\' || i + 1 == s.length()) {
                out.append(c);
                continue;
            }
            char e = s.charAt(++i);
            switch (e) {
                case 'n': out.append('\n'); break;
                case 't': out.append('\t'); break;
                case 'r': out.append('\r'); break;
                case 'b': out.append('\b'); break;
                case 'f': out.append('\f'); break;
                case 'u': out.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; break;
                default: out.append(e);
            }
        }
        return out.toString();
    }

    private static String quote(String s) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }

    /** A JSON object of string values, from name, value pairs. */
    private static String object(String... pairs) {
        StringBuilder out = new StringBuilder("{");
        for (int i = 0; i < pairs.length; i += 2) {
            out.append(i == 0 ? "" : ",").append(quote(pairs[i])).append(':').append(quote(pairs[i + 1]));
        }
        return out.append('}').toString();
    }

    private static String answer(int code, String msg, String data) {
        return "{\"code\":" + code + ",\"msg\":" + quote(msg) + ",\"data\":" + (data == null ? "null" : data) + "}";
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
