/*
 * Notification endpoints of the stand-in backend: notification and e-intercom settings, test
 * notifications and calls, the notification list, reminders and the approval replies the app
 * reports. Settings are kept per user and flat; lists are read back from what was stored.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public final class NotificationRoutes implements StubServer.Routes {

    /** The notification groups a new user starts with, all switched on. */
    private static final String[][] DEFAULT_SETTINGS = {
            {"visitor_entry", "Visitor entry"}, {"delivery", "Deliveries"}, {"daily_help", "Daily help"}};

    @Override
    public void register(StubServer server) {
        // App notification settings of a user's flat.
        server.route("GET", "/notif/{v}/notification/settings", request ->
                StubServer.ok(appSettings(server, request.param("userid"), request.param("flatid")).deepCopy()));
        // Switches settings named in settings_map on or off.
        server.route("POST", "/notif/{v}/notification/settings", request -> {
            JsonObject settings = appSettings(server, request.param("userid"), request.param("flatid"));
            JsonElement map = request.json().get("settings_map");
            if (map == null || !map.isJsonObject()) return StubServer.failure("No setting to change");
            for (Map.Entry<String, JsonElement> change : map.getAsJsonObject().entrySet()) {
                if (!change.getValue().isJsonPrimitive()) return StubServer.failure("Bad value for " + change.getKey());
                if (!setValue(settings, change.getKey(), change.getValue().getAsBoolean())) {
                    if (!"eintercom".equals(change.getKey())) return StubServer.failure("Unknown setting " + change.getKey());
                    settings.addProperty("eintercom", change.getValue().getAsBoolean() ? 1 : 0);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("message", "Settings updated");
            return StubServer.ok(answer);
        });
        // The flat's notification settings (admin, guard, daily help), as last saved.
        server.route("POST", "/notif/{v}/settings/all", request ->
                StubServer.ok(flatSettings(server, request.param("userid"), request.param("flatid")).deepCopy()));
        server.route("POST", "/notif/{v}/settings/update", request -> {
            JsonObject body = request.json();
            JsonObject settings = flatSettings(server, request.param("userid"), request.param("flatid"));
            for (Map.Entry<String, JsonElement> field : body.entrySet()) settings.add(field.getKey(), field.getValue());
            return StubServer.ok(settings.deepCopy());
        });
        // e-intercom numbers of a flat; a number must be digits only.
        server.route("POST", "/notif/{v}/eintercom/number", request -> {
            String primary = request.param("primarycontactno");
            String secondary = request.param("secondarycontactno");
            if (!isNumber(primary) || !isNumber(secondary)) return StubServer.failure("Please enter a valid number");
            JsonObject numbers = new JsonObject();
            numbers.addProperty("userid", request.param("userid"));
            numbers.addProperty("flatid", request.param("flatid"));
            numbers.addProperty("primarycontactno", primary == null ? "" : primary);
            numbers.addProperty("secondarycontactno", secondary == null ? "" : secondary);
            server.table("intercom_numbers").put(request.param("flatid"), numbers);
            // The flat's user info carries its e-intercom numbers from now on.
            JsonObject flat = server.table("flats").get(request.param("flatid"));
            if (flat != null) {
                flat.addProperty("primarycontactno", primary == null ? "" : primary);
                flat.addProperty("secondarycontactno", secondary == null ? "" : secondary);
            }
            return StubServer.ok(numbers.deepCopy());
        });
        // A test notification or test call gets a validation id the app waits for.
        // The test notification's push goes back to the device that asked (its gcmid) as a test
        // visitor approval, queued in "pushes" for the push service to deliver.
        server.route("POST", "/notif/{v}/eintercom/test/notification", request -> testPush(server, request));
        server.route("POST", "/notif/{v}/eintercom/test/call", request -> validation(server, "test_calls", request));
        // The user's notifications, newest first as stored.
        server.route("GET", "/notif/{v}/list", request -> {
            JsonObject answer = new JsonObject();
            answer.add("localservices", server.where("notifications", "userid", request.param("userid")));
            return StubServer.ok(answer);
        });
        // Approvals still waiting at the gate for a flat.
        server.route("GET", "/notif/{v}/validation/active", request -> {
            JsonArray pending = new JsonArray();
            for (JsonElement e : server.where("validations", "flatid", request.param("flatid"))) {
                if (!e.getAsJsonObject().has("status")) pending.add(e);
            }
            JsonObject answer = new JsonObject();
            answer.add("data", pending);
            return StubServer.ok(answer);
        });
        // The reply URL an approval push names (replyto): the resident's decision on a visitor
        // waiting at the gate ("A" allow, "D" deny, "L" leave at gate, "H" calling the visitor).
        server.route("POST", "/notif/{v}/validation/reply", request -> {
            JsonObject validation = server.table("validations").get(request.param("validationid"));
            if (validation == null) return StubServer.failure("This request is no longer valid");
            String status = request.param("valstatus");
            if (!"H".equals(status)) {
                if (validation.has("status")) return StubServer.failure("Already responded by another member");
                validation.addProperty("status", status);
                validation.addProperty("userid", request.param("userid"));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("message", "A".equals(status) ? "Entry allowed" : "D".equals(status) ? "Entry denied" : "Thank you");
            return StubServer.ok(answer);
        });
        // Reminders of a flat for a placement.
        server.route("GET", "/user/{v}/app/reminder", request -> {
            JsonArray reminders = new JsonArray();
            for (JsonElement e : server.where("reminders", "flatid", request.param("flatid"))) {
                JsonObject reminder = e.getAsJsonObject();
                // Each reminder carries its daily view limit, 0 (no limit) unless one was stored:
                // the app caches it and reads it back as a number.
                if (!reminder.has("limit")) reminder.addProperty("limit", 0);
                if (!reminder.has("placement_id") || reminder.get("placement_id").getAsString().equals(request.param("placement_id"))) {
                    reminders.add(reminder);
                }
            }
            if (reminders.size() == 0) return StubServer.failure("No reminder");
            JsonObject answer = new JsonObject();
            answer.add("reminders", reminders);
            return StubServer.ok(answer);
        });
        server.route("POST", "/user/{v}/app/reminder/action", request -> {
            String reminderId = request.param("reminder_id");
            if (reminderId == null || server.table("reminders").get(reminderId) == null) return StubServer.failure("Unknown reminder");
            server.table("reminders").get(reminderId).addProperty("last_action", request.param("action_id"));
            JsonObject answer = new JsonObject();
            answer.addProperty("message", "Thank you");
            return StubServer.ok(answer);
        });
        // Replies the app sends about approvals and notifications are kept for reading back.
        server.route("POST", "/acknowledge/{v}/notification", request -> store(server, "acknowledgements", request));
        server.route("POST", "/notif/{v}/status/update", request -> store(server, "notification_status", request));
        server.route("POST", "/ecom/{v}/approvalrequest/allowonce", request -> store(server, "allowed_once", request));
        server.route("POST", "/ecom/{v}/approvalrequest/userreject", request -> store(server, "rejected", request));
        server.route("POST", "/notification/{v}/capturestate", request -> store(server, "read_notifications", request));
        server.route("POST", "/user/{v}/feedback", request -> store(server, "notification_issues", request));
        // The campaign shown after an approval, when one is stored for the flat.
        server.route("GET", "/home/{v}/approvalcampaign", request -> {
            JsonObject campaign = server.table("campaigns").get(request.param("flatid"));
            if (campaign == null) return StubServer.failure("No campaign");
            return StubServer.ok(campaign.deepCopy());
        });
    }

    private static JsonObject appSettings(StubServer server, String userId, String flatId) {
        Map<String, JsonObject> table = server.table("app_notification_settings");
        synchronized (table) {
            return table.computeIfAbsent(userId + "/" + flatId, key -> {
                JsonObject settings = new JsonObject();
                settings.addProperty("eintercom", 0);
                JsonArray items = new JsonArray();
                for (String[] setting : DEFAULT_SETTINGS) {
                    JsonObject item = new JsonObject();
                    item.addProperty("key", setting[0]);
                    item.addProperty("name", setting[1]);
                    item.addProperty("type", "LEAF");
                    item.addProperty("value", true);
                    item.addProperty("enabled", true);
                    items.add(item);
                }
                settings.add("settings", items);
                return settings;
            });
        }
    }

    private static JsonObject flatSettings(StubServer server, String userId, String flatId) {
        Map<String, JsonObject> table = server.table("notification_settings");
        synchronized (table) {
            return table.computeIfAbsent(userId + "/" + flatId, key -> {
                JsonObject settings = new JsonObject();
                settings.addProperty("userid", userId);
                settings.addProperty("flatid", flatId);
                settings.addProperty("notify_admin", 1);
                settings.addProperty("notify_guard", 1);
                settings.addProperty("notify_domestic_help", 1);
                // e-intercom notifications start off, as the app's own notification settings do.
                settings.addProperty("eintercom", "0");
                return settings;
            });
        }
    }

    /** Sets the value of the item with this key, searching nested items; false when none has it. */
    private static boolean setValue(JsonObject parent, String key, boolean value) {
        JsonElement items = parent.get(parent.has("settings") ? "settings" : "items");
        if (items == null || !items.isJsonArray()) return false;
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            if (item.has("key") && key.equals(item.get("key").getAsString())) {
                item.addProperty("value", value);
                return true;
            }
            if (setValue(item, key, value)) return true;
        }
        return false;
    }

    private static boolean isNumber(String number) {
        return number == null || number.isEmpty() || number.matches("[0-9]{6,15}");
    }

    private static JsonObject validation(StubServer server, String table, StubServer.Request request) {
        if (request.param("userid") == null) return StubServer.failure("User not found");
        String id = server.newId();
        JsonObject record = request.json().deepCopy();
        record.addProperty("validationid", id);
        server.table(table).put(id, record);
        JsonObject answer = new JsonObject();
        answer.addProperty("validationid", id);
        return StubServer.ok(answer);
    }

    private static JsonObject testPush(StubServer server, StubServer.Request request) {
        String token = request.param("gcmid");
        if (token == null || token.isEmpty()) return StubServer.failure("This phone is not registered for notifications");
        JsonObject answer = validation(server, "test_notifications", request);
        if (!answer.has("validationid")) return answer;
        JsonObject data = new JsonObject();
        data.addProperty("click_action", "test_selrivo_validate_visitor");
        data.addProperty("full_screen_mode", "1");
        data.addProperty("title", "Test notification");
        data.addProperty("body", "A test visitor is at the gate");
        data.addProperty("action1", "Approve");
        data.addProperty("action2", "Deny");
        JsonObject push = new JsonObject();
        push.addProperty("gcmid", token);
        push.add("data", data);
        server.table("pushes").put(server.newId(), push);
        return answer;
    }

    private static JsonObject store(StubServer server, String table, StubServer.Request request) {
        server.table(table).put(server.newId(), request.json().deepCopy());
        JsonObject answer = new JsonObject();
        answer.addProperty("count", server.table(table).size());
        return StubServer.ok(answer);
    }
}
