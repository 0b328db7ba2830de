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
 * Consultation: the user's free questions (problems) with the answers and comments on them.
 */
final class Consult {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private Consult() {
    }

    static void register(StubServer s) {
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
