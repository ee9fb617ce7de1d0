/*
 * Stand-in for the app server's routes behind the home tabs' first calls: the bill tab's collection
 * messages, the order tab's cold-chain sale orders, the user tab's shop info, the update check, and
 * the file upload (st/uploadFile) that every area's photos go through.
 */
package apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Registers five routes on the ApiServer, answering from the calling merchant's record or the
 * store's seed. An upload is put into store.files under store.digits(12) plus the file name and
 * answered with its file URL. The collection list and the cold-chain order list both filter
 * OrderRoutes.saleOrders of the merchant, sort descending by the create-time text and page through
 * Store.pageOf. The version check picks the highest versionCode held for the asked category and
 * sets UpdateStatus to 1 only when that code beats the asked one or none is asked.
 */
class HomeRoutes {

    /**
     * The merchant's shop as saved (StoreInfoBean): {shopInfo, shopUrl}.
     */
    static JsonObject shopInfo(JsonObject merchant) {
        JsonObject info = new JsonObject();
        info.add("shopInfo", merchant.get("shopInfo"));
        info.add("shopUrl", Store.list(merchant, "shopUrl"));
        return info;
    }

    static void register(ApiServer server) {
        Store store = server.store;

        // multipart {data, file}: keeps the file and answers its address (UploadFileBean); every area's photos come here
        server.route("st/uploadFile", call -> {
            call.merchant();
            if (call.file == null) {
                throw new ApiServer.Refusal("1002", "请选择文件");
            }
            String name = store.digits(12) + "-" + call.fileName;
            store.files.put("files/" + name, call.file);
            JsonObject url = new JsonObject();
            url.addProperty("url", server.fileUrl(name));
            call.ok(url);
        });

        // {pageNum, pageSize}: the merchant's collections (CollMsgBean): its sale orders paid online
        // (OrderRoutes), newest first
        server.route("merchant/messageNotification", call -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : OrderRoutes.saleOrders(call.merchant())) {
                JsonObject order = e.getAsJsonObject();
                if ("online".equals(Store.text(order, "payType"))) {
                    JsonObject row = new JsonObject();
                    row.add("id", order.get("orderId"));
                    row.add("order_code", order.get("orderCode"));
                    row.addProperty("total_fee", OrderRoutes.money(OrderRoutes.fee(order)));
                    row.add("trade_time", order.get("createTime"));
                    row.addProperty("create_time", java.time.LocalDateTime.parse(Store.text(order, "createTime").replace(' ', 'T'))
                            .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> Store.text(b.getAsJsonObject(), "trade_time").compareTo(Store.text(a.getAsJsonObject(), "trade_time")));
            call.ok(Store.pageOf("rows", rows, call.num("pageNum", 1), call.num("pageSize", 10)));
        });

        // the merchant's shop as saved (StoreInfoBean)
        server.route("merchant/getShopInfoOptimized", call -> call.ok(shopInfo(call.merchant())));

        // {pageNum, pageSize, start_date, end_date (yyyy-MM-dd), order_type ("1,2," or "" for all)}:
        // the merchant's sale orders (OrderListClodBean's data.list) created in the range (OrderRoutes), newest first
        server.route("coldChain/api/order/shopList", call -> {
            String start = call.str("start_date");
            String end = call.str("end_date");
            String orderType = call.str("order_type");
            List<String> types = new ArrayList<>(Arrays.asList(orderType == null ? new String[0] : orderType.split(",")));
            types.removeIf(String::isEmpty);
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : OrderRoutes.saleOrders(call.merchant())) {
                JsonObject order = e.getAsJsonObject();
                String day = Store.text(order, "createTime").substring(0, 10);
                if ((start == null || start.isEmpty() || day.compareTo(start) >= 0)
                        && (end == null || end.isEmpty() || day.compareTo(end) <= 0)
                        && (types.isEmpty() || types.contains(Store.text(order, "orderType")))) {
                    rows.add(order);
                }
            }
            rows.sort((a, b) -> Store.text(b.getAsJsonObject(), "createTime").compareTo(Store.text(a.getAsJsonObject(), "createTime")));
            call.cold(Store.pageOf("list", rows, call.num("pageNum", 1), call.num("pageSize", 10)));
        });

        // ?app_category=2[&versionCode=N] (GET by the update check): the newest version held for the
        // category, in XUpdate's JSON; UpdateStatus 0 when none is held or it is not newer than versionCode
        server.route("versionUpgrade/versionUpgradeList", call -> {
            String category = call.query.get("app_category");
            JsonObject newest = null;
            for (JsonElement e : store.seed.getAsJsonArray("versions")) {
                JsonObject v = e.getAsJsonObject();
                if (Store.text(v, "app_category").equals(category)
                        && (newest == null || v.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt())) {
                    newest = v;
                }
            }
            String asked = call.query.get("versionCode");
            JsonObject answer = new JsonObject();
            answer.addProperty("Code", 0);
            answer.addProperty("Msg", "");
            boolean newer = newest != null && (asked == null || newest.get("versionCode").getAsInt() > Integer.parseInt(asked));
            answer.addProperty("UpdateStatus", newer ? 1 : 0);
            if (newest != null) {
                answer.add("VersionCode", newest.get("versionCode"));
                answer.add("VersionName", newest.get("versionName"));
                answer.add("ModifyContent", newest.get("modifyContent"));
                answer.add("DownloadUrl", newest.get("downloadUrl"));
            }
            call.raw(answer);
        });
    }

    /**
     * {name: rows of the page, total: all rows}.
     */
}
