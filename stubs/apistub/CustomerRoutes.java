/*
 * Stand-in for the app server's routes of customers and groups (customerVersion/..., the password
 * check sys/decidePassWord and sys/passWordVerify, and the customer and group lists the message
 * screens read, sendMessage/queryGroup and sendMessage/queryCustomer).
 * A merchant's customers are the shoppers who bought at the stall: those held (the seed gives a new
 * merchant its buyers' openid, unionid and phone) and every other buyer (openid) of its sale orders
 * (OrderRoutes.saleOrders); name and first-seen time come from a customer's first order, and its
 * totals, last sale and trade log are computed from its orders. Groups ("groups": {id, groupName,
 * discount}) and the customers' names, discounts and groups are kept as the app sends them.
 * Discounts travel as hundredths (9.5 fold = 950).
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class CustomerRoutes {

    static void register(ApiServer server) {

        // {}: {count, exclusiveCount, newCount (created today)} of the merchant's customers
        server.route("customerVersion/getCustomerCountAndNew", call -> {
            JsonArray customers = customers(call.merchant());
            int exclusive = 0;
            int today = 0;
            for (JsonElement e : customers) {
                JsonObject c = e.getAsJsonObject();
                exclusive += c.get("exclusive_state").getAsInt() == 1 ? 1 : 0;
                today += text(c, "create_time").startsWith(day(new Date())) ? 1 : 0;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("count", String.valueOf(customers.size()));
            answer.addProperty("exclusiveCount", String.valueOf(exclusive));
            answer.addProperty("newCount", String.valueOf(today));
            call.ok(answer);
        });

        // {pageNum, pageSize, sort (asc/desc by spending), name (part of name or phone)}: the customers (MyCustomerListBean)
        server.route("customerVersion/queryCustomerListByParam", call -> {
            JsonObject merchant = call.merchant();
            String name = call.str("name");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : customers(merchant)) {
                JsonObject c = e.getAsJsonObject();
                if (name == null || Store.text(c, "name").contains(name)
                        || Store.text(c, "phone_number").contains(name)) {
                    rows.add(row(merchant, c));
                }
            }
            Comparator<JsonObject> bySpent = Comparator.comparing(r -> new BigDecimal(Store.text(r, "total_fee")));
            rows.sort("asc".equals(call.str("sort")) ? bySpent : bySpent.reversed());
            call.ok(page(rows, call));
        });

        // {groupId (absent when making a group)}: the customers not in that group (MyCustomerListBean)
        server.route("customerVersion/queryGroupCustomerList", call -> {
            JsonObject merchant = call.merchant();
            int groupId = call.num("groupId", -1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : customers(merchant)) {
                if (e.getAsJsonObject().get("groupId").getAsInt() != groupId) {
                    rows.add(row(merchant, e.getAsJsonObject()));
                }
            }
            call.ok(page(rows, rows.size(), 1, Math.max(rows.size(), 1)));
        });

        // {pageNum, pageSize, id}: the customers of group id (MyCustomerListBean)
        server.route("customerVersion/quertCustomerListByGroupId", call -> call.ok(page(members(call, call.num("id", 0)), call)));

        // {pageNum, pageSize}: the groups (MyCustomerListBean rows {id, name, discount, count})
        server.route("customerVersion/quertCustomerGroupList", call -> {
            JsonObject merchant = call.merchant();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : Store.list(merchant, "groups")) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                g.add("name", g.get("groupName"));
                g.addProperty("count", inGroup(merchant, g.get("id").getAsInt()).size());
                rows.add(g);
            }
            call.ok(page(rows, call));
        });

        // {name, customerIds ("1,2")}: makes a group (no discount: "10.0") holding those customers
        server.route("customerVersion/andGroup", call -> {
            JsonObject merchant = call.merchant();
            String name = call.str("name");
            if (name == null || name.trim().isEmpty()) {
                throw new ApiServer.Refusal("1002", "请输入群组名称");
            }
            JsonArray groups = Store.list(merchant, "groups");
            JsonObject group = new JsonObject();
            group.addProperty("id", nextId(groups));
            group.addProperty("groupName", name.trim());
            group.addProperty("discount", "10.0");
            groups.add(group);
            for (JsonObject c : chosen(call)) {
                c.addProperty("groupId", group.get("id").getAsInt());
            }
            call.ok(group);
        });

        // {groupId, customerIds}: moves those customers into the group
        server.route("customerVersion/andGroupCustomer", call -> {
            int groupId = group(call, call.num("groupId", 0)).get("id").getAsInt();
            for (JsonObject c : chosen(call)) {
                c.addProperty("groupId", groupId);
            }
            call.ok(null);
        });

        // {groupId, customerIds}: takes those customers out of the group
        server.route("customerVersion/delCustomer", call -> {
            int groupId = group(call, call.num("groupId", 0)).get("id").getAsInt();
            for (JsonObject c : chosen(call)) {
                if (c.get("groupId").getAsInt() == groupId) {
                    c.addProperty("groupId", 0);
                }
            }
            call.ok(null);
        });

        // {groupId}: deletes the group; its customers stay, in no group
        server.route("customerVersion/delGroup", call -> {
            JsonObject group = group(call, call.num("groupId", 0));
            for (JsonObject c : inGroup(call.merchant(), group.get("id").getAsInt())) {
                c.addProperty("groupId", 0);
            }
            Store.list(call.merchant(), "groups").remove(group);
            call.ok(null);
        });

        // {id, name}: renames the customer
        server.route("customerVersion/updateCustomerInfo", call -> {
            customer(call).addProperty("name", named(call));
            call.ok(null);
        });

        // {id, discount (hundredths)}: sets the customer's own discount
        server.route("customerVersion/updateCustomerDiscount", call -> {
            customer(call).addProperty("discount", discount(call));
            call.ok(null);
        });

        // {id, name}: renames the group
        server.route("customerVersion/updateGroupName", call -> {
            group(call, call.num("id", 0)).addProperty("groupName", named(call));
            call.ok(null);
        });

        // {id, discount (hundredths)}: sets the group's discount
        server.route("customerVersion/updateGroupDiscount", call -> {
            group(call, call.num("id", 0)).addProperty("discount", discount(call));
            call.ok(null);
        });

        // {openid}: the customer's spending by day, newest first (CustomerDataBean {array: [{date, amount}]})
        server.route("customerVersion/queryCustomerTradingStatements", call -> {
            Map<String, BigDecimal> byDay = new TreeMap<>(Comparator.reverseOrder());
            for (JsonObject o : orders(call.merchant(), call.str("openid"))) {
                byDay.merge(orderTime(o).substring(0, 10), amount(o, "totalFee"), BigDecimal::add);
            }
            JsonArray array = new JsonArray();
            byDay.forEach((date, amount) -> {
                JsonObject item = new JsonObject();
                item.addProperty("date", date);
                item.addProperty("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
                array.add(item);
            });
            JsonObject answer = new JsonObject();
            answer.add("array", array);
            call.ok(answer);
        });

        // {pageNum, pageSize, openid[, startTime, endTime, dataType (1 stall, 2 mall)]}: the customer's sale orders (at the stall), newest first (CustomerTradeBean)
        server.route("customerVersion/quertCustomerMarketListUpdate", call -> {
            String start = call.str("startTime");
            String end = call.str("endTime");
            String type = call.str("dataType");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : orders(call.merchant(), call.str("openid"))) {
                String day = orderTime(o).substring(0, 10);
                if ((start == null || day.compareTo(start) >= 0) && (end == null || day.compareTo(end) <= 0)
                        && (type == null || type.isEmpty() || type.equals("1"))) {
                    BigDecimal fee = amount(o, "totalAmount");
                    BigDecimal paid = amount(o, "totalFee");
                    JsonObject row = new JsonObject();
                    row.addProperty("CODE", Store.text(o, "orderCode"));
                    row.addProperty("create_time", millis(orderTime(o)));
                    row.addProperty("total_fee", fee);
                    row.addProperty("amount_payable", paid);
                    row.addProperty("zk", fee.signum() == 0 ? BigDecimal.TEN
                            : paid.multiply(BigDecimal.TEN).divide(fee, 1, RoundingMode.HALF_UP));
                    row.addProperty("type", 1);
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("create_time").getAsLong()).reversed());
            call.ok(page(rows, call));
        });

        // {password}: {flag: "true"} when the merchant has set a password (sys/passWordSetting)
        server.route("sys/decidePassWord", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("flag", String.valueOf(Store.text(call.merchant(), "password") != null));
            call.ok(answer);
        });

        // {password}: refuses a password other than the merchant's
        server.route("sys/passWordVerify", call -> {
            String password = Store.text(call.merchant(), "password");
            if (password == null || !password.equals(call.str("password"))) {
                throw new ApiServer.Refusal("1005", "密码错误");
            }
            call.ok(null);
        });

        // {pageNum, pageSize}: the groups and customers a message may go to (GroupAndCustomerListDataBean)
        server.route("sendMessage/queryGroup", call -> {
            JsonObject merchant = call.merchant();
            JsonArray groupList = new JsonArray();
            for (JsonElement e : Store.list(merchant, "groups")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("id", g.get("id"));
                item.add("groupName", g.get("groupName"));
                item.addProperty("gCount", inGroup(merchant, g.get("id").getAsInt()).size());
                item.addProperty("exclusive_state", 0);
                groupList.add(item);
            }
            JsonArray customerList = new JsonArray();
            for (JsonElement e : customers(merchant)) {
                JsonObject item = row(merchant, e.getAsJsonObject());
                item.add("merchant_id", merchant.get("id"));
                item.addProperty("state", 1);
                customerList.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("groupList", groupList);
            answer.add("customerList", customerList);
            call.ok(answer);
        });

        // {pageNum, id}: the customers of group id (GroupCustomerBean)
        server.route("sendMessage/queryCustomer", call -> {
            List<JsonObject> rows = members(call, call.num("id", 0));
            call.ok(page(rows, rows.size(), 1, Math.max(rows.size(), 1)));
        });
    }

    /**
     * The merchant's customers: those held, and each buyer (openid) of its sale orders not yet held,
     * added in order of first purchase; a customer's name and create_time are its first order's.
     */
    private static JsonArray customers(JsonObject merchant) {
        JsonArray customers = Store.list(merchant, "customers");
        List<JsonObject> sales = orders(merchant, null);
        sales.sort(Comparator.comparing(CustomerRoutes::orderTime));
        for (JsonObject o : sales) {
            String openid = Store.text(o, "openid");
            JsonObject c = Store.find(customers, "openid", openid);
            if (openid == null || c != null && c.has("create_time")) {
                continue;
            }
            if (c == null) {
                c = new JsonObject();
                c.addProperty("id", nextId(customers));
                c.addProperty("openid", openid);
                customers.add(c);
            }
            c.addProperty("name", text(o, "name"));
            c.addProperty("create_time", orderTime(o).substring(0, 16));
            for (String field : new String[]{"unionid", "phone_number", "headimgurl", "discount"}) {
                c.addProperty(field, text(c, field));
            }
            c.addProperty("exclusive_state", c.has("exclusive_state") ? c.get("exclusive_state").getAsInt() : 0);
            c.addProperty("groupId", c.has("groupId") ? c.get("groupId").getAsInt() : 0);
        }
        return customers;
    }

    /**
     * The merchant's sale orders bought by openid (all of them when null).
     */
    private static List<JsonObject> orders(JsonObject merchant, String openid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : OrderRoutes.saleOrders(merchant)) {
            JsonObject o = e.getAsJsonObject();
            if (openid == null || openid.equals(Store.text(o, "openid"))) {
                list.add(o);
            }
        }
        return list;
    }

    private static String orderTime(JsonObject order) {
        return Store.text(order, "createTime");
    }

    /**
     * A customer as the lists show it (MyCustomerListBean.RowsBean): with its group, discount and
     * the totals of its orders.
     */
    private static JsonObject row(JsonObject merchant, JsonObject customer) {
        JsonObject row = customer.deepCopy();
        BigDecimal total = BigDecimal.ZERO;
        String last = "";
        List<JsonObject> bought = orders(merchant, Store.text(customer, "openid"));
        for (JsonObject o : bought) {
            total = total.add(amount(o, "totalFee"));
            last = orderTime(o).compareTo(last) > 0 ? orderTime(o) : last;
        }
        row.addProperty("total_fee", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
        row.addProperty("count", bought.size());
        row.addProperty("last_sale", last);
        JsonObject group = Store.find(Store.list(merchant, "groups"), "id", customer.get("groupId").getAsString());
        row.addProperty("groupName", group == null ? "" : Store.text(group, "groupName"));
        row.addProperty("groupDiscount", group == null ? "" : Store.text(group, "discount"));
        String own = text(customer, "discount");
        row.addProperty("discount", own.isEmpty() ? "暂无折扣" : own);
        row.addProperty("discount_state", own.isEmpty() ? 0 : 1);
        row.addProperty("use_group_discount", own.isEmpty() && group != null ? 1 : 0);
        return row;
    }

    private static List<JsonObject> inGroup(JsonObject merchant, int groupId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : customers(merchant)) {
            if (e.getAsJsonObject().get("groupId").getAsInt() == groupId) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static List<JsonObject> members(ApiServer.Call call, int groupId) {
        JsonObject merchant = call.merchant();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : inGroup(merchant, group(call, groupId).get("id").getAsInt())) {
            rows.add(row(merchant, c));
        }
        return rows;
    }

    private static JsonObject group(ApiServer.Call call, int id) {
        JsonObject group = Store.find(Store.list(call.merchant(), "groups"), "id", String.valueOf(id));
        if (group == null) {
            throw new ApiServer.Refusal("1004", "群组不存在");
        }
        return group;
    }

    private static JsonObject customer(ApiServer.Call call) {
        JsonObject customer = Store.find(customers(call.merchant()), "id", call.str("id"));
        if (customer == null) {
            throw new ApiServer.Refusal("1004", "顾客不存在");
        }
        return customer;
    }

    /**
     * The customers named by customerIds ("1,2"); unknown ids are skipped.
     */
    private static List<JsonObject> chosen(ApiServer.Call call) {
        JsonArray customers = customers(call.merchant());
        List<JsonObject> list = new ArrayList<>();
        String ids = call.str("customerIds");
        for (String id : Arrays.asList(ids == null ? new String[0] : ids.split(","))) {
            JsonObject c = Store.find(customers, "id", id.trim());
            if (c != null) {
                list.add(c);
            }
        }
        return list;
    }

    private static String named(ApiServer.Call call) {
        String name = call.str("name");
        if (name == null || name.trim().isEmpty()) {
            throw new ApiServer.Refusal("1002", "请输入要修改的名称");
        }
        return name.trim();
    }

    /**
     * The request's discount in hundredths as folds: 950 is "9.5", 1000 is "10.0".
     */
    private static String discount(ApiServer.Call call) {
        int hundredths = call.num("discount", 0);
        if (hundredths <= 0 || hundredths > 1000) {
            throw new ApiServer.Refusal("1002", "请输入0.1~10之间的折扣");
        }
        BigDecimal fold = BigDecimal.valueOf(hundredths, 2).stripTrailingZeros();
        return fold.scale() <= 0 ? fold.setScale(1).toPlainString() : fold.toPlainString();
    }

    private static int nextId(JsonArray list) {
        int max = 0;
        for (JsonElement e : list) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    private static String text(JsonObject o, String name) {
        String s = Store.text(o, name);
        return s == null ? "" : s;
    }

    private static BigDecimal amount(JsonObject o, String name) {
        String s = Store.text(o, name);
        return s == null || s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    private static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject page(List<JsonObject> rows, ApiServer.Call call) {
        int pageNum = call.num("pageNum", 1);
        int pageSize = call.num("pageSize", 15);
        return page(Store.page(new ArrayList<>(rows), pageNum, pageSize), rows.size(), pageNum, pageSize);
    }

    /**
     * The paged list envelope the customer beans read: {state, msg = total, total, pageNum,
     * pageSize, pages, rows}.
     */
    private static JsonObject page(Iterable<? extends JsonElement> rows, int total, int pageNum, int pageSize) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        JsonObject page = new JsonObject();
        page.addProperty("state", "success");
        page.addProperty("msg", total);
        page.addProperty("total", total);
        page.addProperty("pageNum", pageNum);
        page.addProperty("pageSize", pageSize);
        page.addProperty("pages", (total + pageSize - 1) / pageSize);
        page.add("rows", array);
        return page;
    }
}
