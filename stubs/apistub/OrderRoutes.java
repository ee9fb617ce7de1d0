/*
 * Stand-in for the app server's routes of sale and bought orders (o/*) and of the order tab's mall
 * orders. A merchant's sale orders come from the market's scales and tills, which are not here: the
 * seed gives a new merchant a few (merchant "saleOrders"), and its bought orders from other stalls
 * ("buyOrders", seller = a seed "stalls" merchant_id). A held order is {orderId, orderCode,
 * createTime, payType (online|offline), orderType, orderCategory, openid, name (the customer),
 * discount, goods [{id, name, price, weight, place, batch}], totalAmount, totalFee}; an order of a
 * warehouse type (1 to 3) also holds whoutState, phone, carNumber, address and its goods' category; createTime
 * and the totals are filled on first read from days_ago, time and the goods. Read them through
 * saleOrders / buyOrders.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

class OrderRoutes {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(ApiServer server) {
        Store store = server.store;

        // {pageNum, pageSize, start_date, end_date, pay_type ("" all, online, offline)}: the sale
        // orders created in the range, newest first ({rows: OrderListBean.RowsBean, total})
        server.route("o/selectSalesOrderList", call -> call.ok(page(call, saleOrders(call.merchant()), call.merchant(), store)));

        // same fields: the merchant's bought orders, newest first, with the seller's stall
        server.route("o/selectOrderList", call -> call.ok(page(call, buyOrders(call.merchant()), call.merchant(), store)));

        // {orderId}: the held sale or bought order as OrderInfoBean {order_pay, orderDetail, merchantInfo}
        server.route("o/getOrderInfo", call -> {
            JsonObject merchant = call.merchant();
            JsonObject order = find(merchant, call.str("orderId"));
            JsonObject pay = new JsonObject();
            pay.add("code", order.get("orderCode"));
            pay.add("total_amount", order.get("totalAmount"));
            pay.add("total_fee", order.get("totalFee"));
            pay.addProperty("discount_fee", money(order.get("discount").getAsBigDecimal()));
            pay.addProperty("create_time", LocalDateTime.parse(Store.text(order, "createTime"), TIME)
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
            JsonArray detail = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject line = new JsonObject();
                line.add("id", g.get("id"));
                line.add("product_name", g.get("name"));
                line.add("product_unit_price", g.get("price"));
                line.add("product_weight", g.get("weight"));
                line.addProperty("product_amount", money(amount(g)));
                detail.add(line);
            }
            JsonObject seller = seller(store, merchant, order);
            JsonObject info = new JsonObject();
            info.add("merchant_id", seller.get("merchant_id"));
            info.add("merchant_type", seller.get("merchant_type"));
            JsonObject answer = new JsonObject();
            answer.add("order_pay", pay);
            answer.add("orderDetail", detail);
            answer.add("merchantInfo", info);
            call.ok(answer);
        });

        // {id}: the trace of an order's goods line (OrderProductNewInfoBean): its seller, place and batch
        server.route("o/getZhuiSuInfo_v2", call -> {
            JsonObject merchant = call.merchant();
            List<JsonElement> all = new ArrayList<>();
            saleOrders(merchant).forEach(all::add);
            buyOrders(merchant).forEach(all::add);
            for (JsonElement o : all) {
                for (JsonElement e : o.getAsJsonObject().getAsJsonArray("goods")) {
                    JsonObject g = e.getAsJsonObject();
                    if (g.get("id").getAsString().equals(call.str("id"))) {
                        JsonObject seller = seller(store, merchant, o.getAsJsonObject());
                        JsonObject trace = new JsonObject();
                        trace.add("merchant_id", seller.get("merchant_id"));
                        trace.add("merchant_name", seller.get("merchant_name"));
                        trace.add("market_name", seller.get("market_name"));
                        trace.add("merchant_type", seller.get("merchant_type"));
                        trace.add("category", g.get("name"));
                        trace.add("goods_place", g.get("place"));
                        trace.add("batch_number", g.get("batch"));
                        trace.add("key_combination", g.get("batch"));
                        trace.addProperty("stock_id", "");
                        trace.addProperty("wh_market_name", "");
                        trace.addProperty("wh_merchant_name", "");
                        trace.addProperty("tr_type", 0);
                        trace.add("urls", new JsonArray());
                        call.ok(trace);
                        return;
                    }
                }
            }
            throw new ApiServer.Refusal("1005", "商品不存在");
        });

        // {bu_merchant_id}: the licence photos held for that stall ([OrderPhtotBean])
        server.route("o/selectMrchantPhotoList", call -> {
            JsonArray photos = new JsonArray();
            for (JsonElement url : stallList(store, call.merchant(), call.str("bu_merchant_id"), "photos")) {
                JsonObject photo = new JsonObject();
                photo.add("doc_url", url);
                photos.add(photo);
            }
            call.ok(photos);
        });

        // {bu_merchant_id}: the market's spot checks of that stall ([OrderCheckListBean])
        server.route("o/selectMerchantSpotCheckList", call ->
                call.ok(stallList(store, call.merchant(), call.str("bu_merchant_id"), "spotChecks")));

        // {orderId}: a sale order of a warehouse type (1 pick-up, 2 delivery, 3 shop) as ShopDetailBean's data;
        // whoutState 1 waits in the warehouse, 3 has left it
        server.route("coldChain/api/order/shopDetail", call -> {
            JsonObject order = find(call.merchant(), call.str("orderId"));
            JsonObject data = new JsonObject();
            for (String name : new String[]{"whoutState", "orderCode", "totalAmount", "totalFee", "createTime", "phone", "carNumber"}) {
                data.add(name, order.get(name));
            }
            data.addProperty("discountFee", money(order.get("discount").getAsBigDecimal()));
            data.addProperty("payType", "offline".equals(Store.text(order, "payType")) ? "其它支付" : "码牌支付");
            data.add("payTime", order.get("createTime"));
            data.add("receiver", order.get("name"));
            data.add("shippingAddress", order.get("address"));
            JsonArray goods = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject line = new JsonObject();
                line.add("goodsName", g.get("name"));
                line.add("categoryName", g.get("category"));
                line.addProperty("unitPrice", money(g.get("price").getAsBigDecimal()));
                line.add("quantity", g.get("weight"));
                line.addProperty("totalAmount", money(amount(g)));
                goods.add(line);
            }
            data.add("orderGoodsList", goods);
            call.cold(data);
        });

        // {pageNum, pageSize, order_state}: the mall orders (OrdersListsBean's data.list) in that state
        server.route("coldChain/api/order/shippingList", call -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : Store.list(call.merchant(), "mallOrders")) {
                JsonObject order = e.getAsJsonObject();
                if (!order.has("createTime")) {
                    order.addProperty("createTime", createTime(order));
                }
                if (order.get("presence_state").getAsString().equals(call.str("order_state"))) {
                    rows.add(order);
                }
            }
            call.cold(Store.pageOf("list", rows, call.num("pageNum", 1), call.num("pageSize", 15)));
        });
    }

    /**
     * The merchant's sale orders, dated and totalled on first read.
     */
    static JsonArray saleOrders(JsonObject merchant) {
        return dated(Store.list(merchant, "saleOrders"));
    }

    static JsonArray buyOrders(JsonObject merchant) {
        return dated(Store.list(merchant, "buyOrders"));
    }

    /**
     * The held order's day (yyyy-MM-dd).
     */
    static String day(JsonObject order) {
        return Store.text(order, "createTime").substring(0, 10);
    }

    static BigDecimal fee(JsonObject order) {
        return order.get("totalFee").getAsBigDecimal();
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static JsonArray dated(JsonArray orders) {
        for (JsonElement e : orders) {
            JsonObject order = e.getAsJsonObject();
            if (!order.has("createTime")) {
                BigDecimal total = BigDecimal.ZERO;
                for (JsonElement g : order.getAsJsonArray("goods")) {
                    total = total.add(amount(g.getAsJsonObject()));
                }
                order.addProperty("createTime", createTime(order));
                order.addProperty("totalAmount", money(total));
                order.addProperty("totalFee", money(total.subtract(order.get("discount").getAsBigDecimal())));
            }
        }
        return orders;
    }

    /**
     * days_ago days before today at time, but never later than now.
     */
    private static String createTime(JsonObject order) {
        LocalDateTime now = LocalDateTime.now().withNano(0);
        LocalDateTime t = LocalDate.now().minusDays(order.get("days_ago").getAsLong())
                .atTime(LocalTime.parse(Store.text(order, "time")));
        return (t.isAfter(now) ? now : t).format(TIME);
    }

    private static BigDecimal amount(JsonObject goods) {
        return goods.get("price").getAsBigDecimal().multiply(goods.get("weight").getAsBigDecimal());
    }

    /**
     * The held sale or bought order of that id, refused when there is none.
     */
    private static JsonObject find(JsonObject merchant, String orderId) {
        List<JsonElement> all = new ArrayList<>();
        saleOrders(merchant).forEach(all::add);
        buyOrders(merchant).forEach(all::add);
        for (JsonElement e : all) {
            if (Store.text(e.getAsJsonObject(), "orderId").equals(orderId)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiServer.Refusal("1005", "订单不存在");
    }

    /**
     * The stall that sold the order: the seed's stall of a bought order, else the merchant itself.
     */
    private static JsonObject seller(Store store, JsonObject merchant, JsonObject order) {
        String id = Store.text(order, "seller");
        for (JsonElement e : store.seed.getAsJsonArray("stalls")) {
            if (Store.text(e.getAsJsonObject(), "merchant_id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        JsonObject shop = merchant.getAsJsonObject("shopInfo");
        JsonObject self = new JsonObject();
        self.addProperty("merchant_id", merchant.get("id").getAsString());
        self.add("merchant_name", shop.get("merchantName"));
        self.add("market_name", shop.get("marketName"));
        self.add("merchant_type", merchant.get("merchant_type"));
        return self;
    }

    /**
     * The named list of the stall merchantId: a seed stall's, or the merchant's own when it is its id.
     */
    private static JsonArray stallList(Store store, JsonObject merchant, String merchantId, String name) {
        for (JsonElement e : store.seed.getAsJsonArray("stalls")) {
            if (Store.text(e.getAsJsonObject(), "merchant_id").equals(merchantId)) {
                return e.getAsJsonObject().getAsJsonArray(name);
            }
        }
        return merchant.get("id").getAsString().equals(merchantId) ? Store.list(merchant, name) : new JsonArray();
    }

    /**
     * The orders in the request's date range and pay type, newest first, as OrderListBean rows.
     */
    private static JsonObject page(ApiServer.Call call, JsonArray orders, JsonObject merchant, Store store) {
        String start = call.str("start_date");
        String end = call.str("end_date");
        String payType = call.str("pay_type");
        List<JsonElement> rows = new ArrayList<>();
        for (JsonElement e : orders) {
            JsonObject order = e.getAsJsonObject();
            if ((start == null || start.isEmpty() || day(order).compareTo(start) >= 0)
                    && (end == null || end.isEmpty() || day(order).compareTo(end) <= 0)
                    && (payType == null || payType.isEmpty() || payType.equals(Store.text(order, "payType")))) {
                JsonObject seller = seller(store, merchant, order);
                JsonObject row = new JsonObject();
                row.add("id", order.get("orderId"));
                row.add("order_code", order.get("orderCode"));
                row.add("create_time", order.get("createTime"));
                row.add("market_name", seller.get("market_name"));
                row.add("merchant_name", seller.get("merchant_name"));
                row.add("pay_amount", order.get("totalFee"));
                row.add("pay_type", order.get("payType"));
                row.add("orderCategory", order.get("orderCategory"));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Store.text(b.getAsJsonObject(), "create_time").compareTo(Store.text(a.getAsJsonObject(), "create_time")));
        return Store.pageOf("rows", rows, call.num("pageNum", 1), call.num("pageSize", 10));
    }
}
