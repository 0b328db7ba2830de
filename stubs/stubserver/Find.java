package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.Map;

import static stubserver.Api.body;
import static stubserver.Api.str;
import static stubserver.Api.strs;
import static stubserver.Api.where;

/**
 * Finding a doctor or a hospital: by disease or department, the rankings' categories, the recommended diseases,
 * departments and hospitals, and the hospital lists of the map and of the disease screens. The lists come from the
 * stored hospitals, doctors, departments and diseases through Hospital.search and Doctor.search.
 */
final class Find {

    /** The department under which doctors count as Chinese medicine (leechcraft "1"); the others are "2". */
    static final String CHINESE_MEDICINE = "6";

    private Find() {
    }

    static void register(StubServer s) {
        // Answer: {status, cat_list:[{id, name, thumb}]} (RankingTypeBean), in the stored order.
        s.route("/api/hospital/hospital_top_cat", req -> {
            JsonObject out = body();
            out.add("cat_list", Api.sorted(s.table("ranking_cats"), Comparator.comparingDouble(c -> Api.num(c, "sort"))));
            return out;
        });
        // Answer: {status, disease_list:[DiseaseBean]} (CommonDiseaseBean): the diseases that doctors treat, the
        // most treated first.
        s.route("/api/disease/recommend_disease", req -> {
            JsonArray treated = where(s.table("diseases"), d -> doctorsTreating(s, str(d, "id")) > 0);
            JsonArray list = new JsonArray();
            for (JsonElement e : Api.sorted(treated, Comparator.comparingInt((JsonObject d) -> doctorsTreating(s, str(d, "id"))).reversed())) {
                list.add(disease(s, e.getAsJsonObject()));
            }
            JsonObject out = body();
            out.add("disease_list", list);
            return out;
        });
        // Answer: {status, disease_list:[DiseaseBean]} (DiseaseListProtocol): the diseases of the department keshi_id
        // (or of its children) whose name holds the keyword.
        s.route("/api/disease/disease_list", req -> {
            String keshi = req.get("keshi_id", "");
            String keyword = req.get("keyword", "").trim();
            JsonArray list = new JsonArray();
            for (JsonElement e : where(s.table("diseases"), d -> Keshi.within(s, str(d, "keshi_id"), keshi)
                    && str(d, "name").contains(keyword))) {
                list.add(disease(s, e.getAsJsonObject()));
            }
            JsonObject out = body();
            out.add("disease_list", list);
            return out;
        });
        // Answer: {status, keshi_list:[{id, name, disease_list:[{id, name}]}]} (JXKSProtocol): the top departments
        // with doctors, the most doctors first, each with its sub-departments that have doctors; a tag's id is sent
        // on as the department of the doctor list.
        s.route("/api/doctor_user/recommend_keshi", req -> {
            JsonArray tops = where(s.table("departments"), d -> str(d, "upid").equals("0") && doctorsIn(s, str(d, "id")) > 0);
            JsonArray list = new JsonArray();
            for (JsonElement e : Api.sorted(tops, Comparator.comparingInt((JsonObject d) -> doctorsIn(s, str(d, "id"))).reversed())) {
                JsonObject top = e.getAsJsonObject();
                String id = str(top, "id");
                JsonArray tags = new JsonArray();
                for (JsonElement c : where(s.table("departments"), d -> str(d, "upid").equals(id) && doctorsIn(s, str(d, "id")) > 0)) {
                    JsonObject tag = new JsonObject();
                    tag.addProperty("id", str(c.getAsJsonObject(), "id"));
                    tag.addProperty("name", str(c.getAsJsonObject(), "name"));
                    tags.add(tag);
                }
                JsonObject row = new JsonObject();
                row.addProperty("id", id);
                row.addProperty("name", str(top, "name"));
                row.add("disease_list", tags);
                list.add(row);
            }
            JsonObject out = body();
            out.add("keshi_list", list);
            return out;
        });
        // Answer: {status, doctor_count, page_total, doctor_list:[DoctorBean]} (DoctorListProtocol). Filters: keshi
        // (a department, children included), city_id, keyword, disease_id, hospital (its id), leechcraft ("1"
        // Chinese medicine, "2" Western medicine); pages of pageSize.
        s.route("/api/doctor_list/index", req -> {
            StubServer.Req query = copy(req);
            query.params.put("keshi_id", req.get("keshi", ""));
            String hospital = req.get("hospital", "");
            String leechcraft = req.get("leechcraft", "");
            JsonArray found = where(Doctor.search(s, query), d -> (hospital.isEmpty() || str(d, "hospital_id").equals(hospital))
                    && (leechcraft.isEmpty() || leechcraft(s, d).equals(leechcraft)));
            int size = Api.pageSize(req);
            JsonArray list = new JsonArray();
            for (JsonElement e : Api.page(found, req.getInt("page", 1), size)) {
                list.add(doctor(s, e.getAsJsonObject()));
            }
            JsonObject out = body();
            out.addProperty("doctor_count", found.size());
            out.addProperty("page_total", Api.pages(found, size));
            out.add("doctor_list", list);
            return out;
        });
        // Answer: {status, page_total, hospital_count, hospital_list:[StarHospital]} (StarHospitalBean): the
        // hospitals that Hospital.search finds for the filters sent.
        s.route("/api/hospital/hospital_searchListnew", req -> {
            JsonArray found = Hospital.search(s, req);
            int size = Api.pageSize(req);
            JsonObject out = body();
            out.addProperty("page_total", Api.pages(found, size));
            out.addProperty("hospital_count", found.size());
            out.add("hospital_list", starHospitals(s, Api.page(found, req.getInt("page", 1), size), req));
            return out;
        });
        // Answer: {status, hospital_list:[StarHospital]} (StarHospitalBean): the best rated hospitals, one page.
        s.route("/api/hospital/recommend_hospital", req -> {
            JsonArray best = Api.sorted(s.table("hospitals"), Comparator.comparingDouble((JsonObject h) -> Api.num(h, "star")).reversed());
            JsonObject out = body();
            out.add("hospital_list", starHospitals(s, Api.page(best, 1, Api.pageSize(req)), req));
            return out;
        });
        // Answer: {status, doctor_list:[RecommendDoctor]} (RecommendDoctorBean): the doctors best rated by their
        // patients, one page.
        s.route("/api/doctor_list/recommend_doctor", req -> {
            JsonArray best = Api.sorted(s.table("doctors"), Comparator.comparingDouble((JsonObject d) -> Doctor.score(s, d)).reversed());
            JsonArray list = new JsonArray();
            for (JsonElement e : Api.page(best, 1, Api.pageSize(req))) {
                list.add(Doctor.view(s, e.getAsJsonObject()));
            }
            JsonObject out = body();
            out.add("doctor_list", list);
            return out;
        });
        // The map's hospital list answers as the hospital list does (HospitalListBean).
        s.route("/api/hospital/hospital_searchList", s.routes.get("/api/hospital/hospital_list"));
    }

