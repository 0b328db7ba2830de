package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Api.body;
import static stubserver.Api.num;
import static stubserver.Api.str;

/**
 * The map search service that Amap's search stand-in (com.amap.api.services) asks: geocoding, input tips, POI
 * search and routes, over the stored areas with their centres (area_centres), the places and the hospitals (their
 * posx/posy). Routes are a straight way from start to end at a fixed speed per way; no route is planned.
 */
final class Place {

    /** The straight way's speeds, in metres a second: by car 30 km/h, by bus 20 km/h, on foot 5 km/h. */
    static final double DRIVE = 30 / 3.6;
    static final double BUS = 20 / 3.6;
    static final double WALK = 5 / 3.6;
    /** How near a place or hospital must lie to a route's start or end to name it, in metres. */
    static final double NAMES_WITHIN = 1000;

    private Place() {
    }

    static void register(StubServer s) {
        // Answer: {status, geocodes:[{formatted_address, lat, lng}]}: the place or hospital whose name or address the
        // address (read in the city sent) holds, else the area that it names most fully; none for an unknown name.
        s.route("/place/geocode", req -> {
            String city = req.get("city", "").trim();
            String address = req.get("address", "").trim();
            address = address.contains(city) ? address : city + address;
            JsonArray geocodes = new JsonArray();
            JsonObject spot = null;
            for (JsonObject p : spots(s)) {
                if (spot == null && (contains(address, str(p, "name")) || contains(address, str(p, "address")))) {
                    spot = p;
                }
            }
            if (spot != null) {
                geocodes.add(geocode(areaName(s, str(spot, "district_id")) + str(spot, "name"), num(spot, "posy"), num(spot, "posx")));
            } else {
                JsonObject area = named(s, address);
                if (area != null) {
                    JsonObject centre = centre(s, str(area, "id"));
                    geocodes.add(geocode(areaName(s, str(area, "id")), num(centre, "posy"), num(centre, "posx")));
                }
            }
            JsonObject out = body();
            out.add("geocodes", geocodes);
            return out;
        });
        // Answer: {status, tips:[{name, address, lat, lng}]}: the places and hospitals whose names hold every typed
        // word, of the city sent when citylimit is "true".
        s.route("/place/tips", req -> {
            String city = "true".equals(req.get("citylimit")) ? req.get("city", "").trim() : "";
            JsonArray tips = new JsonArray();
            for (JsonObject p : found(s, req.get("keywords", ""), city)) {
                JsonObject tip = new JsonObject();
                tip.addProperty("name", str(p, "name"));
                tip.addProperty("address", str(p, "address"));
                tip.addProperty("lat", num(p, "posy"));
                tip.addProperty("lng", num(p, "posx"));
                tips.add(tip);
            }
            JsonObject out = body();
            out.add("tips", tips);
            return out;
        });
        // Answer: {status, count, pois:[{name, city, district, address, lat, lng, distance}]}: the places and
        // hospitals of the city whose names hold every word; with lat/lng those within radius (metres, when sent),
        // nearest first; one page (from 1) of pageSize.
        s.route("/place/poi", req -> {
            double[] at = Hospital.here(req);
            double radius = req.getInt("radius", 0);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : found(s, req.get("keywords", ""), req.get("city", "").trim())) {
                if (at == null || radius <= 0 || distance(p, at) <= radius) {
                    found.add(p);
                }
            }
            if (at != null) {
                found.sort(Comparator.comparingDouble(p -> distance(p, at)));
            }
            JsonArray all = new JsonArray();
            for (JsonObject p : found) {
                JsonObject poi = new JsonObject();
                poi.addProperty("name", str(p, "name"));
                poi.addProperty("city", str(Api.byId(s, "areas", cityId(s, p)), "name"));
                poi.addProperty("district", str(Api.byId(s, "areas", str(p, "district_id")), "name"));
                poi.addProperty("address", str(p, "address"));
                poi.addProperty("lat", num(p, "posy"));
                poi.addProperty("lng", num(p, "posx"));
                poi.addProperty("distance", at == null ? 0 : Math.round(distance(p, at)));
                all.add(poi);
            }
            JsonObject out = body();
            out.addProperty("count", all.size());
            out.add("pois", Api.page(all, req.getInt("page", 1), Api.pageSize(req)));
            return out;
        });
        // Answer: {status, distance, duration, instruction, line, start, end, stations}: the straight way (drive,
        // walk or bus) from "lat,lng" to "lat,lng": metres, seconds at the way's speed, the one step naming the end
        // (by bus: a direct line from start to end with a stop each kilometre).
        s.route("/place/route", req -> {
            double[] from = point(req.get("from", ""));
            double[] to = point(req.get("to", ""));
            if (from == null || to == null) {
                throw new StubServer.ApiError(10001, "起点或终点有误");
            }
            String way = req.get("way", "drive");
            double metres = Api.metres(from[0], from[1], to[0], to[1]);
            double speed = way.equals("walk") ? WALK : way.equals("bus") ? BUS : DRIVE;
            String end = nameAt(s, to, "终点");
            String length = metres >= 1000 ? String.format("%.1f公里", metres / 1000) : (int) metres + "米";
            JsonObject out = body();
            out.addProperty("distance", metres);
            out.addProperty("duration", Math.round(metres / speed));
            out.addProperty("instruction", (way.equals("walk") ? "沿直线步行" : "沿直线行驶") + length + "到达" + end);
            out.addProperty("line", "直达公交");
            out.addProperty("start", nameAt(s, from, "起点"));
            out.addProperty("end", end);
            out.addProperty("stations", (int) (metres / 1000));
            return out;
        });
    }

    /** The stored places and the hospitals, in stored order. */
    static List<JsonObject> spots(StubServer s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("places")) {
            out.add(e.getAsJsonObject());
        }
        for (JsonElement e : s.table("hospitals")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The places and hospitals whose names hold every word, in the city (a city's name, short name or id) if sent. */
    static List<JsonObject> found(StubServer s, String keywords, String city) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : spots(s)) {
            boolean all = true;
            for (String word : keywords.trim().split("\\s+")) {
                all &= str(p, "name").contains(word);
            }
            JsonObject c = Api.byId(s, "areas", cityId(s, p));
            if (all && (city.isEmpty() || city.equals(str(c, "id")) || city.equals(str(c, "name")) || city.equals(shortName(str(c, "name"))))) {
                out.add(p);
            }
        }
        return out;
    }

    /** A hospital names its city; a place's city is its district's. */
    static String cityId(StubServer s, JsonObject p) {
        return p.has("city_id") ? str(p, "city_id") : str(Api.byId(s, "areas", str(p, "district_id")), "upid");
    }

    /** The area whose name the text holds and whose province, city and district names it holds the most of, the
     * smallest area first when as many; null when it names none. */
    static JsonObject named(StubServer s, String text) {
        JsonObject best = null;
        int bestScore = 0;
        for (JsonElement e : s.table("areas")) {
            JsonObject a = e.getAsJsonObject();
            if (!holds(text, str(a, "name")) || centre(s, str(a, "id")) == null) {
                continue;
            }
            int score = 0;
            for (JsonObject up = a; up != null; up = Api.byId(s, "areas", str(up, "upid"))) {
                score += holds(text, str(up, "name")) ? 1 : 0;
            }
            if (score > bestScore || (score == bestScore && num(a, "level") > num(best, "level"))) {
                best = a;
                bestScore = score;
            }
        }
        return best;
    }

    static boolean contains(String text, String part) {
        return !part.isEmpty() && text.contains(part);
    }

    /** Whether the text holds the name, or its short form without 省, 市, 区 or 县 (广东省: 广东). */
    static boolean holds(String text, String name) {
        String shortName = shortName(name);
        return !name.isEmpty() && (text.contains(name) || (shortName.length() >= 2 && text.contains(shortName)));
    }

    static String shortName(String name) {
        return name.length() > 2 && "省市区县".indexOf(name.charAt(name.length() - 1)) >= 0 ? name.substring(0, name.length() - 1) : name;
    }

    /** The area's full name: its province's, city's and own names, a name said once (北京市东城区). */
    static String areaName(StubServer s, String id) {
        String name = "";
        for (JsonObject a = Api.byId(s, "areas", id); a != null; a = Api.byId(s, "areas", str(a, "upid"))) {
            name = name.startsWith(str(a, "name")) ? name : str(a, "name") + name;
        }
        return name;
    }

    static JsonObject centre(StubServer s, String areaId) {
        return Api.first(s.table("area_centres"), c -> str(c, "area_id").equals(areaId));
    }

    static JsonObject geocode(String name, double lat, double lng) {
        JsonObject g = new JsonObject();
        g.addProperty("formatted_address", name);
        g.addProperty("lat", lat);
        g.addProperty("lng", lng);
        return g;
    }

    /** Metres from the point (lat, lng) to the place or hospital (posy, posx). */
    static double distance(JsonObject p, double[] at) {
        return Api.metres(at[0], at[1], num(p, "posy"), num(p, "posx"));
    }

    /** The name of the place or hospital nearest the point, when one lies near enough; else the fallback. */
    static String nameAt(StubServer s, double[] at, String fallback) {
        JsonObject nearest = null;
        for (JsonObject p : spots(s)) {
            if (distance(p, at) <= NAMES_WITHIN && (nearest == null || distance(p, at) < distance(nearest, at))) {
                nearest = p;
            }
        }
        return nearest == null ? fallback : str(nearest, "name");
    }

    /** "lat,lng" as numbers, or null. */
    static double[] point(String text) {
        String[] parts = text.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
