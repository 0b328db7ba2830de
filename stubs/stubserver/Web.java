package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;

import static stubserver.Api.first;
import static stubserver.Api.str;
import static stubserver.Api.where;

/**
 * The web pages that the app's WebViews load (WebsiteActivity, WebActivity and its pages, SimpleWebActivity). The
 * documents (privacy policy, service agreement, joining, the forum's and the points mall's front pages) are the stored
 * web_pages {path, title, body}; the pages about the user are computed for the user whose login token the uCode cookie
 * carries, and without one they ask the user to log in. Where a page calls the app, it holds the call to the bridge
 * that the WebViews register as "test" (AndroidtoJs) as a javascript: link.
 */
final class Web {

    private Web() {
    }

    static void register(StubServer s) {
        for (JsonElement e : s.table("web_pages")) {
            String path = str(e.getAsJsonObject(), "path");
            s.page(path, req -> {
                JsonObject p = first(s.table("web_pages"), o -> str(o, "path").equals(path));
                StringBuilder b = new StringBuilder();
                for (String para : str(p, "body").split("\n")) {
                    b.append("<p>").append(esc(para)).append("</p>");
                }
                return html(str(p, "title"), b.toString());
            });
        }

        // HospitalDetailActivity's "医院介绍" (SimpleWebActivity): the hospital's stored data.
        s.page("/hospital_about", req -> {
            JsonObject h = Api.byId(s, "hospitals", req.get("id", ""));
            if (h == null) {
                return html("医院介绍", "<p>医院不存在</p>");
            }
            JsonObject d = first(s.table("hospital_details"), o -> str(o, "hospital_id").equals(str(h, "id")));
            return html(str(h, "name"), p(str(h, "type_name") + "医院，累计预约" + str(h, "reg_num") + "人次")
                    + p("地址：" + str(h, "address")) + (d == null ? "" : p("电话：" + str(d, "tel"))
                    + p("门诊时间：" + str(d, "opening_time")) + p("交通：" + str(d, "traffic"))));
        });
        // A recommended doctor's home_page (WebsiteActivity): the doctor, a link to the app's doctor page and hospital.
        s.page("/doctor/home", req -> {
            JsonObject d = Api.byId(s, "doctors", req.get("id", ""));
            if (d == null) {
                return html("医生主页", "<p>医生不存在</p>");
            }
            JsonObject h = Api.byId(s, "hospitals", str(d, "hospital_id"));
            return html(str(d, "doctor_name"), p(str(d, "doctor_title") + " " + str(h, "name")) + p("擅长：" + str(d, "expert"))
                    + call("toDoctorHomePage", "预约挂号", str(d, "id"), str(d, "id")) + call("toHospitalDetail", "所在医院", str(h, "id")));
        });

        // My tab's 实名认证 (MyPassActivity): the user's own contact (is_default) with an ID number is the verified
        // identity; the form sets it.
        s.page("/user/realname", req -> {
            JsonObject u = Api.sessionUserOrNull(s, req);
            if (u == null) {
                return login("实名认证");
            }
            String error = "";
            if ("POST".equals(req.method)) {
                String name = req.get("truename", "").trim();
                String id = req.get("id_card", "").trim();
                error = name.isEmpty() ? "请输入真实姓名" : !id.matches("\\d{17}[\\dXx]") ? "请输入正确的身份证号" : "";
                if (error.isEmpty()) {
                    JsonObject self = self(s, u);
                    if (self == null) {
                        self = new JsonObject();
                        self.addProperty("id", String.valueOf(s.newId()));
                        self.addProperty("user_id", str(u, "user_id"));
                        self.addProperty("is_default", "1");
                        self.addProperty("phone", str(u, "phone"));
                        s.table("contacts").add(self);
                    }
                    self.addProperty("name", name);
                    self.addProperty("post_no", id.toUpperCase());
                }
            }
            JsonObject self = self(s, u);
            String no = str(self, "post_no");
            if (no.isEmpty()) {
                return html("实名认证", p("未认证") + (error.isEmpty() ? "" : p(error))
                        + "<form method=\"post\" action=\"/user/realname?nohead=1&source=android\">"
                        + "<input name=\"truename\" placeholder=\"真实姓名\"><input name=\"id_card\" placeholder=\"身份证号\">"
                        + "<button type=\"submit\">提交认证</button></form>");
            }
            return html("实名认证", p("已认证") + p("姓名：" + str(self, "name"))
                    + p("身份证号：" + no.substring(0, 4) + "**********" + no.substring(no.length() - 4)));
        });
        // 我的等级: the user's level.
        s.page("/jtym/user_level", req -> {
            JsonObject u = Api.sessionUserOrNull(s, req);
            return u == null ? login("我的等级") : html("我的等级", p(str(u, "nickname")) + p("当前等级：" + str(u, "member_level")));
        });
        // 家庭联系人: the user's contacts, each with its edit page, and the add page.
        s.page("/family/index", req -> {
            JsonObject u = Api.sessionUserOrNull(s, req);
            if (u == null) {
                return login("家庭联系人");
            }
            StringBuilder b = new StringBuilder("<ul>");
            for (JsonElement e : Api.sorted(mine(s, u), Comparator.comparing((JsonObject c) -> !"1".equals(str(c, "is_default"))))) {
                JsonObject c = e.getAsJsonObject();
                b.append("<li><a href=\"/family/edit_family.html?id=").append(esc(str(c, "id"))).append("&nohead=1&source=android\">")
                        .append(esc(str(c, "name") + " " + ("2".equals(str(c, "sex")) ? "女" : "男") + " " + str(c, "age") + "岁 " + str(c, "phone")))
                        .append("</a></li>");
            }
            return html("家庭联系人", b + "</ul><a href=\"/family/add_family.html?nohead=1&source=android\">添加家人</a>");
        });
        // The add and edit forms; a stored contact is followed by the link back to the list, which closes the form's
        // screen (MyFamilyContactAddWebViewClient).
        s.page("/family/add_family.html", req -> family(s, req, null));
        s.page("/family/edit_family.html", req -> {
            JsonObject u = Api.sessionUserOrNull(s, req);
            if (u == null) {
                return login("编辑联系人");
            }
            JsonObject c = first(mine(s, u), o -> str(o, "id").equals(req.get("id", "")));
            return c == null ? html("编辑联系人", p("联系人不存在")) : family(s, req, c);
        });
        // 我的病历 of one of the user's contacts.
        s.page("/pomr/index.html", req -> {
            JsonObject u = Api.sessionUserOrNull(s, req);
            if (u == null) {
                return login("我的病历");
            }
            JsonObject c = first(mine(s, u), o -> str(o, "id").equals(req.get("id", "")));
            if (c == null) {
                return html("我的病历", p("联系人不存在"));
            }
            StringBuilder b = new StringBuilder(p(str(c, "name")));
            for (JsonElement e : where(s.table("medical_records"), r -> str(r, "patient_id").equals(str(c, "id")))) {
                JsonObject r = e.getAsJsonObject();
                b.append(p(day(Api.num(r, "visit_time")) + " " + str(Api.byId(s, "hospitals", str(r, "hospital_id")), "name") + " "
                        + str(Api.byId(s, "doctors", str(r, "doctor_id")), "doctor_name") + "：" + str(r, "diagnosis")));
            }
            return html("我的病历", b.toString());
        });
        // 健康档案: one of the user's contacts' basic information, its id in the file's name.
        s.page("/pomr/basic_information/id/*", req -> {
            JsonObject u = Api.sessionUserOrNull(s, req);
            if (u == null) {
                return login("健康档案");
            }
            String id = req.path.substring(req.path.lastIndexOf('/') + 1).replace(".html", "");
            JsonObject c = first(mine(s, u), o -> str(o, "id").equals(id));
            return html("健康档案", c == null ? p("联系人不存在") : p("姓名：" + str(c, "name")) + p("性别：" + ("1".equals(str(c, "sex")) ? "男" : "女"))
                    + p("年龄：" + str(c, "age")) + p("手机号：" + str(c, "phone")));
        });
        // 我的医生: the doctors the user follows.
        s.page("/mydoc/index.html", req -> {
            JsonObject u = Api.sessionUserOrNull(s, req);
            if (u == null) {
                return login("我的医生");
            }
            StringBuilder b = new StringBuilder();
            for (JsonElement e : where(s.table("favorites"), f -> str(f, "user_id").equals(str(u, "user_id")) && str(f, "type").equals("doctor"))) {
                JsonObject d = Api.byId(s, "doctors", str(e.getAsJsonObject(), "target_id"));
                if (d != null) {
                    b.append(call("toDoctorHomePage", str(d, "doctor_name") + " " + str(d, "doctor_title"), str(d, "id"), str(d, "id")));
                }
            }
            return html("我的医生", b.length() == 0 ? p("暂无关注的医生") : b.toString());
        });
        // 就诊记录: the user's bookings; an unpaid one is paid from here, a paid one checks in on arrival.
        s.page("/record/index", req -> {
            JsonObject u = Api.sessionUserOrNull(s, req);
            if (u == null) {
                return login("就诊记录");
            }
            StringBuilder b = new StringBuilder();
            for (JsonElement e : Api.sorted(where(s.table("registrations"), r -> str(r, "user_id").equals(str(u, "user_id"))),
                    Comparator.comparing((JsonObject r) -> str(r, "date")).reversed())) {
                JsonObject r = e.getAsJsonObject();
                boolean paid = "1".equals(str(r, "status"));
                b.append(p(str(r, "date") + " " + str(r, "interval") + " " + str(Api.byId(s, "doctors", str(r, "doctor_id")), "doctor_name")
                        + " " + str(r, "registeredfee_name") + " ¥" + str(r, "fee") + " " + (paid ? "已支付" : "待支付")))
                        .append(booking(r));
            }
            return html("就诊记录", b.length() == 0 ? p("暂无就诊记录") : b.toString());
        });
        // 预约详情 (MyAppointmentDetailActivity, the detail_url of 我的预约): one of the user's bookings.
        s.page("/wap/registration/detail", req -> {
            JsonObject u = Api.sessionUserOrNull(s, req);
            if (u == null) {
                return login("预约详情");
            }
            JsonObject r = first(s.table("registrations"), o -> str(o, "id").equals(req.get("registration_id", ""))
                    && str(o, "user_id").equals(str(u, "user_id")));
            if (r == null) {
                return html("预约详情", p("预约不存在"));
            }
            JsonObject v = Appointment.listed(s, r);
            return html("预约详情", p(str(v, "hospital_name") + " " + str(v, "department_name") + " " + str(v, "doctor_name"))
                    + p("就诊人：" + str(v, "patient_name")) + p(str(v, "date") + " " + str(v, "week") + " " + str(v, "period") + " " + str(v, "interval"))
                    + p(str(v, "status_name") + " ¥" + str(v, "fee")) + booking(r));
        });
        // 我的评论: what the user wrote about doctors and hospitals.
        s.page("/comment/index", req -> {
            JsonObject u = Api.sessionUserOrNull(s, req);
            if (u == null) {
                return login("我的评论");
            }
            String uid = str(u, "user_id");
            StringBuilder b = new StringBuilder();
            for (JsonElement e : where(s.table("doctor_comments"), c -> str(c, "user_id").equals(uid))) {
                b.append(p(str(Api.byId(s, "doctors", str(e.getAsJsonObject(), "doctor_id")), "doctor_name") + "：" + str(e.getAsJsonObject(), "comment")));
            }
            for (JsonElement e : where(s.table("hospital_comments"), c -> str(c, "user_id").equals(uid))) {
                b.append(p(str(Api.byId(s, "hospitals", str(e.getAsJsonObject(), "hospital_id")), "name") + "：" + str(e.getAsJsonObject(), "comment")));
            }
            return html("我的评论", b.length() == 0 ? p("暂无评论") : b.toString());
        });
        // The payment page that a plan's payment opens: the user's latest unpaid plan order (Wallet's plan_pay).
        s.page("/wap/order/paymentorder", req -> {
            JsonObject u = Api.sessionUserOrNull(s, req);
            if (u == null) {
                return login("订单支付");
            }
            JsonObject o = null;
            for (JsonElement e : where(s.table("plan_orders"), x -> str(x, "user_id").equals(str(u, "user_id")) && "0".equals(str(x, "status")))) {
                o = e.getAsJsonObject();
            }
            if (o == null) {
                return html("订单支付", p("暂无待支付订单"));
            }
            return html("订单支付", p(str(Api.byId(s, "plans", str(o, "plan_id")), "plan_name")) + p("订单号：" + str(o, "out_trade_no"))
                    + p("应付金额：¥" + str(o, "total_amount")) + call("pay", "银联支付", str(o, "out_trade_no")));
        });
        // The pay call of that page asks for a UnionPay trade number of an unpaid plan order.
        StubServer.Handler other = s.routes.get("/api/pay/unionpay");
        s.route("/api/pay/unionpay", req -> {
            String no = req.get("out_trade_no", "");
            JsonObject o = first(s.table("plan_orders"), x -> str(x, "out_trade_no").equals(no));
            if (o == null) {
                if (other != null) {
                    return other.handle(req);
                }
                throw new StubServer.ApiError(10004, "订单不存在");
            }
            if (!"0".equals(str(o, "status"))) {
                throw new StubServer.ApiError(10005, "订单已支付");
            }
            JsonObject res = new JsonObject();
            res.addProperty("tn", "TN" + no + s.newId());
            JsonObject out = Api.body();
            out.add("res", res);
            return out;
        });
    }