    /** A copy of the request whose parameters may be changed. */
    static StubServer.Req copy(StubServer.Req req) {
        StubServer.Req out = new StubServer.Req(req.method, req.path);
        for (Map.Entry<String, String> e : req.params.entrySet()) {
            out.params.put(e.getKey(), e.getValue());
        }
        return out;
    }

    static int doctorsTreating(StubServer s, String diseaseId) {
        return where(s.table("doctors"), d -> strs(d, "disease_ids").contains(diseaseId)).size();
    }

    static int doctorsIn(StubServer s, String keshiId) {
        return where(s.table("doctors"), d -> Keshi.within(s, str(d, "keshi_id"), keshiId)).size();
    }

    static String leechcraft(StubServer s, JsonObject doctor) {
        return Keshi.within(s, str(doctor, "keshi_id"), CHINESE_MEDICINE) ? "1" : "2";
    }

    /** DiseaseBean: the stored disease with its department's name. */
    static JsonObject disease(StubServer s, JsonObject d) {
        JsonObject out = Api.view(d);
        out.addProperty("keshi", Keshi.name(s, str(d, "keshi_id")));
        return out;
    }

    /** StarHospital: a hospital with its level and a picture path relative to the picture server. */
    static JsonArray starHospitals(StubServer s, JsonArray hospitals, StubServer.Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : hospitals) {
            JsonObject h = Hospital.view(s, e.getAsJsonObject(), req);
            h.addProperty("level_name", str(h, "type_name"));
            h.addProperty("thumb", str(h, "thumb").replace(StubServer.BASE, ""));
            out.add(h);
        }
        return out;
    }

    /**
     * DoctorBean: truename is the doctor's name and name the hospital's; hospital_score is the hospital's star
     * and service_score the doctor's comments' average, both as a percentage.
     */
    static JsonObject doctor(StubServer s, JsonObject d) {
        JsonObject h = Doctor.hospital(s, d);
        JsonObject out = new JsonObject();
        out.addProperty("id", str(d, "id"));
        out.addProperty("truename", str(d, "doctor_name"));
        out.addProperty("name", str(h, "name"));
        out.addProperty("keshi", Keshi.name(s, str(d, "keshi_id")));
        out.addProperty("positional", str(d, "doctor_post"));
        out.addProperty("head_img", str(d, "doctor_thumb"));
        out.addProperty("good_at", str(d, "good_at"));
        out.addProperty("introduction", str(d, "detail"));
        out.addProperty("sex", str(d, "doctor_sex"));
        out.addProperty("leechcraft", leechcraft(s, d));
        out.addProperty("hospital_score", String.valueOf(Math.round(Api.num(h, "star") * 20)));
        out.addProperty("service_score", String.valueOf(Math.round(Doctor.score(s, d) * 20)));
        JsonArray diseases = new JsonArray();
        for (String id : strs(d, "disease_ids")) {
            JsonObject disease = Api.byId(s, "diseases", id);
            if (disease != null) {
                diseases.add(disease(s, disease));
            }
        }
        out.add("disease_list", diseases);
        return out;
    }
}
