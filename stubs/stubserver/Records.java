package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.Predicate;

import static stubserver.Api.num;
import static stubserver.Api.str;
import static stubserver.Api.where;

/**
 * The hospital's records of the signed-in user's patients (the user's family contacts): visits (his_cases, with
 * their prescriptions and the doctor's advice), bills (his_bills), reports (his_reports) and the waiting queue
 * (his_queue). The app sends no user_id to these endpoints: the user is the one whose login token is the session
 * cookie uCode. Lists hold only that user's patients' records; a detail of another user's record is refused.
 */
final class Records {

    static final int NOT_YOURS = 10020;

    private Records() {
    }

    static void register(StubServer s) {
        // Answer: {status, data:{page, list:[OutpatientServiceListBean]}}; type 1 the unpaid bills, 2 the paid ones.
        s.route("/api/App.Bill/index", req -> {
            String paid = req.get("type", "1").equals("2") ? "1" : "0";
            return list(s, req, "his_bills", b -> str(b, "status").equals(paid), b -> {
                JsonObject c = visit(s, b);
                JsonObject o = item(s, c, b);
                o.addProperty("order_code", str(b, "order_code"));
                o.addProperty("registration_number", str(b, "registration_number"));
                o.addProperty("amount", money(amount(b)));
                return o;
            });
        });
        // Answer: {status, data: HisBillDetailDataVo}: amount is the sum of the items, o_amount what is left to the
        // patient after the insurance share.
        s.route("/api/App.Bill/detail", req -> {
            JsonObject b = mine(s, req, "his_bills", req.get("pkg_id", ""));
            JsonObject c = visit(s, b);
            JsonObject o = item(s, c, b);
            o.addProperty("order_code", str(b, "order_code"));
            o.addProperty("registration_number", str(b, "registration_number"));
            o.addProperty("doctor_name", str(doctor(s, c), "doctor_name"));
            o.addProperty("amount", money(amount(b)));
            o.addProperty("o_amount", money(amount(b) - num(b, "insurance")));
            JsonArray subs = new JsonArray();
            for (JsonElement e : b.getAsJsonArray("items")) {
                JsonObject sub = e.getAsJsonObject().deepCopy();
                sub.addProperty("amount", money(num(sub, "num") * num(sub, "price")));
                subs.add(sub);
            }
            JsonObject order = new JsonObject();
            order.add("subs", subs);
            JsonArray orders = new JsonArray();
            orders.add(order);
            o.add("orders", orders);
            return StubServer.ok(o);
        });

        // UnionPay order for an unpaid bill (PayUtils.doPay sends the bill's order_code): answer {status, res:{tn}}
        // (BankCardPayBean) with a new transaction number kept on the bill; the bill stays unpaid, as the payment
        // stand-in pays nothing. Other order numbers go to the handler registered before this one (top-ups).
        StubServer.Handler other = s.routes.get("/api/pay/unionpay");
        s.route("/api/pay/unionpay", req -> {
            String code = req.get("out_trade_no", "");
            JsonObject b = Api.first(s.table("his_bills"), o -> str(o, "order_code").equals(code));
            if (b == null) {
                if (other != null) {
                    return other.handle(req);
                }
                throw new StubServer.ApiError(10004, "订单不存在");
            }
            if (str(b, "status").equals("1")) {
                throw new StubServer.ApiError(10005, "该账单已缴费");
            }
            b.addProperty("tn", "TN" + code + s.newId());
            JsonObject res = new JsonObject();
            res.addProperty("tn", str(b, "tn"));
            JsonObject out = Api.body();
            out.add("res", res);
            return out;
        });

        // Answer: {status, data:{page, list:[HisReport*ListItemVo]}}; type 0 the lab inspections, 1 the checks.
        s.route("/api/App.Report/index", req -> {
            String type = req.get("type", "");
            return list(s, req, "his_reports", r -> type.isEmpty() || str(r, "type").equals(type), r -> report(s, r));
        });
        // Answer: {status, data: HisReportCheckingDetailDataVo} / HisReportInspectionDetailDataVo, by sub_id.
        s.route("/api/App.Report/detail", req -> StubServer.ok(reportDetail(s, req, "1")));
        s.route("/api/App.Report/detailLab", req -> StubServer.ok(reportDetail(s, req, "0")));

        // Answer: {status, data:{page, list:[HisPrescriptionListItemVo]}}: the visits with a prescription.
        s.route("/api/App.Prescription/index", req -> list(s, req, "his_cases",
                c -> c.getAsJsonArray("prescriptions").size() > 0, c -> caseItem(s, c)));
        // Answer: {status, data: HisPrescriptionDetailDataVo}, by id.
        s.route("/api/App.Prescription/detail", req -> {
            JsonObject c = mine(s, req, "his_cases", req.get("id", ""));
            JsonObject o = caseItem(s, c);
            o.addProperty("doctor_name", str(doctor(s, c), "doctor_name"));
            o.addProperty("case_result", str(c, "case_result"));
            o.add("orders", orders(c));
            return StubServer.ok(o);
        });

        // Answer: {status, data:{page, list:[HisMedicineListItemVo]}}: receive_status 1 the medicines collected,
        // otherwise those still to collect.
        s.route("/api/App.Medicines/index", req -> {
            String status = req.get("receive_status", "0");
            return list(s, req, "his_cases", c -> c.getAsJsonArray("prescriptions").size() > 0
                    && str(c, "receive_status").equals(status), c -> caseItem(s, c));
        });
        // Answer: {status, data:{drug_code, orders:[HisMedicineDetailOrderVo]}}, by id.
        s.route("/api/App.Medicines/detail", req -> {
            JsonObject c = mine(s, req, "his_cases", req.get("id", req.get("pkg_id", "")));
            JsonObject o = new JsonObject();
            o.addProperty("drug_code", str(c, "drug_code"));
            o.add("orders", orders(c));
            return StubServer.ok(o);
        });

        // Answer: {status, data:{page, list:[HisAdviceListItemVo]}}: the visits with the doctor's advice.
        s.route("/api/App.Advice/index", req -> list(s, req, "his_cases", c -> !str(c, "doctor_tips").isEmpty(), c -> {
            JsonObject o = caseItem(s, c);
            o.addProperty("case_date", day(num(c, "addtime")));
            return o;
        }));
        // Answer: {status, data:{doctor_tips}}, by the visit's id.
        s.route("/api/App.Advice/detail", req -> {
            JsonObject c = mine(s, req, "his_cases", req.get("id", ""));
            JsonObject o = new JsonObject();
            o.addProperty("doctor_tips", str(c, "doctor_tips"));
            return StubServer.ok(o);
        });

        // Answer: {status, data:{page, list:[HisWaitingListItemVo]}}: the patients' places in the queues they are
        // still waiting in; count is the number of patients still waiting before them in the same queue (same
        // doctor, day and half-day).
        s.route("/api/App.Waiting/index", req -> list(s, req, "his_queue", q -> str(q, "status").equals("0"), q -> {
            JsonObject d = Api.byId(s, "doctors", str(q, "doctor_id"));
            JsonObject h = Doctor.hospital(s, d);
            JsonObject o = new JsonObject();
            o.addProperty("patient_name", str(patient(s, q), "name"));
            o.addProperty("hospital_name", str(h, "name"));
            o.addProperty("address", str(h, "address"));
            o.addProperty("department_name", Keshi.name(s, str(d, "keshi_id")));
            o.addProperty("doctor_name", str(d, "doctor_name"));
            o.addProperty("doctor_post", str(d, "doctor_post"));
            o.addProperty("doctor_title", str(d, "doctor_title"));
            o.addProperty("doctor_picture", str(d, "doctor_thumb"));
            o.addProperty("registration_time", str(q, "date"));
            o.addProperty("registration_interval", str(q, "interval"));
            o.addProperty("count", String.valueOf(where(s.table("his_queue"), a -> str(a, "status").equals("0")
                    && str(a, "doctor_id").equals(str(q, "doctor_id")) && str(a, "date").equals(str(q, "date"))
                    && str(a, "interval").equals(str(q, "interval")) && num(a, "number") < num(q, "number")).size()));
            return o;
        }));
    }

