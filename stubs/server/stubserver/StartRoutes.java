/*
 * Stub server routes for the app's start (part of the backend stand-in, see StubServer):
 * the user info that the splash and the profile refresh load for a signed-in user.
 * Tables: "users" (by userid: userid, name, email, umobile, country_code, api_key, activeflat)
 * and "flats" (by flatId: flatId, flatName, societyid, societyName, userid of the resident).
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
                String id = flat.getAsJsonObject().get("flatId").getAsString();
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
            info.addProperty("activeflat", active.get("flatId").getAsString());
            return StubServer.ok(info);
        });
    }
}
