package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.Map;

import static stubserver.Api.body;
import static stubserver.Api.first;
import static stubserver.Api.str;
import static stubserver.Api.strs;
import static stubserver.Api.user;
import static stubserver.Api.where;

/**
 * The My tab: profile changes, head image, password, feedback, log out and account deletion, the app's version,
 * the user's notifications (messages), the doctors the user follows (favorites of type "doctor") and the hospitals
 * the user collected (favorites of type "hospital").
 */
final class My {

    /** Profile fields that info_action may change. */
    static final String[] PROFILE = {"nickname", "truename", "phone", "birthday", "sex", "email", "area",
            "province_id", "city_id", "district_id"};

    private My() {
    }

    static void register(StubServer s) {
        // Answer: the envelope without data (CommonProtocol would take a data object for a new login); ChangePhoneActivity2
        // takes msg "修改成功" as success.
        s.route("/api/user/info_action", req -> {
            JsonObject u = user(s, req);
            String phone = req.get("phone");
            if (phone != null) {
                if (!phone.matches("1[3-9]\\d{9}")) {
                    throw new StubServer.ApiError(10004, "手机号格式不正确");
                }
                if (first(s.table("users"), o -> str(o, "phone").equals(phone) && o != u) != null) {
                    throw new StubServer.ApiError(10005, "该手机号已被使用");
                }
            }
            for (String key : PROFILE) {
                String v = req.get(key);
                if (v != null) {
                    // the profile screen sends the sex as 1 (male) or 2 (female); the profile keeps its name
                    u.addProperty(key, key.equals("sex") ? (v.equals("1") ? "男" : v.equals("2") ? "女" : v) : v);
                }
            }
            return done("修改成功");
        });
        // Answer: ImageBean {status, error, head_img} at the top level; head_img is the path under the app's host.
        s.route("/api/user/head_img", req -> {
            JsonObject u = user(s, req);
            byte[] img = req.files.get("head_img");
            if (img == null || img.length == 0) {
                throw new StubServer.ApiError(10006, "请选择图片");
            }
            String path = "static/head_" + str(u, "user_id") + "_" + s.newId() + ".png";
            u.addProperty("head_img", StubServer.BASE + "/" + path);
            JsonObject out = body();
            out.addProperty("head_img", path);
            return out;
        });
        // Answer: msg on success; a failure carries no msg, since ModifyPasswordActivity takes any msg as success.
        s.route("/api/user/update_password", req -> {
            JsonObject u = user(s, req);
            if (!str(u, "password").equalsIgnoreCase(req.get("old_password", ""))) {
                JsonObject out = StubServer.fail(10007, "原密码错误");
                out.remove("msg");
                return out;
            }
            u.addProperty("password", req.get("new_password", "").toLowerCase());
            return done("密码修改成功");
        });
        s.route("/api/user/opinion", req -> {
            JsonObject u = user(s, req);
            String content = req.get("content", "").trim();
            if (content.isEmpty()) {
                throw new StubServer.ApiError(10008, "请填写反馈内容");
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(s.newId()));
            o.addProperty("user_id", str(u, "user_id"));
            o.addProperty("content", content);
            o.addProperty("contact", req.get("contact", ""));
            o.addProperty("add_time", System.currentTimeMillis() / 1000);
            s.table("opinions").add(o);
            return done("提交成功");
        });
        // Logging out ends the session that login began; a user that is gone (deleted) is already logged out.
        s.route("/api/user_center/logout", req -> {
            String id = req.get("user_id", "");
            JsonObject u = first(s.table("users"), o -> str(o, "user_id").equals(id));
            if (u != null) {
                u.remove("token");
            }
            return done("退出成功");
        });
        // Answer: ResultBean {status, msg}. The account of that phone, when it is the session's own, is removed with
        // every record that names its user_id.
        s.route("/api/user_center/del_user", req -> {
            String phone = req.get("phone", "");
            JsonObject u = Api.sessionUserOrNull(s, req);
            if (u == null || !str(u, "phone").equals(phone)) {
                throw new StubServer.ApiError(StubServer.NOT_LOGGED_IN, "请先登录");
            }
            String uid = str(u, "user_id");
            for (Map.Entry<String, JsonElement> e : s.db.entrySet()) {
                if (e.getValue().isJsonArray()) {
                    JsonArray t = e.getValue().getAsJsonArray();
                    for (int i = t.size() - 1; i >= 0; i--) {
                        if (t.get(i).isJsonObject() && str(t.get(i).getAsJsonObject(), "user_id").equals(uid)) {
                            t.remove(i);
                        }
                    }
                }
            }
            return done("账号已注销");
        });
        // Answer: UpgradeResultBean {status, data:{ver_num, appfile}}: the version held for that type (2 = Android).
        s.route("/api/app_version/get_version", req -> {
            String type = req.get("type", "");
            JsonObject v = first(s.table("app_versions"), o -> str(o, "type").equals(type));
            if (v == null) {
                throw new StubServer.ApiError(10009, "暂无版本信息");
            }
            JsonObject data = new JsonObject();
            data.add("ver_num", v.get("ver_num"));
            data.add("appfile", v.get("appfile"));
            JsonObject out = body();
            out.add("data", data);
            return out;
        });
        // Answer: MessageBox {status, message_list:[{id, send_title, send_content, send_time, is_readed}]}, the user's
        // notifications of that type (all types when none is sent), newest first, one page.
        s.route("/api/user/message_list", req -> {
            String uid = str(user(s, req), "user_id");
            String type = req.get("type", "");
            JsonArray mine = Api.sorted(where(s.table("messages"),
                            m -> str(m, "user_id").equals(uid) && (type.isEmpty() || str(m, "type").equals(type))),
                    Comparator.comparing((JsonObject m) -> str(m, "send_time")).reversed());
            JsonArray list = new JsonArray();
            for (JsonElement e : Api.page(mine, req.getInt("page", 1), Api.pageSize(req))) {
                list.add(Api.view(e.getAsJsonObject(), "user_id", "type"));
            }
            JsonObject out = body();
            out.add("message_list", list);
            return out;
        });
        // Answer: MessageDetailBean {status, message:{send_title, send_content, send_time}}; reading it marks it read.
        s.route("/api/user/message_info", req -> {
            String uid = str(user(s, req), "user_id");
            String id = req.get("id", "");
            JsonObject m = first(s.table("messages"), o -> str(o, "id").equals(id) && str(o, "user_id").equals(uid));
            if (m == null) {
                throw new StubServer.ApiError(10010, "消息不存在");
            }
            m.addProperty("is_readed", "1");
            JsonObject out = body();
            out.add("message", Api.view(m, "user_id", "type", "is_readed"));
            return out;
        });
        // Answer: {status, doctor_list:[DoctorBean]}: the doctors among the user's favorites, one page.
        s.route("/api/user/doctor_follow_list", req -> {
            String uid = str(user(s, req), "user_id");
            JsonArray follows = where(s.table("favorites"), f -> str(f, "user_id").equals(uid) && str(f, "type").equals("doctor"));
            JsonArray list = new JsonArray();
            for (JsonElement f : Api.page(follows, req.getInt("page", 1), Api.pageSize(req))) {
                JsonObject d = Api.byId(s, "doctors", str(f.getAsJsonObject(), "target_id"));
                if (d != null) {
                    list.add(doctor(s, d));
                }
            }
            JsonObject out = body();
            out.add("doctor_list", list);
            return out;
        });
        // Answer: {status, page_total, hospital_list:[HospitalInfo]} (HospitalListBean, as the hospital lists): the
        // hospitals among the user's favorites, one page (MyCollectionActivity).
        s.route("/api/user/hospital_collect_list", req -> {
            String uid = str(user(s, req), "user_id");
            JsonArray collected = new JsonArray();
            for (JsonElement f : where(s.table("favorites"), f -> str(f, "user_id").equals(uid) && str(f, "type").equals("hospital"))) {
                JsonObject h = Api.byId(s, "hospitals", str(f.getAsJsonObject(), "target_id"));
                if (h != null) {
                    collected.add(Hospital.view(s, h, req));
                }
            }
            int size = Api.pageSize(req);
            JsonObject out = body();
            out.addProperty("page_total", Api.pages(collected, size));
            out.add("hospital_list", Api.page(collected, req.getInt("page", 1), size));
            return out;
        });
        s.route("/api/user/cancel_doctor_follow", req -> {
            String uid = str(user(s, req), "user_id");
            String doctor = req.get("doctor_id", "");
            JsonObject f = first(s.table("favorites"),
                    o -> str(o, "user_id").equals(uid) && str(o, "type").equals("doctor") && str(o, "target_id").equals(doctor));
            if (f == null) {
                throw new StubServer.ApiError(10011, "未关注该医生");
            }
            s.table("favorites").remove(f);
            return done("已取消关注");
        });
    }