    /** A shown form of one record. */
    interface View {
        JsonObject of(JsonObject record);
    }

    /**
     * One page of the signed-in user's records of that table that pass the test, newest first (the queue by day,
     * half-day and number), each shown by view: {status, data:{page, list}}.
     */
    static JsonObject list(StubServer s, StubServer.Req req, String table, Predicate<JsonObject> test, View view) {
        JsonObject u = Api.sessionUser(s, req);
        JsonArray found = where(s.table(table), r -> owner(s, r).equals(str(u, "user_id")) && test.test(r));
        Comparator<JsonObject> order = table.equals("his_queue")
                ? Comparator.comparingDouble((JsonObject q) -> num(q, "date")).thenComparing(q -> str(q, "interval"))
                        .thenComparingDouble(q -> num(q, "number"))
                : Comparator.comparingDouble((JsonObject r) -> num(r, "addtime")).reversed();
        int page = Math.max(1, req.getInt("page", 1));
        JsonArray list = new JsonArray();
        for (JsonElement e : Api.page(Api.sorted(found, order), page, Api.pageSize(req))) {
            list.add(view.of(e.getAsJsonObject()));
        }
        JsonObject data = new JsonObject();
        data.addProperty("page", String.valueOf(page));
        data.add("list", list);
        return StubServer.ok(data);
    }

