package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Api.body;
import static stubserver.Api.str;
import static stubserver.Api.strs;
import static stubserver.Api.where;

/**
 * Registrations with a doctor. A doctor's weekly sessions are in doctor_schedules (weeks 1 Monday .. 7 Sunday,
 * subsection_type 1 morning, 2 afternoon, 3 evening), each cut into intervals of interval_time minutes with quantity
 * places; bookings are in registrations. A session can be booked from today for BOOK_DAYS days; a past date has
 * none, and an interval's free places are its quantity less the bookings of that date. Both the HIS flow
 * (registration_add, scheduling ids "<schedule>_<date>") and the newer one (v1, sub_id = schedule * 100 + interval
 * index) book from the same places. The HIS side names a doctor by doctor_his_uid, the doctor's id.
 */
final class Appointment {

    /** Days from today (today included) that can be booked. */
    static final int BOOK_DAYS = 7;
    static final String[] WEEKS = {"", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    static final String[] PERIODS = {"", "上午", "下午", "晚上"};
    static final String FULL = "该时段已约满，请选择其他时段";

    private Appointment() {
    }

    static void register(StubServer s) {
        // Answer: {status, doctor_count, total_page, doctor_list:[DoctorItemVo]} (DoctorListResponseVo): the doctors
        // with sessions that match hospital_id, the filters of the doctor search and scheduling_date /
        // subsection_type; each row carries its next session's date and subsection_type, which the row's booking
        // button opens.
        s.route("/api/doctor/doctor_list", req -> {
            String day = req.get("scheduling_date", "");
            String period = req.get("subsection_type", "");
            JsonArray found = new JsonArray();
            String hospitalId = req.get("hospital_id", "");
            for (JsonElement e : Doctor.search(s, req)) {
                JsonObject d = e.getAsJsonObject();
                JsonObject next = next(s, d, day, period);
                if (!hospitalId.isEmpty() && !str(d, "hospital_id").equals(hospitalId)) {
                    continue;
                }
                if (next != null) {
                    JsonObject row = HospitalPage.item(s, d);
                    row.addProperty("date", str(next, "date"));
                    row.addProperty("subsection_type", str(next, "subsection_type"));
                    row.addProperty("registeredfee_fee", str(next, "registeredfee_fee"));
                    found.add(row);
                }
            }
            int size = Api.pageSize(req);
            JsonObject out = body();
            out.addProperty("doctor_count", found.size());
            out.addProperty("total_page", Api.pages(found, size));
            out.add("doctor_list", Api.page(found, req.getInt("page", 1), size));
            return out;
        });
        // Answer: {status, doctor_info: DoctorInfo, scheduling_info:[SchedulingInfo]} (DoctorInfoBean): one entry per
        // bookable day with sessions, date as "yyyy/MM/dd".
        s.route("/api/doctor/doctor_info", req -> {
            JsonObject d = hisDoctor(s, req);
            JsonObject info = HospitalPage.item(s, d);
            info.addProperty("reg_num", String.valueOf(where(s.table("registrations"), r -> str(r, "doctor_id").equals(str(d, "id"))).size()));
            info.addProperty("good_at", str(d, "good_at"));
            info.addProperty("head_img", str(d, "doctor_thumb"));
            info.addProperty("is_follow", follows(s, req, d) ? "1" : "0");
            JsonArray days = new JsonArray();
            for (int i = 0; i < BOOK_DAYS; i++) {
                LocalDate day = LocalDate.now().plusDays(i);
                List<JsonObject> sessions = sessions(s, d, day);
                if (!sessions.isEmpty()) {
                    JsonObject first = sessions.get(0);
                    JsonObject o = new JsonObject();
                    o.addProperty("date", day.toString().replace('-', '/'));
                    o.addProperty("week", String.valueOf(day.getDayOfWeek().getValue()));
                    o.addProperty("registeredfee_id", str(first, "registeredfee_id"));
                    o.addProperty("registeredfee_name", str(first, "registeredfee_name"));
                    o.addProperty("registeredfee_fee", str(first, "registeredfee_fee"));
                    o.addProperty("subsection_type", str(first, "subsection_type"));
                    days.add(o);
                }
            }
            JsonObject out = body();
            out.add("doctor_info", info);
            out.add("scheduling_info", days);
            return out;
        });
        // Answer: {status, scheduling_info:{scheduling_id, ..., IntervalList:[{start, end, num}]}}
        // (DoctorAppoitmentTimeBean): the doctor's session of that date and subsection_type with each interval's free
        // places; no scheduling_info when there is none (a past date, a day off).
        s.route("/api/doctor/doctor_scheduling", req -> {
            JsonObject d = hisDoctor(s, req);
            LocalDate day = date(req.get("date", ""));
            String period = req.get("subsection_type", "");
            JsonObject out = body();
            for (JsonObject sc : sessions(s, d, day)) {
                if (str(sc, "subsection_type").equals(period)) {
                    out.add("scheduling_info", session(s, sc, day));
                    return out;
                }
            }
            out.addProperty("msg", "该时段没有排班");
            return out;
        });
        // Answer: {status, scheduling_date: weekday 1..7, scheduling_list:[morning, afternoon, evening]}
        // (DoctorAllAppointmentTimeBean); the dialog shows the three in that order, so a period without a session
        // has an empty IntervalList. No list on a date without sessions.
        s.route("/api/doctor/doctor_scheduling_date", req -> {
            JsonObject d = hisDoctor(s, req);
            LocalDate day = date(req.get("date", ""));
            JsonObject out = body();
            List<JsonObject> sessions = sessions(s, d, day);
            if (sessions.isEmpty()) {
                out.addProperty("msg", "该日没有排班");
                return out;
            }
            out.addProperty("scheduling_date", String.valueOf(day.getDayOfWeek().getValue()));
            JsonArray list = new JsonArray();
            for (int p = 1; p < PERIODS.length; p++) {
                JsonObject entry = new JsonObject();
                entry.add("IntervalList", new JsonArray());
                for (JsonObject sc : sessions) {
                    if (str(sc, "subsection_type").equals(String.valueOf(p))) {
                        entry = session(s, sc, day);
                    }
                }
                list.add(entry);
            }
            out.add("scheduling_list", list);
            return out;
        });
        // Books an interval of a session for one of the user's patients (the session user: the request has no
        // user_id). Answer: the envelope with registration_id at the top level and no data (RegistrationAddBean).
        s.route("/api/registration/registration_add", req -> {
            JsonObject u = Api.sessionUser(s, req);
            JsonObject patient = patient(s, u, req.get("patient_id", ""));
            String[] ids = req.get("scheduling_id", "").split("_");
            JsonObject sc = ids.length == 2 ? Api.byId(s, "doctor_schedules", ids[0]) : null;
            LocalDate day = ids.length == 2 ? date(ids[1]) : null;
            if (sc == null || day == null || !bookable(sc, day)) {
                throw new StubServer.ApiError(10004, "号源不存在，请重新选择");
            }
            String interval = req.get("registration_interval", "");
            if (!intervals(sc).contains(interval)) {
                throw new StubServer.ApiError(10004, "预约时间段不存在，请重新选择");
            }
            JsonObject r = book(s, u, patient, sc, day, interval, "his");
            JsonObject out = body();
            out.addProperty("registration_id", str(r, "id"));
            return out;
        });
        // Answer: {status, info:{registration_info: RegistrationInfo}} (RegistrationPayBean), the user's booking.
        s.route("/api/registration/get_registration_pay", req -> {
            JsonObject u = Api.sessionUser(s, req);
            JsonObject r = mine(s, u, req.get("registration_id", ""));
            JsonObject info = new JsonObject();
            info.add("registration_info", payInfo(s, r));
            JsonObject out = body();
            out.add("info", info);
            return out;
        });
        // UnionPay order for an unpaid booking (PayUtils.doPay sends its out_trade_no): {status, res:{tn}}; the
        // booking stays unpaid, as the payment stand-in pays nothing. Other order numbers go to the handler
        // registered before this one.
        StubServer.Handler other = s.routes.get("/api/pay/unionpay");
        s.route("/api/pay/unionpay", req -> {
            String no = req.get("out_trade_no", "");
            JsonObject r = Api.first(s.table("registrations"), o -> str(o, "out_trade_no").equals(no));
            if (r == null) {
                if (other != null) {
                    return other.handle(req);
                }
                throw new StubServer.ApiError(10004, "订单不存在");
            }
            if (!str(r, "status").equals("0")) {
                throw new StubServer.ApiError(10005, "该预约已支付");
            }
            JsonObject res = new JsonObject();
            res.addProperty("tn", "TN" + no + s.newId());
            JsonObject out = body();
            out.add("res", res);
            return out;
        });

        // Answer: {status, msg, data:{date_list:[{date, week}], list:[{week, schedule_date, work_start_time,
        // work_end_time, schedule_sub_list:{am, pm, em:[ScheduleSubBean]}}]}} (DoctorScheduleResultBean) for the
        // days week_start_date .. week_end_date ("yyyy-MM-dd"); only bookable days have sessions.
        s.route("/api/v1/doctor_schedule/index", req -> {
            JsonObject d = Api.byId(s, "doctors", req.get("doctor_id", ""));
            if (d == null) {
                throw new StubServer.ApiError(10004, "医生不存在");
            }
            LocalDate from = date(req.get("week_start_date", ""));
            LocalDate to = date(req.get("week_end_date", ""));
            if (from == null || to == null) {
                throw new StubServer.ApiError(10002, "请选择日期");
            }
            boolean here = str(d, "hospital_id").equals(req.get("hospital_id", ""));
            JsonArray dates = new JsonArray();
            JsonArray list = new JsonArray();
            for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
                JsonObject o = new JsonObject();
                o.addProperty("date", day.toString());
                o.addProperty("week", WEEKS[day.getDayOfWeek().getValue()]);
                dates.add(o);
                List<JsonObject> sessions = here ? sessions(s, d, day) : new ArrayList<>();
                if (sessions.isEmpty()) {
                    continue;
                }
                JsonObject subs = new JsonObject();
                String[] keys = {"", "am", "pm", "em"};
                for (int p = 1; p < keys.length; p++) {
                    subs.add(keys[p], new JsonArray());
                }
                String start = "", end = "";
                for (JsonObject sc : sessions) {
                    JsonArray subList = subs.getAsJsonArray(keys[Integer.parseInt(str(sc, "subsection_type"))]);
                    List<String> all = intervals(sc);
                    for (int i = 0; i < all.size(); i++) {
                        String[] t = all.get(i).split("-");
                        JsonObject sub = new JsonObject();
                        sub.addProperty("sub_id", Integer.parseInt(str(sc, "id")) * 100 + i);
                        sub.addProperty("schedule_date", day.toString());
                        sub.addProperty("sub_start_time", t[0]);
                        sub.addProperty("sub_end_time", t[1]);
                        sub.addProperty("sub_remain_qtys", free(s, sc, day, all.get(i)));
                        subList.add(sub);
                    }
                    start = start.isEmpty() ? str(sc, "start_time") : start;
                    end = str(sc, "stop_time");
                }
                JsonObject o2 = new JsonObject();
                o2.addProperty("week", day.getDayOfWeek().getValue());
                o2.addProperty("schedule_date", day.toString());
                o2.addProperty("work_start_time", start);
                o2.addProperty("work_end_time", end);
                o2.add("schedule_sub_list", subs);
                list.add(o2);
            }
            JsonObject data = new JsonObject();
            data.add("date_list", dates);
            data.add("list", list);
            JsonObject out = body();
            out.add("data", data);
            return out;
        });
        // Books the interval sub_id of the date registration_date. Answer: {status, msg, error} (ResultBean).
        s.route("/api/v1/patient_order/appointment", req -> {
            JsonObject u = Api.user(s, req);
            JsonObject patient = patient(s, u, req.get("patient_id", ""));
            if (!req.get("mobile", "").matches("1[3-9]\\d{9}")) {
                throw new StubServer.ApiError(10002, "请填写正确的联系电话");
            }
            int sub = req.getInt("sub_id", -1);
            JsonObject sc = Api.byId(s, "doctor_schedules", String.valueOf(sub / 100));
            LocalDate day = date(req.get("registration_date", ""));
            if (sc == null || day == null || !bookable(sc, day) || !str(sc, "doctor_id").equals(req.get("doctor_id", ""))
                    || sub % 100 >= intervals(sc).size()) {
                throw new StubServer.ApiError(10004, "号源不存在，请重新选择");
            }
            JsonObject r = book(s, u, patient, sc, day, intervals(sc).get(sub % 100), "v1");
            r.addProperty("mobile", req.get("mobile", ""));
            r.addProperty("disease_name", req.get("disease_name", ""));
            r.addProperty("ref_type", req.get("ref_type", ""));
            return body();
        });

        // Answer: {status, page_total, registration_list:[{registration_id, doctor_name, hospital_name,
        // department_name, patient_name, date, week, period, interval, fee, status, status_name, detail_url}]}
        // (MyAppointmentListBean): the user's bookings, the latest first.
        s.route("/api/registration/registration_list", req -> {
            String uid = str(Api.user(s, req), "user_id");
            JsonArray mine = Api.sorted(where(s.table("registrations"), r -> str(r, "user_id").equals(uid)),
                    Comparator.comparingDouble((JsonObject r) -> Api.num(r, "create_time")).reversed());
            int size = Api.pageSize(req);
            JsonArray list = new JsonArray();
            for (JsonElement e : Api.page(mine, req.getInt("page", 1), size)) {
                list.add(listed(s, e.getAsJsonObject()));
            }
            JsonObject out = body();
            out.addProperty("page_total", Api.pages(mine, size));
            out.add("registration_list", list);
            return out;
        });
    }

