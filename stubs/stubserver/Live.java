/*
 * Serves three live-broadcast routes from the server's in-memory tables: live_list pages the lives
 * with status "1" newest first and adds each anchor's nickname and picture from users, create
 * appends an on-air live for the session user with a channel numbered by that user's count of
 * lives, and getuserstatus reports whether a uid's channel is on air.
 */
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

        // Answer: {status, data:{channel}} (CreateLiveInfoResponse): the session user's new live, on air.
        s.route("/api/live/create", req -> {
            JsonObject u = Api.sessionUser(s, req);
            String uid = str(u, "user_id");
            JsonObject live = new JsonObject();
            live.addProperty("id", s.table("lives").size() + 1);
            live.addProperty("uid", Integer.parseInt(uid));
            live.addProperty("channel", "live_" + uid + "_" + (where(s.table("lives"), l -> str(l, "uid").equals(uid)).size() + 1));
            live.addProperty("title", req.get("title", ""));
            live.addProperty("desc", req.get("desc", ""));
            live.addProperty("im_number", req.get("im_number", ""));
            live.addProperty("status", "1");
            live.addProperty("create_time", System.currentTimeMillis() / 1000);
            s.table("lives").add(live);
            JsonObject data = new JsonObject();
            data.addProperty("channel", str(live, "channel"));
            JsonObject out = body();
            out.add("data", data);
            return out;
        });

        // Answer: {data:{in_channel, role}} (LiveChannelAnchorInfo): the anchor (role 2) is in the channel while
        // the live of that uid and channel is on air; a message when no such live exists.
        s.route("/api/rtm_token/getuserstatus", req -> {
            String uid = req.get("uid", "");
            String channel = req.get("channelName", "");
            JsonObject live = Api.first(s.table("lives"), l -> str(l, "channel").equals(channel) && str(l, "uid").equals(uid));
            JsonObject out = new JsonObject();
            if (live == null) {
                out.addProperty("message", "channel not found");
                return out;
            }
            boolean onAir = str(live, "status").equals("1");
            JsonObject data = new JsonObject();
            data.addProperty("in_channel", onAir);
            data.addProperty("role", onAir ? 2 : 0);
            out.add("data", data);
            return out;
        });
    }
}