    /** The record of that table with that id, when it is one of the signed-in user's patients'; else refused. */
    static JsonObject mine(StubServer s, StubServer.Req req, String table, String id) {
        JsonObject u = Api.sessionUser(s, req);
        JsonObject r = Api.byId(s, table, id);
        if (r == null) {
            throw new StubServer.ApiError(10004, "记录不存在");
        }
        if (!owner(s, r).equals(str(u, "user_id"))) {
            throw new StubServer.ApiError(NOT_YOURS, "无权查看其他患者的记录");
        }
        return r;
    }

    /** The patient (family contact) a record is about. */
    static JsonObject patient(StubServer s, JsonObject r) {
        JsonObject c = Api.byId(s, "contacts", str(r, "patient_id"));
        return c == null ? new JsonObject() : c;
    }

    /** The user whose patient the record is about. */
    static String owner(StubServer s, JsonObject r) {
        return str(patient(s, r), "user_id");
    }

    /** The visit a bill or report belongs to (a visit is its own). */
    static JsonObject visit(StubServer s, JsonObject r) {
        JsonObject c = r.has("case_id") ? Api.byId(s, "his_cases", str(r, "case_id")) : r;
        return c == null ? new JsonObject() : c;
    }

    static JsonObject doctor(StubServer s, JsonObject visit) {
        JsonObject d = Api.byId(s, "doctors", str(visit, "doctor_id"));
        return d == null ? new JsonObject() : d;
    }

    /** The fields every list row shows: id, patient, hospital, department and time of the record. */
    static JsonObject item(StubServer s, JsonObject visit, JsonObject r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(r, "id"));
        o.addProperty("patient_name", str(patient(s, r), "name"));
        o.addProperty("hospital_name", str(Api.byId(s, "hospitals", str(visit, "hospital_id")), "name"));
        o.addProperty("department_name", Keshi.name(s, str(visit, "keshi_id")));
        o.addProperty("addtime_str", time(num(r, "addtime")));
        return o;
    }

    static JsonObject caseItem(StubServer s, JsonObject c) {
        JsonObject o = item(s, c, c);
        o.addProperty("case_title", str(c, "case_title"));
        return o;
    }

    /** The visit's prescriptions, each with the collection status of the visit's medicines. */
    static JsonArray orders(JsonObject c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("prescriptions")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("status_zh", str(c, "receive_status").equals("1") ? "已领药" : "待领药");
            out.add(p);
        }
        return out;
    }

    static JsonObject report(StubServer s, JsonObject r) {
        JsonObject c = visit(s, r);
        JsonObject o = item(s, c, r);
        o.remove("id");
        o.remove("addtime_str");
        o.addProperty("sub_id", str(r, "id"));
        o.addProperty("goods_name", str(r, "goods_name"));
        o.addProperty("tips", str(r, "tips"));
        o.add("addtime", r.get("addtime"));
        return o;
    }

    /** A report of that type by sub_id, with its doctor, result time and items. */
    static JsonObject reportDetail(StubServer s, StubServer.Req req, String type) {
        JsonObject r = mine(s, req, "his_reports", req.get("sub_id", ""));
        if (!str(r, "type").equals(type)) {
            throw new StubServer.ApiError(10004, "记录不存在");
        }
        JsonObject o = report(s, r);
        o.addProperty("doctor_name", str(doctor(s, visit(s, r)), "doctor_name"));
        o.add("result_time", r.get("result_time"));
        o.add("details", r.get("details"));
        return o;
    }

    static double amount(JsonObject bill) {
        double sum = 0;
        for (JsonElement e : bill.getAsJsonArray("items")) {
            sum += num(e.getAsJsonObject(), "num") * num(e.getAsJsonObject(), "price");
        }
        return sum;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static String time(double seconds) {
        return format("yyyy-MM-dd HH:mm", seconds);
    }

    static String day(double seconds) {
        return format("yyyy-MM-dd", seconds);
    }

    private static String format(String pattern, double seconds) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date((long) seconds * 1000));
    }
}