    /** The envelope of a success with its message and no data. */
    static JsonObject done(String msg) {
        JsonObject out = StubServer.ok(JsonNull.INSTANCE);
        out.addProperty("msg", msg);
        return out;
    }

    /** DoctorBean's fields of a stored doctor: its name, picture, title, chat id and the diseases it treats. */
    static JsonObject doctor(StubServer s, JsonObject d) {
        JsonObject out = new JsonObject();
        out.addProperty("id", str(d, "id"));
        out.addProperty("truename", str(d, "doctor_name"));
        out.addProperty("name", str(d, "doctor_name"));
        out.addProperty("head_img", str(d, "doctor_thumb"));
        out.addProperty("positional", str(d, "positional"));
        out.addProperty("good_at", str(d, "good_at"));
        out.addProperty("sex", str(d, "doctor_sex"));
        out.addProperty("phone", str(d, "hx_id"));
        JsonArray diseases = new JsonArray();
        for (String id : strs(d, "disease_ids")) {
            JsonObject dis = Api.byId(s, "diseases", id);
            if (dis != null) {
                JsonObject b = new JsonObject();
                b.addProperty("id", id);
                b.addProperty("name", str(dis, "name"));
                diseases.add(b);
            }
        }
        out.add("disease_list", diseases);
        return out;
    }
}
