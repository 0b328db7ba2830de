package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Set;

import static stubserver.Api.body;
import static stubserver.Api.first;
import static stubserver.Api.num;
import static stubserver.Api.str;
import static stubserver.Api.strs;
import static stubserver.Api.user;
import static stubserver.Api.where;

/**
 * The hospital and doctor pages: a hospital's details (hospital_details adds phone, opening hours and traffic to a
 * stored hospital), its departments and doctors, collecting it (favorites of type "hospital"), its comments
 * (hospital_comments, pictures from uploads), community records of new hospitals, and a doctor's page: details,
 * follow (favorites of type "doctor"), comments (doctor_comments) and online consultations (doctor_asks).
 */
final class HospitalPage {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** Comments per page of hospital_comment_list (the app counts its pages by 10). */
    static final int COMMENT_PAGE = 10;

    private HospitalPage() {
    }

    static void register(StubServer s) {
        // Answer: HospitalIntroduceBean01, the hospital's fields at the top level; its one reader,
        // HospitalDetailActivity, takes longitude as the latitude and latitude as the longitude.
        s.route("/api/hospital/hospital_info2", req -> {
            JsonObject h = hospital(s, req);
            JsonObject out = body();
            out.addProperty("name", str(h, "name"));
            out.addProperty("thumb", str(h, "thumb"));
            out.addProperty("address", str(h, "address"));
            out.addProperty("tel", str(details(s, h), "tel"));
            out.addProperty("longitude", str(h, "posy"));
            out.addProperty("latitude", str(h, "posx"));
            return out;
        });
        // Answer: HospitalIntroduceBean {hospital_info:{...}, hospital_comment:[all, newest first], hospital_comment_count}.
        s.route("/api/hospital/hospital_info", req -> {
            JsonObject h = hospital(s, req);
            JsonObject d = details(s, h);
            JsonObject info = new JsonObject();
            info.addProperty("name", str(h, "name"));
            info.addProperty("star", str(h, "star"));
            info.addProperty("province", str(Api.byId(s, "areas", str(h, "province_id")), "name"));
            info.addProperty("city_name", str(Api.byId(s, "areas", str(h, "city_id")), "name"));
            info.addProperty("address", str(h, "address"));
            for (String key : new String[]{"tel", "opening_time", "traffic"}) {
                info.addProperty(key, str(d, key));
            }
            info.addProperty("keshi", String.join(" ", names(s, keshis(s, h))));
            info.addProperty("disease", diseases(s, h));
            JsonArray comments = new JsonArray();
            for (JsonElement c : comments(s, str(h, "id"))) {
                comments.add(comment(s, c.getAsJsonObject()));
            }
            JsonObject out = body();
            out.add("hospital_info", info);
            out.add("hospital_comment", comments);
            out.addProperty("hospital_comment_count", String.valueOf(comments.size()));
            return out;
        });
        // Answer: HisHospitalDepartmentListBean {keshi_list:[{keshi_id, department_name}]}: the departments the
        // hospital offers, its own and those of its doctors.
        s.route("/api/hospital/keshi_list", req -> {
            JsonObject h = hospital(s, req);
            JsonArray list = new JsonArray();
            for (String k : keshis(s, h)) {
                JsonObject o = new JsonObject();
                o.addProperty("keshi_id", k);
                o.addProperty("department_name", Keshi.name(s, k));
                list.add(o);
            }
            JsonObject out = body();
            out.add("keshi_list", list);
            return out;
        });
        // Answer: DoctorListResponseVo {doctor_count, total_page, doctor_list:[DoctorItemVo]} of the doctors that
        // match hospital_id, keshi_id, disease_id and the Find filters (Doctor.search); doctor_list is in Appointment.
        s.route("/api/doctor/all_doctor_list", req -> doctors(s, req));
        // Answer: CornerHospitalBean {msg}: the first call collects the hospital ("收藏成功"), the next one
        // takes it back ("取消收藏成功").
        s.route("/api/hospital/hospital_collect", req -> {
            String uid = str(user(s, req), "user_id");
            String id = str(hospital(s, req), "id");
            JsonObject f = first(s.table("favorites"),
                    o -> str(o, "user_id").equals(uid) && str(o, "type").equals("hospital") && str(o, "target_id").equals(id));
            JsonObject out = body();
            if (f == null) {
                JsonObject n = new JsonObject();
                n.addProperty("id", String.valueOf(s.newId()));
                n.addProperty("user_id", uid);
                n.addProperty("type", "hospital");
                n.addProperty("target_id", id);
                s.table("favorites").add(n);
                out.addProperty("msg", "收藏成功");
            } else {
                s.table("favorites").remove(f);
                out.addProperty("msg", "取消收藏成功");
            }
            return out;
        });
        // Answer: HospitalCommentListBean {hospital_count, hospital_comment:[HospitalCommentBean]}, one page of 10,
        // newest first; without a hospital_id, the comments of the user whose session came with the request.
        s.route("/api/hospital/hospital_comment_list", req -> {
            JsonArray all;
            if (req.get("hospital_id", "").isEmpty()) {
                String uid = str(Api.sessionUser(s, req), "user_id");
                all = Api.sorted(where(s.table("hospital_comments"), c -> str(c, "user_id").equals(uid)), newest());
            } else {
                all = comments(s, str(hospital(s, req), "id"));
            }
            JsonArray list = new JsonArray();
            for (JsonElement c : Api.page(all, req.getInt("page", 1), COMMENT_PAGE)) {
                list.add(comment(s, c.getAsJsonObject()));
            }
            JsonObject out = body();
            out.addProperty("hospital_count", all.size());
            out.add("hospital_comment", list);
            return out;
        });
        // Stores the logged-in user's comment on the hospital; comment_file is the ids of uploaded pictures.
        // One comment per user and hospital ("已进行过评论", which DoCommentActivity reads).
        s.route("/api/hospital/hospital_comment", req -> {
            String uid = str(user(s, req), "user_id");
            String id = str(hospital(s, req), "id");
            String text = req.get("comment", "").trim();
            if (text.isEmpty()) {
                throw new StubServer.ApiError(10031, "评论内容不能为空");
            }
            if (num(toObject(req), "hospital_score") <= 0) {
                throw new StubServer.ApiError(10032, "请给医院评星级");
            }
            if (first(s.table("hospital_comments"), c -> str(c, "user_id").equals(uid) && str(c, "hospital_id").equals(id)) != null) {
                throw new StubServer.ApiError(10033, "已进行过评论");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(s.newId()));
            c.addProperty("hospital_id", id);
            c.addProperty("user_id", uid);
            c.addProperty("hospital_score", Math.round(num(toObject(req), "hospital_score")));
            c.addProperty("service_score", Math.round(num(toObject(req), "service_score")));
            c.addProperty("disease", req.get("disease", ""));
            c.addProperty("treat", req.get("treat", ""));
            c.addProperty("comment", text);
            c.addProperty("comment_file", req.get("comment_file", ""));
            c.addProperty("add_time", LocalDateTime.now().format(TIME));
            s.table("hospital_comments").add(c);
            return My.done("评论成功");
        });
        // Answer: ImageBean {status, error, id} (and the picture's url): the uploaded file is stored in uploads.
        s.route("/api/file/action_img", req -> {
            byte[] img = req.files.isEmpty() ? null : req.files.values().iterator().next();
            if (img == null || img.length == 0) {
                throw new StubServer.ApiError(10034, "请选择图片");
            }
            String id = String.valueOf(s.newId());
            JsonObject u = new JsonObject();
            u.addProperty("id", id);
            u.addProperty("name", req.get("img", req.fileName == null ? "" : req.fileName));
            u.addProperty("size", img.length);
            u.addProperty("url", StubServer.BASE + "/static/upload_" + id + ".png");
            s.table("uploads").add(u);
            JsonObject out = body();
            out.addProperty("id", id);
            out.addProperty("url", str(u, "url"));
            return out;
        });
        // Stores a community record as a hospital of the lists; img_list is the ids of uploaded pictures.
        s.route("/api/hospital/hospital_add", req -> {
            String name = req.get("name", "").trim();
            if (name.isEmpty() || req.get("province_id", "").isEmpty() || req.get("city_id", "").isEmpty()) {
                throw new StubServer.ApiError(10035, "请填写社区名字并选择省市");
            }
            String id = String.valueOf(s.newId());
            JsonObject h = new JsonObject();
            h.addProperty("id", id);
            h.addProperty("name", name);
            JsonArray images = new JsonArray();
            for (String u : urls(s, req.get("img_list", ""))) {
                images.add(u);
            }
            h.addProperty("thumb", images.size() > 0 ? images.get(0).getAsString() : "");
            h.addProperty("address", req.get("address", ""));
            h.addProperty("province_id", req.get("province_id"));
            h.addProperty("city_id", req.get("city_id"));
            h.add("keshi_ids", new JsonArray());
            h.add("images", images);
            h.addProperty("principal", req.get("principal", ""));
            h.addProperty("contact", req.get("contact", ""));
            h.addProperty("keshi", req.get("keshi", ""));
            h.addProperty("disease", req.get("disease", ""));
            s.table("hospitals").add(h);
            JsonObject d = new JsonObject();
            d.addProperty("hospital_id", id);
            d.addProperty("tel", req.get("tel", ""));
            d.addProperty("opening_time", req.get("opening_time", ""));
            d.addProperty("traffic", req.get("traffic", ""));
            s.table("hospital_details").add(d);
            return My.done("提交成功");
        });
        // Answer: {doctor_info: DoctorBean} (DoctorDetailProtocol): name is the doctor's hospital, the scores are
        // the share of the top score that its comments give.
        s.route("/api/doctor_list/info", req -> {
            JsonObject d = doctor(s, req.get("doctor_id", ""));
            JsonObject info = My.doctor(s, d);
            info.addProperty("name", str(Doctor.hospital(s, d), "name"));
            info.addProperty("introduction", str(d, "detail"));
            info.addProperty("keshi", Keshi.name(s, str(d, "keshi_id")));
            info.addProperty("hospital_score", Math.round(average(s, d, "effect_score") * 20));
            info.addProperty("service_score", Math.round(average(s, d, "service_score") * 20));
            JsonObject out = body();
            out.add("doctor_info", info);
            return out;
        });
        // Answer: {comment_count, comment_list:[DoctorCommList]} (DoctorCommListProtocol), a page, newest first.
        s.route("/api/doctor_list/comment_list", req -> {
            JsonObject d = doctor(s, req.get("doctor_id", ""));
            JsonArray all = Doctor.comments(s, d);
            JsonArray list = new JsonArray();
            for (JsonElement e : Api.page(all, req.getInt("page", 1), Api.pageSize(req))) {
                JsonObject c = e.getAsJsonObject();
                String uid = str(c, "user_id");
                JsonObject o = new JsonObject();
                o.addProperty("user_name", name(first(s.table("users"), u -> str(u, "user_id").equals(uid))));
                o.addProperty("comment", str(c, "comment"));
                o.addProperty("add_time", time(c));
                o.addProperty("effect_score", str(c, "effect_score"));
                o.addProperty("service_score", str(c, "service_score"));
                list.add(o);
            }
            JsonObject out = body();
            out.addProperty("comment_count", String.valueOf(all.size()));
            out.add("comment_list", list);
            return out;
        });
        // Answer: {ask:{ask_count, ask_list:[RecordList]}} (OnlineConsultRecordListProtocol): the doctor's online
        // consultations, newest first.
        s.route("/api/doctor_list/ask_list", req -> {
            String id = str(doctor(s, req.get("doctor_id", "")), "id");
            JsonArray list = Api.sorted(where(s.table("doctor_asks"), a -> str(a, "doctor_id").equals(id)),
                    Comparator.comparing((JsonObject a) -> str(a, "created")).reversed());
            JsonArray asks = new JsonArray();
            for (JsonElement e : list) {
                JsonObject a = Api.view(e.getAsJsonObject());
                a.addProperty("ask_id", str(a, "id"));
                a.addProperty("uid_doctor", id);
                asks.add(a);
            }
            JsonObject ask = new JsonObject();
            ask.addProperty("ask_count", String.valueOf(asks.size()));
            ask.add("ask_list", asks);
            JsonObject out = body();
            out.add("ask", ask);
            return out;
        });
        // The logged-in user follows the doctor (a favorite of type "doctor"); following again keeps the one favorite.
        s.route("/api/user/doctor_follow", req -> {
            String uid = str(user(s, req), "user_id");
            String id = str(doctor(s, req.get("doctor_id", "")), "id");
            if (follows(s, uid, id)) {
                return My.done("已关注");
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", String.valueOf(s.newId()));
            f.addProperty("user_id", uid);
            f.addProperty("type", "doctor");
            f.addProperty("target_id", id);
            s.table("favorites").add(f);
            return My.done("关注成功");
        });
        // Answer: CheckAttentionBean {msg}: "1" when the user of the session follows the doctor, else "0".
        s.route("/api/user/doctor_follow_info", req -> {
            String uid = str(Api.sessionUser(s, req), "user_id");
            String id = str(doctor(s, req.get("doctor_id", "")), "id");
            JsonObject out = body();
            out.addProperty("msg", follows(s, uid, id) ? "1" : "0");
            return out;
        });
        // Stores the logged-in user's scores and comment on the doctor: hospital_score (VoteForDoctorActivity) or
        // skill_score (the chat's comment) is the effect score, 1 to 5.
        s.route("/api/user/doctor_comment", req -> {
            String uid = str(user(s, req), "user_id");
            // a consult chat's evaluation names the doctor by its chat id (hx_id)
            JsonObject byChat = first(s.table("doctors"), d -> str(d, "hx_id").equals(req.get("doctor_id", "")));
            String id = str(byChat != null ? byChat : doctor(s, req.get("doctor_id", "")), "id");
            int effect = req.getInt("hospital_score", req.getInt("skill_score", 0));
            int service = req.getInt("service_score", 0);
            if (effect < 1 || effect > 5 || service < 1 || service > 5) {
                throw new StubServer.ApiError(10037, "请打分");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(s.newId()));
            c.addProperty("doctor_id", id);
            c.addProperty("user_id", uid);
            c.addProperty("effect_score", effect);
            c.addProperty("service_score", service);
            c.addProperty("add_time", System.currentTimeMillis() / 1000);
            c.addProperty("comment", req.get("comment", "").trim());
            c.addProperty("order_id", req.get("order_id", ""));
            s.table("doctor_comments").add(c);
            return My.done("评价成功");
        });
    }

    /** The request's parameters as a record, to read numbers from them. */
    static JsonObject toObject(StubServer.Req req) {
        JsonObject o = new JsonObject();
        req.params.forEach(o::addProperty);
        return o;
    }

    /** The hospital that hospital_id names, or the error the app shows. */
    static JsonObject hospital(StubServer s, StubServer.Req req) {
        JsonObject h = Api.byId(s, "hospitals", req.get("hospital_id", ""));
        if (h == null) {
            throw new StubServer.ApiError(10030, "医院不存在");
        }
        return h;
    }

    static JsonObject details(StubServer s, JsonObject h) {
        String id = str(h, "id");
        return first(s.table("hospital_details"), d -> str(d, "hospital_id").equals(id));
    }

    static JsonObject doctor(StubServer s, String id) {
        JsonObject d = Api.byId(s, "doctors", id);
        if (d == null) {
            throw new StubServer.ApiError(10040, "医生不存在");
        }
        return d;
    }

    static boolean follows(StubServer s, String uid, String doctorId) {
        return first(s.table("favorites"), f -> str(f, "user_id").equals(uid) && str(f, "type").equals("doctor")
                && str(f, "target_id").equals(doctorId)) != null;
    }

    /** The departments a hospital offers: its own, then those of its doctors. */
    static Set<String> keshis(StubServer s, JsonObject h) {
        Set<String> ids = new LinkedHashSet<>(strs(h, "keshi_ids"));
        String id = str(h, "id");
        for (JsonElement d : where(s.table("doctors"), o -> str(o, "hospital_id").equals(id))) {
            ids.add(str(d.getAsJsonObject(), "keshi_id"));
        }
        return ids;
    }

    static java.util.List<String> names(StubServer s, Set<String> keshis) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (String k : keshis) {
            out.add(Keshi.name(s, k));
        }
        return out;
    }

