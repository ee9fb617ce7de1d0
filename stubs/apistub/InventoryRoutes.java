/*
 * Stand-in for the app server's routes of inventory and stock (st/...) and the market's product
 * categories. The merchant holds "stocks" (stock-in batches: weight in kg, or pieces when
 * stock_goods_type is 1, each with its "sales"), "stockChecks" (stock takes of a product) and
 * "stockPending" (bought goods waiting to be stocked in); the seed's "productCategories" is the
 * market's category list. Seeded rows carry days_ago, turned into create_time on first read.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Registers the stock routes, which read and change the merchant's JSON lists in place: batches in
 * stocks, stock takes in stockChecks and waiting goods in stockPending, with categories looked up
 * in the seed's productCategories and an unknown id refused with 1002. Every read of batches goes
 * through stocks(), which gives seeded rows and their sales a create_time from days_ago the first
 * time, so later reads keep the same dates. sums() totals a product's stock in and sales and
 * shifts the remainder by each take's stock_surplus minus book_surplus. oversold() walks each
 * batch's sales in order and reports the part of a sale past the batch weight.
 */
class InventoryRoutes {

    private static final long DAY = 24L * 3600 * 1000;

    static void register(ApiServer server) {
        Store store = server.store;

        // {}: every product category of the market (ProductCateBean), by first letter
        server.route("device/commodityCollectionList", call -> {
            call.merchant();
            call.ok(categories(store, null));
        });

        // {type (1 fruit, vegetables and other, 2 fresh meat)}: the categories of that type
        server.route("declaration/commodityCollectionList", call -> {
            call.merchant();
            call.ok(categories(store, call.str("type")));
        });

        // {}: the merchant's stocked categories (InventoryCateBean), "全部" first when any
        server.route("st/queryCategoryList", call -> {
            Set<String> names = new LinkedHashSet<>();
            for (JsonObject b : stocks(call.merchant())) {
                names.add(Store.text(category(store, Store.text(b, "goods_class_id")), "category"));
            }
            JsonArray list = new JsonArray();
            if (!names.isEmpty()) {
                names.add("全部");
            }
            names.stream().sorted(Comparator.comparing(n -> !n.equals("全部"))).forEach(n -> {
                JsonObject c = new JsonObject();
                c.addProperty("category", n);
                list.add(c);
            });
            call.ok(list);
        });

        // {}: whether stock keeping is on ("0") or ended ("1"), as plain text
        server.route("st/querySwitchStatus", call -> call.ok(call.merchant().has("stockSwitch")
                ? call.merchant().get("stockSwitch").getAsInt() : 0));

        // {categoryName (absent for all)}: per product of the category, its stock in, sold and left
        // (InventoryManageBean), with its oversold sales and its goods waiting to be stocked in
        server.route("st/queryProductStocksalesListBycategoryApp", call -> {
            JsonObject merchant = call.merchant();
            String categoryName = call.str("categoryName");
            Set<String> classes = new LinkedHashSet<>();
            for (JsonObject b : stocks(merchant)) {
                classes.add(Store.text(b, "goods_class_id"));
            }
            JsonArray list = new JsonArray();
            for (String classId : classes) {
                JsonObject cate = category(store, classId);
                if (categoryName != null && !categoryName.equals(Store.text(cate, "category"))) {
                    continue;
                }
                double[] sum = sums(merchant, classId);
                List<JsonObject> over = oversold(store, merchant, classId);
                double overValue = 0;
                for (JsonObject o : over) {
                    overValue += Double.parseDouble(Store.text(o, "overflow_value"));
                }
                int deal = 0;
                for (JsonElement e : Store.list(merchant, "stockPending")) {
                    if (classId.equals(Store.text(e.getAsJsonObject(), "goods_class_id"))) {
                        deal++;
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("goods_class_id", classId);
                row.addProperty("category", Store.text(cate, "category"));
                row.addProperty("sub_category", Store.text(cate, "sub_category"));
                row.addProperty("stock_goods_type", goodsType(merchant, classId));
                row.addProperty("stockcount", String.valueOf((int) sum[3]));
                row.addProperty("stock_product_weight", num(sum[0]));
                row.addProperty("sale_weight_v2", num(sum[1]));
                row.addProperty("salesweight", num(sum[1]));
                row.addProperty("curr_weight_v2", num(sum[2]));
                row.addProperty("cuweight", num(sum[2]));
                row.addProperty("over_count", over.size());
                row.addProperty("over_value", num(overValue));
                row.addProperty("deal_count", deal);
                list.add(row);
            }
            call.ok(list);
        });

        // {pageNum, pageSize, class_id, sup_name, start_date, end_date}: the product's stock-in
        // batches stocked in the range, newest first (InventoryInfoBean)
        server.route("st/queryProductReplenisStockByGoodClassId", call -> {
            JsonObject merchant = call.merchant();
            String classId = call.str("class_id");
            String supplier = call.str("sup_name");
            String start = call.str("start_date");
            String end = call.str("end_date");
            List<JsonElement> rows = new ArrayList<>();
            List<JsonObject> batches = stocks(merchant);
            batches.sort(Comparator.comparingLong(b -> -b.get("create_time").getAsLong()));
            for (JsonObject b : batches) {
                String day = day(b.get("create_time").getAsLong());
                if (Store.text(b, "goods_class_id").equals(classId)
                        && (supplier == null || Store.text(b, "supplier_name").contains(supplier))
                        && (start == null || day.compareTo(start) >= 0) && (end == null || day.compareTo(end) <= 0)) {
                    rows.add(batchRow(b));
                }
            }
            call.ok(paged(rows, call.num("pageNum", 1), call.num("pageSize", 10)));
        });

        // {id, pageNum, pageSize}: the sales out of a batch (InventorySaleListBean rows)
        server.route("st/queryProductStocksalesList_v2", call -> {
            JsonObject batch = batch(call.merchant(), call.num("id", 0));
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : Store.list(batch, "sales")) {
                JsonObject s = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("create_time", time(s.get("create_time").getAsLong()));
                row.addProperty("create_time1", day(s.get("create_time").getAsLong()));
                row.addProperty("bytype", Store.text(s, "bytype"));
                row.add("product_weight", s.get("product_weight"));
                row.add("product_amount", s.get("product_amount"));
                rows.add(row);
            }
            call.ok(paged(rows, call.num("pageNum", 1), call.num("pageSize", 10)));
        });

        // {id}: a batch as entered, to stock in again from it (InventoryCopyInfoBean)
        server.route("st/reuseInformation", call -> {
            JsonObject b = batch(call.merchant(), call.num("id", 0));
            JsonObject copy = new JsonObject();
            copy.add("id", b.get("id"));
            copy.addProperty("goodsClassId", Store.text(b, "goods_class_id"));
            copy.addProperty("carNumber", Store.text(b, "car_number"));
            copy.addProperty("supplierName", Store.text(b, "supplier_name"));
            copy.addProperty("supplierShopName", Store.text(b, "supplierShopName"));
            copy.addProperty("goodsPlace", Store.text(b, "goods_place"));
            copy.addProperty("provinceCode", Store.text(b, "province_code"));
            copy.addProperty("cityCode", Store.text(b, "city_code"));
            copy.addProperty("areaCode", Store.text(b, "area_code"));
            copy.addProperty("animalCheckUrl", Store.text(b, "animal_check_url"));
            copy.addProperty("qualityCheckUrl", Store.text(b, "quality_check_url"));
            copy.add("stockType", b.get("stock_type"));
            copy.add("stockGoodsType", b.get("stock_goods_type"));
            copy.add("stockProductWeight", b.get("weight"));
            copy.add("stockGoodsPrice", b.get("price"));
            copy.add("createTime", b.get("create_time"));
            call.ok(copy);
        });

        // {goods_class_id}: how the product is stocked in (WeightOrUnitBean): "0" by weight, "1" by
        // pieces, "2" not stocked yet (either)
        server.route("st/getLastStockInfo", call -> {
            JsonObject merchant = call.merchant();
            String classId = call.str("goods_class_id");
            boolean held = stocks(merchant).stream().anyMatch(b -> Store.text(b, "goods_class_id").equals(classId));
            JsonObject type = new JsonObject();
            type.addProperty("bussType", held ? String.valueOf(goodsType(merchant, classId)) : "2");
            call.ok(type);
        });

        // PostAddInventoryBean (stock_type 0 vegetables and other, 1 pork): stocks in a new batch
        server.route("st/addMerchantProductStockDt", call -> {
            JsonObject merchant = call.merchant();
            JsonObject b = new JsonObject();
            for (String f : new String[]{"goods_class_id", "car_number", "supplier_name", "supplierShopName", "goods_place",
                    "province_code", "city_code", "area_code", "animal_check_url", "quality_check_url"}) {
                b.addProperty(f, call.str(f));
            }
            int stockType = call.num("stock_type", 0);
            int goodsType = call.num("stock_goods_type", 0);
            if (stockType == 1) {
                // pork is stocked in under the market's first fresh-meat category
                for (JsonElement e : store.seed.getAsJsonArray("productCategories")) {
                    if ("2".equals(Store.text(e.getAsJsonObject(), "type"))) {
                        b.add("goods_class_id", e.getAsJsonObject().get("id"));
                        break;
                    }
                }
            }
            b.addProperty("stock_type", stockType);
            b.addProperty("stock_goods_type", goodsType);
            b.addProperty("weight", Double.parseDouble(goodsType == 1 ? call.str("piece_num") : call.str("stock_product_weight")));
            b.addProperty("piece_weight", call.str("piece_weight"));
            b.addProperty("price", Double.parseDouble(call.str("stock_goods_price")));
            b.addProperty("create_time", System.currentTimeMillis());
            add(merchant, b);
            call.ok(null);
        });

        // {class_id}: the product's stock in and left (stockData) and its stock takes (InventoryList)
        server.route("st/stockInfoAndInventoryListApp_v2", call -> {
            JsonObject merchant = call.merchant();
            String classId = call.str("class_id");
            double[] sum = sums(merchant, classId);
            JsonObject data = new JsonObject();
            data.addProperty("goods_class_id", classId);
            data.addProperty("stock_goods_type", String.valueOf(goodsType(merchant, classId)));
            data.addProperty("stock_product_weight_bg", num(sum[0]));
            data.addProperty("stock_product_weight", num(sum[0]));
            data.addProperty("stock_surplus_bg", num(sum[2]));
            data.addProperty("result", num(sum[0] == 0 ? 0 : sum[2] * 100 / sum[0]));
            JsonArray checks = new JsonArray();
            for (JsonElement e : Store.list(merchant, "stockChecks")) {
                if (classId.equals(Store.text(e.getAsJsonObject(), "goods_class_id"))) {
                    checks.add(e);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("stockData", data);
            answer.add("InventoryList", checks);
            call.ok(answer);
        });

        // {total, goods_class_id, inventorySurplus, type}: a stock take; what is left becomes inventorySurplus,
        // even where more was sold than stocked in (book_surplus keeps that uncut value)
        server.route("st/saveInventoryApp_v2", call -> {
            JsonObject merchant = call.merchant();
            String classId = call.str("goods_class_id");
            double[] sum = sums(merchant, classId);
            double before = sum[2];
            double after = Double.parseDouble(call.str("inventorySurplus").trim());
            JsonArray checks = Store.list(merchant, "stockChecks");
            JsonObject check = new JsonObject();
            check.addProperty("id", checks.size() + 1);
            check.addProperty("merchant_id", merchant.get("id").getAsInt());
            check.addProperty("goods_class_id", classId);
            check.addProperty("sale_surplus", num(before));
            check.addProperty("stock_surplus", num(after));
            check.addProperty("diff_value", num(after - before));
            check.addProperty("book_surplus", num(sum[4]));
            check.addProperty("stock_product_weight_bg", num(sum[0]));
            check.addProperty("create_time", System.currentTimeMillis());
            checks.add(check);
            call.ok(null);
        });

        // {pageNum, pageSize, goods_pclass_num}: the product's sales beyond its stock (InventoryExceeBean)
        server.route("st/selectOversoldRecordList", call -> {
            List<JsonElement> rows = new ArrayList<>(oversold(store, call.merchant(), call.str("goods_pclass_num")));
            call.ok(paged(rows, call.num("pageNum", 1), call.num("pageSize", 15)));
        });

        // {pageNum, pageSize, goods_class_id}: the product's bought goods waiting to be stocked in
        server.route("st/queryOrderToBeWarehousedList", call -> {
            JsonObject merchant = call.merchant();
            String classId = call.str("goods_class_id");
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : Store.list(merchant, "stockPending")) {
                JsonObject p = e.getAsJsonObject();
                if (classId == null || classId.equals(Store.text(p, "goods_class_id"))) {
                    JsonObject row = new JsonObject();
                    row.add("id", p.get("id"));
                    row.add("create_time", created(p));
                    row.add("marketName", p.get("marketName"));
                    row.addProperty("sub_category", Store.text(category(store, Store.text(p, "goods_class_id")), "sub_category"));
                    row.add("stock_product_new_weight", p.get("weight"));
                    row.add("price", p.get("price"));
                    rows.add(row);
                }
            }
            call.ok(paged(rows, call.num("pageNum", 1), call.num("pageSize", 15)));
        });

        // {id}: stocks the waiting goods in as a new batch
        server.route("st/saveOrderToBeWarehoused", call -> {
            JsonObject merchant = call.merchant();
            JsonArray pending = Store.list(merchant, "stockPending");
            for (int i = 0; i < pending.size(); i++) {
                JsonObject p = pending.get(i).getAsJsonObject();
                if (p.get("id").getAsInt() == call.num("id", 0)) {
                    pending.remove(i);
                    JsonObject b = new JsonObject();
                    b.add("goods_class_id", p.get("goods_class_id"));
                    b.add("supplier_name", p.get("supplier_name"));
                    b.add("goods_place", p.get("marketName"));
                    b.addProperty("stock_type", 0);
                    b.addProperty("stock_goods_type", goodsType(merchant, Store.text(p, "goods_class_id")));
                    b.add("weight", p.get("weight"));
                    b.add("price", p.get("price"));
                    b.addProperty("create_time", System.currentTimeMillis());
                    add(merchant, b);
                    call.ok(null);
                    return;
                }
            }
            throw new ApiServer.Refusal("1002", "待入库订单不存在");
        });
    }

    /**
     * The market's categories of type (all when null), by first letter.
     */
    private static JsonArray categories(Store store, String type) {
        JsonArray list = new JsonArray();
        List<JsonObject> all = new ArrayList<>();
        store.seed.getAsJsonArray("productCategories").forEach(e -> all.add(e.getAsJsonObject()));
        all.sort(Comparator.comparing(c -> Store.text(c, "first_letter")));
        for (JsonObject c : all) {
            if (type == null || type.equals(Store.text(c, "type"))) {
                list.add(c);
            }
        }
        return list;
    }

    static JsonObject category(Store store, String classId) {
        for (JsonElement e : store.seed.getAsJsonArray("productCategories")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(classId)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiServer.Refusal("1002", "商品分类不存在");
    }

    /**
     * The merchant's batches, seeded ones given their create_time on first read.
     */
    private static List<JsonObject> stocks(JsonObject merchant) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : Store.list(merchant, "stocks")) {
            JsonObject b = e.getAsJsonObject();
            created(b);
            Store.list(b, "sales").forEach(s -> created(s.getAsJsonObject()));
            list.add(b);
        }
        return list;
    }

    private static JsonElement created(JsonObject row) {
        if (!row.has("create_time")) {
            row.addProperty("create_time", System.currentTimeMillis() - row.get("days_ago").getAsLong() * DAY);
        }
        return row.get("create_time");
    }

    private static JsonObject batch(JsonObject merchant, int id) {
        for (JsonObject b : stocks(merchant)) {
            if (b.get("id").getAsInt() == id) {
                return b;
            }
        }
        throw new ApiServer.Refusal("1002", "入库批次不存在");
    }

    private static void add(JsonObject merchant, JsonObject batch) {
        int id = 0;
        for (JsonObject b : stocks(merchant)) {
            id = Math.max(id, b.get("id").getAsInt());
        }
        batch.addProperty("id", id + 1);
        batch.add("sales", new JsonArray());
        Store.list(merchant, "stocks").add(batch);
    }

    private static int goodsType(JsonObject merchant, String classId) {
        for (JsonObject b : stocks(merchant)) {
            if (Store.text(b, "goods_class_id").equals(classId)) {
                return b.get("stock_goods_type").getAsInt();
            }
        }
        return 0;
    }

    private static double sold(JsonObject batch) {
        double sold = 0;
        for (JsonElement s : Store.list(batch, "sales")) {
            sold += s.getAsJsonObject().get("product_weight").getAsDouble();
        }
        return sold;
    }

    /**
     * {stocked in, sold, left (after the last stock take), batches, left before it is cut to 0} of a product.
     */
    private static double[] sums(JsonObject merchant, String classId) {
        double in = 0;
        double sold = 0;
        int count = 0;
        for (JsonObject b : stocks(merchant)) {
            if (Store.text(b, "goods_class_id").equals(classId)) {
                in += b.get("weight").getAsDouble();
                sold += sold(b);
                count++;
            }
        }
        double adjust = 0;
        for (JsonElement e : Store.list(merchant, "stockChecks")) {
            JsonObject c = e.getAsJsonObject();
            if (classId.equals(Store.text(c, "goods_class_id"))) {
                adjust += Double.parseDouble(Store.text(c, "stock_surplus")) - Double.parseDouble(Store.text(c, "book_surplus"));
            }
        }
        return new double[]{in, sold, Math.max(0, in - sold + adjust), count, in - sold + adjust};
    }

    /**
     * The sales of a product's batches that went beyond the batch's stock, as InventoryExceeBean rows.
     */
    private static List<JsonObject> oversold(Store store, JsonObject merchant, String classId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : stocks(merchant)) {
            if (!Store.text(b, "goods_class_id").equals(classId)) {
                continue;
            }
            double weight = b.get("weight").getAsDouble();
            double running = 0;
            for (JsonElement e : Store.list(b, "sales")) {
                JsonObject s = e.getAsJsonObject();
                double w = s.get("product_weight").getAsDouble();
                double over = running + w - Math.max(weight, running);
                running += w;
                if (over > 0) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", rows.size() + 1);
                    row.add("create_time", s.get("create_time"));
                    row.add("source_by", s.get("bytype"));
                    row.addProperty("overflow_value", num(over));
                    row.addProperty("price", num(s.get("product_amount").getAsDouble()));
                    row.addProperty("product_unit_price", s.get("product_amount").getAsDouble() / w);
                    row.addProperty("sub_category", Store.text(category(store, classId), "sub_category"));
                    row.addProperty("stock_product_new_weight", weight);
                    row.addProperty("marketName", "");
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /**
     * A batch as InventoryInfoBean.RowsBean.
     */
    private static JsonObject batchRow(JsonObject b) {
        double weight = b.get("weight").getAsDouble();
        double left = Math.max(0, weight - sold(b));
        double price = b.get("price").getAsDouble();
        String unit = b.get("stock_goods_type").getAsInt() == 1 ? "件" : "kg";
        long created = b.get("create_time").getAsLong();
        JsonObject row = new JsonObject();
        row.add("id", b.get("id"));
        row.add("goods_class_id", b.get("goods_class_id"));
        row.addProperty("create_time", time(created));
        row.addProperty("date_num", (System.currentTimeMillis() - created) / DAY);
        row.addProperty("supplier_name", Store.text(b, "supplier_name"));
        row.addProperty("goods_place", Store.text(b, "goods_place"));
        row.addProperty("stock_goods_price", num(price));
        row.addProperty("totalprice", num(price * weight));
        row.addProperty("stock_product_new_weight", num(weight));
        row.addProperty("salesweight", num(weight - left));
        row.addProperty("curr_weight", num(left));
        row.addProperty("scale", Math.round(left * 1000 / weight) / 10.0);
        row.addProperty("total_weight_v2", num(weight) + unit);
        row.addProperty("curr_weight_v2", num(left));
        row.addProperty("curr_remark_v2", unit);
        return row;
    }

    private static JsonObject paged(List<JsonElement> rows, int pageNum, int pageSize) {
        JsonObject page = Store.pageOf("rows", rows, pageNum, pageSize);
        page.addProperty("pageNum", pageNum);
        page.addProperty("pageSize", pageSize);
        page.addProperty("pages", (rows.size() + pageSize - 1) / pageSize);
        return page;
    }

    static String num(double d) {
        return BigDecimal.valueOf(d).setScale(3, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    private static String time(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }
}
