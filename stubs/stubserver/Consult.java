package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;

import static stubserver.Api.body;
import static stubserver.Api.num;
import static stubserver.Api.page;
import static stubserver.Api.pageSize;
import static stubserver.Api.sorted;
import static stubserver.Api.str;
import static stubserver.Api.user;
import static stubserver.Api.where;

/**
 * Consultation: the user's free questions (problems) with the answers and comments on them; paid consults with a
 * hospital (type 1) or a doctor (type 2) and their orders, stored unpaid (the payment stand-ins answer unpaid).
 */
final class Consult {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Consult() {
    }

    static void register(StubServer s) {
        orders(s);
        // Answer: the envelope with data [{name, disease_attr:[{id, name}]}] (ZZListProtocol): the body parts in the
        // order of their ids (the body map sends a part's id as the list position), each with its symptoms.
        s.route("/api/disease/symptom_list", req -> {
            JsonArray parts = new JsonArray();
            for (JsonElement e : sorted(s.table("body_parts"), Comparator.comparingDouble(p -> num(p, "id")))) {
                String id = str(e.getAsJsonObject(), "id");
                JsonArray symptoms = new JsonArray();
                for (JsonElement z : where(s.table("symptoms"), z -> str(z, "part_id").equals(id))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", str(z.getAsJsonObject(), "id"));
                    row.addProperty("name", str(z.getAsJsonObject(), "name"));
                    symptoms.add(row);
                }
                JsonObject part = new JsonObject();
                part.addProperty("name", str(e.getAsJsonObject(), "name"));
                part.add("disease_attr", symptoms);
                parts.add(part);
            }
            return StubServer.ok(parts);
        });
        // Answer: the envelope (CommontNetMethod.upLoad reads its status). Stores the question for the user.
        s.route("/api/user/problem_add", req -> {
            String uid = str(user(s, req), "user_id");
            String content = req.get("content", "").trim();
            if (content.isEmpty()) {
                throw new StubServer.ApiError(10020, "请填写症状描述");
            }
            JsonObject p = new JsonObject();
            p.addProperty("id", String.valueOf(s.newId()));
            p.addProperty("user_id", uid);
            for (String key : new String[]{"patient_id", "keshi", "history", "allergy", "help"}) {
                p.addProperty(key, req.get(key, ""));
            }
            p.addProperty("content", content);
            p.addProperty("web_count", "0");
            p.addProperty("add_time", LocalDateTime.now().format(TIME));
            s.table("problems").add(p);
            return StubServer.ok(com.google.gson.JsonNull.INSTANCE);
        });
        // Answer: {status, problem_list:[{id, content, add_time}]} (CommonConsultOrderBean): the user's questions,
        // newest first, one page.
        s.route("/api/user/problem_list", req -> {
            String uid = str(user(s, req), "user_id");
            JsonArray mine = newest(where(s.table("problems"), p -> str(p, "user_id").equals(uid)));
            JsonArray list = new JsonArray();
            for (JsonElement e : page(mine, req.getInt("page", 1), pageSize(req))) {
                JsonObject p = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "content", "add_time"}) {
                    row.addProperty(key, str(p, key));
                }
                list.add(row);
            }
            JsonObject out = body();
            out.add("problem_list", list);
            return out;
        });
        // Answer: {status, problem_info:{...}} (CommConsultDetailBean); each reading counts as a view.
        s.route("/api/user/problem_info", req -> {
            JsonObject p = mine(s, req);
            p.addProperty("web_count", String.valueOf((int) num(p, "web_count") + 1));
            String id = str(p, "id");
            JsonArray comments = new JsonArray();
            for (JsonElement e : where(s.table("problem_comments"), c -> str(c, "problem_id").equals(id))) {
                JsonObject c = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("user_name", str(c, "user_name"));
                row.addProperty("add_time", str(c, "add_time"));
                row.addProperty("content", str(c, "content"));
                comments.add(row);
            }
            JsonObject info = new JsonObject();
            info.addProperty("content", str(p, "content"));
            info.addProperty("web_count", str(p, "web_count"));
            info.addProperty("comment_count", String.valueOf(comments.size()));
            info.addProperty("keshi_name", Keshi.name(s, str(p, "keshi")));
            info.addProperty("name", str(Api.byId(s, "contacts", str(p, "patient_id")), "name"));
            for (String key : new String[]{"add_time", "history", "allergy", "help"}) {
                info.addProperty(key, str(p, key));
            }
            info.add("comment_list", comments);
            JsonObject out = body();
            out.add("problem_info", info);
            return out;
        });
        // Answer: the envelope. Stores the user's comment on the question.
        s.route("/api/user/problem_comment", req -> {
            JsonObject u = user(s, req);
            JsonObject p = Api.byId(s, "problems", req.get("problem_id", ""));
            if (p == null) {
                throw new StubServer.ApiError(10021, "问题不存在");
            }
            String content = req.get("content", "").trim();
            if (content.isEmpty()) {
                throw new StubServer.ApiError(10022, "评论内容不能为空");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(s.newId()));
            c.addProperty("problem_id", str(p, "id"));
            c.addProperty("user_id", str(u, "user_id"));
            c.addProperty("user_name", str(u, "nickname"));
            c.addProperty("content", content);
            c.addProperty("add_time", LocalDateTime.now().format(TIME));
            s.table("problem_comments").add(c);
            return StubServer.ok(com.google.gson.JsonNull.INSTANCE);
        });
    }

    /** Paid consults and their orders. An order's status: "0" in progress, "1" finished, "2" cancelled. */
    static void orders(StubServer s) {
        // Answer: the envelope. A consult with a hospital (type 1, doctor_id 0) or a doctor (type 2, for one of
        // the user's patients) is stored as an order in progress and unpaid.
        s.route("/api/consult_order/order_ask", req -> {
            String uid = str(user(s, req), "user_id");
            if (req.get("title", "").trim().isEmpty()) {
                throw new StubServer.ApiError(10050, "请填写咨询标题");
            }
            String type = req.get("type", "1");
            String patient = req.get("patient_id", "");
            if ("2".equals(type) && Api.first(s.table("contacts"), c -> str(c, "id").equals(patient) && str(c, "user_id").equals(uid)) == null) {
                throw new StubServer.ApiError(10055, "请先完善就诊人信息");
            }
            JsonObject o = order(s, uid, type, req.get("hospital_id", ""), req.get("doctor_id", "0"));
            o.addProperty("patient_id", patient);
            for (String key : new String[]{"title", "des", "ext"}) {
                o.addProperty(key, req.get(key, ""));
            }
            return StubServer.ok(com.google.gson.JsonNull.INSTANCE);
        });
        // Answer: the envelope. An order of the type with the hospital, in progress and unpaid.
        s.route("/api/consult_order/order_add", req -> {
            String uid = str(user(s, req), "user_id");
            order(s, uid, req.get("type", "1"), req.get("hospital_id", ""), req.get("doctor_id", "0"));
            return StubServer.ok(com.google.gson.JsonNull.INSTANCE);
        });
        // Answer: {status, order:{order_count, order_list:[...]}} (ConsultOrderListBean, FamousDoctorOrderProtocol):
        // the user's orders of the type, of the status when one is sent, newest first, one page.
        s.route("/api/consult_order/order_list", req -> {
            String uid = str(user(s, req), "user_id");
            String type = req.get("type", "1");
            String status = req.get("status", "");
            JsonArray mine = sorted(where(s.table("consult_orders"), o -> str(o, "user_id").equals(uid)
                    && str(o, "type").equals(type) && (status.isEmpty() || str(o, "status").equals(status))),
                    Comparator.comparing((JsonObject o) -> str(o, "add_time")).reversed());
            JsonArray list = new JsonArray();
            for (JsonElement e : page(mine, req.getInt("page", 1), pageSize(req))) {
                JsonObject o = Api.view(e.getAsJsonObject());
                o.addProperty("hospital_name", str(Api.byId(s, "hospitals", str(o, "hospital_id")), "name"));
                o.addProperty("doctor_name", str(Api.byId(s, "doctors", str(o, "doctor_id")), "doctor_name"));
                o.addProperty("user", str(Api.byId(s, "contacts", str(o, "patient_id")), "name"));
                list.add(o);
            }
            JsonObject order = new JsonObject();
            order.addProperty("order_count", mine.size());
            order.add("order_list", list);
            JsonObject out = body();
            out.add("order", order);
            return out;
        });
        // Answer: the envelope. The user's order in progress is cancelled.
        s.route("/api/consult_order/cancel_order", req -> {
            JsonObject o = open(s, req);
            o.addProperty("status", "2");
            return StubServer.ok(com.google.gson.JsonNull.INSTANCE);
        });
        // Answer: the envelope. The user's order in progress is finished with its cost, satisfaction and remarks.
        s.route("/api/consult_order/cancel_finish", req -> {
            JsonObject o = open(s, req);
            if (req.get("price", "").trim().isEmpty()) {
                throw new StubServer.ApiError(10051, "请填写价格");
            }
            o.addProperty("status", "1");
            for (String key : new String[]{"price", "satisfaction", "remarks"}) {
                o.addProperty(key, req.get(key, ""));
            }
            return StubServer.ok(com.google.gson.JsonNull.INSTANCE);
        });
    }

    /** A new order in progress and unpaid. */
    static JsonObject order(StubServer s, String uid, String type, String hospital, String doctor) {
        JsonObject o = new JsonObject();
        int id = s.newId();
        o.addProperty("order_id", String.valueOf(id));
        o.addProperty("order_sn", "ZX" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + id);
        o.addProperty("type", type);
        o.addProperty("user_id", uid);
        o.addProperty("hospital_id", hospital);
        o.addProperty("doctor_id", doctor);
        o.addProperty("status", "0");
        o.addProperty("pay_status", "0");
        o.addProperty("price", "");
        o.addProperty("satisfaction", "");
        o.addProperty("remarks", "");
        o.addProperty("add_time", LocalDateTime.now().format(SECONDS));
        s.table("consult_orders").add(o);
        return o;
    }

    /** The logged-in user's order in progress that order_id names. */
    static JsonObject open(StubServer s, StubServer.Req req) {
        String uid = str(user(s, req), "user_id");
        String id = req.get("order_id", "");
        JsonObject o = Api.first(s.table("consult_orders"), r -> str(r, "order_id").equals(id) && str(r, "user_id").equals(uid));
        if (o == null || !"0".equals(str(o, "status"))) {
            throw new StubServer.ApiError(10052, "订单不存在或已结束");
        }
        return o;
    }

    /** The logged-in user's question that problem_id names. */
    static JsonObject mine(StubServer s, StubServer.Req req) {
        String uid = str(user(s, req), "user_id");
        String id = req.get("problem_id", "");
        JsonObject p = Api.first(s.table("problems"), o -> str(o, "id").equals(id) && str(o, "user_id").equals(uid));
        if (p == null) {
            throw new StubServer.ApiError(10021, "问题不存在");
        }
        return p;
    }

    /** The records newest first (by add_time, then by id). */
    static JsonArray newest(JsonArray all) {
        return sorted(all, Comparator.comparing((JsonObject o) -> str(o, "add_time"))
                .thenComparingDouble(o -> num(o, "id")).reversed());
    }
}
