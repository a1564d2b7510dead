/*
 * Stub server routes for the search part (part of the backend stand-in, see StubServer), the
 * endpoints of ISearchRestApi: the universal search over what the server holds for the user's
 * society (the app's features, the society's service types and its daily helps), one category's
 * results a page at a time, and the popular searches (the "RAP_POPULAR_SEARCH" section, answered
 * by DashboardRoutes' section endpoint from the tiles seeded here).
 * Tables: "search_features" (the features a search finds: title, subTitle, call_to_action; seeded
 * here), "provider_types" and "daily_helps" (see ElveDexRoutes), "section_widgets" (see
 * DashboardRoutes) and "recent_searches" (by userid: keywords, the user's searches, newest first).
 * A search whose words match nothing is answered with es "1", which the app shows as no result.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class SearchRoutes implements StubServer.Routes {

    /** Results of each category in the universal search; the rest come a page at a time. */
    static final int PREVIEW = 5;
    /** Results per page of one category. */
    static final int PAGE = 20;
    /** Recent searches kept per user. */
    static final int RECENT = 15;

    @Override
    public void register(StubServer server) {
        seed(server);

        server.route("GET", "/home/{v}/universal/search", request -> {
            String text = request.param("search_text");
            remember(server, request.param("userid"), text);
            JsonArray data = new JsonArray();
            for (String category : new String[]{"features", "services", "helpers"}) {
                List<JsonObject> found = search(server, category, request.param("societyid"), text);
                if (found.isEmpty()) continue;
                JsonObject result = new JsonObject();
                result.addProperty("categoryId", category);
                result.addProperty("categoryName", name(category));
                result.addProperty("count", found.size());
                result.add("results", page(found, 0, PREVIEW));
                data.add(result);
            }
            if (data.size() == 0) return StubServer.failure("No results found");
            JsonObject reply = new JsonObject();
            reply.add("data", data);
            return StubServer.ok(reply);
        });

        server.route("GET", "/home/{v}/universal/search/{category}", request -> {
            String category = request.param("category");
            if (name(category) == null) return StubServer.failure("Unknown category");
            List<JsonObject> found = search(server, category, request.param("societyid"), request.param("search_text"));
            int offset = request.param("pageOffset") == null ? 0 : Integer.parseInt(request.param("pageOffset"));
            JsonObject reply = new JsonObject();
            reply.add("data", page(found, offset, PAGE));
            return StubServer.ok(reply);
        });
    }

    private static String name(String category) {
        switch (category) {
            case "features":
                return "Features";
            case "services":
                return "Services";
            case "helpers":
                return "Daily help";
            default:
                return null;
        }
    }

    /** The results of a category whose title and subtitle together hold every typed word. */
    private static List<JsonObject> search(StubServer server, String category, String societyId, String text) {
        List<JsonObject> all = new ArrayList<>();
        if ("features".equals(category)) {
            for (JsonObject f : new ArrayList<>(server.table("search_features").values())) {
                all.add(result(DashboardRoutes.text(f, "title"), DashboardRoutes.text(f, "subTitle"), DashboardRoutes.text(f, "call_to_action"), null));
            }
        } else if ("services".equals(category)) {
            for (JsonElement e : server.where("provider_types", "societyid", societyId)) {
                all.add(result(DashboardRoutes.text(e.getAsJsonObject(), "name"), "Local service", "LOCAL_SERVICES", null));
            }
        } else {
            for (JsonElement e : server.where("daily_helps", "societyid", societyId)) {
                JsonObject help = e.getAsJsonObject();
                JsonObject payload = new JsonObject();
                payload.addProperty("dhelp_id", DashboardRoutes.text(help, "dhelpid"));
                all.add(result(DashboardRoutes.text(help, "dhelpname"), DashboardRoutes.text(help, "dhelptypename"), "DAILY_HELP_PROFILE", payload));
            }
        }
        String[] words = text == null ? new String[0] : text.trim().toLowerCase(Locale.ROOT).split("\\s+");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : all) {
            String where = (Objects.toString(DashboardRoutes.text(r, "title"), "") + " " + Objects.toString(DashboardRoutes.text(r, "subTitle"), "")).toLowerCase(Locale.ROOT);
            boolean matches = words.length > 0 && !words[0].isEmpty();
            for (String word : words) matches &= where.contains(word);
            if (matches) found.add(r);
        }
        return found;
    }

    /** One result as the app reads it: a feature to open, with what it needs in the payload. */
    private static JsonObject result(String title, String subTitle, String feature, JsonObject payload) {
        JsonObject r = new JsonObject();
        r.addProperty("title", title);
        r.addProperty("subTitle", subTitle);
        JsonObject action = new JsonObject();
        action.addProperty("action_type", "FEATURE");
        action.addProperty("call_to_action", feature);
        r.add("clickAction", action);
        if (payload != null) r.add("payload", payload);
        return r;
    }

    private static JsonArray page(List<JsonObject> found, int offset, int size) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, offset); i < Math.min(found.size(), offset + size); i++) page.add(found.get(i));
        return page;
    }

    /** The user's searches, newest first, each once (case aside), at most RECENT. */
    private static void remember(StubServer server, String userId, String text) {
        if (userId == null || text == null || text.trim().isEmpty()) return;
        JsonObject recent = server.table("recent_searches").computeIfAbsent(userId, id -> new JsonObject());
        JsonArray keywords = new JsonArray();
        keywords.add(text.trim());
        JsonArray before = recent.has("keywords") ? recent.getAsJsonArray("keywords") : new JsonArray();
        for (JsonElement k : before) {
            if (keywords.size() < RECENT && !k.getAsString().equalsIgnoreCase(text.trim())) keywords.add(k);
        }
        recent.add("keywords", keywords);
    }

    /** The features a search finds, and the popular ones among them as tiles of the popular-search section. */
    private static void seed(StubServer server) {
        String[][] features = {
                {"Notices", "Notices from your society", "NOTICES_LIST", "1"},
                {"Resident directory", "Find the residents of your society", "RESIDENT_DIRECTORY", "1"},
                {"Security alert", "Raise a fire, lift or threat alert", "SECURITY_ALERT", "1"},
                {"Guest pre-approval", "Let your guests in without a call to the gate", "GUEST_PREAPPROVAL", "0"},
                {"Household", "Your family, daily help, vehicles and pets", "HOUSEHOLD", "0"},
                {"Add vehicle", "Add a vehicle to your home", "ADD_VEHICLE", "0"},
                {"Emergency numbers", "Call your society's guards", "EMERGENCY_NUMBER", "0"},
                {"Message guard", "Send a message to the gate", "MESSAGE_TO_GUARD", "0"}};
        for (String[] f : features) {
            JsonObject feature = new JsonObject();
            feature.addProperty("title", f[0]);
            feature.addProperty("subTitle", f[1]);
            feature.addProperty("call_to_action", f[2]);
            server.table("search_features").put(server.newId(), feature);
            if (!"1".equals(f[3])) continue;
            JsonObject tile = new JsonObject();
            tile.addProperty("section", "RAP_POPULAR_SEARCH");
            tile.addProperty("title", f[0]);
            tile.addProperty("category_name", f[1]);
            JsonObject action = new JsonObject();
            action.addProperty("action_type", "FEATURE");
            action.addProperty("call_to_action", f[2]);
            tile.add("action", action);
            server.table("section_widgets").put(server.newId(), tile);
        }
    }
}
