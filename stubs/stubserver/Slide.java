package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;

import static stubserver.Api.body;
import static stubserver.Api.num;
import static stubserver.Api.sorted;
import static stubserver.Api.str;
import static stubserver.Api.where;

/**
 * Pictures and ad places. Each stored slide belongs to a category (slide_cats): 3 the home banner, 4 the app's ad
 * picture, 5 the home shop entries; index_ad_list gives the categories shown on the home page with their slides.
 */
final class Slide {

    private Slide() {
    }

    static void register(StubServer s) {
        // Answer: {status, slide_list:[{img_url, slide_name, slide_msg, link, ...}]} (SlideBean, AdPicBean).
        s.route("/api/slide/slide_list", req -> {
            JsonObject out = body();
            out.add("slide_list", slides(s, req.get("cat_id", "")));
            return out;
        });
        // Answer: {status, data:[{id, name, son:[slide]}]} (HomeShopResponse).
        s.route("/api/slide/index_ad_list", req -> {
            JsonArray groups = new JsonArray();
            for (JsonElement e : sorted(where(s.table("slide_cats"), c -> str(c, "on_index").equals("1")),
                    Comparator.comparingDouble(c -> num(c, "sort")))) {
                JsonObject cat = e.getAsJsonObject();
                JsonObject group = Api.view(cat, "on_index");
                group.add("son", slides(s, str(cat, "id")));
                groups.add(group);
            }
            JsonObject out = body();
            out.add("data", groups);
            return out;
        });
    }

    /** The shown slides of a category, by their sort number. */
    static JsonArray slides(StubServer s, String catId) {
        return sorted(where(s.table("slides"), o -> str(o, "cat_id").equals(catId) && !str(o, "hidden").equals("1")),
                Comparator.comparingDouble(o -> num(o, "sort")));
    }
}
