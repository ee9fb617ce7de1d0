/*
 * Stand-in for the app server's routes of declarations (declaration/..., declarationrecord/...) and
 * today's dish prices (prices/...). The merchant holds "declarations": goods declared to enter the
 * market ({id, presence_state 0 waiting to enter / 1 in the market / 2 left, pay_fee_sign, car_type_id,
 * sub_category_id, amounts, origin, car_no, ...}; seeded rows carry hours_ago, turned into their times
 * on first read) and "dishPrices" (DishPriceToadayBean rows). The market's "carTypes", "feeStandards"
 * (by category: standardUnit 1 per piece / 2 per weight, price a unit) and "declareRules" (modelCollect,
 * units, free parking hours and the parking rate) are the seed's; the fee is computed from them. The
 * market gate (entering, leaving) and the payment service are not here: ApiServer.declarationGate and
 * ApiServer.declarationPaid are their word, given only by a test.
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
import java.util.List;

/**
 * Registers the declaration and dish-price routes, which all act on JSON held in the merchant's
 * lists and in the store's seed. A declaration is created waiting (state 0) and can be changed or
 * cancelled only while waiting. It moves to entered and then left only through gate. Every save,
 * and the first read of a seeded row, runs fill, which resolves the car type and category,
 * recomputes tran_fee and assigns the flow number once. What a declaration owes is tran_fee plus
 * parking, charged per whole hour past the free hours. The order route checks the sent fee against
 * that sum and records an orderId, and paid marks every declaration holding one as paid. Dish
 * prices allow at most one row per category and can be copied onto the devices' scale keys in
 * cents.
 */
class DeclareRoutes {

    private static final long HOUR = 3600L * 1000;

    static void register(ApiServer server) {
        Store store = server.store;

        // {}: owe_fee_sign 0 with the id and transaction_flow_no of a declaration that left unpaid, else 1
        server.route("declaration/isArrearage", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("owe_fee_sign", 1);
            for (JsonObject d : declarations(store, call.merchant())) {
                if (d.get("presence_state").getAsInt() == 2 && d.get("pay_fee_sign").getAsInt() == 0) {
                    answer.addProperty("owe_fee_sign", 0);
                    answer.add("id", d.get("id"));
                    answer.add("transaction_flow_no", d.get("transaction_flow_no"));
                }
            }
            call.ok(answer);
        });

        // {}: the merchant's head of a declaration (UserDeclareInfo): name, stall, market, cc_type and units
        server.route("declaration/queryMerchantHeadInfo", call -> call.ok(head(store, call.merchant())));

        // {category (1 motor vehicle, 2 tricycle)}: the market's car types of it (CarTypeDeclareBean)
        server.route("declaration/carTypeInfo", call -> {
            call.merchant();
            JsonArray list = new JsonArray();
            for (JsonElement e : store.seed.getAsJsonArray("carTypes")) {
                if (Store.text(e.getAsJsonObject(), "category").equals(call.str("category"))) {
                    list.add(e);
                }
            }
            call.ok(list);
        });

        // {subCategory}: how its fee is counted (GoodsDeclareBean: standardUnit 1 by piece, 2 by weight)
        server.route("declaration/getGoodsCategoryFeeStandards", call -> {
            call.merchant();
            JsonObject standard = standard(store, subCategory(store, "sub_category", call.str("subCategory")));
            JsonObject answer = new JsonObject();
            answer.add("standardUnit", standard.get("standardUnit"));
            answer.addProperty("subject", call.str("subCategory"));
            call.ok(answer);
        });

