/*
 * Stand-in for the app server's routes of the data centre (report/*): sales figures computed from
 * the merchant's sale orders (OrderRoutes.saleOrders), each against the period before it.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;

/**
 * Registers two report routes that recompute sales figures on every call from the merchant's sale
 * orders; nothing is kept between calls. The first splits today into 24 hourly buckets, or the
 * last 7, 30 or 90 days into daily buckets. The second walks from end_date back to start_date, can
 * keep online payments only, and skips days without sales. Both reduce orders through bucket or
 * sum into figures, which rounds amounts and averages to two places. change then compares a period
 * with the one of equal length just before it, and gives zero when that earlier figure is zero.
 */
class DataRoutes {

    static void register(ApiServer server) {

        // {date_flag (1 today, 2/3/4 the last 7/30/90 days)}: DataReportBean {totalAmount, saleDataList},
        // by hour for today, by day otherwise; eq_* in % against the period before
        server.route("report/selectNewStatisticsData", call -> {
            JsonArray orders = OrderRoutes.saleOrders(call.merchant());
            String flag = call.str("date_flag");
            int days = "2".equals(flag) ? 7 : "3".equals(flag) ? 30 : "4".equals(flag) ? 90 : 1;
            LocalDate today = LocalDate.now();
            LocalDate first = today.minusDays(days - 1);
            JsonArray list = new JsonArray();
            if (days == 1) {
                for (int h = 0; h < 24; h++) {
                    list.add(bucket(orders, String.format("%s %02d", today, h)));
                }
            } else {
                for (LocalDate d = first; !d.isAfter(today); d = d.plusDays(1)) {
                    list.add(bucket(orders, d.toString()));
                }
            }
            JsonObject now = sum(orders, first, today, false);
            JsonObject before = sum(orders, first.minusDays(days), first.minusDays(1), false);
            JsonObject total = new JsonObject();
            total.addProperty("create_date", today.toString());
            total.add("sale_count", now.get("sale_count"));
            total.add("sale_amount", now.get("sale_amount"));
            total.add("sale_avg", now.get("sale_avg"));
            for (String f : new String[]{"count", "amount", "avg"}) {
                total.addProperty("eq_" + f, change(now, before, "sale_" + f).intValue());
            }
            JsonObject report = new JsonObject();
            report.add("totalAmount", total);
            report.add("saleDataList", list);
            call.ok(report);
        });

        // {pay_type (0 all, 1 online), start_date, end_date}: [DataSaleListBean], one per day with
        // sales, newest first; eq_* in % against the day before
        server.route("report/selectTradeAmountList", call -> {
            JsonArray orders = OrderRoutes.saleOrders(call.merchant());
            boolean online = "1".equals(call.str("pay_type"));
            LocalDate start = LocalDate.parse(call.str("start_date"));
            JsonArray list = new JsonArray();
            for (LocalDate d = LocalDate.parse(call.str("end_date")); !d.isBefore(start); d = d.minusDays(1)) {
                JsonObject day = sum(orders, d, d, online);
                if (day.get("sale_count").getAsInt() == 0) {
                    continue;
                }
                JsonObject before = sum(orders, d.minusDays(1), d.minusDays(1), online);
                JsonObject row = new JsonObject();
                row.addProperty("create_date", d.toString());
                row.addProperty("sale_count", day.get("sale_count").getAsString());
                row.addProperty("sale_amount", OrderRoutes.money(day.get("sale_amount").getAsBigDecimal()));
                row.addProperty("sale_avg", OrderRoutes.money(day.get("sale_avg").getAsBigDecimal()));
                for (String f : new String[]{"count", "amount", "avg"}) {
                    row.addProperty("eq_" + f, change(day, before, "sale_" + f).setScale(2, RoundingMode.HALF_UP));
                }
                list.add(row);
            }
            call.ok(list);
        });
    }

    /**
     * {create_date, sale_count, sale_amount, avg_count (amount per order)} of the orders whose createTime
     * starts with prefix.
     */
    private static JsonObject bucket(JsonArray orders, String prefix) {
        int count = 0;
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonElement e : orders) {
            JsonObject order = e.getAsJsonObject();
            if (Store.text(order, "createTime").startsWith(prefix)) {
                count++;
                amount = amount.add(OrderRoutes.fee(order));
            }
        }
        JsonObject f = figures(prefix, count, amount);
        f.add("avg_count", f.remove("sale_avg"));
        return f;
    }

    /**
     * The figures of the orders from first to last (days, both included).
     */
    private static JsonObject sum(JsonArray orders, LocalDate first, LocalDate last, boolean online) {
        int count = 0;
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonElement e : orders) {
            JsonObject order = e.getAsJsonObject();
            String day = OrderRoutes.day(order);
            if (day.compareTo(first.toString()) >= 0 && day.compareTo(last.toString()) <= 0
                    && (!online || "online".equals(Store.text(order, "payType")))) {
                count++;
                amount = amount.add(OrderRoutes.fee(order));
            }
        }
        return figures(first.toString(), count, amount);
    }

    private static JsonObject figures(String date, int count, BigDecimal amount) {
        JsonObject f = new JsonObject();
        f.addProperty("create_date", date);
        f.addProperty("sale_count", count);
        f.addProperty("sale_amount", amount.setScale(2, RoundingMode.HALF_UP));
        f.addProperty("sale_avg", count == 0 ? BigDecimal.ZERO : amount.divide(BigDecimal.valueOf(count), 2, RoundingMode.HALF_UP));
        return f;
    }

    /**
     * (now - before) / before in %, 0 when before is 0.
     */
    private static BigDecimal change(JsonObject now, JsonObject before, String field) {
        BigDecimal b = before.get(field).getAsBigDecimal();
        if (b.signum() == 0) {
            return BigDecimal.ZERO;
        }
        return now.get(field).getAsBigDecimal().subtract(b).multiply(BigDecimal.valueOf(100)).divide(b, 2, RoundingMode.HALF_UP);
    }
}
