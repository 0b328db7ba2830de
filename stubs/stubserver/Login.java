package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

import static stubserver.Api.first;
import static stubserver.Api.str;

/**
 * Registration and password reset with an SMS code (login itself is Api.User). The code that register_sms or
 * findpwd_sms issues is kept in sms_codes, one per phone and purpose, and printed on the server's console in place
 * of the text message; register and findpwd take it once. The app reads each answer as ResponseBean and shows its
 * msg or error; no answer carries data, so the app's stored user_id and token stay as they are.
 */
final class Login {

    private static final SecureRandom RANDOM = new SecureRandom();

    private Login() {
    }

    static void register(StubServer s) {
        s.route("/api/user_center/register_sms", req -> {
            String phone = phone(req);
            if (user(s, phone) != null) {
                throw new StubServer.ApiError(10004, "该手机号已注册");
            }
            return sent(issue(s, phone, "register"));
        });
        // The password arrives as the MD5 hex the app makes of it (DES.md5), and is stored so.
        s.route("/api/user_center/register", req -> {
            String phone = phone(req);
            String password = password(req);
            if (user(s, phone) != null) {
                throw new StubServer.ApiError(10004, "该手机号已注册");
            }
            take(s, phone, "register", req.get("sms_code", ""));
            int id = 0;
            for (JsonElement e : s.table("users")) {
                id = Math.max(id, (int) Api.num(e.getAsJsonObject(), "user_id"));
            }
            JsonObject u = new JsonObject();
            u.addProperty("user_id", String.valueOf(id + 1));
            u.addProperty("phone", phone);
            u.addProperty("password", password);
            u.addProperty("im_number", "kwu" + phone);
            u.addProperty("nickname", "");
            u.addProperty("head_img", "");
            u.addProperty("balance", "0.00");
            u.addProperty("member_level", "普通会员");
            u.addProperty("register_system", req.get("register_system", ""));
            u.addProperty("reg_time", System.currentTimeMillis() / 1000);
            s.table("users").add(u);
            return answer("注册成功");
        });
        s.route("/api/user_center/findpwd_sms", req -> {
            String phone = phone(req);
            if (user(s, phone) == null) {
                throw new StubServer.ApiError(10006, "该手机号未注册");
            }
            return sent(issue(s, phone, "findpwd"));
        });
        s.route("/api/user_center/findpwd", req -> {
            String phone = phone(req);
            String password = password(req);
            JsonObject u = user(s, phone);
            if (u == null) {
                throw new StubServer.ApiError(10006, "该手机号未注册");
            }
            take(s, phone, "findpwd", req.get("code", ""));
            u.addProperty("password", password);
            return answer("密码已重置，请重新登录");
        });
    }

    private static String phone(StubServer.Req req) {
        String phone = req.get("phone", "").trim();
        if (phone.isEmpty()) {
            throw new StubServer.ApiError(10002, "请输入手机号");
        }
        return phone;
    }

    private static String password(StubServer.Req req) {
        String password = req.get("password", "");
        if (password.isEmpty()) {
            throw new StubServer.ApiError(10003, "请输入密码");
        }
        return password;
    }

    private static JsonObject user(StubServer s, String phone) {
        return first(s.table("users"), o -> str(o, "phone").equals(phone));
    }

    /** A new six-digit code for the phone and purpose, replacing the one issued before. */
    private static String issue(StubServer s, String phone, String type) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JsonObject sms = first(s.table("sms_codes"), o -> str(o, "phone").equals(phone) && str(o, "type").equals(type));
        if (sms == null) {
            sms = new JsonObject();
            sms.addProperty("phone", phone);
            sms.addProperty("type", type);
            s.table("sms_codes").add(sms);
        }
        sms.addProperty("code", code);
        sms.addProperty("time", System.currentTimeMillis() / 1000);
        System.out.println("stub server: SMS to " + phone + " (" + type + "): code " + code);
        return phone;
    }

    /** Uses up the code issued to the phone for that purpose; another code, or none issued, fails. */
    private static void take(StubServer s, String phone, String type, String code) {
        JsonObject sms = first(s.table("sms_codes"), o -> str(o, "phone").equals(phone) && str(o, "type").equals(type));
        if (code.trim().isEmpty()) {
            throw new StubServer.ApiError(10007, "请输入短信验证码");
        }
        if (sms == null || !str(sms, "code").equals(code.trim())) {
            throw new StubServer.ApiError(10005, "验证码错误");
        }
        s.table("sms_codes").remove(sms);
    }

    private static JsonObject sent(String phone) {
        return answer("验证码已发送至" + phone.substring(0, Math.min(3, phone.length())) + "****"
                + phone.substring(Math.max(0, phone.length() - 4)));
    }

    private static JsonObject answer(String msg) {
        JsonObject o = StubServer.ok(JsonNull.INSTANCE);
        o.addProperty("msg", msg);
        return o;
    }
}
