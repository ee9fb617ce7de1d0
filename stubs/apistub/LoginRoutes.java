/*
 * Stand-in for the app server's sign-in and menu routes (login/..., sendMessage/queryCustomerUnionid):
 * sms codes by phone, sign-in by phone and code, binding a phone to a WeChat account, sign-out, and
 * the module menu held in the seed.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class LoginRoutes {

    static void register(ApiServer server) {
        Store store = server.store;

        // {phoneNum}: makes a 6-digit code for the phone and keeps it until it is used
        server.route("login/sendCode", call -> {
            String phone = phone(call);
            String code = store.digits(6);
            store.codes.put(phone, code);
            System.out.println("[apistub] sms " + phone + ": " + code);
            call.ok(null);
        });

        // {phoneNum, code}: signs the device in as the phone's merchant (made on first sign-in);
        // hands out uNo, dNo and key, data = WXLoginBean
        server.route("login/lo", call -> {
            String phone = phone(call);
            useCode(store, phone, call.str("code"));
            JsonObject merchant = store.merchantByPhone(phone);
            if (merchant == null) {
                merchant = store.newMerchant(phone);
            }
            if (call.session == null) {
                call.session = store.newSession(call.param("dNo"));
            }
            call.session.merchant = merchant;
            call.signIn(loginInfo(merchant));
        });

        // {aos_id, phoneNum, code}: binds the phone to the account aos_id (or the phone's merchant)
        // and signs the session in as it; data = WXLoginBean
        server.route("login/phoneCorrelation", call -> {
            Store.Session session = call.session();
            String phone = phone(call);
            useCode(store, phone, call.str("code"));
            String aosId = call.str("aos_id");
            JsonObject byId = aosId == null || !aosId.matches("\\d+") ? null : store.merchantById(Integer.parseInt(aosId));
            JsonObject byPhone = store.merchantByPhone(phone);
            if (byId != null && byPhone != null && byId != byPhone) {
                throw new ApiServer.Refusal("1003", "该手机号已绑定其他账号");
            }
            JsonObject merchant = byId != null ? byId : byPhone != null ? byPhone : store.newMerchant(phone);
            merchant.addProperty("phone", phone);
            session.merchant = merchant;
            call.ok(loginInfo(merchant));
        });

        // {account}: the WeChat unionid of the account's merchant
        server.route("sendMessage/queryCustomerUnionid", call -> {
            JsonObject merchant = store.merchantByPhone(call.str("account"));
            String unionid = merchant == null ? null : Store.text(merchant, "unionid");
            if (unionid == null) {
                throw new ApiServer.Refusal("1004", "该账号未绑定微信");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("unionid", unionid);
            call.ok(answer);
        });

        server.route("login/loginOut", call -> {
            store.sessions.remove(call.session().uNo);
            call.session = null;
            call.ok(null);
        });

        // {pId, type}: the menu groups, each with its entries under pId (of menu_type type), by sort
        server.route("login/menuListOptimized", call -> {
            List<JsonObject> groups = new ArrayList<>();
            for (JsonElement g : store.seed.getAsJsonArray("menu")) {
                JsonObject group = g.getAsJsonObject().deepCopy();
                group.add("list", entries(group.getAsJsonArray("list"), call.str("pId"), call.str("type")));
                groups.add(group);
            }
            groups.sort(Comparator.comparingInt(o -> o.get("sort").getAsInt()));
            call.ok(groups);
        });

        // {pId}: the menu entries under pId, from every group and the sub-menus
        server.route("login/menuList_classify", call -> {
            JsonArray all = new JsonArray();
            for (JsonElement g : store.seed.getAsJsonArray("menu")) {
                all.addAll(g.getAsJsonObject().getAsJsonArray("list"));
            }
            all.addAll(store.seed.getAsJsonArray("subMenus"));
            call.ok(entries(all, call.str("pId"), null));
        });
    }

    private static String phone(ApiServer.Call call) {
        String phone = call.str("phoneNum");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new ApiServer.Refusal("1002", "请填写正确的手机号");
        }
        return phone;
    }

    /**
     * Refuses a code other than the one last sent to phone; a code serves once.
     */
    static void useCode(Store store, String phone, String code) {
        if (code == null || !code.equals(store.codes.get(phone))) {
            throw new ApiServer.Refusal("1002", "验证码错误");
        }
        store.codes.remove(phone);
    }

    /**
     * What the sign-in screens read as WXLoginBean; flag is whether a phone is bound.
     */
    private static JsonObject loginInfo(JsonObject merchant) {
        JsonObject info = new JsonObject();
        info.addProperty("aos_id", merchant.get("id").getAsInt());
        info.addProperty("account", Store.text(merchant, "phone"));
        info.addProperty("merchant_type", Store.text(merchant, "merchant_type"));
        info.addProperty("iscoldchain", merchant.get("iscoldchain").getAsInt());
        info.addProperty("flag", Store.text(merchant, "phone") != null);
        return info;
    }

    private static JsonArray entries(JsonArray all, String pId, String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : all) {
            JsonObject entry = e.getAsJsonObject();
            if (Store.text(entry, "parent_id").equals(pId == null ? "0" : pId)
                    && (type == null || type.equals(Store.text(entry, "menu_type")))) {
                list.add(entry);
            }
        }
        list.sort(Comparator.comparingInt(o -> o.get("menu_sort").getAsInt()));
        JsonArray sorted = new JsonArray();
        list.forEach(sorted::add);
        return sorted;
    }
}
