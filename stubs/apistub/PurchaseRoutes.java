/*
 * Stand-in for the app server's routes of purchase (screenCard, tranRecord, lqAccount, exceptionOrder): card scan,
 * goods out of stock, card payment, trade records, settlement, bond quota and exception orders.
 * The market's cards are the seed's "cards" (a payment card, cardType "1", by cardIdM; a car card, "2", by ele_id).
 * A merchant holds "purchaseQuota" (bond, coefficient), "purchaseStock" (categories, each with its stock-in
 * records) and "purchaseTrades" (order_state "0" unpaid, "1" paid and unsettled, "2" settled at settle_time;
 * one with deal_type is an exception order). A trade paid by card waits for the payment service: it stays
 * unpaid until ApiServer.purchasePaid (a test's own call) marks it paid.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class PurchaseRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(ApiServer server) {
        Store store = server.store;

        // {cardId}: the market's card of that number (ScannedCardBean {code, msg, version, data}); code "500" when none
        server.route("screenCard/scannedCard", call -> {
            call.merchant();
            JsonObject card = card(store, call.str("cardId"), null);
            JsonObject answer = new JsonObject();
            answer.addProperty("code", card == null ? "500" : "200");
            answer.addProperty("msg", card == null ? "未找到该卡" : "成功");
            if (card != null) {
                answer.add("version", card.get("version"));
                answer.add("data", card);
            }
            call.ok(answer);
        });

        // {}: the merchant's stock categories with their sums in, out and left (StockBean's array)
        server.route("screenCard/getCardHeadInfo", call -> {
            JsonArray array = new JsonArray();
            for (JsonElement e : Store.list(call.merchant(), "purchaseStock")) {
                JsonObject category = e.getAsJsonObject();
                JsonObject sums = new JsonObject();
                for (String name : new String[]{"category_id", "subject_id", "category"}) {
                    sums.add(name, category.get(name));
                }
                sums.addProperty("sum_total", sum(category.getAsJsonArray("records"), "stock_weight"));
                sums.addProperty("out_weight", sum(category.getAsJsonArray("records"), "out_weight"));
                sums.addProperty("sum_surplus", sum(category.getAsJsonArray("records"), "stock_surplus"));
                array.add(sums);
            }
            JsonObject answer = new JsonObject();
            answer.add("array", array);
            call.ok(answer);
        });

        // {category_id, subject_id, pageNum, pageSize}: that category's stock-in records (StockListBean's rows)
        server.route("screenCard/stockRecord", call -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : category(call).getAsJsonArray("records")) {
                dated(e.getAsJsonObject(), "int_stock_time", "days_ago");
                rows.add(e);
            }
            call.ok(Store.pageOf("rows", rows, call.num("pageNum", 1), call.num("pageSize", 15)));
        });

        // {cardId, outStockWeight, category_id, subject_id, bus_type_car, version}: the car card's load leaves the
        // category's stock, oldest records first (GreenPayBean code "200")
        server.route("screenCard/outStock", call -> {
            card(store, call.str("cardId"), "2");
            JsonObject category = category(call);
            BigDecimal weight = amount(call.str("outStockWeight"), "请输入正确的出场重量");
            if (weight.compareTo(new BigDecimal(sum(category.getAsJsonArray("records"), "stock_surplus"))) > 0) {
                throw new ApiServer.Refusal("1002", "库存不足");
            }
            for (JsonElement e : category.getAsJsonArray("records")) {
                JsonObject record = e.getAsJsonObject();
                BigDecimal take = weight.min(new BigDecimal(Store.text(record, "stock_surplus")));
                record.addProperty("stock_surplus", money(new BigDecimal(Store.text(record, "stock_surplus")).subtract(take)));
                record.addProperty("out_weight", money(new BigDecimal(Store.text(record, "out_weight")).add(take)));
                weight = weight.subtract(take);
            }
            call.ok(done("出场成功"));
        });

        // {cardId, category_id, subject_id, weight, money, version}: a trade of the category paid by the payment card,
        // held unpaid until the payment service confirms it (GreenPayBean code "200")
        server.route("screenCard/foodTrade", call -> {
            card(store, call.str("cardId"), "1");
            JsonObject category = category(call);
            BigDecimal weight = amount(call.str("weight"), "请输入正确的重量");
            BigDecimal goods = amount(call.str("money"), "请输入正确的金额");
            JsonObject trade = new JsonObject();
            trade.addProperty("order_id", "CG" + store.digits(12));
            trade.addProperty("transaction_card_serial_number", call.str("cardId"));
            trade.addProperty("entry_time", LocalDateTime.now().format(TIME));
            for (String name : new String[]{"category_id", "subject_id", "category"}) {
                trade.add(name, category.get(name));
            }
            trade.addProperty("weight", money(weight));
            trade.addProperty("price", money(goods.divide(weight, 2, RoundingMode.HALF_UP)));
            trade.addProperty("price_deal", money(goods.divide(weight, 2, RoundingMode.HALF_UP)));
            trade.addProperty("goodMonery", money(goods));
            trade.addProperty("tran_fee", "0.00");
            trade.addProperty("late_fee", "0.00");
            trade.addProperty("countMoney", money(goods));
            trade.addProperty("order_state", "0");
            Store.list(call.merchant(), "purchaseTrades").add(trade);
            call.ok(done("已提交，等待支付"));
        });

        // {order_state, pageNum, pageSize}: the merchant's trades in that state, newest first (UnPaidBean's rows)
        server.route("tranRecord/tanRecord", call -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject trade : trades(call.merchant())) {
                if (Store.text(trade, "order_state").equals(call.str("order_state"))) {
                    rows.add(trade);
                }
            }
            call.ok(Store.pageOf("rows", rows, call.num("pageNum", 1), call.num("pageSize", 15)));
        });

        // {serial_number, order_id}: cancels that unpaid trade
        server.route("tranRecord/deleteTran", call -> {
            JsonArray held = Store.list(call.merchant(), "purchaseTrades");
            for (JsonElement e : held) {
                JsonObject trade = e.getAsJsonObject();
                if (Store.text(trade, "order_id").equals(call.str("order_id"))
                        && Store.text(trade, "transaction_card_serial_number").equals(call.str("serial_number"))) {
                    if (!Store.text(trade, "order_state").equals("0")) {
                        throw new ApiServer.Refusal("1002", "只能取消未支付的订单");
                    }
                    held.remove(e);
                    call.ok(done("取消成功"));
                    return;
                }
            }
            throw new ApiServer.Refusal("1002", "订单不存在");
        });

        // {}: the bond, its coefficient and the quota (bond x coefficient) used by unsettled trades, waiting on
        // unpaid ones, and left (BondQuoInfoBean)
        server.route("lqAccount/selectBondQuotaInfo", call -> {
            JsonObject merchant = call.merchant();
            JsonObject quota = merchant.getAsJsonObject("purchaseQuota");
            BigDecimal used = BigDecimal.ZERO;
            BigDecimal waiting = BigDecimal.ZERO;
            for (JsonObject trade : trades(merchant)) {
                BigDecimal money = new BigDecimal(Store.text(trade, "countMoney"));
                if (Store.text(trade, "order_state").equals("1")) {
                    used = used.add(money);
                } else if (Store.text(trade, "order_state").equals("0")) {
                    waiting = waiting.add(money);
                }
            }
            BigDecimal total = new BigDecimal(Store.text(quota, "bond")).multiply(new BigDecimal(Store.text(quota, "coefficient")));
            JsonObject info = quota.deepCopy();
            info.addProperty("merchantId", merchant.get("id").getAsString());
            info.addProperty("marketId", merchant.getAsJsonObject("shopInfo").get("marketId").getAsString());
            info.addProperty("amountUsed", money(used));
            info.addProperty("amountToBeUsed", money(waiting));
            info.addProperty("availableAmount", money(total.subtract(used).subtract(waiting)));
            call.ok(info);
        });

        // {pageNum, pageSize}: the quota's movements, newest first: "-" a paid trade at entry_time, "+" its
        // settlement at settle_time (BondQuoTaRecordBean's rows)
        server.route("lqAccount/selectBondQuotaRecord", call -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject trade : trades(call.merchant())) {
                if (!Store.text(trade, "order_state").equals("0")) {
                    rows.add(record("-" + Store.text(trade, "countMoney"), Store.text(trade, "entry_time")));
                }
                if (Store.text(trade, "order_state").equals("2")) {
                    rows.add(record("+" + Store.text(trade, "countMoney"), Store.text(trade, "settle_time")));
                }
            }
            rows.sort(Comparator.comparing((JsonElement r) -> Store.text(r.getAsJsonObject(), "reTime")).reversed());
            call.ok(Store.pageOf("rows", rows, call.num("pageNum", 1), call.num("pageSize", 15)));
        });

        // {pageNum, pageSize}: the settled trades' sums at settle_time, newest first (BondQuoTaRecordBean's rows)
        server.route("lqAccount/selectSettlementRecords", call -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject trade : trades(call.merchant())) {
                if (Store.text(trade, "order_state").equals("2")) {
                    rows.add(record(Store.text(trade, "countMoney"), Store.text(trade, "settle_time")));
                }
            }
            rows.sort(Comparator.comparing((JsonElement r) -> Store.text(r.getAsJsonObject(), "reTime")).reversed());
            call.ok(Store.pageOf("rows", rows, call.num("pageNum", 1), call.num("pageSize", 15)));
        });

        // {}: the trades the market has taken up as exceptions (with deal_type), newest first (ErrorBean's array)
        server.route("exceptionOrder/queryExceptionOrder", call -> {
            JsonArray array = new JsonArray();
            for (JsonObject trade : trades(call.merchant())) {
                if (trade.has("deal_type")) {
                    array.add(trade);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("array", array);
            call.ok(answer);
        });
    }

    /**
     * The payment service's confirmation: merchant's unpaid trades become paid (unsettled).
     */
    static void paid(JsonObject merchant) {
        for (JsonElement e : Store.list(merchant, "purchaseTrades")) {
            if (Store.text(e.getAsJsonObject(), "order_state").equals("0")) {
                e.getAsJsonObject().addProperty("order_state", "1");
            }
        }
    }

    /**
     * The market's card whose number is cardId; refused when it is not of cardType (null: any, or none found).
     */
    private static JsonObject card(Store store, String cardId, String cardType) {
        for (JsonElement e : store.seed.getAsJsonArray("cards")) {
            JsonObject card = e.getAsJsonObject();
            if (cardId != null && (cardId.equals(Store.text(card, "cardIdM")) || cardId.equals(Store.text(card, "ele_id")))
                    && (cardType == null || cardType.equals(Store.text(card, "cardType")))) {
                return card;
            }
        }
        if (cardType != null) {
            throw new ApiServer.Refusal("1002", cardType.equals("1") ? "请刷支付卡" : "请刷车辆卡");
        }
        return null;
    }

    /**
     * The merchant's stock category named by the request's category_id and subject_id.
     */
    private static JsonObject category(ApiServer.Call call) {
        for (JsonElement e : Store.list(call.merchant(), "purchaseStock")) {
            JsonObject category = e.getAsJsonObject();
            if (Store.text(category, "category_id").equals(call.str("category_id"))
                    && Store.text(category, "subject_id").equals(call.str("subject_id"))) {
                return category;
            }
        }
        throw new ApiServer.Refusal("1002", "请选择品类");
    }

    /**
     * The merchant's trades, newest first, each with days: from entry_time to its settlement or now.
     */
    private static List<JsonObject> trades(JsonObject merchant) {
        List<JsonObject> trades = new ArrayList<>();
        for (JsonElement e : Store.list(merchant, "purchaseTrades")) {
            JsonObject trade = e.getAsJsonObject();
            dated(trade, "entry_time", "days_ago");
            dated(trade, "settle_time", "settled_days_ago");
            LocalDateTime end = trade.has("settle_time") ? LocalDateTime.parse(Store.text(trade, "settle_time"), TIME) : LocalDateTime.now();
            long minutes = Duration.between(LocalDateTime.parse(Store.text(trade, "entry_time"), TIME), end).toMinutes();
            trade.addProperty("days", money(BigDecimal.valueOf(minutes).divide(BigDecimal.valueOf(1440), 2, RoundingMode.HALF_UP)));
            trades.add(trade);
        }
        trades.sort(Comparator.comparing((JsonObject t) -> Store.text(t, "entry_time")).reversed());
        return trades;
    }

    /**
     * A seeded row's time: field set once to daysField days before now.
     */
    private static void dated(JsonObject row, String field, String daysField) {
        if (!row.has(field) && row.has(daysField)) {
            row.addProperty(field, LocalDateTime.now().minusDays(row.get(daysField).getAsLong()).format(TIME));
        }
    }

    private static BigDecimal amount(String text, String refusal) {
        try {
            BigDecimal amount = new BigDecimal(text.trim());
            if (amount.signum() > 0) {
                return amount;
            }
        } catch (RuntimeException e) {
            // refused below
        }
        throw new ApiServer.Refusal("1002", refusal);
    }

    private static String sum(JsonArray rows, String name) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : rows) {
            sum = sum.add(new BigDecimal(Store.text(e.getAsJsonObject(), name)));
        }
        return money(sum);
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static JsonObject record(String amount, String reTime) {
        JsonObject row = new JsonObject();
        row.addProperty("amount", amount);
        row.addProperty("reTime", reTime);
        return row;
    }

    /**
     * A card service's success (GreenPayBean): code "200".
     */
    private static JsonObject done(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "200");
        answer.addProperty("msg", msg);
        return answer;
    }
}
