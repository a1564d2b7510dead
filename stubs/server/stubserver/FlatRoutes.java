/*
 * Stub server routes for the flats part (part of the backend stand-in, see StubServer): the
 * add-your-home catalogue (countries, cities, societies, buildings, flats), adding a home,
 * owner details, occupancy, the active flat, family members and their exit log, and the
 * resident multipart upload of FileRestInterface.
 * Tables: "countries", "cities", "societies", "buildings", "catalogue_flats" (the catalogue,
 * seeded once below), "flats" (homes added by users, shared with StartRoutes), "users",
 * "owners" (by flatid), "addresses" (addresses outside served societies, by userid),
 * "family" (members by fmemberid) and "family_exits" (exits by id).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FlatRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
        seed(server);

        server.route("GET", "/society/{v}/addflat/countries", request -> {
            JsonObject reply = new JsonObject();
            reply.add("countries", values(server, "countries"));
            return StubServer.ok(reply);
        });

        // Plain cities of a country, and the clustered (grid) ones with their localities.
        server.route("GET", "/society/{v}/addflat/cities", request -> {
            JsonArray cities = new JsonArray();
            JsonArray clusters = new JsonArray();
            for (JsonElement e : server.where("cities", "country_id", request.param("countryid"))) {
                JsonObject city = e.getAsJsonObject();
                (city.has("child_cities") ? clusters : cities).add(city);
            }
            JsonObject reply = new JsonObject();
            reply.add("cities", cities);
            reply.add("cluster_cities", clusters);
            return StubServer.ok(reply);
        });

        server.route("GET", "/society/{v}/addflat/city/list", request -> {
            JsonObject reply = new JsonObject();
            reply.add("city", values(server, "cities"));
            return StubServer.ok(reply);
        });

        server.route("GET", "/society/{v}/addflat/society/list", request -> {
            JsonObject reply = new JsonObject();
            reply.add("societies", server.where("societies", "cityid", request.param("cityid")));
            return StubServer.ok(reply);
        });

        // Every served society that has a location, nearest first.
        server.route("GET", "/society/{v}/nearby", request -> {
            JsonArray near = new JsonArray();
            double lat = number(request.param("latitude"));
            double lng = number(request.param("longitude"));
            java.util.List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonElement e : values(server, "societies")) {
                JsonObject s = e.getAsJsonObject();
                if (s.has("latitude") && Math.abs(number(s.get("latitude").getAsString()) - lat) < 1
                        && Math.abs(number(s.get("longitude").getAsString()) - lng) < 1) found.add(s);
            }
            found.sort((a, b) -> Double.compare(distance(a, lat, lng), distance(b, lat, lng)));
            for (JsonObject s : found) near.add(s);
            JsonObject reply = new JsonObject();
            reply.add("societies", near);
            return StubServer.ok(reply);
        });

        // The buildings of a society.
        server.route("GET", "/society/{v}/addflat/society/search", request -> {
            JsonObject society = server.table("societies").get(request.param("societyid"));
            if (society == null) return StubServer.failure("Society not found");
            JsonObject reply = new JsonObject();
            reply.add("buildings", server.where("buildings", "societyid", society.get("societyid").getAsString()));
            reply.addProperty("moveinout", society.get("moveinout").getAsString());
            reply.addProperty("res_approval_doc", society.get("res_approval_doc").getAsString());
            return StubServer.ok(reply);
        });

        // The flats of a building.
        server.route("GET", "/society/{v}/addflat/building/list", request -> {
            JsonObject reply = new JsonObject();
            reply.add("flats", server.where("catalogue_flats", "buildingid", request.param("buildingid")));
            return StubServer.ok(reply);
        });

        // Adds the flat to the user's homes, pending the society's approval.
        server.route("POST", "/resident/{v}/addflat", request -> {
            String userId = request.param("userid");
            JsonObject user = server.table("users").get(userId);
            if (user == null) return StubServer.failure("User not found");
            JsonObject flat = server.table("catalogue_flats").get(request.param("flatid"));
            JsonObject society = server.table("societies").get(request.param("societyid"));
            if (flat == null || society == null) return StubServer.failure("Flat not found");
            for (JsonElement e : server.where("flats", "userid", userId)) {
                if (flat.get("flat_id").getAsString().equals(e.getAsJsonObject().get("flatId").getAsString())) {
                    return StubServer.failure("This home is already added");
                }
            }
            JsonObject building = server.table("buildings").get(flat.get("buildingid").getAsString());
            JsonObject home = new JsonObject();
            String flatId = flat.get("flat_id").getAsString();
            home.addProperty("flatId", flatId);
            home.addProperty("flatid", flatId);
            home.addProperty("flatName", flat.get("flat_name").getAsString());
            home.addProperty("flatname", flat.get("flat_name").getAsString());
            home.addProperty("societyid", society.get("societyid").getAsString());
            home.addProperty("societyName", society.get("societyname").getAsString());
            home.addProperty("societyname", society.get("societyname").getAsString());
            home.addProperty("buildingid", building.get("buildingid").getAsString());
            home.addProperty("buildingname", building.get("buildingname").getAsString());
            home.addProperty("userid", userId);
            home.addProperty("regtype", request.param("regtype"));
            home.addProperty("usertype", request.param("flatstatus"));
            home.addProperty("ufstatus", "500");
            if (request.json().has("documents")) home.add("documents", request.json().get("documents"));
            server.table("flats").put(server.newId(), home);
            user.addProperty("activeflat", flatId);
            JsonObject reply = new JsonObject();
            reply.addProperty("flatid", flatId);
            return StubServer.ok(reply);
        });

        // A business registration: the society of a business is its own home, approved at once.
        server.route("POST", "/auth/{v}/register", request -> {
            JsonObject user = server.table("users").get(request.param("userid"));
            if (user == null) return StubServer.failure("User not found");
            user.addProperty("societytype", "B");
            return StubServer.ok(new JsonObject());
        });

        server.route("GET", "/flat/{v}/owner-details", request -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("is_existing", server.table("owners").containsKey(request.param("flatid")));
            return StubServer.ok(reply);
        });

        server.route("POST", "/flat/{v}/owner-details", request -> {
            String flatId = request.param("flatid");
            if (flatId == null || request.param("owner_name") == null) return StubServer.failure("Owner details are missing");
            server.table("owners").put(flatId, request.json().deepCopy());
            return StubServer.ok(new JsonObject());
        });

        server.route("POST", "/flat/{v}/changeoccupancy", request -> {
            JsonObject home = home(server, request.param("userid"), request.param("flatid"));
            if (home == null) return StubServer.failure("Flat not found");
            home.addProperty("usertype", request.param("occupants"));
            JsonObject reply = new JsonObject();
            reply.addProperty("occupants", request.param("occupants"));
            if (home.has("primarycontactno")) reply.add("primarycontactno", home.get("primarycontactno"));
            return StubServer.ok(reply);
        });

        // A home outside the served societies: its address is kept for the user.
        server.route("POST", "/user/{v}/address", request -> {
            String userId = request.param("userid");
            if (userId == null || !request.json().has("address")) return StubServer.failure("Address is missing");
            server.table("addresses").put(userId, request.json().deepCopy());
            return StubServer.ok(new JsonObject());
        });

        server.route("POST", "/society/{v}/apartment/delete", request -> {
            String userId = request.param("userid");
            String flatId = request.param("dflatid");
            boolean removed = false;
            synchronized (server.table("flats")) {
                removed = server.table("flats").values().removeIf(f -> userId != null && flatId != null
                        && userId.equals(f.get("userid").getAsString()) && flatId.equals(f.get("flatId").getAsString()));
            }
            if (!removed) return StubServer.failure("Flat not found");
            JsonObject user = server.table("users").get(userId);
            if (user != null && user.has("activeflat") && flatId.equals(user.get("activeflat").getAsString())) {
                user.remove("activeflat");
            }
            return StubServer.ok(new JsonObject());
        });

        server.route("POST", "/user/{v}/enableactiveflat", request -> {
            JsonObject user = server.table("users").get(request.param("userid"));
            String flatId = request.param("activeflat");
            if (user == null || home(server, request.param("userid"), flatId) == null) return StubServer.failure("Flat not found");
            user.addProperty("activeflat", flatId);
            return StubServer.ok(new JsonObject());
        });

        server.route("POST", "/flat/{v}/smartaccess", request -> {
            server.table("smartaccess").put(server.newId(), request.json().deepCopy());
            return StubServer.ok(new JsonObject());
        });

        // Adds, edits or (fdelete "1") removes a family member; JSON or multipart with a photo.
        server.route("POST", "/resident/{v}/addupdatefamily", request -> {
            Map<String, String> fields = fields(request);
            String memberId = fields.get("fmemberid");
            if ("1".equals(fields.get("fdelete"))) {
                if (memberId == null || server.table("family").remove(memberId) == null) return StubServer.failure("Member not found");
                return StubServer.ok(new JsonObject());
            }
            if (memberId == null || memberId.isEmpty()) memberId = server.newId();
            JsonObject member = server.table("family").computeIfAbsent(memberId, id -> new JsonObject());
            for (Map.Entry<String, String> field : fields.entrySet()) member.addProperty(field.getKey(), field.getValue());
            member.addProperty("fmemberid", memberId);
            // The app sends the name as fusername and the member's type (K or L for a kid) as regtype,
            // and reads them as fname and user_type.
            if (fields.containsKey("fusername")) member.addProperty("fname", fields.get("fusername"));
            if (fields.containsKey("regtype")) member.addProperty("user_type", fields.get("regtype"));
            JsonObject reply = new JsonObject();
            reply.addProperty("fmemberid", memberId);
            return StubServer.ok(reply);
        });

        // The family members of a flat, with the household counts.
        server.route("GET", "/flat/{v}/household/summary", request -> {
            JsonObject reply = new JsonObject();
            reply.add("family", server.where("family", "flatid", request.param("flatid")));
            return StubServer.ok(reply);
        });

        // A member's exits, newest first, paged after the id given in fromidx.
        server.route("GET", "/resident/{v}/dependent/checkout/history", request -> {
            JsonArray visits = new JsonArray();
            String from = request.param("fromidx");
            boolean started = from == null || from.isEmpty();
            JsonArray exits = server.where("family_exits", "fmemberid", request.param("fmemberid"));
            for (int i = exits.size() - 1; i >= 0; i--) {
                JsonObject exit = exits.get(i).getAsJsonObject();
                if (started && visits.size() < 10) visits.add(exit);
                if (!started && exit.get("id").getAsString().equals(from)) started = true;
            }
            JsonObject reply = new JsonObject();
            reply.add("visits", visits);
            return StubServer.ok(reply);
        });
    }

    /** A home the user has added, by flat id, or null. */
    private static JsonObject home(StubServer server, String userId, String flatId) {
        synchronized (server.table("flats")) {
            for (JsonObject f : server.table("flats").values()) {
                if (userId != null && flatId != null && userId.equals(f.get("userid").getAsString())
                        && flatId.equals(f.get("flatId").getAsString())) return f;
            }
        }
        return null;
    }

    private static JsonArray values(StubServer server, String table) {
        JsonArray all = new JsonArray();
        synchronized (server.table(table)) {
            for (JsonObject o : server.table(table).values()) all.add(o.deepCopy());
        }
        return all;
    }

    private static double number(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double distance(JsonObject society, double lat, double lng) {
        return Math.hypot(number(society.get("latitude").getAsString()) - lat, number(society.get("longitude").getAsString()) - lng);
    }

    /** The text fields of a JSON, form or multipart body. */
    private static Map<String, String> fields(StubServer.Request request) {
        Map<String, String> fields = new LinkedHashMap<>();
        String type = request.header("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            for (String part : request.body.split(java.util.regex.Pattern.quote(boundary))) {
                int end = part.indexOf("\r\n\r\n");
                int name = part.indexOf("name=\"");
                if (end < 0 || name < 0 || name > end) continue;
                String key = part.substring(name + 6, part.indexOf('"', name + 6));
                String head = part.substring(0, end);
                String value = part.substring(end + 4).replaceFirst("\r\n$", "");
                fields.put(key, head.contains("filename=\"") ? "file:" + value.getBytes(StandardCharsets.ISO_8859_1).length : value);
            }
        } else {
            for (Map.Entry<String, JsonElement> e : request.json().entrySet()) {
                fields.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
            }
        }
        return fields;
    }

    /** The catalogue of served societies that the add-home screens browse. */
    private static void seed(StubServer server) {
        country(server, "1", "India");
        country(server, "2", "United Arab Emirates");
        city(server, "11", "Pune", "1", null);
        city(server, "12", "Bengaluru", "1", new String[][]{{"121", "Whitefield"}, {"122", "Koramangala"}});
        city(server, "21", "Dubai", "2", null);
        society(server, "101", "Green Meadows", "11", "Pune", "18.52", "73.85", "1", "0");
        society(server, "102", "Lake View Towers", "11", "Pune", "18.53", "73.86", "0", "1");
        society(server, "103", "Palm Grove", "121", "Whitefield", "12.97", "77.75", "0", "0");
        society(server, "104", "Marina Heights", "21", "Dubai", "25.08", "55.14", "0", "0");
        int flatNo = 1;
        for (JsonObject society : server.table("societies").values().toArray(new JsonObject[0])) {
            String societyId = society.get("societyid").getAsString();
            for (String tower : new String[]{"A", "B"}) {
                String buildingId = societyId + tower;
                JsonObject building = new JsonObject();
                building.addProperty("buildingid", buildingId);
                building.addProperty("buildingname", "Tower " + tower);
                building.addProperty("societyid", societyId);
                server.table("buildings").put(buildingId, building);
                for (int n = 101; n <= 103; n++) {
                    String flatId = String.valueOf(5000 + flatNo++);
                    JsonObject flat = new JsonObject();
                    flat.addProperty("flat_id", flatId);
                    flat.addProperty("flat_name", tower + "-" + n);
                    flat.addProperty("buildingid", buildingId);
                    server.table("catalogue_flats").put(flatId, flat);
                }
            }
        }
    }

    private static void country(StubServer server, String id, String name) {
        JsonObject country = new JsonObject();
        country.addProperty("country_id", id);
        country.addProperty("country_name", name);
        server.table("countries").put(id, country);
    }

    private static void city(StubServer server, String id, String name, String countryId, String[][] localities) {
        JsonObject city = new JsonObject();
        city.addProperty("cityid", id);
        city.addProperty("cityname", name);
        city.addProperty("country_id", countryId);
        if (localities != null) {
            JsonArray children = new JsonArray();
            for (String[] locality : localities) {
                JsonObject child = new JsonObject();
                child.addProperty("cityid", locality[0]);
                child.addProperty("cityname", locality[1]);
                children.add(child);
            }
            city.add("child_cities", children);
        }
        server.table("cities").put(id, city);
    }

    private static void society(StubServer server, String id, String name, String cityId, String cityName,
                                String latitude, String longitude, String moveInOut, String approvalDoc) {
        JsonObject society = new JsonObject();
        society.addProperty("societyid", id);
        society.addProperty("societyname", name);
        society.addProperty("cityid", cityId);
        society.addProperty("cityname", cityName);
        society.addProperty("latitude", latitude);
        society.addProperty("longitude", longitude);
        society.addProperty("moveinout", moveInOut);
        society.addProperty("res_approval_doc", approvalDoc);
        server.table("societies").put(id, society);
    }
}
