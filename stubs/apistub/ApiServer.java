/*
 * Stand-in for the app's API server (every host the app names: http://app.example/,
 * http://app.server.example/, http://app.shop-api.example/, ...), which cannot be had. A small HTTP
 * server on loopback (the JDK's com.sun.net.httpserver); the app reaches it through the system
 * property app.api.host, so only the path arrives here. It keeps what the app sends in memory
 * (Store) and answers from what it holds.
 *
 * Request: form field data = Base64(JSON of PostParams{uNo, dNo, data[, url]}), where data is
 * DES(key, JSON) and key is the one handed out at sign-in to uNo ("" before sign-in).
 * Answer: {state, msg, data = Base64(inner)}, inner = {state, msg[, data = DES(key, JSON)]},
 * state "0000" on success. The cold-chain route coldChain/api is routed by path + the request's
 * url (coldChain/api/order/shopList); its JSON is {code (0 = ok), msg, data}.
 * A path with no route answers state "404" with the path in msg (HTTP 200, so the app shows it).
 * A route that fails answers state "500" with the fault in msg, and prints it.
 * A multipart request (st/uploadFile) brings its data field and one file; files/NAME serves a kept file.
 */
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ApiServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * One route: reads the call and answers with call.ok / call.fail / call.raw, or throws Refusal.
     */
    public interface Route {
        void handle(Call call);
    }

    /**
     * A refused request: answered as a non-"0000" state with its message.
     */
    public static class Refusal extends RuntimeException {
        final String state;

        public Refusal(String state, String msg) {
            super(msg);
            this.state = state;
        }
    }

    final Store store;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();

    private ApiServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        LoginRoutes.register(this);
        HomeRoutes.register(this);
        DataRoutes.register(this);
        OrderRoutes.register(this);
        PurchaseRoutes.register(this);
        CustomerRoutes.register(this);
        InventoryRoutes.register(this);
        DeviceRoutes.register(this);
        MessageRoutes.register(this);
        PropertyRoutes.register(this);
        DeclareRoutes.register(this);
        ColdRoutes.register(this);
        StoreRoutes.register(this);
    }

    public static ApiServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiServer server = new ApiServer(http, Store.load());
        http.createContext("/", server::serve);
        http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
    }

    /**
     * Where the stand-in serves a file it holds (files/NAME).
     */
    String fileUrl(String name) {
        return url() + "/files/" + name;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * The sms code last sent to phone (what the phone would show), null when none is waiting.
     */
    public String sentCode(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    /**
     * A copy of what the stand-in holds for the merchant of phone (null when none), for tests to check.
     */
    public JsonObject merchant(String phone) {
        synchronized (store) {
            JsonObject m = store.merchantByPhone(phone);
            return m == null ? null : m.deepCopy();
        }
    }

    /**
     * The billing service's word that the newest unpaid water/electricity order of the merchant with
     * phone is paid (only a test says so); false when none is waiting.
     */
    public boolean markPaid(String phone) {
        synchronized (store) {
            return PropertyRoutes.markPaid(store, phone);
        }
    }

    /**
     * The payment service confirms what phone's merchant paid by card: its unpaid purchase trades become paid.
     */
    public void purchasePaid(String phone) {
        synchronized (store) {
            PurchaseRoutes.paid(store.merchantByPhone(phone));
        }
    }

    /**
     * The market gate (only a test says so): the oldest declaration of phone's merchant one state
     * before state enters (state 1) or leaves the market (state 2) now; false when none waits.
     */
    public boolean declarationGate(String phone, int state) {
        synchronized (store) {
            return DeclareRoutes.gate(store, phone, state);
        }
    }

    /**
     * The payment service confirms that phone's merchant paid the declaration orders it made.
     */
    public void declarationPaid(String phone) {
        synchronized (store) {
            DeclareRoutes.paid(store, phone);
        }
    }

    /**
     * path without leading "/", e.g. "login/sendCode"; cold-chain operations as "coldChain/api/order/shopList".
     */
    void route(String path, Route route) {
        if (routes.put(path, route) != null) {
            throw new IllegalStateException("two routes for " + path);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] answer;
        String type = "application/json;charset=utf-8";
        synchronized (store) {
            Call call = new Call(exchange);
            byte[] file = store.files.get(call.path);
            if (file != null) {
                answer = file;
                type = "image/jpeg";
            } else {
            try {
                call.read(exchange.getRequestBody().readAllBytes());
                Route route = routes.get(call.routeKey());
                if (route == null) {
                    throw new Refusal("404", "no route: " + call.routeKey());
                }
                route.handle(call);
            } catch (Refusal r) {
                call.fail(r.state, r.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                call.fail("500", e.toString());
            }
            answer = call.bytes != null ? call.bytes : call.answer.getBytes(StandardCharsets.UTF_8);
            type = call.type;
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /**
     * One request: its path, query and form fields, the opened PostParams and data, the session of its uNo.
     */
    public class Call {
        final String path;
        final Map<String, String> query;
        final String contentType;
        Map<String, String> form = new HashMap<>();
        String fileName;
        byte[] file;
        String type = "application/json;charset=utf-8";
        byte[] bytes;
        JsonObject params = new JsonObject();
        JsonObject json = new JsonObject();
        Store.Session session;
        String answer;

        Call(HttpExchange exchange) {
            path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            String rawQuery = exchange.getRequestURI().getRawQuery();
            // a GET's data is plain Base64 in the query: its '+' is no space
            query = fields(rawQuery == null ? null : rawQuery.replace("+", "%2B"));
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        }

        void read(byte[] body) {
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                parts(body, contentType.substring(contentType.indexOf("boundary=") + 9));
            } else {
                form = fields(new String(body, StandardCharsets.UTF_8));
            }
            String data = form.containsKey("data") ? form.get("data") : query.get("data");
            if (data == null) {
                return;
            }
            try {
                params = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(data),
                        StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Refusal("1001", "参数格式错误");
            }
            session = store.sessions.get(param("uNo"));
            String des = param("data");
            if (des != null) {
                try {
                    json = JsonParser.parseString(des(Cipher.DECRYPT_MODE, key(), des)).getAsJsonObject();
                } catch (Exception e) {
                    throw new Refusal("1001", "数据解密失败");
                }
            }
        }

        /**
         * A multipart form: text parts into form, the part with a filename into fileName and file.
         */
        private void parts(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + boundary)) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0 || !part.endsWith("\r\n")) {
                    continue;
                }
                String headers = part.substring(0, head);
                byte[] content = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                String name = headers.replaceFirst("(?s).*name=\"([^\"]*)\".*", "$1");
                if (headers.contains("filename=")) {
                    fileName = headers.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
                    file = content;
                } else {
                    form.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
        }

        String routeKey() {
            String url = param("url");
            return url == null ? path : path + "/" + url.replaceFirst("^/+", "");
        }

        String param(String name) {
            JsonElement e = params.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        /**
         * A field of the request's data, null when absent.
         */
        String str(String name) {
            JsonElement e = json.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        int num(String name, int def) {
            String s = str(name);
            return s == null || s.isEmpty() ? def : Integer.parseInt(s.trim());
        }

        Store.Session session() {
            if (session == null) {
                throw new Refusal("9999", "请先登录");
            }
            return session;
        }

        /**
         * The signed-in merchant of this request.
         */
        JsonObject merchant() {
            if (session().merchant == null) {
                throw new Refusal("9999", "请先登录");
            }
            return session.merchant;
        }

        private String key() {
            return session == null ? "" : session.key;
        }

        void ok(Object data) {
            reply("0000", "成功", data, null);
        }

        /**
         * Success that also hands out the session's uNo, dNo and key (read as LoginBean); data is
         * encrypted with that key.
         */
        void signIn(Object data) {
            JsonObject login = new JsonObject();
            login.addProperty("uNo", session.uNo);
            login.addProperty("dNo", session.dNo);
            login.addProperty("key", session.key);
            reply("0000", "登录成功", data, login);
        }

        /**
         * Cold-chain success: {code: 0, msg, data} inside the usual envelope.
         */
        void cold(Object data) {
            JsonObject c = new JsonObject();
            c.addProperty("code", 0);
            c.addProperty("msg", "成功");
            c.add("data", GSON.toJsonTree(data));
            ok(c);
        }

        void fail(String state, String msg) {
            reply(state, msg, null, null);
        }

        /**
         * A web page or an image, outside the envelope.
         */
        void page(String contentType, byte[] content) {
            type = contentType;
            bytes = content;
        }

        /**
         * A plain JSON answer, outside the envelope (for the update check).
         */
        void raw(Object json) {
            answer = GSON.toJson(json);
        }

        private void reply(String state, String msg, Object data, JsonObject extra) {
            JsonObject inner = new JsonObject();
            inner.addProperty("state", state);
            inner.addProperty("msg", msg);
            if (extra != null) {
                extra.entrySet().forEach(e -> inner.add(e.getKey(), e.getValue()));
            }
            if (data != null) {
                try {
                    inner.addProperty("data", des(Cipher.ENCRYPT_MODE, key(), GSON.toJson(data)));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
            JsonObject outer = new JsonObject();
            outer.addProperty("state", state);
            outer.addProperty("msg", msg);
            outer.addProperty("data", Base64.getEncoder().encodeToString(GSON.toJson(inner).getBytes(StandardCharsets.UTF_8)));
            answer = GSON.toJson(outer);
        }
    }

    private static Map<String, String> fields(String encoded) {
        Map<String, String> map = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return map;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /**
     * DES/ECB/PKCS5Padding as the app's DesUtil: the key's first 8 UTF-8 bytes, padded with 0; Base64 text.
     */
    static String des(int mode, String key, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 8), "DES"));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
    }
}
