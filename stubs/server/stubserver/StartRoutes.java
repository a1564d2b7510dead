/*
 * Stub server routes for the app's start (part of the backend stand-in, see StubServer):
 * the user info that the splash and the profile refresh load for a signed-in user, and the
 * metrics the app sends from its start on (sessions, captured metrics, collected events).
 * Tables: "users" (by userid: userid, name, email, umobile, country_code, api_key, activeflat),
 * "flats" (by flat id: flatid, flatname, buildingname, societyid, societyname, usertype, userid of
 * the resident: the keys the app's Flat entity reads; a row keyed "flatId" is read too; each is
 * sent with the latitude and longitude of its row in "societies"),
 * "sessions" (by sessionId), "metrics" and "metric_events" (what was sent, by arrival).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public final class StartRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
        // The user, the flats they live in, and the active flat's settings at the top level.
        // A user with no flat gets es "2" (no access yet) with their own fields.
        server.route("POST", "/user/{v}/info", request -> {
            JsonObject user = server.table("users").get(request.param("userid"));
            if (user == null) return StubServer.failure("User not found");
            JsonObject info = user.deepCopy();
            JsonArray flats = server.where("flats", "userid", user.get("userid").getAsString());
            info.add("flats", flats);
            if (!info.has("uap_home_tabs")) info.add("uap_home_tabs", new JsonArray());
            JsonObject active = null;
            for (JsonElement flat : flats) {
                locate(server, flat.getAsJsonObject());
                String id = flatId(flat.getAsJsonObject());
                if (active == null || (user.has("activeflat") && id.equals(user.get("activeflat").getAsString()))) {
                    active = flat.getAsJsonObject();
                }
            }
            if (active == null) {
                info.remove("activeflat");
                return StubServer.serverError(info);
            }
            for (Map.Entry<String, JsonElement> field : active.entrySet()) {
                if (!field.getKey().equals("userid")) info.add(field.getKey(), field.getValue());
            }
            info.addProperty("activeflat", flatId(active));
            // Whether residents may call the society's guards ("1") or not ("0"): off unless the home says.
            if (!info.has("resident_to_guard_calling")) info.addProperty("resident_to_guard_calling", "0");
            return StubServer.ok(info);
        });

        // A new metrics session; the one it follows, if named, is closed.
        server.route("POST", "/session/{v}/initialize", request -> {
            JsonObject previous = server.table("sessions").get(request.param("previousSessionId"));
            if (previous != null) previous.addProperty("ended", true);
            JsonObject session = request.json().deepCopy();
            String id = server.newId();
            session.addProperty("sessionId", id);
            server.table("sessions").put(id, session);
            JsonObject data = new JsonObject();
            data.addProperty("sessionId", id);
            data.addProperty("expiryTime", 1200);
            data.addProperty("activePingInterval", 120);
            data.addProperty("lookUpDuration", 30);
            JsonObject answer = new JsonObject();
            answer.addProperty("message", "Session started");
            answer.add("data", data);
            return StubServer.ok(answer);
        });
        server.route("POST", "/event/{v}/metrics/capture", request -> store(server, "metrics", request));
        server.route("POST", "/metrics/{v}/collect", request -> store(server, "metric_events", request));
    }

    /** Gives a flat its society's location (from "societies"), which the app's Flat reads as latitude/longitude. */
    public static void locate(StubServer server, JsonObject flat) {
        String societyId = DashboardRoutes.text(flat, "societyid");
        JsonObject society = societyId == null ? null : server.table("societies").get(societyId);
        if (society != null && society.has("latitude")) {
            flat.add("latitude", society.get("latitude"));
            flat.add("longitude", society.get("longitude"));
        }
    }

    /** The row's flat id: "flatid" as the app's Flat entity names it, else "flatId". */
    private static String flatId(JsonObject flat) {
        JsonElement id = flat.has("flatid") ? flat.get("flatid") : flat.get("flatId");
        return id == null || id.isJsonNull() ? "" : id.getAsString();
    }

    private static JsonObject store(StubServer server, String table, StubServer.Request request) {
        server.table(table).put(server.newId(), request.json().deepCopy());
        JsonObject answer = new JsonObject();
        answer.addProperty("count", server.table(table).size());
        return StubServer.ok(answer);
    }
}