        // {car_category, car_type, sup_name, goods_num, goods_weight_all, ...}: the declaration's fee as tran_fee
        server.route("declaration/getTranFeeInfo", call -> {
            call.merchant();
            JsonObject car = null;
            for (JsonElement e : store.seed.getAsJsonArray("carTypes")) {
                car = Store.text(e.getAsJsonObject(), "car_type").equals(call.str("car_type")) ? e.getAsJsonObject() : car;
            }
            if (car == null) {
                throw new ApiServer.Refusal("1002", "请选择车型");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("tran_fee", money(fee(store, car, subCategory(store, "sub_category", call.str("sup_name")),
                    call.str("goods_num"), call.str("goods_weight_all"))));
            call.ok(answer);
        });

        // {car_no, car_type_id, sup_name, goods_num, goods_weight_all, origin, ...}: a new declaration waiting to enter {isPerfectInfo (2 without street), url}
        server.route("declaration/saveEntryDeclarationInfo", call -> {
            JsonObject merchant = call.merchant();
            JsonArray all = Store.list(merchant, "declarations");
            JsonObject d = new JsonObject();
            d.addProperty("id", all.size() == 0 ? 1 : all.get(all.size() - 1).getAsJsonObject().get("id").getAsInt() + 1);
            d.addProperty("create_time", System.currentTimeMillis());
            d.addProperty("presence_state", 0);
            d.addProperty("pay_fee_sign", 0);
            d.addProperty("car_type_id", call.num("car_type_id", 0));
            d.addProperty("sub_category_id", subCategory(store, "sub_category", call.str("sup_name")).get("id").getAsInt());
            d.addProperty("goods_number", call.num("goods_num", 0));
            d.addProperty("unit_weight", call.str("goods_num_weight"));
            d.addProperty("goods_weight", call.str("goods_weight_all"));
            for (String field : new String[]{"car_no", "province", "city", "district_county", "street_details", "decalar_time"}) {
                d.addProperty(field, call.str(field));
            }
            fill(store, merchant, d);
            all.add(d);
            JsonObject answer = new JsonObject();
            answer.addProperty("isPerfectInfo", d.get("is_perfect_info").getAsInt());
            answer.addProperty("url", perfectUrl(d));
            call.ok(answer);
        });

        // {pageNum, pageSize, presence_state, [commodityName, startTime, endTime]}: the declarations in that state, newest first (DeclareLogBean)
        server.route("declarationrecord/getDeclarationRecordInfo", call -> {
            String start = call.str("startTime");
            String end = call.str("endTime");
            String name = call.str("commodityName");
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject d : declarations(store, call.merchant())) {
                String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(d.get("create_time").getAsLong()));
                if (d.get("presence_state").getAsInt() == call.num("presence_state", 0)
                        && (start == null || start.isEmpty() || day.compareTo(start) >= 0)
                        && (end == null || end.isEmpty() || day.compareTo(end) <= 0)
                        && (name == null || name.isEmpty() || Store.text(d, "sub_category").contains(name)
                        || Store.text(d, "category").contains(name) || Store.text(d, "transaction_flow_no").contains(name))) {
                    rows.add(0, logRow(store, d));
                }
            }
            int pageNum = call.num("pageNum", 1);
            int pageSize = call.num("pageSize", 15);
            JsonObject page = Store.pageOf("rows", rows, pageNum, pageSize);
            page.addProperty("pageNum", pageNum);
            page.addProperty("pageSize", pageSize);
            page.addProperty("pages", (rows.size() + pageSize - 1) / pageSize);
            call.ok(page);
        });

        // {id}: cancels a declaration still waiting to enter
        server.route("declarationrecord/deleteDeclarationRecord", call -> {
            JsonObject d = waiting(store, call.merchant(), call.str("id"), "只能取消待进场的申报");
            Store.list(call.merchant(), "declarations").remove(d);
            call.ok(null);
        });

        // {id}: the declaration as the change screen reads it (DeclareInfo: entranceMap, headerMap)
        server.route("declarationrecord/getDeclarationInformationInfo", call -> {
            JsonObject merchant = call.merchant();
            JsonObject d = find(store, merchant, call.str("id"), null);
            JsonObject entrance = new JsonObject();
            for (String field : new String[]{"id", "province", "city", "district_county", "street_details", "car_type_id",
                    "car_type", "car_weight", "goods_number", "category", "sub_category", "car_no", "jctcategory",
                    "calculate_standard", "calculateStandard"}) {
                entrance.add(field, d.get(field));
            }
            entrance.addProperty("merchant_id", merchant.get("id").getAsInt());
            entrance.addProperty("bscId", d.get("sub_category_id").getAsInt());
            entrance.addProperty("goods_weight", new BigDecimal(Store.text(d, "goods_weight")).intValue());
            entrance.addProperty("declaration_weight", new BigDecimal(Store.text(d, "goods_weight")));
            entrance.addProperty("unit_weight", number(Store.text(d, "unit_weight")));
            JsonObject info = new JsonObject();
            info.add("entranceMap", entrance);
            info.add("headerMap", headerMap(store));
            info.add("selectJidongOrSanCartypeList", new JsonArray());
            call.ok(info);
        });

        // {id, car_no, car_type_id, subCategoryId, goods_number, unit_weight, goods_weight, origin, ...}: changes one waiting to enter (fields not sent stay)
        server.route("declarationrecord/updateDeclaration", call -> {
            JsonObject merchant = call.merchant();
            JsonObject d = waiting(store, merchant, call.str("id"), "只能修改待进场的申报");
            if (call.str("subCategoryId") != null) {
                d.addProperty("sub_category_id", subCategory(store, "id", call.str("subCategoryId")).get("id").getAsInt());
            }
            for (String field : new String[]{"car_no", "province", "city", "district_county", "street_details",
                    "decalar_time", "unit_weight", "goods_weight"}) {
                if (call.str(field) != null) {
                    d.addProperty(field, call.str(field));
                }
            }
            d.addProperty("car_type_id", call.num("car_type_id", d.get("car_type_id").getAsInt()));
            d.addProperty("goods_number", call.num("goods_number", d.get("goods_number").getAsInt()));
            fill(store, merchant, d);
            call.ok(null);
        });

        // ?data= {transaction_flow_num} (GET): the url of the page that completes the declaration
        server.route("declaration/shareH5Url", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("url", perfectUrl(byFlow(store, call.merchant(), call.str("transaction_flow_num"))));
            call.ok(answer);
        });

        // {transaction_flow_num, id}: the unpaid declaration that left (UserDeclarePayBean), what it owes as parking_fee
        server.route("declaration/getDeclarException", call -> {
            JsonObject merchant = call.merchant();
            JsonObject d = find(store, merchant, call.str("id"), call.str("transaction_flow_num"));
            JsonObject head = head(store, merchant);
            JsonObject pay = new JsonObject();
            for (String field : new String[]{"headimgurl", "merchant_name", "market_name", "cc_type", "modelCollect",
                    "numUnit", "goodsWeightUnit"}) {
                pay.add(field, head.get(field));
            }
            for (String field : new String[]{"id", "transaction_flow_no", "entry_time", "exit_time", "category", "sub_category",
                    "calculate_standard", "calculateStandard", "goods_number", "unit_weight", "goods_weight", "province",
                    "city", "district_county", "street_details", "car_type", "jctcategory", "pay_fee_sign"}) {
                pay.add(field, d.get(field));
            }
            pay.add("subCategory", d.get("category"));
            pay.add("carNo", d.get("car_no"));
            pay.addProperty("free_time", rules(store).get("free_hours").getAsInt());
            pay.addProperty("no_fee_time", chargedHours(store, d));
            pay.addProperty("parking_fee", money(sumCost(store, d)));
            call.ok(pay);
        });

        // {transaction_flow_num, fee}: an order for what the declaration owes {orderId}, paid on ApiServer.declarationPaid
        ApiServer.Route order = call -> {
            JsonObject d = byFlow(store, call.merchant(), call.str("transaction_flow_num"));
            if (d.get("pay_fee_sign").getAsInt() == 1) {
                throw new ApiServer.Refusal("1003", "该申报已支付");
            }
            if (call.str("fee") == null || sumCost(store, d).compareTo(new BigDecimal(call.str("fee"))) != 0) {
                throw new ApiServer.Refusal("1002", "支付金额有误");
            }
            d.addProperty("orderId", Integer.parseInt("1" + store.digits(6)));
            JsonObject answer = new JsonObject();
            answer.add("orderId", d.get("orderId"));
            call.ok(answer);
        };
        server.route("declaration/getTransactionFee", order);
        server.route("declarationrecord/getTransactionFee", order);

        // {transaction_flow_num, id}: the declaration with its fees (DeclareInfoDetailsBean: tan, park, sumCost)
        server.route("declarationrecord/getDeclarationPaymentDetails", call -> {
            JsonObject merchant = call.merchant();
            JsonObject d = find(store, merchant, call.str("id"), call.str("transaction_flow_num"));
            JsonObject head = head(store, merchant);
            JsonObject details = new JsonObject();
            for (String field : new String[]{"headimgurl", "merchant_name", "market_name", "cc_type", "linkman_name", "stall_number"}) {
                details.add(field, head.get(field));
            }
            for (String field : new String[]{"id", "province", "city", "district_county", "street_details", "car_type_id",
                    "car_type", "car_weight", "goods_number", "goods_weight", "category", "sub_category", "car_no",
                    "unit_weight", "calculate_standard", "calculateStandard", "entry_time", "pay_fee_sign",
                    "is_perfect_info", "placeOrigin"}) {
                details.add(field, d.get(field));
            }
            details.addProperty("jctcategory", Store.text(d, "jctcategory"));
            details.addProperty("bscId", d.get("sub_category_id").getAsInt());
            JsonObject tan = new JsonObject();
            tan.addProperty("tanCarInfo", Store.text(d, "car_type"));
            tan.addProperty("tanCountFee", Store.text(d, "tran_fee"));
            details.add("tan", tan);
            JsonObject park = new JsonObject();
            park.addProperty("parkingFee", money(parking(store, d)));
            park.addProperty("parkingFormula", chargedHours(store, d) + "小时 × " + Store.text(rules(store), "parking_per_hour") + "元");
            details.add("park", park);
            details.addProperty("sumCost", money(sumCost(store, d)));
            details.add("headerMap", headerMap(store));
            call.ok(details);
        });

        // {pageNum, pageSize}: today's dish prices of the merchant (DishPriceToadayBean)
        server.route("prices/queryVegetableInfo", call -> {
            List<JsonElement> rows = new ArrayList<>();
            Store.list(call.merchant(), "dishPrices").forEach(rows::add);
            call.ok(Store.pageOf("rows", rows, call.num("pageNum", 1), call.num("pageSize", 15)));
        });

        // {id (the category's), subCategory, retailPrice, total, unit (0 kg, 1 piece)}: adds a dish's price
        server.route("prices/addVegetableInfo", call -> {
            JsonArray prices = Store.list(call.merchant(), "dishPrices");
            JsonObject cate = subCategory(store, "id", call.str("id"));
            for (JsonElement e : prices) {
                if (e.getAsJsonObject().get("goodsClassId").getAsInt() == cate.get("id").getAsInt()) {
                    throw new ApiServer.Refusal("1003", "该商品今日已有报价");
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", prices.size() == 0 ? 1 : prices.get(prices.size() - 1).getAsJsonObject().get("id").getAsInt() + 1);
            row.add("goodsClassId", cate.get("id"));
            row.add("goodsName", cate.get("sub_category"));
            row.add("categoryName", cate.get("category"));
            price(call, row);
            prices.add(row);
            call.ok(null);
        });

        // {id (the dish's goodsClassId), retailPrice, total, unit}: changes a dish's price
        server.route("prices/updateVegetableInfo", call -> {
            for (JsonElement e : Store.list(call.merchant(), "dishPrices")) {
                if (Store.text(e.getAsJsonObject(), "goodsClassId").equals(call.str("id"))) {
                    price(call, e.getAsJsonObject());
                    call.ok(null);
                    return;
                }
            }
            throw new ApiServer.Refusal("1004", "该报价不存在");
        });

        // {id}: removes a dish's price
        server.route("prices/deleteVegetableInfo", call -> {
            JsonArray prices = Store.list(call.merchant(), "dishPrices");
            for (JsonElement e : prices) {
                if (Store.text(e.getAsJsonObject(), "id").equals(call.str("id"))) {
                    prices.remove(e);
                    call.ok(null);
                    return;
                }
            }
            throw new ApiServer.Refusal("1004", "该报价不存在");
        });

        // {}: today's prices onto the scales' keys of those goods (goodsPrice / pieceAmount in cents): how many changed
        server.route("prices/updateVePricesToGoodsTable", call -> {
            JsonObject merchant = call.merchant();
            int changed = 0;
            for (JsonElement p : Store.list(merchant, "dishPrices")) {
                JsonObject row = p.getAsJsonObject();
                int cents = new BigDecimal(Store.text(row, "goodsPrice")).movePointRight(2).intValue();
                for (JsonElement device : Store.list(merchant, "devices")) {
                    for (JsonElement k : Store.list(device.getAsJsonObject(), "keys")) {
                        JsonObject key = k.getAsJsonObject();
                        if (Store.text(row, "goodsClassId").equals(Store.text(key, "goodsPclassNum"))) {
                            key.addProperty("0".equals(Store.text(row, "busType")) ? "goodsPrice" : "pieceAmount", cents);
                            changed++;
                        }
                    }
                }
            }
            call.ok(changed);
        });
    }

    /**
     * The market gate: the oldest declaration of phone's merchant in state - 1 moves to state (1 entered,
     * 2 left) now; false when none waits for it.
     */
    static boolean gate(Store store, String phone, int state) {
        for (JsonObject d : declarations(store, store.merchantByPhone(phone))) {
            if (d.get("presence_state").getAsInt() == state - 1) {
                d.addProperty("presence_state", state);
                d.addProperty(state == 1 ? "entry_time" : "exit_time", System.currentTimeMillis());
                return true;
            }
        }
        return false;
    }

    /**
     * The payment service: the declarations of phone's merchant with an order waiting become paid.
     */
    static void paid(Store store, String phone) {
        for (JsonObject d : declarations(store, store.merchantByPhone(phone))) {
            if (d.has("orderId")) {
                d.addProperty("pay_fee_sign", 1);
            }
        }
    }

    /**
     * The merchant's declarations, oldest first; seeded ones get their times, flow number and fee on first read.
     */
    private static List<JsonObject> declarations(Store store, JsonObject merchant) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : Store.list(merchant, "declarations")) {
            JsonObject d = e.getAsJsonObject();
            if (d.has("hours_ago")) {
                long time = System.currentTimeMillis() - d.remove("hours_ago").getAsLong() * HOUR;
                d.addProperty("create_time", time);
                if (d.get("presence_state").getAsInt() > 0) {
                    d.addProperty("entry_time", time);
                }
                fill(store, merchant, d);
            }
            list.add(d);
        }
        list.sort(Comparator.comparingLong(d -> d.get("create_time").getAsLong()));
        return list;
    }

    /**
     * What follows from a declaration's car, goods and amounts: names, how it is counted, its fee and flow number.
     */
    private static void fill(Store store, JsonObject merchant, JsonObject d) {
        JsonObject car = null;
        for (JsonElement e : store.seed.getAsJsonArray("carTypes")) {
            car = e.getAsJsonObject().get("id").getAsInt() == d.get("car_type_id").getAsInt() ? e.getAsJsonObject() : car;
        }
        if (car == null) {
            throw new ApiServer.Refusal("1002", "请选择车型");
        }
        JsonObject cate = subCategory(store, "id", Store.text(d, "sub_category_id"));
        String goodsWeight = Store.text(d, "goods_weight");
        if (goodsWeight == null || goodsWeight.isEmpty() || new BigDecimal(goodsWeight).signum() <= 0) {
            throw new ApiServer.Refusal("1002", "请输入货品总重");
        }
        boolean byPiece = "1".equals(Store.text(standard(store, cate), "standardUnit"));
        d.add("car_type", car.get("car_type"));
        d.add("car_weight", car.get("car_weight"));
        d.addProperty("jctcategory", car.get("category").getAsInt());
        d.add("category", cate.get("category"));
        d.add("sub_category", cate.get("sub_category"));
        d.addProperty("calculate_standard", byPiece ? 1 : 2);
        d.addProperty("calculateStandard", byPiece ? "计件" : "计重");
        d.addProperty("placeOrigin", String.join("", text(d, "province"), text(d, "city"), text(d, "district_county")));
        d.addProperty("is_perfect_info", text(d, "street_details").isEmpty() ? 2 : 1);
        d.addProperty("tran_fee", money(fee(store, car, cate, Store.text(d, "goods_number"), goodsWeight)));
        if (!d.has("transaction_flow_no")) {
            d.addProperty("transaction_flow_no", String.format("0104%06d%012d", merchant.get("id").getAsInt(), d.get("id").getAsInt()));
        }
    }

    /**
     * The transaction fee: none, the goods' (pieces or weight times the category's price), or that
     * and the car type's price, by the market's modelCollect.
     */
    private static BigDecimal fee(Store store, JsonObject car, JsonObject cate, String pieces, String weight) {
        int model = rules(store).get("modelCollect").getAsInt();
        JsonObject standard = standard(store, cate);
        String amount = "1".equals(Store.text(standard, "standardUnit")) ? pieces : weight;
        BigDecimal fee = model == 1 ? BigDecimal.ZERO : number(amount).multiply(new BigDecimal(Store.text(standard, "price")));
        return model == 3 ? fee.add(new BigDecimal(Store.text(car, "car_type_price"))) : fee;
    }

    /**
     * Whole hours in the market (from entering to leaving, or to now) past the free hours.
     */
    private static long chargedHours(Store store, JsonObject d) {
        if (!d.has("entry_time")) {
            return 0;
        }
        long end = d.has("exit_time") ? d.get("exit_time").getAsLong() : System.currentTimeMillis();
        long hours = (end - d.get("entry_time").getAsLong()) / HOUR;
        return Math.max(0, hours - rules(store).get("free_hours").getAsInt());
    }

    private static BigDecimal parking(Store store, JsonObject d) {
        return new BigDecimal(Store.text(rules(store), "parking_per_hour")).multiply(BigDecimal.valueOf(chargedHours(store, d)));
    }

    private static BigDecimal sumCost(Store store, JsonObject d) {
        return new BigDecimal(Store.text(d, "tran_fee")).add(parking(store, d));
    }

    private static JsonObject logRow(Store store, JsonObject d) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"id", "create_time", "province", "city", "district_county", "street_details",
                "goods_weight", "category", "sub_category", "transaction_flow_no", "car_no", "placeOrigin", "pay_fee_sign",
                "is_perfect_info"}) {
            row.add(field, d.get(field));
        }
        row.add("declaration_weight", d.get("goods_weight"));
        row.addProperty("over_time", d.has("exit_time")
                ? new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(d.get("exit_time").getAsLong())) : "");
        row.addProperty("sumCost", money(sumCost(store, d)));
        return row;
    }

    /**
     * The merchant's shop as a declaration's head; cc_type follows the business category registered
     * (猪肉 declares fresh meat, with its category fixed).
     */
    private static JsonObject head(Store store, JsonObject merchant) {
        JsonObject shop = merchant.getAsJsonObject("shopInfo");
        JsonObject head = headerMap(store);
        head.add("headimgurl", shop.get("merchantUrl"));
        head.add("merchant_name", shop.get("merchantName"));
        head.add("linkman_name", shop.get("linkman_name"));
        head.add("stall_number", shop.get("stallNumber"));
        head.add("market_name", shop.get("marketName"));
        if ("2".equals(Store.text(merchant, "largeClassId"))) {
            head.addProperty("cc_type", "鲜肉");
            head.addProperty("category", "鲜肉");
            head.addProperty("sub_category", "猪肉");
        } else {
            head.addProperty("cc_type", "果蔬及其他");
        }
        return head;
    }

    private static JsonObject headerMap(Store store) {
        JsonObject header = new JsonObject();
        for (String field : new String[]{"modelCollect", "numUnit", "goodsWeightUnit"}) {
            header.add(field, rules(store).get(field));
        }
        return header;
    }

    private static JsonObject rules(Store store) {
        return store.seed.getAsJsonObject("declareRules");
    }

    /**
     * The market's product category whose field is value.
     */
    private static JsonObject subCategory(Store store, String field, String value) {
        for (JsonElement e : store.seed.getAsJsonArray("productCategories")) {
            if (Store.text(e.getAsJsonObject(), field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiServer.Refusal("1002", "请选择商品小类");
    }

    private static JsonObject standard(Store store, JsonObject cate) {
        for (JsonElement e : store.seed.getAsJsonArray("feeStandards")) {
            if (Store.text(e.getAsJsonObject(), "category").equals(Store.text(cate, "category"))) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiServer.Refusal("1004", "该商品暂无收费标准");
    }

    private static JsonObject find(Store store, JsonObject merchant, String id, String flowNo) {
        for (JsonObject d : declarations(store, merchant)) {
            if (Store.text(d, "id").equals(id) || Store.text(d, "transaction_flow_no").equals(flowNo)) {
                return d;
            }
        }
        throw new ApiServer.Refusal("1004", "该申报不存在");
    }

    private static JsonObject byFlow(Store store, JsonObject merchant, String flowNo) {
        return find(store, merchant, null, flowNo);
    }

    private static JsonObject waiting(Store store, JsonObject merchant, String id, String refusal) {
        JsonObject d = find(store, merchant, id, null);
        if (d.get("presence_state").getAsInt() != 0) {
            throw new ApiServer.Refusal("1003", refusal);
        }
        return d;
    }

    private static String perfectUrl(JsonObject d) {
        return "declare/perfect?transaction_flow_num=" + Store.text(d, "transaction_flow_no");
    }

    /**
     * {retailPrice, total, unit} onto a dish's row.
     */
    private static void price(ApiServer.Call call, JsonObject row) {
        if (number(call.str("retailPrice")).signum() <= 0) {
            throw new ApiServer.Refusal("1002", "请输入采购单价");
        }
        row.addProperty("busType", "1".equals(call.str("unit")) ? "1" : "0");
        row.addProperty("quantum1", call.str("total"));
        row.addProperty("goodsPrice", call.str("retailPrice"));
    }

    private static BigDecimal number(String s) {
        return s == null || s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static String text(JsonObject o, String name) {
        String s = Store.text(o, name);
        return s == null ? "" : s;
    }
}