    /** The names of the diseases that the hospital treats (Hospital.treats), or what its record says. */
    static String diseases(StubServer s, JsonObject h) {
        if (!str(h, "disease").isEmpty()) {
            return str(h, "disease");
        }
        java.util.List<String> out = new java.util.ArrayList<>();
        for (JsonElement e : s.table("diseases")) {
            JsonObject d = e.getAsJsonObject();
            if (Hospital.treats(s, h, str(d, "id"))) {
                out.add(str(d, "name"));
            }
        }
        return String.join(" ", out);
    }

    static Comparator<JsonObject> newest() {
        return Comparator.comparing((JsonObject c) -> str(c, "add_time")).reversed();
    }

    static JsonArray comments(StubServer s, String hospitalId) {
        return Api.sorted(where(s.table("hospital_comments"), c -> str(c, "hospital_id").equals(hospitalId)), newest());
    }

    /** The addresses of the uploaded pictures whose ids the text lists, comma separated. */
    static java.util.List<String> urls(StubServer s, String ids) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject u = Api.byId(s, "uploads", id.trim());
            if (u != null) {
                out.add(str(u, "url"));
            }
        }
        return out;
    }

    /** HospitalCommentBean: the stored comment with its writer and its pictures' addresses. */
    static JsonObject comment(StubServer s, JsonObject c) {
        JsonObject out = Api.view(c, "disease", "treat");
        String uid = str(c, "user_id");
        JsonObject u = first(s.table("users"), o -> str(o, "user_id").equals(uid));
        JsonObject user = new JsonObject();
        user.addProperty("nick_name", str(u, "nickname"));
        user.addProperty("head_img", str(u, "head_img"));
        user.addProperty("user_headimg", str(u, "head_img"));
        out.add("comment_user", user);
        JsonArray files = new JsonArray();
        urls(s, str(c, "comment_file")).forEach(files::add);
        out.add("file_comment", files);
        return out;
    }

    /** A commenter's name: the nickname or, with none, the phone masked as PhoneConsultActivity shows it (123****8901). */
    static String name(JsonObject u) {
        String phone = str(u, "phone");
        return !str(u, "nickname").isEmpty() ? str(u, "nickname")
                : phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** A doctor_comment's time as the app shows it (stored as seconds or as text). */
    static String time(JsonObject c) {
        String t = str(c, "add_time");
        if (t.matches("\\d+")) {
            return LocalDateTime.ofInstant(Instant.ofEpochSecond(Long.parseLong(t)), ZoneId.systemDefault()).format(TIME);
        }
        return t;
    }

    /** The average of a score of the doctor's comments, 0 without any. */
    static double average(StubServer s, JsonObject d, String key) {
        JsonArray all = Doctor.comments(s, d);
        double sum = 0;
        for (JsonElement c : all) {
            sum += num(c.getAsJsonObject(), key);
        }
        return all.size() == 0 ? 0 : sum / all.size();
    }

    /** One page of the doctors that match, as DoctorListResponseVo. */
    static JsonObject doctors(StubServer s, StubServer.Req req) {
        String hospitalId = req.get("hospital_id", "");
        JsonArray found = where(Doctor.search(s, req), d -> hospitalId.isEmpty() || str(d, "hospital_id").equals(hospitalId));
        int size = Api.pageSize(req);
        JsonArray list = new JsonArray();
        for (JsonElement e : Api.page(found, req.getInt("page", 1), size)) {
            JsonObject d = item(s, e.getAsJsonObject());
            d.addProperty("date", req.get("scheduling_date", ""));
            list.add(d);
        }
        JsonObject out = body();
        out.addProperty("doctor_count", found.size());
        out.addProperty("total_page", Api.pages(found, size));
        out.add("doctor_list", list);
        return out;
    }

    /** DoctorItemVo / DoctorInfo: a doctor with its hospital's and department's fields and its scores. */
    static JsonObject item(StubServer s, JsonObject d) {
        JsonObject h = Doctor.hospital(s, d);
        JsonObject o = new JsonObject();
        o.addProperty("doctor_id", str(d, "id"));
        o.addProperty("doctor_his_uid", str(d, "id"));
        o.addProperty("hospital_id", str(h, "id"));
        o.addProperty("hospital_name", str(h, "name"));
        o.addProperty("hospital_thumb", str(h, "thumb"));
        o.addProperty("hospital_address", str(h, "address"));
        o.addProperty("hospital_tel", str(details(s, h), "tel"));
        o.addProperty("hospital_longitude", str(h, "posx"));
        o.addProperty("hospital_latitude", str(h, "posy"));
        o.addProperty("hospital_level_name", str(h, "type_name"));
        o.addProperty("doctor_title", str(d, "doctor_title"));
        o.addProperty("doctor_post", str(d, "doctor_post"));
        o.addProperty("doctor_sex", str(d, "doctor_sex"));
        o.addProperty("doctor_department_id", str(d, "keshi_id"));
        o.addProperty("doctor_department", Keshi.name(s, str(d, "keshi_id")));
        o.addProperty("doctor_expert", str(d, "expert"));
        o.addProperty("doctor_introduce", str(d, "detail"));
        o.addProperty("doctor_truename", str(d, "doctor_name"));
        o.addProperty("doctor_effect_score", String.valueOf(Math.round(average(s, d, "effect_score") * 10) / 10.0));
        o.addProperty("doctor_service_score", String.valueOf(Math.round(average(s, d, "service_score") * 10) / 10.0));
        o.addProperty("picture", str(d, "doctor_thumb"));
        o.addProperty("registeredfee_fee", str(d, "fee_1"));
        return o;
    }
}
