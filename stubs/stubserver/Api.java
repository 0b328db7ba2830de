package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The backend stand-in's endpoints, by area. Each handler reads the stored collections and the request's
 * parameters and answers in the shape that the app's parser for that endpoint reads. Users, contacts and areas are
 * nested here; the other areas have a file each (Slide, Keshi, Doctor, Hospital, Live).
 */
final class Api {

    /** Page size when the request names none. */
    static final int PAGE_SIZE = 10;

    private Api() {
    }

    static void register(StubServer s) {
        User.register(s);
        Contact.register(s);
        Area.register(s);
        Slide.register(s);
        Keshi.register(s);
        Doctor.register(s);
        Hospital.register(s);
        Live.register(s);
        News.register(s);
        Login.register(s);
        Store.register(s);
        My.register(s);
        Wallet.register(s);
        Home.register(s);
        Find.register(s);
        Records.register(s);
        Consult.register(s);
        Appointment.register(s);
        HospitalPage.register(s);
        Patient.register(s);
        Chat.register(s);
        Web.register(s);
        Place.register(s);
    }

    /** Records of a collection that match, in stored order. */
    static JsonArray where(JsonArray table, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table) {
            if (test.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    static JsonObject first(JsonArray table, Predicate<JsonObject> test) {
        JsonArray found = where(table, test);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** The record of that collection whose "id" is id, or null. */
    static JsonObject byId(StubServer s, String table, String id) {
        return first(s.table(table), o -> str(o, "id").equals(id));
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The values of a stored list field as text ("keshi_ids": [11, 12] gives "11", "12"). */
    static List<String> strs(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    /** One page (1-based) of the records. */
    static JsonArray page(JsonArray all, int page, int pageSize) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (page - 1) * pageSize);
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    static int pages(JsonArray all, int pageSize) {
        return (all.size() + pageSize - 1) / pageSize;
    }

    static int pageSize(StubServer.Req req) {
        return Math.max(1, req.getInt("pageSize", PAGE_SIZE));
    }

    /** The records sorted; a stable sort, so equal records keep their stored order. */
    static JsonArray sorted(JsonArray all, Comparator<JsonObject> order) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : all) {
            list.add(e.getAsJsonObject());
        }
        list.sort(order);
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** A whole-body success for the answers whose lists sit at the top level next to the status. */
    static JsonObject body() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "1");
        o.addProperty("error", "");
        o.addProperty("error_code", "0");
        o.addProperty("msg", "成功");
        return o;
    }

    /** The fields of a record that an answer may show: a copy without the given keys. */
    static JsonObject view(JsonObject record, String... hidden) {
        JsonObject out = record.deepCopy();
        for (String key : hidden) {
            out.remove(key);
        }
        return out;
    }

    /** Distance in metres between two points on the earth (haversine). */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * The user that the request's user_id names, when that user has logged in since the server started and the
     * token, when sent, is the one that login gave; otherwise "not logged in".
     */
    static JsonObject user(StubServer s, StubServer.Req req) {
        String id = req.get("user_id", "");
        String token = req.get("token");
        JsonObject u = first(s.table("users"), o -> str(o, "user_id").equals(id));
        if (u == null || str(u, "token").isEmpty() || (token != null && !token.isEmpty() && !token.equals(str(u, "token")))) {
            throw new StubServer.ApiError(StubServer.NOT_LOGGED_IN, "请先登录");
        }
        return u;
    }

    /** The user whose session cookie (uCode, the token login gave) came with the request; else "not logged in". */
    static JsonObject sessionUser(StubServer s, StubServer.Req req) {
        JsonObject u = sessionUserOrNull(s, req);
        if (u == null) {
            throw new StubServer.ApiError(StubServer.NOT_LOGGED_IN, "请先登录");
        }
        return u;
    }

    /** The user whose login token is the request's session cookie uCode, or null when there is none. */
    static JsonObject sessionUserOrNull(StubServer s, StubServer.Req req) {
        String token = req.cookies.getOrDefault("uCode", "");
        return token.isEmpty() ? null : first(s.table("users"), o -> str(o, "token").equals(token));
    }

    /** Login, registration and the user's own data. */
    static final class User {
        static void register(StubServer s) {
            // Answer: the envelope with data {user_id, token, im_number} (ResponseBean), and the session cookie
            // uCode that LoginProtocol stores for the web pages.
            s.route("/api/user_center/login", req -> {
                String phone = req.get("phone", "").trim();
                String password = req.get("password", "");
                if (phone.isEmpty()) {
                    throw new StubServer.ApiError(10002, "请输入手机号");
                }
                if (password.isEmpty()) {
                    throw new StubServer.ApiError(10003, "请输入密码");
                }
                JsonObject u = first(s.table("users"), o -> str(o, "phone").equals(phone));
                // The app sends the MD5 hex of the password; the store keeps the same.
                if (u == null || !str(u, "password").equalsIgnoreCase(password)) {
                    throw new StubServer.ApiError(10001, "手机号或密码错误");
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                u.addProperty("token", token);
                u.addProperty("last_login", System.currentTimeMillis() / 1000);
                req.replyHeaders.put("Set-Cookie", "uCode=" + token + "; Path=/");
                JsonObject data = new JsonObject();
                data.addProperty("user_id", str(u, "user_id"));
                data.addProperty("token", token);
                data.addProperty("im_number", str(u, "im_number"));
                return StubServer.ok(data);
            });
            // Answer: {status, user_info:{...}} (MyMessageProtocol reads "user_info" into UserInfoBean).
            s.route("/api/user/user_info", req -> {
                JsonObject u = user(s, req);
                JsonObject out = body();
                out.add("user_info", info(s, u));
                return out;
            });
        }

        /** UserInfoBean's fields: the stored profile, its area's names and the number of favourites. */
        static JsonObject info(StubServer s, JsonObject u) {
            JsonObject info = view(u, "password", "token", "last_login");
            info.addProperty("id", str(u, "user_id"));
            StringBuilder area = new StringBuilder();
            for (String key : new String[]{"province_id", "city_id", "district_id"}) {
                String name = str(byId(s, "areas", str(u, key)), "name");
                if (!name.isEmpty()) {
                    area.append(area.length() == 0 ? "" : " ").append(name);
                }
            }
            // the address the user saved on the profile, else the names of its area
            info.addProperty("area", str(u, "area").isEmpty() ? area.toString() : str(u, "area"));
            String uid = str(u, "user_id");
            info.addProperty("favorites_count", String.valueOf(where(s.table("favorites"), f -> str(f, "user_id").equals(uid)).size()));
            return info;
        }
    }

    /** The logged-in user's family contacts (patients the user books and asks for). */
    static final class Contact {
        /** Fields of a contact's health file; the share that is filled is its completeness. */
        static final String[] FILE_FIELDS = {"name", "sex", "age", "post_no", "phone", "guardian_phone"};

        static void register(StubServer s) {
            // Answer: {status, error, contacts_list:[HomeContactBean]}, the default contact first.
            s.route("/api/app_html/get_contacts_list", req -> {
                JsonObject u = user(s, req);
                String uid = str(u, "user_id");
                JsonArray mine = sorted(where(s.table("contacts"), c -> str(c, "user_id").equals(uid)),
                        Comparator.comparing((JsonObject c) -> !"1".equals(str(c, "is_default"))));
                JsonArray list = new JsonArray();
                for (JsonElement e : mine) {
                    list.add(contact(s, e.getAsJsonObject()));
                }
                JsonObject out = body();
                out.add("contacts_list", list);
                return out;
            });
        }

        /** A contact with its counts: medical records, distinct doctors seen, and how complete its file is. */
        static JsonObject contact(StubServer s, JsonObject c) {
            JsonObject out = view(c);
            String id = str(c, "id");
            JsonArray records = where(s.table("medical_records"), r -> str(r, "patient_id").equals(id));
            java.util.Set<String> doctors = new java.util.HashSet<>();
            for (JsonElement r : records) {
                doctors.add(str(r.getAsJsonObject(), "doctor_id"));
            }
            int filled = 0;
            for (String key : FILE_FIELDS) {
                filled += str(c, key).isEmpty() ? 0 : 1;
            }
            int percent = filled * 100 / FILE_FIELDS.length;
            out.addProperty("historyCount", String.valueOf(records.size()));
            out.addProperty("doctorCount", String.valueOf(doctors.size()));
            out.addProperty("healthPercent", percent + "%");
            JsonObject data = new JsonObject();
            data.addProperty("history_count", String.valueOf(records.size()));
            data.addProperty("doctor_count", String.valueOf(doctors.size()));
            data.addProperty("msg_count", String.valueOf(percent));
            out.add("patient_data", data);
            return out;
        }
    }

    /** Provinces, cities and districts (AreaProtocol reads the list named after the level). */
    static final class Area {
        static void register(StubServer s) {
            s.route("/api/area/province_list", req -> areas(s, "province_list", a -> str(a, "level").equals("1")));
            s.route("/api/area/city_list", req -> {
                String up = req.get("province_id", "");
                return areas(s, "city_list", a -> str(a, "level").equals("2") && str(a, "upid").equals(up));
            });
            s.route("/api/area/district_list", req -> {
                String up = req.get("city_id", "");
                return areas(s, "district_list", a -> str(a, "level").equals("3") && str(a, "upid").equals(up));
            });
        }

        /** Answer: {status, <name>:[AreaBean]} in display order. */
        static JsonObject areas(StubServer s, String name, Predicate<JsonObject> test) {
            JsonObject out = body();
            out.add(name, sorted(where(s.table("areas"), test), Comparator.comparingDouble(a -> num(a, "displayorder"))));
            return out;
        }
    }
}
