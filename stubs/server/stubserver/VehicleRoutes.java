/*
 * Stub server routes for the vehicles part (part of the backend stand-in, see StubServer), the
 * endpoints of VehicleRestInterface and the vehicle photo upload of FileRestInterface: adding,
 * editing, deleting (deleted "1") and notify settings of a flat's vehicles, a vehicle's details,
 * its entry/exit log by day, and the insurance reminder opt-out.
 * Tables: "vehicles" (by prai, with their flatid; shared with DashboardRoutes' household) and
 * "vehicle_logs" (gate entries "I" and exits "O" by id, with the vehicle's prai and the time in
 * seconds, as the app reads it; the gate adds them, oldest first).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class VehicleRoutes implements StubServer.Routes {

    /** Log rows per page of the entry/exit log. */
    static final int PAGE = 10;

    /** The fields a request may set on a vehicle. */
    private static final String[] FIELDS = {"name", "vhnum", "vhtype", "notify", "rfid_tag", "rfid_secret_code", "is_ev"};

    @Override
    public void register(StubServer server) {
        // Adds (no prai), edits or (deleted "1") removes a vehicle of a flat; JSON or multipart with a photo.
        server.route("POST", "/vehicle/{v}/addupdate", request -> {
            Map<String, String> fields = fields(request);
            String prai = fields.get("prai");
            if ("1".equals(fields.get("deleted"))) {
                if (prai == null || server.table("vehicles").remove(prai) == null) return StubServer.failure("Vehicle not found");
                return StubServer.ok(new JsonObject());
            }
            JsonObject vehicle;
            if (prai == null || prai.isEmpty()) {
                String number = fields.get("vhnum");
                if (number == null || number.trim().isEmpty()) return StubServer.failure("Please enter vehicle number");
                for (JsonElement e : server.where("vehicles", "flatid", fields.get("flatid"))) {
                    if (number.equalsIgnoreCase(text(e.getAsJsonObject(), "vhnum"))) return StubServer.failure("This vehicle is already added");
                }
                prai = server.newId();
                vehicle = new JsonObject();
                vehicle.addProperty("prai", prai);
                vehicle.addProperty("flatid", fields.get("flatid"));
                vehicle.addProperty("name", "");
                vehicle.addProperty("notify", "1");
                vehicle.addProperty("reminder_opted_out", "0");
                server.table("vehicles").put(prai, vehicle);
            } else {
                vehicle = server.table("vehicles").get(prai);
                if (vehicle == null) return StubServer.failure("Vehicle not found");
            }
            for (String field : FIELDS) {
                String value = fields.get(field);
                if (value != null) vehicle.addProperty(field, value);
            }
            if (fields.containsKey("vehiclephoto")) {
                vehicle.addProperty("vehiclephoto", server.baseUrl() + "vehicle/photo/" + prai + "/" + server.newId() + ".jpg");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("prai", prai);
            return StubServer.ok(reply);
        });

        server.route("GET", "/vehicle/{v}/detail", request -> {
            JsonObject vehicle = vehicle(server, request);
            if (vehicle == null) return StubServer.failure("Vehicle not found");
            return StubServer.ok(vehicle.deepCopy());
        });

        // A vehicle's gate log, newest first, PAGE rows after the log id given in fromidx, grouped by day.
        server.route("GET", "/vehicle/{v}/history", request -> {
            JsonObject vehicle = vehicle(server, request);
            if (vehicle == null) return StubServer.failure("Vehicle not found");
            JsonArray logs = server.where("vehicle_logs", "prai", text(vehicle, "prai"));
            String from = request.param("fromidx");
            boolean started = from == null || from.isEmpty();
            Map<String, JsonObject> days = new LinkedHashMap<>();
            int count = 0;
            for (int i = logs.size() - 1; i >= 0 && count < PAGE; i--) {
                JsonObject log = logs.get(i).getAsJsonObject();
                if (!started) {
                    started = text(log, "id").equals(from);
                    continue;
                }
                Date time = new Date(Long.parseLong(text(log, "time")) * 1000L);
                String dayId = new SimpleDateFormat("yyyyMMdd", Locale.US).format(time);
                JsonObject day = days.computeIfAbsent(dayId, id -> {
                    JsonObject d = new JsonObject();
                    d.addProperty("day_id", id);
                    d.addProperty("date", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(time));
                    d.add("log", new JsonArray());
                    return d;
                });
                JsonObject row = new JsonObject();
                row.addProperty("id", text(log, "id"));
                row.addProperty("status", text(log, "status"));
                row.addProperty("time", text(log, "time"));
                day.getAsJsonArray("log").add(row);
                count++;
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("name", text(vehicle, "vhnum"));
            reply.addProperty("type", text(vehicle, "vhtype"));
            if (vehicle.has("vehiclephoto")) reply.add("pic", vehicle.get("vehiclephoto"));
            JsonArray list = new JsonArray();
            for (JsonObject day : days.values()) list.add(day);
            reply.add("vehicle_list", list);
            return StubServer.ok(reply);
        });

        // Turns insurance reminders off ("1") or on ("0") for the flat's vehicle with that number.
        server.route("PUT", "/user/{v}/app/reminder/status", request -> {
            JsonObject vehicle = null;
            for (JsonElement e : server.where("vehicles", "flatid", request.param("flatid"))) {
                if (text(e.getAsJsonObject(), "vhnum").equalsIgnoreCase(request.param("vehicle_id"))) {
                    vehicle = server.table("vehicles").get(text(e.getAsJsonObject(), "prai"));
                }
            }
            if (vehicle == null) return StubServer.failure("Vehicle not found");
            String optedOut = request.param("reminder_opted_out");
            vehicle.addProperty("reminder_opted_out", optedOut);
            JsonObject reply = new JsonObject();
            reply.addProperty("shouldOptOut", optedOut);
            return StubServer.ok(reply);
        });
    }

    /** The vehicle named by the prai of a request, when it belongs to the request's flat. */
    private static JsonObject vehicle(StubServer server, StubServer.Request request) {
        String prai = request.param("prai");
        JsonObject vehicle = prai == null ? null : server.table("vehicles").get(prai);
        if (vehicle == null || !text(vehicle, "flatid").equals(request.param("flatid"))) return null;
        return vehicle;
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The text fields of a JSON or multipart body; a file part is kept by its name with its size. */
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
                String value = part.substring(end + 4).replaceFirst("\r\n$", "");
                fields.put(key, part.substring(0, end).contains("filename=\"") ? String.valueOf(value.getBytes(StandardCharsets.UTF_8).length) : value);
            }
        } else {
            for (Map.Entry<String, JsonElement> e : request.json().entrySet()) {
                fields.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
            }
        }
        return fields;
    }
}
