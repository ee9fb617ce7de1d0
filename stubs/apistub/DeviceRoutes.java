/*
 * Stand-in for the app server's routes of devices and sub-accounts (device/..., account/...; the
 * shop info the device tabs check before adding is StoreRoutes' merchant/getShopInfo). The devices
 * themselves (scales, printers, speakers, head-up screens) are not here: the merchant holds them as
 * records in "devices" ({id, device_id, remark, device_type "1000" scale / "1001" speaker / "1002"
 * printer / "2001" screen, create_time, device_keys, rangeval, dev_type, related: the scales'
 * device_ids bound to it, keys: its KeyBeans}). Sub-accounts ("subAccounts") are other signed-up
 * users, added with an sms code sent to the merchant's own phone, each with the scales it may use
 * ("devices").
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

class DeviceRoutes {

    static void register(ApiServer server) {
        Store store = server.store;

        // {dType}: the merchant's devices of that kind (DeviceBean), bind_count = scales bound to each
        server.route("device/deviceList", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : Store.list(call.merchant(), "devices")) {
                JsonObject d = e.getAsJsonObject();
                if (Store.text(d, "device_type").equals(call.str("dType"))) {
                    JsonObject row = d.deepCopy();
                    row.remove("keys");
                    row.remove("related");
                    row.addProperty("bind_count", Store.list(d, "related").size());
                    list.add(row);
                }
            }
            call.ok(list);
        });

        // {binurl}: a scale's code scanned; the device id is the link's last part (DeviceIdBean)
        server.route("device/bindingDevice", call -> {
            String url = call.str("binurl");
            String id = url == null ? "" : url.substring(url.lastIndexOf('/') + 1).trim();
            if (id.isEmpty()) {
                throw new ApiServer.Refusal("1002", "无法识别的设备二维码");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("deviceId", id);
            call.ok(answer);
        });

        // {device_id, device_name, device_type}: adds the device to the merchant; a code serves one device
        server.route("device/saveDeviceData", call -> {
            String code = call.str("device_id");
            if (code == null || code.trim().isEmpty()) {
                throw new ApiServer.Refusal("1002", "请扫码或输入设备编号");
            }
            for (JsonObject m : store.merchants) {
                if (device(m, code.trim()) != null) {
                    throw new ApiServer.Refusal("1003", "该设备已被绑定");
                }
            }
            JsonArray devices = Store.list(call.merchant(), "devices");
            JsonObject d = new JsonObject();
            d.addProperty("id", devices.size() + 1);
            d.addProperty("device_id", code.trim());
            d.addProperty("remark", call.str("device_name") == null ? "" : call.str("device_name"));
            d.addProperty("device_type", call.str("device_type"));
            d.addProperty("created", System.currentTimeMillis());
            d.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(d.get("created").getAsLong())));
            d.addProperty("device_keys", 1);
            d.addProperty("rangeval", "0");
            d.addProperty("dev_type", 1);
            devices.add(d);
            call.ok(null);
        });

        // {dType, otherdev_id (id of a speaker, printer or screen)}: the merchant's scales
        // (RalateDeviceBean), relate_flag "1" for those bound to that device
        server.route("device/relationList", call -> {
            JsonArray related = Store.list(byId(call.merchant(), call.str("otherdev_id")), "related");
            JsonArray list = new JsonArray();
            for (JsonElement e : Store.list(call.merchant(), "devices")) {
                JsonObject d = e.getAsJsonObject();
                if (Store.text(d, "device_type").equals("1000")) {
                    JsonObject row = new JsonObject();
                    row.add("device_id", d.get("device_id"));
                    row.add("remark", d.get("remark"));
                    row.add("rangeval", d.get("rangeval"));
                    row.addProperty("relate_flag", related.contains(d.get("device_id")) ? "1" : "0");
                    row.add("create_time", d.get("created"));
                    list.add(row);
                }
            }
            call.ok(list);
        });

        // {dev_id (a scale's code), otherdev_id, otherdev_type}: binds the scale to the device, or unbinds it
        server.route("device/updateRelation", call -> {
            JsonArray related = Store.list(byId(call.merchant(), call.str("otherdev_id")), "related");
            JsonPrimitive scale = new JsonPrimitive(scale(call, "dev_id"));
            if (!related.remove(scale)) {
                related.add(scale);
            }
            call.ok(null);
        });

        // {device_id}: the keys set on the scale (KeyBean)
        server.route("device/deviceKeyList", call -> call.ok(Store.list(device(call.merchant(), scale(call, "device_id")), "keys")));

        // {device_id, key_name, category_id, goods_name, goods_price (yuan), oper_type ("1" also by
        // piece: piece_weight kg, piece_amount yuan)}: sets the key's goods
        server.route("device/saveDeviceKey", call -> {
            JsonArray keys = Store.list(device(call.merchant(), scale(call, "device_id")), "keys");
            String classId = call.str("category_id");
            JsonObject cate = null;
            for (JsonElement e : store.seed.getAsJsonArray("productCategories")) {
                cate = e.getAsJsonObject().get("id").getAsString().equals(classId) ? e.getAsJsonObject() : cate;
            }
            if (cate == null) {
                throw new ApiServer.Refusal("1002", "请选择小类");
            }
            JsonObject key = null;
            for (JsonElement e : keys) {
                key = Store.text(e.getAsJsonObject(), "keysName").equals(call.str("key_name")) ? e.getAsJsonObject() : key;
            }
            if (key == null) {
                key = new JsonObject();
                key.addProperty("id", keys.size() + 1);
                keys.add(key);
            }
            boolean byPiece = "1".equals(call.str("oper_type"));
            key.addProperty("keyId", call.str("device_id") + "-" + call.str("key_name"));
            key.addProperty("deviceId", call.str("device_id"));
            key.addProperty("keysName", call.str("key_name"));
            key.addProperty("keyState", "1");
            key.addProperty("goodsName", call.str("goods_name"));
            key.addProperty("goodsPclassNum", classId);
            key.addProperty("goodsPclassName", Store.text(cate, "category") + " - " + Store.text(cate, "sub_category"));
            key.addProperty("goodsPrice", units(call.str("goods_price"), 100));
            key.addProperty("pieceWeight", byPiece ? units(call.str("piece_weight"), 1000) : 0);
            key.addProperty("pieceAmount", byPiece ? units(call.str("piece_amount"), 100) : 0);
            key.addProperty("createTime", System.currentTimeMillis());
            call.ok(null);
        });

        // {device_id, sel_device_id}: the first scale's keys copied to the selected one, in place of its own
        server.route("device/copyDeviceBindkey", call -> {
            JsonArray from = Store.list(device(call.merchant(), scale(call, "device_id")), "keys");
            String to = scale(call, "sel_device_id");
            JsonArray keys = new JsonArray();
            for (JsonElement e : from) {
                JsonObject key = e.getAsJsonObject().deepCopy();
                key.addProperty("deviceId", to);
                key.addProperty("keyId", to + "-" + Store.text(key, "keysName"));
                keys.add(key);
            }
            device(call.merchant(), to).add("keys", keys);
            call.ok(null);
        });

        // {}: the merchant's sub-accounts (AccountListBean)
        server.route("account/selectSubAccountList", call -> call.ok(Store.list(call.merchant(), "subAccounts")));

        // {account (phone)}: the signed-up user of that phone (AccountBean), is_enable 1 when it is
        // already a sub-account or is the merchant itself
        server.route("account/getSubAccount", call -> {
            JsonObject user = store.merchantByPhone(call.str("account"));
            if (user == null) {
                throw new ApiServer.Refusal("1002", "该账号未注册");
            }
            boolean taken = user == call.merchant();
            for (JsonObject m : store.merchants) {
                taken |= sub(m, user.get("id").getAsString()) != null;
            }
            JsonObject answer = new JsonObject();
            answer.add("id", user.get("id"));
            answer.add("account", user.get("phone"));
            answer.addProperty("is_enable", taken ? 1 : 0);
            call.ok(answer);
        });

        // {app_id, phoneNum, code (sent to the merchant's own phone by login/sendCode)}: adds the sub-account
        server.route("account/saveSubAccount", call -> {
            JsonObject merchant = call.merchant();
            LoginRoutes.useCode(store, Store.text(merchant, "phone"), call.str("code"));
            JsonObject user = store.merchantByPhone(call.str("phoneNum"));
            if (user == null || !user.get("id").getAsString().equals(call.str("app_id"))) {
                throw new ApiServer.Refusal("1002", "该账号未注册");
            }
            JsonObject sub = new JsonObject();
            sub.add("id", user.get("id"));
            sub.add("name", user.get("phone"));
            sub.add("account", user.get("phone"));
            sub.addProperty("binding_time", System.currentTimeMillis());
            sub.add("devices", new JsonArray());
            Store.list(merchant, "subAccounts").add(sub);
            call.ok(null);
        });

        // {app_id}: removes the sub-account
        server.route("account/deleteSubAccount", call -> {
            Store.list(call.merchant(), "subAccounts").remove(account(call));
            call.ok(null);
        });

        // {app_id, remark}: the name the list shows for the sub-account
        server.route("account/saveRemark", call -> {
            account(call).addProperty("name", call.str("remark"));
            call.ok(null);
        });

        // {app_id}: the merchant's scales (AuthDeviceBean), isChecked 1 for those the sub-account may use
        server.route("account/deviceList", call -> {
            JsonArray allowed = Store.list(account(call), "devices");
            JsonArray list = new JsonArray();
            for (JsonElement e : Store.list(call.merchant(), "devices")) {
                JsonObject d = e.getAsJsonObject();
                if (Store.text(d, "device_type").equals("1000")) {
                    JsonObject row = new JsonObject();
                    row.add("device_id", d.get("device_id"));
                    row.add("remark", d.get("remark"));
                    row.addProperty("isChecked", allowed.contains(d.get("device_id")) ? 1 : 0);
                    list.add(row);
                }
            }
            call.ok(list);
        });

        // {app_id, device_id}: lets the sub-account use the scale, or no longer
        server.route("account/updateShareDeviceV2", call -> {
            JsonArray allowed = Store.list(account(call), "devices");
            JsonPrimitive scale = new JsonPrimitive(scale(call, "device_id"));
            if (!allowed.remove(scale)) {
                allowed.add(scale);
            }
            call.ok(null);
        });
    }

    /**
     * The merchant's device of that code, null when none.
     */
    private static JsonObject device(JsonObject merchant, String code) {
        return Store.find(Store.list(merchant, "devices"), "device_id", code);
    }

    /**
     * The merchant's device of that id (the list's row id), refused when none.
     */
    private static JsonObject byId(JsonObject merchant, String id) {
        JsonObject device = Store.find(Store.list(merchant, "devices"), "id", id);
        if (device == null) {
            throw new ApiServer.Refusal("1002", "设备不存在");
        }
        return device;
    }

    /**
     * The code in field name of one of the merchant's scales, refused when it is not one.
     */
    private static String scale(ApiServer.Call call, String name) {
        JsonObject d = device(call.merchant(), call.str(name));
        if (d == null || !Store.text(d, "device_type").equals("1000")) {
            throw new ApiServer.Refusal("1002", "电子秤不存在");
        }
        return call.str(name);
    }

    private static JsonObject sub(JsonObject merchant, String appId) {
        return Store.find(Store.list(merchant, "subAccounts"), "id", appId);
    }

    /**
     * The merchant's sub-account of the request's app_id, refused when none.
     */
    private static JsonObject account(ApiServer.Call call) {
        JsonObject sub = sub(call.merchant(), call.str("app_id"));
        if (sub == null) {
            throw new ApiServer.Refusal("1002", "账号不存在");
        }
        return sub;
    }

    /**
     * yuan (or kg) as text in units of 1/scale (fen, grams); 0 when empty.
     */
    private static long units(String value, int scale) {
        return value == null || value.trim().isEmpty() ? 0 : new BigDecimal(value.trim()).multiply(BigDecimal.valueOf(scale)).longValue();
    }
}
