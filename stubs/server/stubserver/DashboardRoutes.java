/*
 * Stub server routes for the dashboard part (part of the backend stand-in, see StubServer), the
 * endpoints of DashboardRestInterface: the home screen's visitor section, banner carousel,
 * spotlight widgets, payment/store/neighbourhood sections, static content (testimonials, videos)
 * and a video's stream, a section tile's page, the activity feed and its education cards, a
 * flat's household, the unread chat count, the recommended app version, the smart-access device token and the web exclusion list.
 * Tables: "feed_cards" (activity-feed cards by card_id, with the flatid they belong to, newest
 * last; any part may add one; a card with parent_guest_id belongs to that group of visitors), "dhelps" (daily helps with their flatid), "family" (family members,
 * see FlatRoutes), "vehicles", "pets", "frequent_entries" (with flatid), the frequent guests read from "invites" (see VisitorRoutes),
 * "banners", "spotlight", "section_widgets", "static_content", "edcards" (home content, seeded
 * here), "unread_chats" and "missed_calls" (with userid and read flag), "smartaccess_tokens".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

public final class DashboardRoutes implements StubServer.Routes {

    /** Cards of the visitor section on the home screen. */
    static final int VISITOR_SECTION_SIZE = 5;
    /** How long home content may be kept before it is fetched again, in seconds. */
    static final long CONTENT_LIFETIME_S = 3600;
    static final String RECOMMENDED_VERSION = "1.0";
    static final String DEPRECATED_VERSION = "0.1";

    @Override
    public void register(StubServer server) {
        seed(server);

        // The visitor section: today's daily helps and the latest other visitors of the flat.
        server.route("GET", "/home/{v}/visitors", request -> {
            String flatId = request.param("flatid");
            if (flatId == null) return StubServer.failure("Flat not found");
            JsonArray cards = server.where("feed_cards", "flatid", flatId);
            JsonArray latest = new JsonArray();
            for (int i = cards.size() - 1; i >= 0 && latest.size() < VISITOR_SECTION_SIZE; i--) latest.add(cards.get(i));
            JsonObject visitors = new JsonObject();
            visitors.add("daily_help_list", server.where("dhelps", "flatid", flatId));
            visitors.add("other_visitors_list", latest);
            JsonObject cardData = StubServer.ok(new JsonObject());
            cardData.add("visitors", visitors);
            JsonObject reply = new JsonObject();
            reply.add("card_data", cardData);
            return StubServer.ok(reply);
        });

        // The banner carousel of the society (type "admin" or "local_services" for those screens).
        server.route("GET", "/home/{v}/campaign", request -> {
            String type = request.param("type") == null ? "home" : request.param("type");
            JsonArray items = new JsonArray();
            for (JsonElement e : server.where("banners", "placement", type)) {
                JsonObject banner = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("image_url", banner.get("image_url"));
                item.add("action", banner.get("action"));
                items.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("count", String.valueOf(items.size()));
            reply.add("items", items);
            reply.addProperty("expires_by", String.valueOf(expiry()));
            return StubServer.ok(reply);
        });

        // The spotlight widgets of the home screen.
        server.route("GET", "/home/{v}/spotlight/widget", request -> {
            JsonArray widgets = new JsonArray();
            for (JsonObject widget : server.table("spotlight").values()) widgets.add(widget.deepCopy());
            JsonObject reply = new JsonObject();
            reply.add("widgets", widgets);
            return StubServer.ok(reply);
        });

        // The sections asked for in widget_type (comma separated), each with its tiles.
        server.route("GET", "/home/{v}/section", request -> {
            String wanted = request.param("widget_type") == null ? "" : request.param("widget_type");
            JsonArray data = new JsonArray();
            for (String type : wanted.split(",")) {
                if (type.isEmpty()) continue;
                JsonObject section = new JsonObject();
                section.addProperty("type", type);
                section.add("widgets", server.where("section_widgets", "section", type));
                data.add(section);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("expires_by", String.valueOf(expiry()));
            reply.add("data", data);
            return StubServer.ok(reply);
        });

        // Testimonials and videos of the home screen.
        server.route("GET", "/rap/json/residentapp_promotional_content.json", request -> {
            JsonArray content = new JsonArray();
            for (JsonObject item : server.table("static_content").values()) content.add(item.deepCopy());
            JsonObject reply = new JsonObject();
            reply.add("homeScreenData", content);
            return StubServer.ok(reply);
        });

        // A home video's stream, which the app's YouTube extractor stand-in looks up on the media
        // server: a small file, for the videos of the promotional content only.
        server.route("GET", "/videos/{file}", request -> {
            for (JsonObject item : server.table("static_content").values()) {
                String id = "VIDEO".equals(text(item, "type")) ? text(item.getAsJsonObject("configuration"), "video_id") : null;
                if ((id + ".mp4").equals(request.param("file"))) return new StubServer.Reply(200, "stream of video " + id);
            }
            return new StubServer.Reply(404, StubServer.failure("No such video").toString());
        });

        // The page a section tile opens in the in-app browser: a plain page with the tile's title.
        server.route("GET", "/pages/{name}", request -> {
            for (JsonObject widget : server.table("section_widgets").values()) {
                String title = text(widget, "title");
                if (title != null && title.toLowerCase().equals(request.param("name"))) {
                    return new StubServer.Reply(200, "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>", "text/html");
                }
            }
            return new StubServer.Reply(404, StubServer.failure("No such page").toString());
        });

        // Pages the in-app browser must open outside the app.
        server.route("GET", "/rap/json/exclusion_urls.json", request -> {
            JsonArray urls = new JsonArray();
            for (JsonObject item : server.table("exclusion_urls").values()) urls.add(item.get("url"));
            JsonObject reply = new JsonObject();
            reply.add("exclusion_urls", urls);
            return StubServer.ok(reply);
        });

        // The activity feed of a flat, newest first, after the card number the app already has.
        server.route("POST", "/activity/{v}/fetchcards", request -> {
            JsonObject body = request.json();
            String flatId = text(body, "flat_id");
            // The visitors grouped under one card (parent_guest_id), else the flat's own cards; a
            // flat the server does not know is refused.
            String parent = text(body, "parent_guest_id");
            if (parent == null && (flatId == null || !server.table("flats").containsKey(flatId))) return StubServer.failure("Flat not found");
            String after = text(body, "card_number");
            JsonArray cards = parent != null ? server.where("feed_cards", "parent_guest_id", parent)
                    : server.where("feed_cards", "flatid", flatId);
            JsonArray data = new JsonArray();
            for (int i = cards.size() - 1; i >= 0; i--) {
                JsonObject card = cards.get(i).getAsJsonObject();
                if (after != null && !after.isEmpty() && !"0".equals(after) && card.has("sr_no")
                        && card.get("sr_no").getAsLong() >= Long.parseLong(after)) continue;
                data.add(card);
            }
            JsonObject reply = new JsonObject();
            reply.add("data", data);
            reply.addProperty("current_time", System.currentTimeMillis() / 1000);
            reply.addProperty("current_day_id", (System.currentTimeMillis() / 1000 - 1419964200L) / 86400);
            return StubServer.ok(reply);
        });

        // Education cards (how the app works).
        server.route("GET", "/activity/{v}/edcards/fetchall", request -> {
            JsonArray cards = new JsonArray();
            for (JsonObject card : server.table("edcards").values()) cards.add(card.deepCopy());
            JsonObject reply = new JsonObject();
            reply.add("cards", cards);
            return StubServer.ok(reply);
        });

        // The household of a flat: its helps, family, frequent entries, pets and vehicles.
        server.route("GET", "/flat/{v}/info", request -> {
            String flatId = request.param("flatid");
            JsonObject flat = flatId == null ? null : server.table("flats").get(flatId);
            if (flat == null) return StubServer.failure("Flat not found");
            JsonObject reply = new JsonObject();
            reply.addProperty("flatid", flatId);
            if (flat.has("country_id")) reply.add("country_id", flat.get("country_id"));
            reply.add("dhelps", server.where("dhelps", "flatid", flatId));
            reply.add("flat_members", server.where("family", "flatid", flatId));
            reply.add("frequent_entries", server.where("frequent_entries", "flatid", flatId));
            // The frequent guests: the flat's invites for many entries (isMulti 1), neither cancelled nor ended.
            JsonArray guests = new JsonArray();
            for (JsonElement e : server.where("invites", "flatid", flatId)) {
                JsonObject invite = e.getAsJsonObject();
                if (!"1".equals(text(invite, "isMulti")) || "cancelled".equals(text(invite, "status"))
                        || invite.get("endTime").getAsLong() < System.currentTimeMillis() / 1000) continue;
                invite.add("inviteId", invite.get("inviteid"));
                guests.add(invite);
            }
            reply.add("frequent_guests", guests);
            reply.add("pets", server.where("pets", "flatid", flatId));
            JsonObject vehicleInfo = new JsonObject();
            vehicleInfo.add("vehicle_list", server.where("vehicles", "flatid", flatId));
            vehicleInfo.addProperty("bikecount", flat.has("bikecount") ? text(flat, "bikecount") : "2");
            vehicleInfo.addProperty("carcount", flat.has("carcount") ? text(flat, "carcount") : "2");
            vehicleInfo.addProperty("is_rfid_enabled", "false");
            reply.add("vehicle_info", vehicleInfo);
            reply.addProperty("is_smart_access_enabled", "1".equals(text(flat, "smart_access")));
            return StubServer.ok(reply);
        });

        // Unread chats and missed calls of the user in the X-User-Id header.
        server.route("POST", "/api/{v}/admin/chat-call/unread/count", request -> {
            String userId = request.header("x-user-id");
            if (userId == null) userId = text(request.json(), "userId");
            JsonObject counts = new JsonObject();
            counts.addProperty("chatCount", unread(server, "unread_chats", userId));
            counts.addProperty("missedCallCount", unread(server, "missed_calls", userId));
            JsonObject reply = new JsonObject();
            reply.add("data", counts);
            return StubServer.ok(reply);
        });

        // The app versions the server recommends and still accepts.
        server.route("GET", "/user/{v}/recommendedversion", request -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("recommended_version", RECOMMENDED_VERSION);
            reply.addProperty("deprecated_version", DEPRECATED_VERSION);
            return StubServer.ok(reply);
        });

        // A smart-access (gate) token for the flat, valid for a day; a new one replaces the old.
        server.route("GET", "/auth/{v}/device/access/token", request -> {
            String flatId = request.param("flatid");
            if (flatId == null || !server.table("flats").containsKey(flatId)) return StubServer.failure("Flat not found");
            JsonObject token = new JsonObject();
            token.addProperty("flatid", flatId);
            token.addProperty("uuid", UUID.randomUUID().toString());
            token.addProperty("expiry", System.currentTimeMillis() / 1000 + 86400);
            server.table("smartaccess_tokens").put(flatId, token);
            return StubServer.ok(token.deepCopy());
        });
    }

    private static long expiry() {
        return System.currentTimeMillis() / 1000 + CONTENT_LIFETIME_S;
    }

    private static int unread(StubServer server, String table, String userId) {
        int count = 0;
        for (JsonElement e : server.where(table, "userid", userId)) {
            if (!"1".equals(text(e.getAsJsonObject(), "read"))) count++;
        }
        return count;
    }

    static String text(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }

    /** The society's home content: one banner, one spotlight widget, tiles of each section. */
    private static void seed(StubServer server) {
        JsonObject banner = new JsonObject();
        banner.addProperty("placement", "home");
        banner.addProperty("image_url", "banner_home");
        JsonObject action = new JsonObject();
        action.addProperty("type", "FEATURE");
        action.addProperty("call_to_action", "GUEST_PREAPPROVAL");
        banner.add("action", action);
        server.table("banners").put(server.newId(), banner);

        JsonObject spotlight = new JsonObject();
        spotlight.addProperty("id", "spotlight_1");
        JsonObject spec = new JsonObject();
        spec.addProperty("template_type", "VISUAL_LAUNCHER");
        spec.addProperty("title_text", "Invite your guests");
        spotlight.add("widget_specification", spec);
        JsonObject widgetAction = new JsonObject();
        widgetAction.addProperty("action_type", "FEATURE");
        widgetAction.addProperty("call_to_action", "GUEST_PREAPPROVAL");
        spotlight.add("action", widgetAction);
        server.table("spotlight").put("spotlight_1", spotlight);

        String[][] tiles = {{"PAYMENT", "Maintenance"}, {"STORES", "Groceries"}, {"NEIGHBOURHOOD", "Events"}};
        for (String[] tile : tiles) {
            JsonObject widget = new JsonObject();
            widget.addProperty("section", tile[0]);
            widget.addProperty("title", tile[1]);
            JsonObject tileAction = new JsonObject();
            tileAction.addProperty("action_type", "WEB_VIEW");
            tileAction.addProperty("call_to_action", server.baseUrl() + "pages/" + tile[1].toLowerCase());
            widget.add("action", tileAction);
            server.table("section_widgets").put(server.newId(), widget);
        }

        JsonObject testimonial = new JsonObject();
        testimonial.addProperty("type", "TESTIMONIALS");
        JsonObject configuration = new JsonObject();
        configuration.addProperty("name", "A resident");
        configuration.addProperty("description", "Guests get in without a call to the gate.");
        testimonial.add("configuration", configuration);
        server.table("static_content").put(server.newId(), testimonial);

        JsonObject video = new JsonObject();
        video.addProperty("type", "VIDEO");
        JsonObject clip = new JsonObject();
        clip.addProperty("video_id", "welcome1");
        clip.addProperty("thumbnail_img_url", server.baseUrl() + "videos/welcome1.jpg");
        video.add("configuration", clip);
        server.table("static_content").put(server.newId(), video);
    }
}
