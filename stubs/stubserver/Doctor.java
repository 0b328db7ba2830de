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
 * Doctors. Each works at a hospital (hospital_id) in a department (keshi_id) and treats the diseases of disease_ids;
 * patients' comments on them are in doctor_comments.
 */
final class Doctor {

    /** The doctor_post filter's codes (the app's doctor filter dialog) and the titles they stand for. */
    static final String[] POSTS = {"", "主任医师", "副主任医师", "主治医师", "医师"};

    private Doctor() {
    }

    static void register(StubServer s) {
        // Answer: {status, doctor_count, total_page, doctor_list:[FindDoctorBean.DoctorList]} (FindDoctorBean,
        // RecommendDoctorBean). A page past the last one has an empty doctor_list.
        s.route("/api/doctor_list/doctor_listnew", req -> {
            JsonArray found = search(s, req);
            int size = Api.pageSize(req);
            JsonArray list = new JsonArray();
            for (JsonElement e : Api.page(found, req.getInt("page", 1), size)) {
                list.add(view(s, e.getAsJsonObject()));
            }
            JsonObject out = body();
            out.addProperty("doctor_count", found.size());
            out.addProperty("total_page", Api.pages(found, size));
            out.add("doctor_list", list);
            return out;
        });
    }

    /**
     * The doctors that match doctor_post (1..4), keshi_id, cat_id, disease_id, keyword, and through their hospital
     * province_id, city_id and lat/lng/raidus; sorted by sort ("distance" to their hospital, "comment" best average
     * score first, "level" their hospital's grade, highest first, otherwise stored order), reversed by order "desc".
     */
    static JsonArray search(StubServer s, StubServer.Req req) {
        int post = req.getInt("doctor_post", 0);
        String title = post > 0 && post < POSTS.length ? POSTS[post] : "";
        String keshi = req.get("keshi_id", "");
        String disease = req.get("disease_id", "");
        String keyword = req.get("keyword", "");
        // a ranking category (cat_id) stands for its department, or for all of them
        String rank = str(Api.byId(s, "ranking_cats", req.get("cat_id", "")), "keshi_id");
        JsonArray found = where(s.table("doctors"), d -> {
            JsonObject h = hospital(s, d);
            return (title.isEmpty() || str(d, "doctor_post").equals(title))
                    && Keshi.within(s, str(d, "keshi_id"), keshi) && Keshi.within(s, str(d, "keshi_id"), rank)
                    && (disease.isEmpty() || strs(d, "disease_ids").contains(disease))
                    && (keyword.isEmpty() || (str(d, "doctor_name") + str(d, "good_at") + str(h, "name")
                            + Keshi.name(s, str(d, "keshi_id"))).contains(keyword))
                    && Hospital.inPlace(h, req) && Hospital.near(h, req);
        });
        Comparator<JsonObject> order;
        String sort = req.get("sort", "");
        if (sort.equals("distance") && Hospital.here(req) != null) {
            order = Comparator.comparingDouble(d -> Hospital.distance(hospital(s, d), req));
        } else if (sort.equals("comment")) {
            order = Comparator.comparingDouble((JsonObject d) -> score(s, d)).reversed();
        } else if (sort.equals("level")) {
            order = Comparator.comparingInt((JsonObject d) -> Hospital.level(hospital(s, d))).reversed();
        } else {
            order = (a, b) -> 0;
        }
        if (req.get("order", "").equals("desc")) {
            order = order.reversed();
        }
        return Api.sorted(found, order);
    }

    static JsonObject hospital(StubServer s, JsonObject d) {
        JsonObject h = Api.byId(s, "hospitals", str(d, "hospital_id"));
        return h == null ? new JsonObject() : h;
    }

    static JsonArray comments(StubServer s, JsonObject d) {
        String id = str(d, "id");
        return Api.sorted(where(s.table("doctor_comments"), c -> str(c, "doctor_id").equals(id)),
                Comparator.comparingDouble((JsonObject c) -> num(c, "add_time")).reversed());
    }

    /** The average effect_score of the doctor's comments, 0 without any. */
    static double score(StubServer s, JsonObject d) {
        JsonArray all = comments(s, d);
        double sum = 0;
        for (JsonElement c : all) {
            sum += num(c.getAsJsonObject(), "effect_score");
        }
        return all.size() == 0 ? 0 : sum / all.size();
    }

    /** A doctor as the lists show it: the stored record with its hospital's and department's names and comments. */
    static JsonObject view(StubServer s, JsonObject d) {
        JsonObject out = Api.view(d);
        out.addProperty("doctor_id", str(d, "id"));
        out.addProperty("doctor_hospital", str(hospital(s, d), "name"));
        out.addProperty("department", Keshi.name(s, str(d, "keshi_id")));
        JsonArray list = new JsonArray();
        for (JsonElement e : comments(s, d)) {
            JsonObject c = e.getAsJsonObject();
            String uid = str(c, "user_id");
            JsonObject u = Api.first(s.table("users"), o -> str(o, "user_id").equals(uid));
            JsonObject view = new JsonObject();
            view.add("dcId", c.get("id"));
            view.add("effect_score", c.get("effect_score"));
            view.add("add_time", c.get("add_time"));
            view.addProperty("comment", str(c, "comment"));
            view.addProperty("nick_name", str(u, "nickname"));
            view.addProperty("user_headimg", str(u, "head_img"));
            list.add(view);
        }
        out.add("user_comment", list);
        out.addProperty("comment_count", list.size());
        out.addProperty("score", Math.round(score(s, d) * 10) / 10.0);
        return out;
    }
}
