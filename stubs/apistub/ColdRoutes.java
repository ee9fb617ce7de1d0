/*
 * Stand-in for the app server's cold-chain routes (coldChain/api + url, answers {code, msg, data}):
 * the cold store's goods (batches taken in with their specs), the orders made from them, which wait
 * in the warehouse until their pick-up is complete, and the cold-chain sub-accounts' papers and menus.
 * A new merchant's cold store holds the seed's batches and specs; the rest is what the app sent.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

class ColdRoutes {

    private static final String API = "coldChain/api/";

    static void register(ApiServer server) {
        Store store = server.store;

        // {}: the big categories of the goods in the cold store (CategoryListBean)
        server.route(API + "repertory/categoryList", call -> {
            Set<String> names = new LinkedHashSet<>();
            for (JsonElement b : Store.list(call.merchant(), "coldBatches")) {
                names.add(Store.text(goods(store, b.getAsJsonObject()), "category"));
            }
            JsonArray list = new JsonArray();
            for (String name : names) {
                JsonObject c = new JsonObject();
                c.addProperty("category", name);
                list.add(c);
            }
            call.cold(list);
        });

        // {categoryName, pageNum, pageSize}: each goods of that category with its batches' totals (InventoryManageClodBean)
        server.route(API + "repertory/subCategoryList", call -> {
            JsonObject merchant = call.merchant();
            List<JsonElement> rows = new ArrayList<>();
            Set<String> seen = new LinkedHashSet<>();
            for (JsonElement e : Store.list(merchant, "coldBatches")) {
                JsonObject batch = e.getAsJsonObject();
                JsonObject goods = goods(store, batch);
                String key = Store.text(batch, "categoryId") + "/" + Store.text(batch, "unit");
                if (!Store.text(goods, "category").equals(call.str("categoryName")) || !seen.add(key)) {
                    continue;
                }
                BigDecimal in = BigDecimal.ZERO;
                BigDecimal out = BigDecimal.ZERO;
                int batches = 0;
                for (JsonObject b : batches(merchant, Store.text(batch, "categoryId"), Store.text(batch, "unit"))) {
                    batches++;
                    in = in.add(total(b, "number"));
                    out = out.add(total(b, "sold"));
                }
                JsonObject row = new JsonObject();
                row.add("categoryId", goods.get("id"));
                row.add("subCategory", goods.get("sub_category"));
                row.add("unit", batch.get("unit"));
                row.addProperty("batchNum", batches);
                row.addProperty("storageQuantity", in.toPlainString());
                row.addProperty("deliveryQuantity", out.toPlainString());
                row.addProperty("surplus", in.subtract(out).toPlainString());
                row.addProperty("nocheckNum", 0);
                rows.add(row);
            }
            call.cold(Store.pageOf("list", rows, call.num("pageNum", 1), call.num("pageSize", 15)));
        });

        // {categoryId, unit, start_date, end_date, msrNum (part of a batch number), pageNum, pageSize}: the batches (BatchListBean)
        server.route(API + "repertory/batchList", call -> {
            String start = call.str("start_date");
            String end = call.str("end_date");
            String search = call.str("msrNum");
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject b : batches(call.merchant(), call.str("categoryId"), call.str("unit"))) {
                String day = Store.text(b, "repertoryTime");
                if ((start == null || start.isEmpty() || day.compareTo(start) >= 0)
                        && (end == null || end.isEmpty() || day.compareTo(end) <= 0)
                        && (search == null || Store.text(b, "msrNum").contains(search))) {
                    JsonObject row = new JsonObject();
                    row.add("msrNum", b.get("msrNum"));
                    row.addProperty("specsNum", b.getAsJsonArray("specsList").size());
                    row.add("whinState", b.get("whinState"));
                    row.addProperty("days", days(day));
                    row.addProperty("storageQuantity", total(b, "number").toPlainString());
                    row.addProperty("deliveryQuantity", total(b, "sold").toPlainString());
                    row.addProperty("surplus", total(b, "number").subtract(total(b, "sold")).toPlainString());
                    row.add("origin", b.get("origin"));
                    row.add("repertoryTime", b.get("repertoryTime"));
                    rows.add(row);
                }
            }
            call.cold(Store.pageOf("list", rows, call.num("pageNum", 1), call.num("pageSize", 15)));
        });

        // {msrNum}: one batch with its specs (BatchDetailsBean)
        server.route(API + "repertory/batchDetails", call -> {
            JsonObject merchant = call.merchant();
            JsonObject b = batch(merchant, call.str("msrNum"));
            JsonObject goods = goods(store, b);
            JsonObject data = new JsonObject();
            data.add("category", goods.get("category"));
            data.add("subCategory", goods.get("sub_category"));
            data.add("origin", b.get("origin"));
            data.addProperty("surplus", total(b, "number").subtract(total(b, "sold")).toPlainString());
            data.add("whinState", b.get("whinState"));
            data.addProperty("days", days(Store.text(b, "repertoryTime")));
            data.add("repertoryTime", b.get("repertoryTime"));
            data.add("igmUrl", b.get("igmUrl"));
            JsonArray specs = new JsonArray();
            for (JsonElement e : b.getAsJsonArray("specsList")) {
                JsonObject line = e.getAsJsonObject();
                BigDecimal left = new BigDecimal(Store.text(line, "number")).subtract(new BigDecimal(Store.text(line, "sold")));
                JsonObject s = new JsonObject();
                s.add("specs", spec(merchant, Store.text(line, "specsId")).get("specsVal"));
                s.add("number", line.get("number"));
                s.add("weight", line.get("weight"));
                s.add("unit", b.get("unit"));
                s.addProperty("repertorySurplus", left.toPlainString());
                s.addProperty("shopSurplus", left.toPlainString());
                specs.add(s);
            }
            data.add("specsList", specs);
            call.cold(data);
        });

        // {categoryId, unit}: the specs of that goods (AddNormBean's data)
        server.route(API + "repertory/specsList", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : Store.list(call.merchant(), "coldSpecs")) {
                JsonObject s = e.getAsJsonObject();
                if (Store.text(s, "categoryId").equals(call.str("categoryId")) && Store.text(s, "unit").equals(call.str("unit"))) {
                    list.add(s);
                }
            }
            call.cold(list);
        });

        // {categoryId, unit, specsVal}: a new spec of that goods
        server.route(API + "repertory/addSpecs", call -> {
            JsonObject merchant = call.merchant();
            String value = call.str("specsVal");
            if (value == null || value.trim().isEmpty()) {
                throw new ApiServer.Refusal("1002", "请输入规格");
            }
            JsonObject s = new JsonObject();
            s.addProperty("specsId", String.valueOf(nextId(merchant, "coldSpecs", "specsId")));
            s.addProperty("categoryId", call.str("categoryId"));
            s.addProperty("unit", call.str("unit"));
            s.addProperty("specsVal", value.trim());
            Store.list(merchant, "coldSpecs").add(s);
            call.cold(success("添加成功"));
        });

        // {specsId}: deletes a spec no batch holds
        server.route(API + "repertory/delSpecs", call -> {
            JsonObject merchant = call.merchant();
            for (JsonElement b : Store.list(merchant, "coldBatches")) {
                for (JsonElement line : b.getAsJsonObject().getAsJsonArray("specsList")) {
                    if (Store.text(line.getAsJsonObject(), "specsId").equals(call.str("specsId"))) {
                        refuse(call, "该规格已有库存，不能删除");
                        return;
                    }
                }
            }
            Store.list(merchant, "coldSpecs").remove(spec(merchant, call.str("specsId")));
            call.cold(success("删除成功"));
        });

        // {categoryId, unit ("0" by count, "1" by weight), origin, specsList [{specs_id, weight[, number]}]}: takes a batch in
        server.route(API + "repertory/saveGoods", call -> {
            JsonObject merchant = call.merchant();
            goods(store, call.json);
            JsonArray lines = new JsonArray();
            for (JsonElement e : call.json.getAsJsonArray("specsList")) {
                JsonObject sent = e.getAsJsonObject();
                spec(merchant, Store.text(sent, "specs_id"));
                JsonObject line = new JsonObject();
                line.add("specsId", sent.get("specs_id"));
                line.add("weight", sent.get("weight"));
                line.addProperty("number", sent.has("number") ? Store.text(sent, "number") : Store.text(sent, "weight"));
                line.addProperty("sold", "0");
                line.addProperty("msrdNum", nextId(merchant, "coldBatches", "msrNum") * 10 + lines.size() + 1);
                lines.add(line);
            }
            JsonObject b = new JsonObject();
            b.addProperty("msrNum", nextId(merchant, "coldBatches", "msrNum"));
            b.addProperty("categoryId", call.str("categoryId"));
            b.addProperty("unit", call.str("unit"));
            b.addProperty("origin", call.str("origin"));
            b.addProperty("repertoryTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            b.addProperty("whinState", "1");
            b.addProperty("igmUrl", "");
            b.add("specsList", lines);
            Store.list(merchant, "coldBatches").add(b);
            call.cold(success("入库成功"));
        });

        // {pageNum, pageSize}: the goods of the cold store that an order can take (MyGoodsBean)
        server.route(API + "createOrder/myGoods", call -> {
            List<JsonElement> rows = new ArrayList<>();
            Set<String> seen = new LinkedHashSet<>();
            for (JsonElement e : Store.list(call.merchant(), "coldBatches")) {
                JsonObject goods = goods(store, e.getAsJsonObject());
                if (seen.add(goods.get("id").getAsString())) {
                    JsonObject row = new JsonObject();
                    row.addProperty("categoryId", goods.get("id").getAsString());
                    row.add("category", goods.get("category"));
                    row.add("subCategory", goods.get("sub_category"));
                    rows.add(row);
                }
            }
            call.cold(Store.pageOf("list", rows, call.num("pageNum", 1), call.num("pageSize", 15)));
        });

        // {categoryId}: isOverSold "1" when what is sold of that goods already takes all it holds
        server.route(API + "createOrder/isOverSold", call -> {
            BigDecimal left = BigDecimal.ZERO;
            for (JsonObject b : batches(call.merchant(), call.str("categoryId"), null)) {
                left = left.add(total(b, "number")).subtract(total(b, "sold"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("isOverSold", left.signum() > 0 ? "0" : "1");
            call.cold(data);
        });

        // {categoryId}: the goods' names and how it is counted (AddGoodsBean's data), one row per unit held
        server.route(API + "createOrder/addGoods", call -> {
            JsonArray list = new JsonArray();
            Set<String> units = new LinkedHashSet<>();
            for (JsonObject b : batches(call.merchant(), call.str("categoryId"), null)) {
                if (units.add(Store.text(b, "unit"))) {
                    JsonObject goods = goods(store, b);
                    JsonObject row = new JsonObject();
                    row.add("category", goods.get("category"));
                    row.add("subCategory", goods.get("sub_category"));
                    row.add("unitState", b.get("unit"));
                    list.add(row);
                }
            }
            call.cold(list);
        });

        // {categoryId, unit, state}: the goods' specs with what the store holds and what is sold of each (SpeceDetialBean)
        server.route(API + "createOrder/specsDetail", call -> {
            JsonObject merchant = call.merchant();
            JsonArray list = new JsonArray();
            for (JsonElement e : Store.list(merchant, "coldSpecs")) {
                JsonObject s = e.getAsJsonObject();
                if (!Store.text(s, "categoryId").equals(call.str("categoryId")) || !Store.text(s, "unit").equals(call.str("unit"))) {
                    continue;
                }
                BigDecimal in = BigDecimal.ZERO;
                BigDecimal sold = BigDecimal.ZERO;
                JsonObject last = null;
                JsonObject lastLine = null;
                for (JsonObject b : batches(merchant, call.str("categoryId"), call.str("unit"))) {
                    for (JsonElement l : b.getAsJsonArray("specsList")) {
                        JsonObject line = l.getAsJsonObject();
                        if (Store.text(line, "specsId").equals(Store.text(s, "specsId"))) {
                            in = in.add(new BigDecimal(Store.text(line, "number")));
                            sold = sold.add(new BigDecimal(Store.text(line, "sold")));
                            last = b;
                            lastLine = line;
                        }
                    }
                }
                JsonObject row = s.deepCopy();
                row.addProperty("totalNum", in.toPlainString());
                row.addProperty("deliveryNum", sold.toPlainString());
                row.addProperty("repertoryNum", in.subtract(sold).toPlainString());
                row.addProperty("storyeNum", in.subtract(sold).toPlainString());
                row.addProperty("msrNum", last == null ? 0 : last.get("msrNum").getAsLong());
                row.addProperty("msrdNum", lastLine == null ? 0 : lastLine.get("msrdNum").getAsLong());
                row.addProperty("sprdNum", Store.text(s, "specsId"));
                list.add(row);
            }
            call.cold(list);
        });

        // {categoryId, msrNum, msrdNum, quantity, specsId, unit}: whether the store holds that much of the spec
        server.route(API + "createOrder/addOrder", call -> {
            BigDecimal left = BigDecimal.ZERO;
            for (JsonObject b : batches(call.merchant(), call.str("categoryId"), call.str("unit"))) {
                for (JsonElement l : b.getAsJsonArray("specsList")) {
                    JsonObject line = l.getAsJsonObject();
                    if (Store.text(line, "specsId").equals(call.str("specsId"))) {
                        left = left.add(new BigDecimal(Store.text(line, "number"))).subtract(new BigDecimal(Store.text(line, "sold")));
                    }
                }
            }
            if (new BigDecimal(call.str("quantity")).compareTo(left) > 0) {
                refuse(call, "库存不足，库房剩余" + left.toPlainString());
                return;
            }
            call.cold(success("可以下单"));
        });

        // {goodsList [CommodityBean], totalMoney}: the order; what it takes is sold from the specs' batches,
        // and it waits in the warehouse to be picked up
        server.route(API + "createOrder/creatOrder", call -> {
            JsonObject merchant = call.merchant();
            JsonArray goodsList = call.json.getAsJsonArray("goodsList");
            if (goodsList == null || goodsList.size() == 0) {
                refuse(call, "请先选择商品");
                return;
            }
            BigDecimal count = BigDecimal.ZERO;
            for (JsonElement e : goodsList) {
                JsonObject item = e.getAsJsonObject();
                BigDecimal quantity = new BigDecimal(Store.text(item, "quantity"));
                count = count.add(quantity);
                sell(merchant, item, quantity);
            }
            long id = nextId(merchant, "coldOrders", "orderId");
            JsonObject order = new JsonObject();
            order.addProperty("orderId", String.valueOf(id));
            order.addProperty("orderCode", "LL" + (100000 + id));
            order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            order.add("goodsList", goodsList);
            order.addProperty("goodsNum", count.toPlainString());
            order.addProperty("totalMoney", call.str("totalMoney"));
            order.addProperty("deliveryMode", "0");
            order.addProperty("whoutState", "1");
            order.addProperty("name", Store.text(merchant.getAsJsonObject("shopInfo"), "merchantName"));
            order.add("phone", merchant.get("phone"));
            Store.list(merchant, "coldOrders").add(order);
            call.cold(success("下单成功"));
        });

        // {pageNum, pageSize}: the orders made, newest first (ReplenishHistoryBean)
        server.route(API + "createOrder/replenishHistory", call -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : Store.list(call.merchant(), "coldOrders")) {
                JsonObject o = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("orderCode", o.get("orderCode"));
                row.add("orderId", o.get("orderId"));
                row.add("createTime", o.get("createTime"));
                row.add("number", o.get("goodsNum"));
                rows.add(0, row);
            }
            call.cold(Store.pageOf("list", rows, call.num("pageNum", 1), call.num("pageSize", 15)));
        });

        // {orderId}: the order's goods (ReplentOrderInfoBean's data)
        server.route(API + "createOrder/replenishDetail", call -> {
            JsonObject merchant = call.merchant();
            JsonObject order = order(merchant, call.str("orderId"));
            JsonArray list = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("goodsList")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("orderCode", order.get("orderCode"));
                row.add("createTime", order.get("createTime"));
                row.addProperty("productName", Store.text(item, "subCategory") + " " + Store.text(spec(merchant, Store.text(item, "specsId")), "specsVal"));
                row.add("quantity", item.get("quantity"));
                list.add(row);
            }
            call.cold(list);
        });

        // {pageNum, pageSize, whout_state ("1" waiting, "3" out)}: the orders in the warehouse (WareHouseBean)
        server.route(API + "depot/list", call -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : Store.list(call.merchant(), "coldOrders")) {
                if (Store.text(e.getAsJsonObject(), "whoutState").equals(call.str("whout_state"))) {
                    rows.add(0, e);
                }
            }
            call.cold(Store.pageOf("list", rows, call.num("pageNum", 1), call.num("pageSize", 15)));
        });

        // {orderId}: the order as the warehouse sees it (DepotInfoBean)
        server.route(API + "depot/detail", call -> {
            JsonObject merchant = call.merchant();
            JsonObject order = order(merchant, call.str("orderId"));
            JsonObject data = new JsonObject();
            for (String name : new String[]{"orderId", "orderCode", "deliveryMode", "totalMoney", "createTime"}) {
                data.add(name, order.get(name));
            }
            data.addProperty("shareUrl", server.url() + "/coldOrder/" + Store.text(order, "orderCode"));
            data.addProperty("imgUrl", Store.text(order, "orderCode"));
            JsonArray goods = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("goodsList")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("goodsName", item.get("subCategory"));
                row.add("categoryName", item.get("category"));
                row.add("quantity", item.get("quantity"));
                row.add("totalAmount", item.get("money"));
                goods.add(row);
            }
            data.add("orderGoodsList", goods);
            data.addProperty("relName", "");
            data.addProperty("relPhone", "");
            data.addProperty("relCardId", "");
            data.add("customerName", order.get("name"));
            data.add("customerPhone", order.get("phone"));
            data.addProperty("customerAddress", "");
            call.cold(data);
        });

        // {order_code}: the clerk's sign-up code of the order (GoodsClerkBean), state 1 once the clerk signed up
        server.route(API + "order/goodsClerk", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("state", 0);
            data.addProperty("imgUrl", server.url() + "/clerk/" + call.str("order_code"));
            call.cold(data);
        });

        // {orderId}: a mall order (OrderRoutes' mallOrders) as the shipping screen shows it (ShippDetailsBean)
        server.route(API + "order/shippingDetail", call -> {
            JsonObject merchant = call.merchant();
            JsonObject order = order(merchant, call.str("orderId"));
            JsonObject shopInfo = merchant.getAsJsonObject("shopInfo");
            JsonObject data = new JsonObject();
            data.add("orderCode", order.get("orderCode"));
            data.add("receiver", order.get("customerName"));
            data.add("phone", order.get("customerPhone"));
            data.add("shippingAddress", order.get("customerAddress"));
            data.addProperty("totalAmount", new BigDecimal(Store.text(order, "totalFee")).add(new BigDecimal(Store.text(order, "discountFee"))).toPlainString());
            data.add("discountFee", order.get("discountFee"));
            data.add("totalFee", order.get("totalFee"));
            data.add("payType", order.get("payType"));
            data.add("createTime", order.get("createTime"));
            data.add("payTime", order.get("createTime"));
            data.add("merchantName", shopInfo.get("merchantName"));
            data.add("marketName", shopInfo.get("marketName"));
            data.add("orderGoodsList", Store.list(order, "goods"));
            call.cold(data);
        });

        // {order_id, dl_proof}: keeps the logistics proof of the order; a mall order waiting to be sent (2) is sent (4)
        server.route(API + "order/savePerInfo", call -> {
            JsonObject order = order(call.merchant(), call.str("order_id"));
            if (call.str("dl_proof") == null || call.str("dl_proof").isEmpty()) {
                throw new ApiServer.Refusal("1002", "请上传物流凭证");
            }
            order.addProperty("dlProof", call.str("dl_proof"));
            if ("2".equals(Store.text(order, "presence_state"))) {
                order.addProperty("presence_state", 4);
            }
            call.cold(success("物流信息已保存"));
        });

        // {orderId}: the order's logistics (LogisticsBean)
        server.route(API + "depot/logistics", call -> {
            JsonObject order = order(call.merchant(), call.str("orderId"));
            JsonObject data = new JsonObject();
            data.addProperty("relName", "");
            data.addProperty("relPhone", "");
            data.addProperty("dlCompany", "");
            data.addProperty("dlProof", Store.text(order, "dlProof"));
            call.cold(data);
        });

        // {orderId}: the order's pick-up is complete: it leaves the warehouse
        server.route(API + "depot/accomplish", call -> {
            JsonObject order = order(call.merchant(), call.str("orderId"));
            if (!"1".equals(Store.text(order, "whoutState"))) {
                throw new ApiServer.Refusal("1002", "该订单已出库");
            }
            order.addProperty("whoutState", "3");
            call.cold(success("提货完成"));
        });

        // {pageNum, pageSize}: the merchant's sub-accounts with their health papers (SubAccountBean);
        // days: "" none uploaded, "-1" the test is over a year old, else the days it still holds
        server.route(API + "branchedAccount/subAccountList", call -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : Store.list(call.merchant(), "subAccounts")) {
                JsonObject sub = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("id", sub.get("id"));
                row.add("name", sub.get("name"));
                row.add("account", sub.get("account"));
                row.addProperty("bindingTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(sub.get("binding_time").getAsLong())));
                String testDate = Store.text(sub, "testDate");
                row.addProperty("idCard", sub.has("idCard") ? Store.text(sub, "idCard") : "");
                row.addProperty("isPerfect", sub.has("testReport") ? "1" : "0");
                row.addProperty("days", testDate == null ? "" : String.valueOf(Math.max(-1, 365 - days(testDate))));
                for (String name : new String[]{"testDate", "address", "testReport"}) {
                    row.addProperty(name, sub.has(name) ? Store.text(sub, name) : "");
                }
                rows.add(row);
            }
            call.cold(Store.pageOf("list", rows, call.num("pageNum", 1), call.num("pageSize", 15)));
        });

        // {app_id, name, idCard, testDate (yyyy-MM-dd), address, testReport}: the sub-account's papers
        server.route(API + "branchedAccount/updateAccountInfo", call -> {
            JsonObject sub = subAccount(call);
            for (String name : new String[]{"name", "idCard", "testDate", "address", "testReport"}) {
                sub.addProperty(name, call.str(name));
            }
            call.cold(success("保存成功"));
        });

        // {app_id}: the cold-chain menus (the seed's) and which of them the sub-account may open ([AuthMenuBean])
        server.route("account/selectSubAccountMenuListV2", call -> {
            JsonArray allowed = Store.list(subAccount(call), "menus");
            JsonArray list = new JsonArray();
            for (JsonElement e : store.seed.getAsJsonArray("menu")) {
                for (JsonElement m : e.getAsJsonObject().getAsJsonArray("list")) {
                    JsonObject menu = m.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.add("menuId", menu.get("id"));
                    row.add("menuName", menu.get("menu_name"));
                    row.addProperty("isChecked", allowed.contains(menu.get("id")) ? 1 : 0);
                    list.add(row);
                }
            }
            call.ok(list);
        });

        // {app_id, menu_id}: lets the sub-account open the menu
        server.route("account/addSubAccountMenu", call -> {
            JsonArray allowed = Store.list(subAccount(call), "menus");
            JsonPrimitive menu = new JsonPrimitive(call.num("menu_id", 0));
            if (!allowed.contains(menu)) {
                allowed.add(menu);
            }
            call.ok(null);
        });

        // {app_id, menu_id}: the sub-account may no longer open the menu
        server.route("account/delSubAccountMenu", call -> {
            Store.list(subAccount(call), "menus").remove(new JsonPrimitive(call.num("menu_id", 0)));
            call.ok(null);
        });
    }

    /**
     * A cold-chain refusal the screen shows from its code and msg: {code 1, msg} in a successful envelope.
     */
    private static void refuse(ApiServer.Call call, String msg) {
        JsonObject c = new JsonObject();
        c.addProperty("code", 1);
        c.addProperty("msg", msg);
        call.ok(c);
    }

    private static JsonObject success(String msg) {
        JsonObject s = new JsonObject();
        s.addProperty("successMsg", msg);
        return s;
    }

    /**
     * The market's goods category of the batch's (or request's) categoryId.
     */
    private static JsonObject goods(Store store, JsonObject withCategoryId) {
        return InventoryRoutes.category(store, Store.text(withCategoryId, "categoryId"));
    }

    /**
     * The merchant's batches of that goods, of that unit unless unit is null.
     */
    private static List<JsonObject> batches(JsonObject merchant, String categoryId, String unit) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : Store.list(merchant, "coldBatches")) {
            JsonObject b = e.getAsJsonObject();
            if (Store.text(b, "categoryId").equals(categoryId) && (unit == null || Store.text(b, "unit").equals(unit))) {
                list.add(b);
            }
        }
        return list;
    }

    private static JsonObject batch(JsonObject merchant, String msrNum) {
        return held(Store.find(Store.list(merchant, "coldBatches"), "msrNum", msrNum), "批次不存在");
    }

    private static JsonObject spec(JsonObject merchant, String specsId) {
        return held(Store.find(Store.list(merchant, "coldSpecs"), "specsId", specsId), "规格不存在");
    }

    /**
     * The cold-chain order, or the mall order, of that id.
     */
    private static JsonObject order(JsonObject merchant, String orderId) {
        JsonObject cold = Store.find(Store.list(merchant, "coldOrders"), "orderId", orderId);
        return held(cold != null ? cold : Store.find(Store.list(merchant, "mallOrders"), "orderId", orderId), "订单不存在");
    }

    private static JsonObject subAccount(ApiServer.Call call) {
        return held(Store.find(Store.list(call.merchant(), "subAccounts"), "id", call.str("app_id")), "子账号不存在");
    }

    /**
     * The row found, refused with missing when there is none.
     */
    private static JsonObject held(JsonObject row, String missing) {
        if (row == null) {
            throw new ApiServer.Refusal("1002", missing);
        }
        return row;
    }

    /**
     * The sum of a field over the batch's spec lines.
     */
    private static BigDecimal total(JsonObject batch, String name) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : batch.getAsJsonArray("specsList")) {
            sum = sum.add(new BigDecimal(Store.text(e.getAsJsonObject(), name)));
        }
        return sum;
    }

    /**
     * Takes quantity of the item's spec from its goods' batches, oldest first; what no batch holds
     * stays on the newest as oversold.
     */
    private static void sell(JsonObject merchant, JsonObject item, BigDecimal quantity) {
        JsonObject newest = null;
        for (JsonObject b : batches(merchant, Store.text(item, "categoryId"), Store.text(item, "unit"))) {
            for (JsonElement l : b.getAsJsonArray("specsList")) {
                JsonObject line = l.getAsJsonObject();
                if (!Store.text(line, "specsId").equals(Store.text(item, "specsId"))) {
                    continue;
                }
                BigDecimal sold = new BigDecimal(Store.text(line, "sold"));
                BigDecimal take = quantity.min(new BigDecimal(Store.text(line, "number")).subtract(sold).max(BigDecimal.ZERO));
                line.addProperty("sold", sold.add(take).toPlainString());
                quantity = quantity.subtract(take);
                newest = line;
            }
        }
        if (newest == null) {
            throw new ApiServer.Refusal("1002", "规格不存在");
        }
        if (quantity.signum() > 0) {
            newest.addProperty("sold", new BigDecimal(Store.text(newest, "sold")).add(quantity).toPlainString());
        }
    }

    /**
     * One more than the largest numeric name held in the list (1 for an empty one).
     */
    private static long nextId(JsonObject merchant, String list, String name) {
        long max = 0;
        for (JsonElement e : Store.list(merchant, list)) {
            max = Math.max(max, e.getAsJsonObject().get(name).getAsLong());
        }
        return max + 1;
    }

    /**
     * Days since a yyyy-MM-dd date.
     */
    private static int days(String day) {
        try {
            long since = System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd").parse(day).getTime();
            return (int) TimeUnit.MILLISECONDS.toDays(since);
        } catch (java.text.ParseException e) {
            throw new ApiServer.Refusal("1002", "日期格式错误");
        }
    }
}
