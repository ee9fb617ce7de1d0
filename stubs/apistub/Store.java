/*
 * Stand-in for the app server's database: what the API stand-in (ApiServer) holds in memory.
 * seed.json holds what a real store would hold before the app first runs (a new merchant's shop
 * defaults, the module menu, the released app versions); the rest (sms codes, sessions, merchants
 * and their lists) starts empty and grows from what the app sends.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Store {

    /**
     * A signed-in device: the uNo, dNo and DES key handed out at sign-in, and its merchant.
     */
    static class Session {
        String uNo;
        String dNo;
        String key;
        JsonObject merchant;
    }

    final JsonObject seed;
    final Map<String, String> codes = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final List<JsonObject> merchants = new ArrayList<>();
    /** uploaded files by their path, files/NAME */
    final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private Store(JsonObject seed) {
        this.seed = seed;
    }

    /**
     * Reads stubs/apistub/seed.json from the working directory, or seed.json next to the class.
     */
    static Store load() throws IOException {
        Path file = Paths.get("stubs/apistub/seed.json");
        String text;
        if (Files.exists(file)) {
            text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        } else {
            try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
                if (in == null) {
                    throw new IOException("seed.json not found in stubs/apistub or next to " + Store.class.getName());
                }
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    JsonObject merchantByPhone(String phone) {
        for (JsonObject m : merchants) {
            if (phone != null && phone.equals(text(m, "phone"))) {
                return m;
            }
        }
        return null;
    }

    JsonObject merchantById(int id) {
        for (JsonObject m : merchants) {
            if (m.get("id").getAsInt() == id) {
                return m;
            }
        }
        return null;
    }

    /**
     * A merchant made from the seed's defaults, with the next id; a cold-chain merchant when the
     * seed's coldChainPhones name its phone.
     */
    JsonObject newMerchant(String phone) {
        JsonObject m = seed.getAsJsonObject("merchant").deepCopy();
        if (seed.getAsJsonArray("coldChainPhones").contains(new JsonPrimitive(phone))) {
            m.addProperty("iscoldchain", 1);
        }
        int id = merchants.size() + 1;
        m.addProperty("id", id);
        m.addProperty("phone", phone);
        m.getAsJsonObject("shopInfo").addProperty("id", id);
        merchants.add(m);
        return m;
    }

    /**
     * A session with a new uNo and key; dNo is the device's when it sent one.
     */
    Session newSession(String dNo) {
        Session s = new Session();
        do {
            s.uNo = "U" + digits(10);
        } while (sessions.containsKey(s.uNo));
        s.dNo = dNo == null || dNo.isEmpty() ? "D" + digits(10) : dNo;
        s.key = digits(8);
        sessions.put(s.uNo, s);
        return s;
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /**
     * The named list of owner, made empty on first use.
     */
    static JsonArray list(JsonObject owner, String name) {
        if (!owner.has(name)) {
            owner.add(name, new JsonArray());
        }
        return owner.getAsJsonArray(name);
    }

    /**
     * Rows of page pageNum (from 1) of pageSize rows.
     */
    static JsonArray page(List<JsonElement> rows, int pageNum, int pageSize) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, (pageNum - 1) * pageSize); i < rows.size() && i < pageNum * pageSize; i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    /**
     * {name: that page of rows, total: all rows}.
     */
    static JsonObject pageOf(String name, List<JsonElement> rows, int pageNum, int pageSize) {
        JsonObject page = new JsonObject();
        page.add(name, Store.page(rows, pageNum, pageSize));
        page.addProperty("total", rows.size());
        return page;
    }

    /**
     * The first row of rows whose field is value, null when none (or value is null).
     */
    static JsonObject find(JsonArray rows, String field, String value) {
        for (JsonElement e : rows) {
            if (value != null && value.equals(text(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
