/*
 * Stub server routes for the admin part (part of the backend stand-in, see StubServer): what a
 * society's admins see and decide (IAdminOpsRestInterface).
 * Table "applicants" (by userid: userid, flatid, uname, mobile, email, utype, fname, bname,
 * request_time, societyid; "status" once reviewed: "A" approved, "D" rejected, with "remark").
 * A request without a status is pending. Residents that an admin adds are approved applicants.
 * Table "society_admins" (by any id: userid, societyid): who administers which society.
 * Table "admin_tiles" (by actionId: title, desc, actionId, calltoAction): the dashboard's tiles.
 * The society's flats are FlatRoutes' catalogue ("buildings", "catalogue_flats"); a flat is on the
 * app when a resident lives in it ("flats") or an applicant for it was approved.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

public final class AdminRoutes implements StubServer.Routes {

    /** The share of flats on the app (per cent) that the best societies reach. */
    private static final int BEST_ADOPTION = 60;

    @Override
    public void register(StubServer server) {
        tile(server, "USER_APPROVALS", "User approvals");
        tile(server, "NOTICES_LIST", "Notice board");

        // The applicants waiting in the admin's society.
        server.route("GET", "/resident/{v}/applicationlist", request -> {
            JsonObject answer = new JsonObject();
            answer.add("rlist", pending(server, request.param("societyId")));
            return StubServer.ok(answer);
        });

        // One applicant's flat: who lives there already (owners apart) and the society's document rule.
        server.route("GET", "/resident/{v}/applicationdetail", request -> {
            JsonObject applicant = server.table("applicants").get(request.param("ruid"));
            if (applicant == null) return StubServer.failure("This request is no longer there");
            JsonArray owners = new JsonArray();
            JsonArray members = new JsonArray();
            String flatId = request.param("rflatid");
            for (JsonElement e : server.where("flats", "flatid", flatId)) {
                JsonObject user = server.table("users").get(text(e.getAsJsonObject(), "userid"));
                if (user == null) continue;
                String type = text(e.getAsJsonObject(), "usertype");
                (type.equals("O") ? owners : members).add(member(text(user, "name"), type, text(user, "umobile")));
            }
            for (JsonElement e : server.where("applicants", "flatid", flatId)) {
                JsonObject resident = e.getAsJsonObject();
                if (!"A".equals(text(resident, "status"))) continue;
                String type = text(resident, "utype");
                (type.equals("O") ? owners : members).add(member(text(resident, "uname"), type, text(resident, "mobile")));
            }
            JsonObject society = server.table("societies").get(text(applicant, "societyid"));
            JsonObject answer = new JsonObject();
            answer.add("owners", owners);
            answer.add("flatMembers", members);
            answer.addProperty("resApprovalDoc", society == null ? "0" : text(society, "res_approval_doc"));
            if (applicant.has("document")) answer.add("document", applicant.get("document"));
            return StubServer.ok(answer);
        });

        // The admin's decision on a request: "A" approves, "D" rejects.
        server.route("POST", "/resident/{v}/reviewuserrequest", request -> {
            JsonObject applicant = server.table("applicants").get(request.param("rid"));
            if (applicant == null) return StubServer.failure("This request is no longer there");
            if (applicant.has("status")) return StubServer.failure("This request was already reviewed");
            applicant.addProperty("status", request.param("reviewaction"));
            applicant.addProperty("utype", request.param("rtypename"));
            applicant.addProperty("reviewed_by", request.param("userid"));
            if (request.param("remark") != null) applicant.addProperty("remark", request.param("remark"));
            return StubServer.ok(new JsonObject());
        });

        // A resident the admin adds to a flat of the society: approved at once.
        server.route("POST", "/resident/{v}/add", request -> {
            JsonObject flat = server.table("catalogue_flats").get(request.param("rflatid"));
            if (flat == null) return StubServer.failure("Flat not found");
            JsonObject building = server.table("buildings").get(text(flat, "buildingid"));
            JsonObject resident = new JsonObject();
            String id = server.newId();
            resident.addProperty("userid", id);
            resident.addProperty("flatid", text(flat, "flat_id"));
            resident.addProperty("fname", text(flat, "flat_name"));
            resident.addProperty("bname", text(building, "buildingname"));
            resident.addProperty("societyid", text(building, "societyid"));
            resident.addProperty("uname", request.param("rname"));
            resident.addProperty("utype", request.param("rtypename"));
            resident.addProperty("mobile", request.param("rmobile"));
            resident.addProperty("email", request.param("remail"));
            resident.addProperty("status", "A");
            resident.addProperty("reviewed_by", request.param("userid"));
            server.table("applicants").put(id, resident);
            return StubServer.ok(new JsonObject());
        });

        // The flats of the society that nobody on the app lives in, by building.
        server.route("POST", "/flat/{v}/inactive/list", request -> {
            Set<String> active = activeFlats(server);
            JsonArray list = new JsonArray();
            for (JsonElement b : server.where("buildings", "societyid", request.param("societyid"))) {
                JsonArray flats = new JsonArray();
                for (JsonElement f : server.where("catalogue_flats", "buildingid", text(b.getAsJsonObject(), "buildingid"))) {
                    if (!active.contains(text(f.getAsJsonObject(), "flat_id"))) flats.add(text(f.getAsJsonObject(), "flat_name"));
                }
                if (flats.size() == 0) continue;
                JsonObject building = new JsonObject();
                building.addProperty("buildingname", text(b.getAsJsonObject(), "buildingname"));
                building.add("flats", flats);
                list.add(building);
            }
            JsonObject answer = new JsonObject();
            answer.add("flatlist", list);
            return StubServer.ok(answer);
        });

        // The societies the user administers, with their pending requests.
        server.route("POST", "/society/{v}/list", request -> {
            JsonArray list = new JsonArray();
            int total = 0;
            for (JsonElement e : server.where("society_admins", "userid", request.param("userid"))) {
                String societyId = text(e.getAsJsonObject(), "societyid");
                JsonObject society = server.table("societies").get(societyId);
                if (society == null) continue;
                int pending = pending(server, societyId).size();
                total += pending;
                JsonObject item = new JsonObject();
                item.addProperty("society_id", societyId);
                item.addProperty("society_name", text(society, "societyname"));
                item.addProperty("society_type", "RESIDENTIAL");
                item.addProperty("pending_approval", pending);
                list.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("total_pending_count", total);
            answer.add("user_info_admin_details", list);
            return StubServer.ok(answer);
        });

        // The society's figures (flats on the app and not, the adoption in per cent) and tiles.
        server.route("GET", "/user/{v}/admin/dashboard", request -> {
            String societyId = request.param("societyid");
            Set<String> active = activeFlats(server);
            int on = 0;
            int off = 0;
            for (JsonElement b : server.where("buildings", "societyid", societyId)) {
                for (JsonElement f : server.where("catalogue_flats", "buildingid", text(b.getAsJsonObject(), "buildingid"))) {
                    if (active.contains(text(f.getAsJsonObject(), "flat_id"))) on++;
                    else off++;
                }
            }
            JsonObject widget = new JsonObject();
            widget.addProperty("widgetType", "percentage");
            widget.addProperty("widgetValue", on + off == 0 ? 0 : on * 100 / (on + off));
            widget.addProperty("bestValue", BEST_ADOPTION);
            JsonObject flats = new JsonObject();
            flats.addProperty("activeFlat", on);
            flats.addProperty("inactiveFlat", off);
            flats.add("widgetdetails", widget);
            JsonArray tiles = new JsonArray();
            for (JsonObject tile : server.table("admin_tiles").values()) {
                JsonObject shown = tile.deepCopy();
                JsonObject action = new JsonObject();
                action.addProperty("actionId", text(tile, "actionId"));
                action.addProperty("type", "FEATURE");
                action.addProperty("calltoAction", text(tile, "calltoAction"));
                shown.add("click_action", action);
                if ("USER_APPROVALS".equals(text(tile, "actionId"))) {
                    shown.addProperty("desc", pending(server, societyId).size() + " pending");
                }
                tiles.add(shown);
            }
            JsonObject details = new JsonObject();
            details.add("societyFlatDetails", flats);
            details.add("dashboardTiles", tiles);
            JsonObject answer = new JsonObject();
            answer.add("societyDashboardDetails", details);
            return StubServer.ok(answer);
        });
    }

    private static void tile(StubServer server, String actionId, String title) {
        JsonObject tile = new JsonObject();
        tile.addProperty("actionId", actionId);
        tile.addProperty("title", title);
        tile.addProperty("calltoAction", actionId);
        server.table("admin_tiles").put(actionId, tile);
    }

    /** The society's requests that no admin has reviewed yet. */
    private static JsonArray pending(StubServer server, String societyId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : server.where("applicants", "societyid", societyId)) {
            if (!e.getAsJsonObject().has("status")) list.add(e);
        }
        return list;
    }

    /** The flats someone on the app lives in: residents' homes and approved applicants' flats. */
    private static Set<String> activeFlats(StubServer server) {
        Set<String> active = new HashSet<>();
        synchronized (server.table("flats")) {
            for (JsonObject flat : server.table("flats").values()) active.add(text(flat, "flatid"));
        }
        synchronized (server.table("applicants")) {
            for (JsonObject a : server.table("applicants").values()) {
                if ("A".equals(text(a, "status"))) active.add(text(a, "flatid"));
            }
        }
        return active;
    }

    private static JsonObject member(String name, String type, String mobile) {
        JsonObject member = new JsonObject();
        member.addProperty("uname", name);
        member.addProperty("utype", type);
        member.addProperty("mobile", mobile);
        return member;
    }

    private static String text(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }
}