    /** The add (c null) or edit form of a family contact; its POST stores the contact. */
    private static String family(StubServer s, StubServer.Req req, JsonObject c) {
        String title = c == null ? "添加联系人" : "编辑联系人";
        JsonObject u = Api.sessionUserOrNull(s, req);
        if (u == null) {
            return login(title);
        }
        String error = "";
        if ("POST".equals(req.method)) {
            error = req.get("name", "").trim().isEmpty() ? "请输入姓名" : req.get("phone", "").trim().isEmpty() ? "请输入手机号" : "";
            if (error.isEmpty()) {
                JsonObject to = c;
                if (to == null) {
                    to = new JsonObject();
                    to.addProperty("id", String.valueOf(s.newId()));
                    to.addProperty("user_id", str(u, "user_id"));
                    to.addProperty("is_default", "0");
                    to.addProperty("guardian_phone", "");
                    s.table("contacts").add(to);
                }
                for (String k : new String[]{"name", "sex", "age", "post_no", "phone"}) {
                    to.addProperty(k, req.get(k, "").trim());
                }
                return html(title, p("保存成功") + "<a href=\"/family/index?nohead=1&source=android\">返回家庭联系人</a>");
            }
        }
        StringBuilder b = new StringBuilder(error.isEmpty() ? "" : p(error));
        b.append("<form method=\"post\">");
        for (String[] f : new String[][]{{"name", "姓名"}, {"sex", "性别(1男 2女)"}, {"age", "年龄"}, {"post_no", "身份证号"}, {"phone", "手机号"}}) {
            String v = req.params.containsKey(f[0]) ? req.get(f[0]) : str(c, f[0]);
            b.append("<input name=\"").append(f[0]).append("\" placeholder=\"").append(f[1]).append("\" value=\"").append(esc(v)).append("\">");
        }
        return html(title, b + "<button type=\"submit\">保存</button></form>");
    }

