package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.Api.body;
import static stubserver.Api.str;
import static stubserver.Api.where;

/**
 * Departments (keshi: a top-level one has upid 0, its children name it as upid) and diseases by category.
 */
final class Keshi {

    private Keshi() {
    }

    static void register(StubServer s) {
        // Answer: {status, keshi:[{id, name, child:[{id, name}]}]} (DepartmentListProtocol).
        s.route("/api/doctor_user/keshi", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : where(s.table("departments"), d -> str(d, "upid").equals("0"))) {
                JsonObject top = e.getAsJsonObject().deepCopy();
                String id = str(top, "id");
                top.add("child", where(s.table("departments"), d -> str(d, "upid").equals(id)));
                list.add(top);
            }
            JsonObject out = body();
            out.add("keshi", list);
            return out;
        });
        // Answer: {status, disease_list:[{id, cat_name, list:[{id, name, introduce, keshi_id}]}]} (DiseaseCatListProtocol).
        s.route("/api/disease/disease_cat", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("disease_cats")) {
                JsonObject cat = e.getAsJsonObject().deepCopy();
                String id = str(cat, "id");
                cat.add("list", where(s.table("diseases"), d -> str(d, "cat_id").equals(id)));
                list.add(cat);
            }
            JsonObject out = body();
            out.add("disease_list", list);
            return out;
        });
    }

    /** Whether the department keshiId is wanted or one of wanted's children; an empty wanted takes all. */
    static boolean within(StubServer s, String keshiId, String wanted) {
        if (wanted.isEmpty() || keshiId.equals(wanted)) {
            return true;
        }
        return !keshiId.isEmpty() && str(Api.byId(s, "departments", keshiId), "upid").equals(wanted);
    }

    static String name(StubServer s, String keshiId) {
        return str(Api.byId(s, "departments", keshiId), "name");
    }
}
