package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;

import static stubserver.Api.body;
import static stubserver.Api.num;
import static stubserver.Api.str;
import static stubserver.Api.where;

/**
 * The Home tab's city choice and site search: hot cities (hot_cities names stored areas), hospital name tips, the
 * hospital and doctor searches, and the goods search over the stored goods.
 */
final class Home {

    private Home() {
    }

    static void register(StubServer s) {
        // Answer: {status, hot_city:[{id, city_name, province_id, province_name}]} (HotCity), by sort.
        s.route("/api/area/hot_city", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : Api.sorted(s.table("hot_cities"), Comparator.comparingDouble(h -> num(h, "sort")))) {
                JsonObject city = Api.byId(s, "areas", str(e.getAsJsonObject(), "city_id"));
                if (city == null) {
                    continue;
                }
                JsonObject province = Api.byId(s, "areas", str(city, "upid"));
                JsonObject hot = new JsonObject();
                hot.addProperty("id", str(city, "id"));
                hot.addProperty("city_name", str(city, "name"));
                hot.addProperty("province_id", str(province, "id"));
                hot.addProperty("province_name", str(province, "name"));
                list.add(hot);
            }
            JsonObject out = body();
            out.add("hot_city", list);
            return out;
        });
        // Answer: {status, search_list:[{id, name}]} (SearchHospitalTipBean, SearchListBean): the hospitals whose
        // name holds the keyword, in the city_id when one is sent. An empty keyword gives no tips.
        s.route("/api/hospital/hospital_search", req -> {
            String keyword = req.get("keyword", "").trim();
            String city = req.get("city_id", "");
            JsonArray list = new JsonArray();
            if (!keyword.isEmpty()) {
                for (JsonElement e : where(s.table("hospitals"), h -> str(h, "name").contains(keyword)
                        && (city.isEmpty() || str(h, "city_id").equals(city)))) {
                    JsonObject tip = new JsonObject();
                    tip.addProperty("id", str(e.getAsJsonObject(), "id"));
                    tip.addProperty("name", str(e.getAsJsonObject(), "name"));
                    list.add(tip);
                }
            }
            JsonObject out = body();
            out.add("search_list", list);
            return out;
        });
        // Answer: {status, data:{total_count, page_count, data:[goods]}} (ProduceListBean): the goods whose name or
        // keywords hold the keyword, in cat_id when sent, sorted by the field order names ("desc" reverses).
        s.route("/api/search/goods_list", req -> {
            String keyword = req.get("keyword", "").trim();
            String cat = req.get("cat_id", "");
            JsonArray found = where(s.table("goods"), g -> (keyword.isEmpty()
                    || (str(g, "goods_name") + str(g, "keywords")).contains(keyword))
                    && (cat.isEmpty() || str(g, "category_id").equals(cat)));
            String order = req.get("order", "");
            if (!order.isEmpty()) {
                Comparator<JsonObject> by = Comparator.comparingDouble(g -> num(g, order));
                found = Api.sorted(found, req.get("desc", "").equals("desc") ? by.reversed() : by);
            }
            int size = Api.pageSize(req);
            JsonObject data = new JsonObject();
            data.addProperty("total_count", found.size());
            data.addProperty("page_count", Api.pages(found, size));
            data.add("data", Api.page(found, req.getInt("page", 1), size));
            JsonObject out = body();
            out.add("data", data);
            return out;
        });
    }
}
