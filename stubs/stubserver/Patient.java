package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.Comparator;

import static stubserver.Api.body;
import static stubserver.Api.sorted;
import static stubserver.Api.str;
import static stubserver.Api.user;
import static stubserver.Api.where;

/**
 * Patients: the logged-in user's family contacts ("contacts", the same records get_contacts_list lists) with their
 * health files. Stored sex is "1" (男) or "2" (女); the patient answers name it.
 */
final class Patient {

    /** The health-file fields that add and update take as sent. */
    static final String[] FIELDS = {"name", "birthday", "head_img", "weight", "height", "fat_mass", "blood_pressure",
            "medical_history", "allergy"};

    private Patient() {
    }

    static void register(StubServer s) {
        // Answer: {status, patient_list:[{id, name, sex, age, head_img, medical_history, allergy}]} (PatientListBean,
        // PersonnalManagerBean): the user's patients, the default one first.
        s.route("/api/patient/patient_list", req -> {
            String uid = str(user(s, req), "user_id");
            JsonArray list = new JsonArray();
            for (JsonElement e : sorted(where(s.table("contacts"), c -> str(c, "user_id").equals(uid)),
                    Comparator.comparing((JsonObject c) -> !"1".equals(str(c, "is_default"))))) {
                JsonObject c = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "name", "age", "head_img", "medical_history", "allergy"}) {
                    row.addProperty(key, str(c, key));
                }
                row.addProperty("sex", sex(c));
                list.add(row);
            }
            JsonObject out = body();
            out.add("patient_list", list);
            return out;
        });
        // Answer: {status, patient_info:{...}} (PatientInfoBean).
        s.route("/api/patient/patient_info", req -> {
            JsonObject c = mine(s, req);
            JsonObject info = new JsonObject();
            for (String key : FIELDS) {
                info.addProperty(key, str(c, key));
            }
            info.addProperty("sex", sex(c));
            info.addProperty("is_default", str(c, "is_default"));
            JsonObject out = body();
            out.add("patient_info", info);
            return out;
        });
        // Answer: the envelope (CommontNetMethod.upLoad reads its status). A new patient of the user.
        s.route("/api/patient/patient_add", req -> {
            String uid = str(user(s, req), "user_id");
            if (req.get("name", "").trim().isEmpty()) {
                throw new StubServer.ApiError(10060, "名字不能为空");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(s.newId()));
            c.addProperty("user_id", uid);
            c.addProperty("sex", req.get("sex", "1"));
            c.addProperty("is_default", "0");
            s.table("contacts").add(c);
            update(s, c, req);
            return StubServer.ok(com.google.gson.JsonNull.INSTANCE);
        });
        // Answer: the envelope. The fields sent replace the patient's.
        s.route("/api/patient/patient_update", req -> {
            update(s, mine(s, req), req);
            return StubServer.ok(com.google.gson.JsonNull.INSTANCE);
        });
        // Answer: the envelope. The patient is removed from the user's patients and contacts.
        s.route("/api/patient/patient_del", req -> {
            s.table("contacts").remove(mine(s, req));
            return StubServer.ok(com.google.gson.JsonNull.INSTANCE);
        });
    }

    /** The logged-in user's patient that patient_id names. */
    static JsonObject mine(StubServer s, StubServer.Req req) {
        String uid = str(user(s, req), "user_id");
        String id = req.get("patient_id", "");
        JsonObject c = Api.first(s.table("contacts"), o -> str(o, "id").equals(id) && str(o, "user_id").equals(uid));
        if (c == null) {
            throw new StubServer.ApiError(10061, "就诊人不存在");
        }
        return c;
    }

    /** Stores the sent fields; the age follows the birthday; a new default patient takes the user's default. */
    static void update(StubServer s, JsonObject c, StubServer.Req req) {
        for (String key : FIELDS) {
            if (req.get(key) != null) {
                c.addProperty(key, req.get(key));
            }
        }
        if ("1".equals(req.get("sex")) || "2".equals(req.get("sex"))) {
            c.addProperty("sex", req.get("sex"));
        }
        try {
            c.addProperty("age", String.valueOf(Period.between(LocalDate.parse(str(c, "birthday")), LocalDate.now()).getYears()));
        } catch (java.time.DateTimeException e) {
            // no birthday (or none that reads as a date): the stored age stays
        }
        if ("1".equals(req.get("is_default"))) {
            String uid = str(c, "user_id");
            for (JsonElement e : where(s.table("contacts"), o -> str(o, "user_id").equals(uid))) {
                e.getAsJsonObject().addProperty("is_default", "0");
            }
        }
        if (req.get("is_default") != null) {
            c.addProperty("is_default", req.get("is_default"));
        }
    }

    static String sex(JsonObject c) {
        return "2".equals(str(c, "sex")) ? "女" : "男";
    }
}
