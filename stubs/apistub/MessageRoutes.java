/*
 * Stand-in for the app server's routes of messages and push (sendMessage/...): the market's notices
 * (seed "notices") with the messages pushed to a WeChat user, a merchant's messages to its customers
 * (sent or kept as drafts, in the merchant's "messages"), their details and who read them, and the
 * message templates (seed "messageTemplates"). A sent message is the pushed message of each
 * customer it names by unionid (a group stands for the customers in it).
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class MessageRoutes {

    static void register(ApiServer server) {
        Store store = server.store;

        // ?id= (GET by the notice screen's web view): the page of that market notice
        server.route("static/notice.html", call -> {
            for (JsonElement e : store.seed.getAsJsonArray("notices")) {
                JsonObject notice = e.getAsJsonObject();
                if (Store.text(notice, "id").equals(call.query.get("id"))) {
                    String html = "<html><head><meta charset=\"utf-8\"><title>" + Store.text(notice, "poster_name")
                            + "</title></head><body><h1>" + Store.text(notice, "poster_name") + "</h1><p>"
                            + Store.text(notice, "start_time") + "</p><p>" + Store.text(notice, "sub_poster_name") + "</p></body></html>";
                    call.page("text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            throw new ApiServer.Refusal("404", "公告不存在");
        });

        // {pageNum, pageSize, unionid}: the notices and the messages pushed to unionid (flag "1"),
        // newest first (SystemMsgBean)
        server.route("sendMessage/customerMessageList", call -> {
            call.merchant();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : store.seed.getAsJsonArray("notices")) {
                JsonObject notice = e.getAsJsonObject().deepCopy();
                notice.addProperty("flag", "0");
                notice.add("timea", notice.get("start_time"));
                rows.add(notice);
            }
            String unionid = call.str("unionid");
            for (JsonObject m : store.merchants) {
                for (JsonElement e : Store.list(m, "messages")) {
                    JsonObject message = e.getAsJsonObject();
                    if (sent(message) && unionid != null && !unionid.isEmpty()
                            && contains(message.getAsJsonArray("unionIds"), unionid)) {
                        JsonObject row = new JsonObject();
                        row.add("id", message.get("id"));
                        row.addProperty("flag", "1");
                        row.add("poster_name", message.get("title"));
                        row.add("sub_poster_name", message.get("content"));
                        row.add("start_time", message.get("last_sale"));
                        row.add("timea", message.get("last_sale"));
                        rows.add(row);
                    }
                }
            }
            rows.sort((a, b) -> Store.text(b, "start_time").compareTo(Store.text(a, "start_time")));
            call.ok(Store.pageOf("rows", new ArrayList<>(rows), call.num("pageNum", 1), call.num("pageSize", 10)));
        });

        // {pageNum, pageSize}: the merchant's sent messages, newest first, with how many were sent and
        // read (PushMessageBean)
        server.route("sendMessage/queryMessage", call -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : Store.list(call.merchant(), "messages")) {
                JsonObject message = e.getAsJsonObject();
                if (sent(message)) {
                    JsonObject row = new JsonObject();
                    row.add("id", message.get("id"));
                    row.add("title", message.get("title"));
                    JsonArray pictures = message.getAsJsonArray("pictures");
                    row.add("pictureUrl", pictures.size() == 0 ? null : pictures.get(0));
                    row.addProperty("check_state", 1);
                    row.addProperty("send_state", 1);
                    row.add("last_sale", message.get("last_sale"));
                    row.addProperty("sendNum", message.getAsJsonArray("unionIds").size());
                    row.addProperty("readNum", message.getAsJsonArray("readers").size());
                    rows.add(0, row);
                }
            }
            call.ok(Store.pageOf("rows", rows, call.num("pageNum", 1), call.num("pageSize", 15)));
        });

        // {messageId}: one of the merchant's messages, sent or draft (PushMessageDetailsBean)
        server.route("sendMessage/queryDraftsDetail", call ->
                call.ok(details(find(Store.list(call.merchant(), "messages"), call.str("messageId")))));

        // {messageId}: a message pushed to the caller (PushMessageDetailsBean); marks it read by the caller
        server.route("sendMessage/customerMessageDetail", call -> {
            JsonObject reader = call.merchant();
            JsonObject message = null;
            for (JsonObject m : store.merchants) {
                for (JsonElement e : Store.list(m, "messages")) {
                    if (sent(e.getAsJsonObject()) && Store.text(e.getAsJsonObject(), "id").equals(call.str("messageId"))) {
                        message = e.getAsJsonObject();
                    }
                }
            }
            if (message == null) {
                throw new ApiServer.Refusal("1005", "消息不存在");
            }
            if (!contains(message.getAsJsonArray("readers"), Store.text(reader, "id"))) {
                message.getAsJsonArray("readers").add(Store.text(reader, "id"));
            }
            call.ok(details(message));
        });

        // {draftState (1 send, 0 draft), group_flag, groupId, unionId, title, content, pictureUrl
        // (comma-joined)[, messageId of a draft]}: saves or sends the message; answers {id}
        server.route("sendMessage/saveMessage", call -> {
            JsonObject merchant = call.merchant();
            JsonArray messages = Store.list(merchant, "messages");
            JsonObject message = call.str("messageId") == null ? new JsonObject() : find(messages, call.str("messageId"));
            if (sent(message)) {
                throw new ApiServer.Refusal("1006", "消息已发送");
            }
            JsonArray recipients = new JsonArray();
            JsonArray unionIds = new JsonArray();
            for (String groupId : ids(call.str("groupId"))) {
                JsonObject group = Store.find(Store.list(merchant, "groups"), "id", groupId);
                JsonObject entry = new JsonObject();
                entry.addProperty("id", groupId);
                entry.addProperty("group_flag", "0");
                entry.addProperty("groupId", groupId);
                entry.addProperty("name", group == null ? groupId : Store.text(group, "groupName"));
                int count = 0;
                for (JsonElement c : Store.list(merchant, "customers")) {
                    JsonObject customer = c.getAsJsonObject();
                    if (groupId.equals(Store.text(customer, "groupId")) && Store.text(customer, "unionid") != null) {
                        count++;
                        if (!contains(unionIds, Store.text(customer, "unionid"))) {
                            unionIds.add(Store.text(customer, "unionid"));
                        }
                    }
                }
                entry.addProperty("count", count);
                recipients.add(entry);
            }
            for (String unionId : ids(call.str("unionId"))) {
                JsonObject customer = Store.find(Store.list(merchant, "customers"), "unionid", unionId);
                JsonObject entry = new JsonObject();
                entry.addProperty("id", unionId);
                entry.addProperty("group_flag", "1");
                entry.addProperty("count", 1);
                entry.addProperty("name", customer == null ? unionId : Store.text(customer, "name"));
                recipients.add(entry);
                if (!contains(unionIds, unionId)) {
                    unionIds.add(unionId);
                }
            }
            boolean send = "1".equals(call.str("draftState"));
            if (send && recipients.size() == 0) {
                throw new ApiServer.Refusal("1007", "请选择要发送的顾客或群组");
            }
            if (!message.has("id")) {
                int id = 0;
                for (JsonObject m : store.merchants) {
                    for (JsonElement e : Store.list(m, "messages")) {
                        id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
                    }
                }
                message.addProperty("id", id + 1);
                messages.add(message);
            }
            JsonArray pictures = new JsonArray();
            ids(call.str("pictureUrl")).forEach(pictures::add);
            message.addProperty("title", call.str("title"));
            message.addProperty("content", call.str("content"));
            message.add("pictures", pictures);
            message.add("recipients", recipients);
            message.add("unionIds", unionIds);
            message.add("readers", new JsonArray());
            message.addProperty("draftState", send ? "1" : "0");
            message.addProperty("last_sale", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            JsonObject answer = new JsonObject();
            answer.add("id", message.get("id"));
            call.ok(answer);
        });

        // {pageNum, pageSize}: the merchant's drafts, newest first (DraftBean)
        server.route("sendMessage/queryDrafts", call -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : Store.list(call.merchant(), "messages")) {
                if (!sent(e.getAsJsonObject())) {
                    JsonObject row = new JsonObject();
                    row.add("id", e.getAsJsonObject().get("id"));
                    row.add("title", e.getAsJsonObject().get("title"));
                    rows.add(0, row);
                }
            }
            call.ok(Store.pageOf("rows", rows, call.num("pageNum", 1), call.num("pageSize", 15)));
        });

        // {messageId}: deletes the merchant's draft; answers {id}
        server.route("sendMessage/delDrafts", call -> {
            JsonArray messages = Store.list(call.merchant(), "messages");
            JsonObject draft = find(messages, call.str("messageId"));
            if (sent(draft)) {
                throw new ApiServer.Refusal("1006", "消息已发送");
            }
            messages.remove(draft);
            JsonObject answer = new JsonObject();
            answer.add("id", draft.get("id"));
            call.ok(answer);
        });

        // no data: the first message template (PushMessageModelBean)
        server.route("sendMessage/queryMessageTemp", call -> {
            call.merchant();
            call.ok(store.seed.getAsJsonArray("messageTemplates").get(0));
        });

        // {id}: the template after template id, the first after the last (MsgModelBean)
        server.route("sendMessage/changeMessageTemp", call -> {
            call.merchant();
            JsonArray templates = store.seed.getAsJsonArray("messageTemplates");
            int next = 0;
            for (int i = 0; i < templates.size(); i++) {
                if (Store.text(templates.get(i).getAsJsonObject(), "id").equals(call.str("id"))) {
                    next = (i + 1) % templates.size();
                }
            }
            JsonObject template = templates.get(next).getAsJsonObject().deepCopy();
            template.addProperty("tempCount", templates.size());
            call.ok(template);
        });
    }

    private static boolean sent(JsonObject message) {
        return "1".equals(Store.text(message, "draftState"));
    }

    /**
     * The message of id among messages; refused when none.
     */
    private static JsonObject find(JsonArray messages, String id) {
        JsonObject message = Store.find(messages, "id", id);
        if (message == null) {
            throw new ApiServer.Refusal("1005", "消息不存在");
        }
        return message;
    }

    private static boolean contains(JsonArray values, String value) {
        for (JsonElement e : values) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The non-empty parts of a comma-joined list ("null" counts as empty).
     */
    private static List<String> ids(String joined) {
        List<String> ids = new ArrayList<>(Arrays.asList(joined == null ? new String[0] : joined.split(",")));
        ids.removeIf(s -> s.trim().isEmpty() || s.equals("null"));
        return ids;
    }

    /**
     * What the detail screens read as PushMessageDetailsBean.
     */
    private static JsonObject details(JsonObject message) {
        JsonObject m = new JsonObject();
        m.add("id", message.get("id"));
        m.add("title", message.get("title"));
        m.add("content", message.get("content"));
        m.addProperty("checkState", 1);
        JsonArray pictures = new JsonArray();
        for (JsonElement url : message.getAsJsonArray("pictures")) {
            JsonObject picture = new JsonObject();
            picture.addProperty("id", pictures.size() + 1);
            picture.add("pictureUrl", url);
            pictures.add(picture);
        }
        JsonObject details = new JsonObject();
        details.add("message", m);
        details.add("messagePictureList", pictures);
        details.add("messageCustomerList", message.get("recipients"));
        details.add("id", message.get("id"));
        details.add("content", message.get("content"));
        details.addProperty("count", message.getAsJsonArray("unionIds").size());
        return details;
    }
}