    /** The doctor that doctor_his_uid names. */
    static JsonObject hisDoctor(StubServer s, StubServer.Req req) {
        String his = req.get("doctor_his_uid", "");
        JsonObject d = Api.byId(s, "doctors", his);
        if (d == null) {
            throw new StubServer.ApiError(10004, "医生不存在");
        }
        return d;
    }

    static boolean follows(StubServer s, StubServer.Req req, JsonObject d) {
        JsonObject u = Api.sessionUserOrNull(s, req);
        return u != null && HospitalPage.follows(s, str(u, "user_id"), str(d, "id"));
    }

    /** "yyyy-MM-dd" (or "yyyy-M-d"), else null. */
    static LocalDate date(String text) {
        String[] p = text.trim().split("[-/]");
        try {
            return p.length == 3 ? LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2])) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Whether the session is held on that day and the day is bookable: from today for BOOK_DAYS days. */
    static boolean bookable(JsonObject sc, LocalDate day) {
        LocalDate today = LocalDate.now();
        return !day.isBefore(today) && day.isBefore(today.plusDays(BOOK_DAYS))
                && strs(sc, "weeks").contains(String.valueOf(day.getDayOfWeek().getValue()));
    }

    /** The doctor's bookable sessions of that day, morning first; none for a null or past day. */
    static List<JsonObject> sessions(StubServer s, JsonObject d, LocalDate day) {
        List<JsonObject> out = new ArrayList<>();
        if (day == null) {
            return out;
        }
        for (JsonElement e : s.table("doctor_schedules")) {
            JsonObject sc = e.getAsJsonObject();
            if (str(sc, "doctor_id").equals(str(d, "id")) && bookable(sc, day)) {
                out.add(sc);
            }
        }
        out.sort(Comparator.comparing(sc -> str(sc, "subsection_type")));
        return out;
    }

    /**
     * The doctor's first session on day ("yyyy-MM-dd", of subsection_type period when given), or without a day its
     * first bookable session from today: {date, subsection_type, registeredfee_fee}; null when none.
     */
    static JsonObject next(StubServer s, JsonObject d, String day, String period) {
        List<LocalDate> days = new ArrayList<>();
        if (day.isEmpty()) {
            for (int i = 0; i < BOOK_DAYS; i++) {
                days.add(LocalDate.now().plusDays(i));
            }
        } else {
            days.add(date(day));
        }
        for (LocalDate dd : days) {
            for (JsonObject sc : sessions(s, d, dd)) {
                if (period.isEmpty() || str(sc, "subsection_type").equals(period)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("date", dd.toString());
                    o.addProperty("subsection_type", str(sc, "subsection_type"));
                    o.addProperty("registeredfee_fee", str(sc, "registeredfee_fee"));
                    return o;
                }
            }
        }
        return null;
    }

    /** A session's intervals as "HH:mm-HH:mm". */
    static List<String> intervals(JsonObject sc) {
        List<String> out = new ArrayList<>();
        try {
            LocalTime t = LocalTime.parse(str(sc, "start_time"));
            LocalTime stop = LocalTime.parse(str(sc, "stop_time"));
            long step = Math.max(1, (long) Api.num(sc, "interval_time"));
            while (!t.plusMinutes(step).isAfter(stop)) {
                out.add(t + "-" + t.plusMinutes(step));
                t = t.plusMinutes(step);
            }
        } catch (DateTimeParseException e) {
            // a session without readable times has no intervals
        }
        return out;
    }

    /** The interval's free places on that day: its quantity less the bookings. */
    static int free(StubServer s, JsonObject sc, LocalDate day, String interval) {
        int booked = where(s.table("registrations"), r -> str(r, "schedule_id").equals(str(sc, "id"))
                && str(r, "date").equals(day.toString()) && str(r, "interval").equals(interval)).size();
        return Math.max(0, (int) Api.num(sc, "quantity") - booked);
    }

    /** A session of a day with its intervals' free places, as DoctorAppoitmentTimeBean.SchedulingInfo. */
    static JsonObject session(StubServer s, JsonObject sc, LocalDate day) {
        JsonObject o = new JsonObject();
        o.addProperty("scheduling_id", str(sc, "id") + "_" + day);
        o.addProperty("scheduling_week_id", String.valueOf(day.getDayOfWeek().getValue()));
        o.addProperty("scheduling_subsection_id", str(sc, "subsection_type"));
        o.addProperty("physicianid", str(sc, "doctor_id"));
        o.addProperty("date", day.toString());
        o.addProperty("week", String.valueOf(day.getDayOfWeek().getValue()));
        o.addProperty("start_time", str(sc, "start_time"));
        o.addProperty("stop_time", str(sc, "stop_time"));
        o.addProperty("interval_time", str(sc, "interval_time"));
        o.addProperty("quantity", str(sc, "quantity"));
        o.addProperty("registeredfee_id", str(sc, "registeredfee_id"));
        o.addProperty("registeredfee_name", str(sc, "registeredfee_name"));
        o.addProperty("registeredfee_fee", str(sc, "registeredfee_fee"));
        JsonArray list = new JsonArray();
        for (String interval : intervals(sc)) {
            String[] t = interval.split("-");
            JsonObject i = new JsonObject();
            i.addProperty("start", t[0]);
            i.addProperty("end", t[1]);
            i.addProperty("num", String.valueOf(free(s, sc, day, interval)));
            list.add(i);
        }
        o.add("IntervalList", list);
        return o;
    }

    /** The user's family contact that id names, else the error. */
    static JsonObject patient(StubServer s, JsonObject u, String id) {
        JsonObject p = Api.first(s.table("contacts"), c -> str(c, "id").equals(id) && str(c, "user_id").equals(str(u, "user_id")));
        if (p == null) {
            throw new StubServer.ApiError(10003, "请选择就诊人");
        }
        return p;
    }

    /** Stores an unpaid booking of the interval when it still has a free place, else the server's message. */
    static JsonObject book(StubServer s, JsonObject u, JsonObject patient, JsonObject sc, LocalDate day, String interval, String source) {
        if (free(s, sc, day, interval) <= 0) {
            throw new StubServer.ApiError(10006, FULL);
        }
        String id = String.valueOf(s.newId());
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("user_id", str(u, "user_id"));
        r.addProperty("patient_id", str(patient, "id"));
        r.addProperty("doctor_id", str(sc, "doctor_id"));
        r.addProperty("schedule_id", str(sc, "id"));
        r.addProperty("date", day.toString());
        r.addProperty("subsection_type", str(sc, "subsection_type"));
        r.addProperty("interval", interval);
        r.addProperty("registeredfee_name", str(sc, "registeredfee_name"));
        r.addProperty("fee", str(sc, "registeredfee_fee"));
        r.addProperty("status", "0");
        r.addProperty("out_trade_no", "R" + day.toString().replace("-", "") + id);
        r.addProperty("source", source);
        r.addProperty("create_time", System.currentTimeMillis() / 1000);
        s.table("registrations").add(r);
        return r;
    }

    /** The user's booking that id names, else the error. */
    static JsonObject mine(StubServer s, JsonObject u, String id) {
        JsonObject r = Api.first(s.table("registrations"), o -> str(o, "id").equals(id) && str(o, "user_id").equals(str(u, "user_id")));
        if (r == null) {
            throw new StubServer.ApiError(10004, "预约不存在");
        }
        return r;
    }

    static JsonObject payInfo(StubServer s, JsonObject r) {
        JsonObject d = Api.byId(s, "doctors", str(r, "doctor_id"));
        JsonObject o = new JsonObject();
        o.addProperty("registration_id", str(r, "id"));
        o.addProperty("date", str(r, "date"));
        o.addProperty("user_name", str(Api.byId(s, "contacts", str(r, "patient_id")), "name"));
        o.addProperty("patient_id", str(r, "patient_id"));
        o.addProperty("physician_id", str(r, "doctor_id"));
        o.addProperty("department_id", str(d, "keshi_id"));
        o.addProperty("department_name", Keshi.name(s, str(d, "keshi_id")));
        o.addProperty("subsection_type", str(r, "subsection_type"));
        o.addProperty("registeredfee_name", str(r, "registeredfee_name"));
        o.addProperty("registration_amount", str(r, "fee"));
        o.addProperty("registeredfee_aggregate_amount", str(r, "fee"));
        o.addProperty("registration_status", str(r, "status"));
        o.addProperty("create_time", (long) Api.num(r, "create_time"));
        o.addProperty("out_trade_no", str(r, "out_trade_no"));
        return o;
    }

    /** A booking as the user's list shows it. */
    static JsonObject listed(StubServer s, JsonObject r) {
        JsonObject d = Api.byId(s, "doctors", str(r, "doctor_id"));
        LocalDate day = date(str(r, "date"));
        int period = (int) Api.num(r, "subsection_type");
        JsonObject o = new JsonObject();
        o.addProperty("registration_id", str(r, "id"));
        o.addProperty("doctor_name", str(d, "doctor_name"));
        o.addProperty("hospital_name", str(Doctor.hospital(s, d), "name"));
        o.addProperty("department_name", Keshi.name(s, str(d, "keshi_id")));
        o.addProperty("patient_name", str(Api.byId(s, "contacts", str(r, "patient_id")), "name"));
        o.addProperty("date", str(r, "date"));
        o.addProperty("week", day == null ? "" : WEEKS[day.getDayOfWeek().getValue()]);
        o.addProperty("period", period > 0 && period < PERIODS.length ? PERIODS[period] : "");
        o.addProperty("interval", str(r, "interval"));
        o.addProperty("fee", str(r, "fee"));
        o.addProperty("status", str(r, "status"));
        o.addProperty("status_name", str(r, "status").equals("1") ? "已支付" : "待支付");
        o.addProperty("detail_url", StubServer.BASE + "/wap/registration/detail?registration_id=" + str(r, "id"));
        return o;
    }
}
