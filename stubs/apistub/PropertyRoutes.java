/*
 * Stand-in for the app server's routes of contracts, water and electricity, e-bills, credit and property repairs.
 * What the market holds for a merchant (stall contracts, meters and their bills, property fee flow, e-bills,
 * credit messages) comes from seed.json's "merchant"; seeded days are offsets from today (start_day, end_day,
 * sign_day) or days_ago. Paying is a billing service: an order made here stays unpaid until markPaid.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

class PropertyRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final long DAY = 24L * 3600 * 1000;
    /** a 1x1 PNG, the picture of a seeded contract page */
    private static final byte[] PAGE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    static void register(ApiServer server) {
        Store store = server.store;
        for (JsonElement c : Store.list(store.seed.getAsJsonObject("merchant"), "contracts")) {
            for (JsonElement photo : c.getAsJsonObject().getAsJsonArray("photos")) {
                store.files.put("files/" + photo.getAsString(), PAGE);
            }
        }

        // the types of the merchant's contracts ([MyContractTypeBean])
        server.route("contract/selectAgreementType", call -> {
            JsonArray types = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonElement e : Store.list(call.merchant(), "contracts")) {
                String type = Store.text(e.getAsJsonObject(), "agreementType");
                if (!seen.contains(type)) {
                    seen.add(type);
                    JsonObject t = new JsonObject();
                    t.addProperty("agreement_type", type);
                    types.add(t);
                }
            }
            call.ok(types);
        });

        // {pageNum, pageSize[, code, startTime, endTime (yyyy-MM-dd), state ("0" expired, "1" signed), type]}:
        // the contracts (MyContractBean rows) whose number holds code, whose term meets the range, of that state and type
        server.route("contract/getContractList", call -> {
            String code = call.str("code");
            String from = call.str("startTime");
            String to = call.str("endTime");
            String state = call.str("state");
            String type = call.str("type");
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : Store.list(call.merchant(), "contracts")) {
                JsonObject c = contract(call.merchant(), e.getAsJsonObject(), server);
                if ((empty(code) || Store.text(c, "agreementId").contains(code))
                        && (empty(from) || Store.text(c, "endtime").compareTo(from) >= 0)
                        && (empty(to) || Store.text(c, "starttime").compareTo(to) <= 0)
                        && (empty(state) || state.equals("0") == Store.text(c, "contractState").equals("已过期"))
                        && (empty(type) || type.equals(Store.text(c, "agreementType")))) {
                    rows.add(c);
                }
            }
            call.ok(Store.pageOf("rows", rows, call.num("pageNum", 1), call.num("pageSize", 15)));
        });

        // {id}: the contract (MyContractDetailsBean), agreement_photo its pages' addresses joined by ","
        server.route("contract/getContractInfo", call -> {
            JsonObject c = find(Store.list(call.merchant(), "contracts"), "id", call.str("id"), "合同不存在");
            call.ok(contract(call.merchant(), c, server));
        });

        // the merchant's meters and rates (PaymentBean): water mode/unit/rate, electricity eleMode/eleUnit/eleRate
        server.route("payment/getGoodsCategoryFeeStandards", call -> {
            JsonObject meters = call.merchant().getAsJsonObject("meters").deepCopy();
            JsonObject shop = call.merchant().getAsJsonObject("shopInfo");
            meters.add("merchantName", shop.get("merchantName"));
            meters.add("linkman_name", shop.get("linkman_name"));
            call.ok(meters);
        });

        // what is left on the prepaid meter, as a JSON string
        server.route("payment/querySurplus", call -> call.ok(Store.text(call.merchant().getAsJsonObject("meters"), "surplus")));

        // {merchantId (the water meter's serial)}: its bills (WaterBillingBean), waterFeePayState "1" paid, "2" to pay
        server.route("payment/waterFeePayment", call -> call.ok(bills(call, "waterBills", "waterFeeBill")));

        // {merchantId (the electricity meter's serial)}: its bills (EleBillingBean), eleFeePayState "1" paid, "2" to pay
        server.route("payment/eleFeePayment", call -> call.ok(bills(call, "eleBills", "eleFeeBill")));

        // {type (1 water, 2 electricity), water_ele_id, water_charge_volume} recharges a prepaid meter, or
        // {type, oldId} pays that bill: an unpaid order ({orderId}) for the billing service
        server.route("payment/waterEleCharge", call -> {
            JsonObject merchant = call.merchant();
            JsonObject meters = merchant.getAsJsonObject("meters");
            String type = call.str("type");
            JsonObject order = new JsonObject();
            if (call.str("oldId") != null) {
                JsonObject bill = find(Store.list(merchant, "1".equals(type) ? "waterBills" : "eleBills"), "id", call.str("oldId"), "账单不存在");
                String payState = "1".equals(type) ? "waterFeePayState" : "eleFeePayState";
                if ("1".equals(Store.text(bill, payState))) {
                    throw new ApiServer.Refusal("1003", "账单已支付");
                }
                order.addProperty("oldId", bill.get("id").getAsInt());
                order.addProperty("volume", bill.get("1".equals(type) ? "waterUse" : "eleUse").getAsDouble());
                order.addProperty("amount", Store.text(bill, "1".equals(type) ? "waterTotal" : "eleTotal"));
                order.addProperty("MODE", "2");
            } else {
                double volume;
                try {
                    volume = Double.parseDouble(call.str("water_charge_volume"));
                } catch (RuntimeException e) {
                    volume = 0;
                }
                if (volume <= 0) {
                    throw new ApiServer.Refusal("1002", "请输入正确的充值量");
                }
                String rate = Store.text(meters, "1".equals(type) ? "rate" : "eleRate");
                order.addProperty("volume", volume);
                order.addProperty("amount", money(volume * Double.parseDouble(rate)));
                order.addProperty("MODE", "1");
            }
            JsonArray orders = Store.list(merchant, "payOrders");
            order.addProperty("orderId", orders.size() + 1);
            order.addProperty("type", Integer.parseInt(type));
            order.addProperty("paid", false);
            orders.add(order);
            JsonObject created = new JsonObject();
            created.addProperty("orderId", orders.size());
            call.ok(created);
        });

        // {pageNum, pageSize[, start_date, end_date, rechageType ("1" recharge, "2" bill), mode ("1" water, "2" electricity)]}:
        // the paid orders, newest first (WaterAndEleRechargeHistoryBean rows)
        server.route("payment/rechageHistoryList", call -> {
            String from = call.str("start_date");
            String to = call.str("end_date");
            String how = call.str("rechageType");
            String what = call.str("mode");
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : Store.list(call.merchant(), "payOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("paid").getAsBoolean() && within(o.get("paidTime").getAsLong(), from, to)
                        && (empty(how) || how.equals(Store.text(o, "MODE")))
                        && (empty(what) || what.equals(Store.text(o, "type")))) {
                    JsonObject row = new JsonObject();
                    row.add("creattime", o.get("paidTime"));
                    row.add("water_charge_volume", o.get("volume"));
                    row.add("charge_amount", o.get("amount"));
                    row.add("type", o.get("type"));
                    row.add("MODE", o.get("MODE"));
                    rows.add(0, row);
                }
            }
            call.ok(Store.pageOf("rows", rows, call.num("pageNum", 1), call.num("pageSize", 15)));
        });

        // {pageNum, pageSize[, startTime, endTime, type (feeType)]}: the property fees paid, seeded and the paid
        // water (feeType 4) and electricity (5) orders, newest first (PaymentRecordsBean rows)
        server.route("declarationrecord/getPropertyFlow", call -> {
            JsonObject merchant = call.merchant();
            List<JsonObject> flow = new ArrayList<>();
            for (JsonElement e : Store.list(merchant, "propertyFlow")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.addProperty("createTime", System.currentTimeMillis() - row.get("days_ago").getAsLong() * DAY);
                flow.add(row);
            }
            for (JsonElement e : Store.list(merchant, "payOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("paid").getAsBoolean()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("feeType", o.get("type").getAsInt() == 1 ? "4" : "5");
                    row.add("feeNum1", o.get("amount"));
                    row.addProperty("flowNo", "WE" + o.get("orderId").getAsInt());
                    row.add("createTime", o.get("paidTime"));
                    flow.add(row);
                }
            }
            flow.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            String type = call.str("type");
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject row : flow) {
                if (within(row.get("createTime").getAsLong(), call.str("startTime"), call.str("endTime"))
                        && (empty(type) || type.equals(Store.text(row, "feeType")))) {
                    row.add("merchantName", merchant.getAsJsonObject("shopInfo").get("merchantName"));
                    row.add("phoneNo", merchant.get("phone"));
                    rows.add(row);
                }
            }
            call.ok(Store.pageOf("rows", rows, call.num("pageNum", 1), call.num("pageSize", 15)));
        });

        // {pageNum, pageSize}: the merchant's e-bills (credit sales to collect and to repay)
        server.route("accountBook/selectOrderList", call -> call.ok(page(call, "ebills")));

        // {pageNum, pageSize}: the merchant's credit messages
        server.route("creditMessage/queryCreditMessage", call -> call.ok(page(call, "creditMessages")));

        // {repairsType, linkmanPhoneMobile, remark, imgUrl}: keeps the repair, waiting to be accepted
        server.route("repairs/cRepairsOrder", call -> {
            JsonObject merchant = call.merchant();
            JsonArray repairs = Store.list(merchant, "repairs");
            JsonObject repair = new JsonObject();
            repair.addProperty("id", repairs.size() + 1);
            for (String field : new String[]{"repairsType", "linkmanPhoneMobile", "remark", "imgUrl"}) {
                repair.addProperty(field, call.str(field));
            }
            repair.add("merchantName", merchant.getAsJsonObject("shopInfo").get("merchantName"));
            repair.add("stallNumber", merchant.getAsJsonObject("shopInfo").get("stallNumber"));
            repair.addProperty("isFree", 1);
            repair.addProperty("cTime", LocalDateTime.now().format(TIME));
            repairs.add(repair);
            call.ok(repair);
        });

        // the merchant's repairs, newest first ([RepairsInfo])
        server.route("repairs/repairsOrderList", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : Store.list(call.merchant(), "repairs")) {
                list.add(e);
            }
            JsonArray newest = new JsonArray();
            for (int i = list.size() - 1; i >= 0; i--) {
                newest.add(list.get(i));
            }
            call.ok(newest);
        });

        // {id}: that repair (RepairsInfo)
        server.route("repairs/repairsOrderDetail", call ->
                call.ok(find(Store.list(call.merchant(), "repairs"), "id", call.str("id"), "报修单不存在")));
    }

    /**
     * The billing service reports the newest unpaid order of the merchant signed in with phone paid:
     * its bill is paid or its volume is added to the prepaid meter. False when none is waiting.
     */
    static boolean markPaid(Store store, String phone) {
        JsonObject merchant = store.merchantByPhone(phone);
        JsonArray orders = merchant == null ? new JsonArray() : Store.list(merchant, "payOrders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i).getAsJsonObject();
            if (!o.get("paid").getAsBoolean()) {
                o.addProperty("paid", true);
                o.addProperty("paidTime", System.currentTimeMillis());
                boolean water = o.get("type").getAsInt() == 1;
                if (o.has("oldId")) {
                    JsonObject bill = find(Store.list(merchant, water ? "waterBills" : "eleBills"), "id", Store.text(o, "oldId"), "");
                    bill.addProperty(water ? "waterFeePayState" : "eleFeePayState", "1");
                } else {
                    JsonObject meters = merchant.getAsJsonObject("meters");
                    meters.addProperty("surplus", money(Double.parseDouble(Store.text(meters, "surplus")) + o.get("volume").getAsDouble()));
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A contract as the app reads it: dates from the seeded day offsets, state and days remaining from today.
     */
    private static JsonObject contract(JsonObject merchant, JsonObject seeded, ApiServer server) {
        JsonObject c = seeded.deepCopy();
        LocalDate today = LocalDate.now();
        LocalDate end = today.plusDays(c.get("end_day").getAsLong());
        c.addProperty("starttime", today.plusDays(c.get("start_day").getAsLong()).toString());
        c.addProperty("endtime", end.toString());
        c.addProperty("contracttime", today.plusDays(c.get("sign_day").getAsLong()).toString());
        c.addProperty("contractState", end.isBefore(today) ? "已过期" : "已签约");
        c.addProperty("daysRemaining", String.valueOf(Math.max(0, ChronoUnit.DAYS.between(today, end))));
        String linkman = Store.text(merchant.getAsJsonObject("shopInfo"), "linkman_name");
        c.addProperty("tenant", empty(linkman) ? Store.text(merchant, "phone") : linkman);
        c.add("user_id", merchant.get("id"));
        List<String> photos = new ArrayList<>();
        c.getAsJsonArray("photos").forEach(p -> photos.add(server.fileUrl(p.getAsString())));
        c.addProperty("agreement_photo", String.join(",", photos));
        return c;
    }

    /**
     * {name: the bills of the meter whose serial is the request's merchantId}, createTime from days_ago.
     */
    private static JsonObject bills(ApiServer.Call call, String list, String name) {
        JsonObject meters = call.merchant().getAsJsonObject("meters");
        String serial = Store.text(meters, list.equals("waterBills") ? "waterSerialId" : "eleSerialId");
        JsonArray bills = new JsonArray();
        if (serial.equals(call.str("merchantId"))) {
            for (JsonElement e : Store.list(call.merchant(), list)) {
                JsonObject bill = e.getAsJsonObject().deepCopy();
                bill.addProperty("createTime", LocalDate.now().minusDays(bill.get("days_ago").getAsLong()).toString());
                bills.add(bill);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add(name, bills);
        return answer;
    }

    private static JsonObject page(ApiServer.Call call, String name) {
        List<JsonElement> rows = new ArrayList<>();
        Store.list(call.merchant(), name).forEach(rows::add);
        return Store.pageOf("rows", rows, call.num("pageNum", 1), call.num("pageSize", 15));
    }

    private static JsonObject find(JsonArray rows, String field, String value, String missing) {
        JsonObject row = Store.find(rows, field, value);
        if (row == null) {
            throw new ApiServer.Refusal("1004", missing);
        }
        return row;
    }

    /**
     * Whether the day of time (ms) lies in [from, to] (yyyy-MM-dd, either may be empty).
     */
    private static boolean within(long time, String from, String to) {
        String day = Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate().toString();
        return (empty(from) || day.compareTo(from) >= 0) && (empty(to) || day.compareTo(to) <= 0);
    }

    private static String money(double value) {
        return String.valueOf(Math.round(value * 100) / 100.0);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