    /** A booking's call: an unpaid one is paid, a paid one checks in on arrival. */
    private static String booking(JsonObject r) {
        return "1".equals(str(r, "status")) ? call("arrival", "到院签到", str(r, "id")) : call("pay", "去支付", str(r, "out_trade_no"));
    }

    /** A stored time in seconds as its day, e.g. 1650000000 gives 2022-04-15. */
    private static String day(double seconds) {
        return java.time.Instant.ofEpochSecond((long) seconds).atZone(java.time.ZoneId.of("Asia/Shanghai")).toLocalDate().toString();
    }

    private static com.google.gson.JsonArray mine(StubServer s, JsonObject u) {
        return where(s.table("contacts"), c -> str(c, "user_id").equals(str(u, "user_id")));
    }

    /** The user's own contact record (is_default 1), or null. */
    private static JsonObject self(StubServer s, JsonObject u) {
        return first(mine(s, u), c -> "1".equals(str(c, "is_default")));
    }

    /** A user page without a session: the bridge's login call. */
    private static String login(String title) {
        return html(title, p("请先登录") + call("toLogin", "去登录"));
    }

    /** A link that calls the app's bridge method with the arguments. */
    private static String call(String method, String text, String... args) {
        StringBuilder a = new StringBuilder();
        for (String arg : args) {
            a.append(a.length() == 0 ? "" : ",").append('\'').append(esc(arg.replace("'", ""))).append('\'');
        }
        return "<p><a href=\"javascript:test." + method + "(" + a + ")\">" + esc(text) + "</a></p>";
    }

    private static String p(String text) {
        return "<p>" + esc(text) + "</p>";
    }

    /** A whole page: the title as heading, then the body. */
    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
