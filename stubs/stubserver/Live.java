package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;

import static stubserver.Api.body;
import static stubserver.Api.num;
import static stubserver.Api.str;
import static stubserver.Api.where;

/** Live broadcasts: the stored ones on air, newest first, with their anchors' names and pictures. */
final class Live {

    private Live() {
    }

    static void register(StubServer s) {
        // Answer: {status, page_total, live_count, article_list:[{id, uid, channel, title, desc, nick_name,
        // user_headimg}]} (LiveListResponse).
        s.route("/api/live/live_list", req -> {
            JsonArray onAir = Api.sorted(where(s.table("lives"), l -> str(l, "status").equals("1")),
                    Comparator.comparingDouble((JsonObject l) -> num(l, "create_time")).reversed());
            int size = Api.pageSize(req);
            JsonArray list = new JsonArray();
            for (JsonElement e : Api.page(onAir, req.getInt("page", 1), size)) {
                JsonObject live = e.getAsJsonObject().deepCopy();
                String uid = str(live, "uid");
                JsonObject anchor = Api.first(s.table("users"), u -> str(u, "user_id").equals(uid));
                live.addProperty("nick_name", str(anchor, "nickname"));
                live.addProperty("user_headimg", str(anchor, "head_img"));
                list.add(live);
            }
            JsonObject out = body();
            out.addProperty("page_total", Api.pages(onAir, size));
            out.addProperty("live_count", onAir.size());
            out.add("article_list", list);
            return out;
        });
    }
}
