package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;

import static stubserver.Api.body;
import static stubserver.Api.num;
import static stubserver.Api.str;
import static stubserver.Api.strs;
import static stubserver.Api.where;

/**
 * Hospitals and clinics. posx is the longitude and posy the latitude; a hospital offers the departments of its
 * keshi_ids and those of its doctors, and treats the diseases of those departments and of its doctors.
 */
final class Hospital {

    private Hospital() {
    }

    static void register(StubServer s) {
        // Answer: {status, page_total, hospital_count, hospital_list:[{id, name, thumb, address, posx, posy, star,
        // reg_num, type_name, province_name, city_name, website, img_src:[{src}], distance}]} (HisHospitalBean,
        // HospitalListBean). A page past the last one is empty.
        s.route("/api/hospital/hospital_list", req -> {
            JsonArray found = search(s, req);
            int size = Api.pageSize(req);
            JsonArray list = new JsonArray();
            for (JsonElement e : Api.page(found, req.getInt("page", 1), size)) {
                list.add(view(s, e.getAsJsonObject(), req));
            }
            JsonObject out = body();
            out.addProperty("page_total", Api.pages(found, size));
            out.addProperty("hospital_count", found.size());
            out.add("hospital_list", list);
            return out;
        });
    }

    /**
     * The hospitals that match the request's name, province_id, city_id, keshi_id, disease_id and, when lat, lng
     * and raidus (metres) are all sent, lie within that distance; sorted by sort ("distance" nearest first when
     * lat/lng are sent, "comment" best star first, "level" highest grade first, otherwise stored order; an order of "distance" or "comment" is
     * taken as the sort), reversed by order "desc".
     */
    static JsonArray search(StubServer s, StubServer.Req req) {
        String name = req.get("name", "");
        String keshi = req.get("keshi_id", "");
        String disease = req.get("disease_id", "");
        JsonArray found = where(s.table("hospitals"), h -> str(h, "name").contains(name)
                && inPlace(h, req)
                && (keshi.isEmpty() || offers(s, h, keshi))
                && (disease.isEmpty() || treats(s, h, disease))
                && near(h, req));
        Comparator<JsonObject> order;
        String sort = req.get("sort", "");
        // the map and the clinic list send the order chosen in their dialog ("distance", "comment") as order
        if (req.get("order", "").matches("distance|comment")) {
            sort = req.get("order");
        }
        if (sort.equals("distance") && here(req) != null) {
            order = Comparator.comparingDouble(h -> distance(h, req));
        } else if (sort.equals("comment")) {
            order = Comparator.comparingDouble((JsonObject h) -> num(h, "star")).reversed();
        } else if (sort.equals("level")) {
            order = Comparator.comparingInt((JsonObject h) -> level(h)).reversed();
        } else {
            order = (a, b) -> 0;
        }
        if (req.get("order", "").equals("desc")) {
            order = order.reversed();
        }
        return Api.sorted(found, order);
    }

    /** The hospital's grade from its type_name: 三级甲等 33 ... 一级 10, 0 when none is named. */
    static int level(JsonObject h) {
        String type = str(h, "type_name");
        int grade = "一二三".indexOf(type.isEmpty() ? ' ' : type.charAt(0)) + 1;
        int rank = type.length() > 2 ? "丙乙甲".indexOf(type.charAt(2)) + 1 : 0;
        return grade * 10 + rank;
    }

    static boolean inPlace(JsonObject h, StubServer.Req req) {
        String province = req.get("province_id", "");
        String city = req.get("city_id", "");
        return (province.isEmpty() || str(h, "province_id").equals(province)) && (city.isEmpty() || str(h, "city_id").equals(city));
    }

    /** The request's lat and lng, or null when either is missing or not a number. */
    static double[] here(StubServer.Req req) {
        try {
            return new double[]{Double.parseDouble(req.get("lat", "x")), Double.parseDouble(req.get("lng", "x"))};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Metres from the request's lat/lng to the hospital, or 0 without them. */
    static double distance(JsonObject h, StubServer.Req req) {
        double[] at = here(req);
        return at == null ? 0 : Place.distance(h, at);
    }

    static boolean near(JsonObject h, StubServer.Req req) {
        double radius = req.getInt("raidus", 0);
        return radius <= 0 || here(req) == null || distance(h, req) <= radius;
    }

    static boolean offers(StubServer s, JsonObject h, String keshi) {
        for (String k : strs(h, "keshi_ids")) {
            if (Keshi.within(s, k, keshi)) {
                return true;
            }
        }
        String id = str(h, "id");
        return where(s.table("doctors"), d -> str(d, "hospital_id").equals(id) && Keshi.within(s, str(d, "keshi_id"), keshi)).size() > 0;
    }

    static boolean treats(StubServer s, JsonObject h, String disease) {
        String keshi = str(Api.byId(s, "diseases", disease), "keshi_id");
        if (!keshi.isEmpty() && strs(h, "keshi_ids").contains(keshi)) {
            return true;
        }
        String id = str(h, "id");
        return where(s.table("doctors"), d -> str(d, "hospital_id").equals(id) && strs(d, "disease_ids").contains(disease)).size() > 0;
    }

    /** A hospital as the lists show it: the stored record with its place names, pictures and distance. */
    static JsonObject view(StubServer s, JsonObject h, StubServer.Req req) {
        JsonObject out = Api.view(h, "images");
        out.addProperty("province_name", str(Api.byId(s, "areas", str(h, "province_id")), "name"));
        out.addProperty("city_name", str(Api.byId(s, "areas", str(h, "city_id")), "name"));
        JsonArray pictures = new JsonArray();
        for (String src : strs(h, "images")) {
            JsonObject p = new JsonObject();
            p.addProperty("src", src);
            pictures.add(p);
        }
        out.add("img_src", pictures);
        if (here(req) != null) {
            out.addProperty("distance", Math.round(distance(h, req)));
        }
        return out;
    }
}
