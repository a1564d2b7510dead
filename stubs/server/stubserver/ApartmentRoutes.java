/*
 * Stub server routes for the apartment part (part of the backend stand-in, see StubServer), the
 * endpoints of ApartmentRestInterface: the resident directory (society buildings, residents by
 * building or search), resident-to-resident calls and their opt-in, the society's emergency and
 * committee contacts, the guards at each gate, the community tiles, and the society info centre
 * (help contacts added, upvoted and deleted by residents).
 * Tables: "flats" and "users" (shared, see StartRoutes and FlatRoutes) give the residents;
 * a home's "r2r_call_status" is its call opt-in. "society_contacts" (seeded: type E emergency,
 * R committee), "gates" (seeded guards), "calls" (one per call request), "center_contacts"
 * (info-centre contacts, with their upvoters under "likes"), "community_tiles" (a society's tiles:
 * societyid, type or action, block_name, is_enabled, priority, society_tp_login_ep of a portal).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class ApartmentRoutes implements StubServer.Routes {

    /** Calls a resident may place in a day before the limit is reached. */
    static final int DAILY_CALL_LIMIT = 5;

    @Override
    public void register(StubServer server) {
        seed(server);

        // The buildings of the caller's society, and whether the caller takes resident calls.
        server.route("GET", "/society/{v}/societyinfo", request -> {
            JsonObject home = home(server, request.param("userid"), request.param("flatid"));
            String societyId = request.param("societyid") != null ? request.param("societyid")
                    : home == null ? null : text(home, "societyid");
            if (societyId == null) return StubServer.failure("Society not found");
            JsonArray buildings = new JsonArray();
            for (JsonElement e : server.where("buildings", "societyid", societyId)) {
                JsonObject b = new JsonObject();
                b.addProperty("buildingid", text(e.getAsJsonObject(), "buildingid"));
                b.addProperty("buildingname", text(e.getAsJsonObject(), "buildingname"));
                buildings.add(b);
            }
            // Buildings of homes the catalogue does not hold still show.
            for (JsonElement e : server.where("flats", "societyid", societyId)) {
                JsonObject f = e.getAsJsonObject();
                if (f.has("buildingid") && !contains(buildings, "buildingid", text(f, "buildingid"))) {
                    JsonObject b = new JsonObject();
                    b.addProperty("buildingid", text(f, "buildingid"));
                    b.addProperty("buildingname", text(f, "buildingname"));
                    buildings.add(b);
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("societyid", societyId);
            reply.add("buildings", buildings);
            reply.addProperty("intercom_status", home == null ? "OPTED_IN" : callStatus(home));
            return StubServer.ok(reply);
        });

        // The residents of the caller's society, by flat: those of one building, or with text
        // those whose name or flat holds it.
        server.route("GET", "/society/{v}/residentinfo", request -> {
            JsonObject home = home(server, request.param("userid"), request.param("flatid"));
            if (home == null) return StubServer.failure("Flat not found");
            String buildingId = request.param("buildingid");
            String search = request.param("text") == null ? "" : request.param("text").toLowerCase(Locale.ROOT);
            Map<String, JsonObject> flats = new LinkedHashMap<>();
            for (JsonElement e : server.where("flats", "societyid", text(home, "societyid"))) {
                JsonObject f = e.getAsJsonObject();
                if (buildingId != null && !buildingId.equals(text(f, "buildingid"))) continue;
                JsonObject user = server.table("users").get(text(f, "userid"));
                String name = user == null ? null : text(user, "name");
                String flatName = text(f, "flatName");
                if (!search.isEmpty() && !(name != null && name.toLowerCase(Locale.ROOT).contains(search))
                        && !(flatName != null && flatName.toLowerCase(Locale.ROOT).contains(search))) continue;
                JsonObject flat = flats.computeIfAbsent(text(f, "flatId"), id -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("flatid", id);
                    o.addProperty("flatname", flatName);
                    o.addProperty("floorname", floor(flatName));
                    o.addProperty("bname", text(f, "buildingname"));
                    o.add("residents", new JsonArray());
                    return o;
                });
                JsonObject resident = new JsonObject();
                resident.addProperty("rid", text(f, "userid"));
                resident.addProperty("userid", text(f, "userid"));
                resident.addProperty("rname", name);
                resident.addProperty("rtypename", occupancy(text(f, "usertype")));
                resident.addProperty("opted_in", "OPTED_IN".equals(callStatus(f)));
                if (user != null && user.has("profession")) resident.addProperty("profession", text(user, "profession"));
                flat.getAsJsonArray("residents").add(resident);
            }
            JsonArray list = new JsonArray();
            for (JsonObject flat : flats.values()) list.add(flat);
            JsonObject reply = new JsonObject();
            reply.add("flats", list);
            return StubServer.ok(reply);
        });

        // Emergency numbers (cttype E) or the management committee (R).
        server.route("GET", "/society/{v}/contacts", request -> {
            JsonArray contacts = new JsonArray();
            for (JsonElement e : server.where("society_contacts", "ctype", request.param("cttype"))) {
                JsonObject c = e.getAsJsonObject();
                c.remove("ctype");
                contacts.add(c);
            }
            JsonObject reply = new JsonObject();
            reply.add("contacts", contacts);
            return StubServer.ok(reply);
        });

        server.route("GET", "/society/{v}/guard/info", request -> {
            JsonObject reply = new JsonObject();
            reply.add("data", all(server, "gates"));
            return StubServer.ok(reply);
        });

        // Opts the caller's home in or out of resident calls.
        server.route("POST", "/society/{v}/resident/optcall", request -> {
            JsonObject home = home(server, request.param("userid"), request.param("flatid"));
            if (home == null) return StubServer.failure("Flat not found");
            boolean optedIn = Boolean.parseBoolean(request.param("opted_in"));
            home.addProperty("r2r_call_status", optedIn ? "OPTED_IN" : "OPTED_OUT");
            return StubServer.ok(new JsonObject());
        });

        // A call to a resident (by uid, else by rid): refused while the callee has opted out, and
        // once the caller has placed the day's calls.
        server.route("POST", "/society/{v}/resident/callinfo", request -> {
            String caller = request.param("userid");
            String calleeId = request.param("uid") != null ? request.param("uid") : request.param("rid");
            JsonObject callee = home(server, calleeId, request.param("call_flatid"));
            if (callee == null) return StubServer.failure("Resident not found");
            JsonObject reply = new JsonObject();
            if (!"OPTED_IN".equals(callStatus(callee))) {
                reply.addProperty("intercom_status", "OPTED_OUT");
            } else if (server.where("calls", "userid", caller).size() >= DAILY_CALL_LIMIT) {
                reply.addProperty("intercom_status", "LIMIT_REACHED");
                reply.addProperty("limit", DAILY_CALL_LIMIT);
            } else {
                JsonObject call = new JsonObject();
                call.addProperty("userid", caller);
                call.addProperty("uid", calleeId);
                server.table("calls").put(server.newId(), call);
                reply.addProperty("intercom_status", "OPTED_IN");
                reply.addProperty("r_userid", calleeId);
            }
            return StubServer.ok(reply);
        });

        // The community tiles of the caller's home, and the same tiles grouped into tabs.
        server.route("POST", "/society/{v}/community/info", request -> {
            JsonObject reply = new JsonObject();
            reply.add("community_tiles", tiles(server, request.param("flatid")));
            reply.add("quick_action_community_tiles", new JsonArray());
            return StubServer.ok(reply);
        });
        server.route("POST", "/society/{v}/community/data", request -> {
            JsonObject tab = new JsonObject();
            tab.addProperty("category_type", "Community");
            tab.add("tiles", tiles(server, request.param("flatid")));
            JsonArray info = new JsonArray();
            info.add(tab);
            JsonObject reply = new JsonObject();
            reply.add("community_info", info);
            return StubServer.ok(reply);
        });

        // Info centre: the categories in use, then the contacts of the caller's society.
        server.route("GET", "/society/{v}/center/contact/category", request -> {
            JsonObject home = home(server, request.param("userid"), request.param("flatid"));
            JsonArray categories = new JsonArray();
            for (String name : new String[]{"plumber", "electrician", "carpenter"}) categories.add(category(name));
            if (home != null) {
                for (JsonElement e : server.where("center_contacts", "societyid", text(home, "societyid"))) {
                    String name = text(e.getAsJsonObject(), "category");
                    if (!contains(categories, "category_name", name)) categories.add(category(name));
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("categories", categories);
            return StubServer.ok(reply);
        });

        server.route("GET", "/society/{v}/center/contact", request -> {
            String userId = request.param("userid");
            JsonObject home = home(server, userId, request.param("flatid"));
            if (home == null) return StubServer.failure("Flat not found");
            Map<String, JsonObject> byCategory = new LinkedHashMap<>();
            for (JsonElement e : server.where("center_contacts", "societyid", text(home, "societyid"))) {
                JsonObject c = e.getAsJsonObject();
                JsonObject category = byCategory.computeIfAbsent(text(c, "category"), name -> {
                    JsonObject o = category(name);
                    o.addProperty("category_id", name);
                    o.add("contacts", new JsonArray());
                    return o;
                });
                JsonArray likes = c.getAsJsonArray("likes");
                JsonObject contact = new JsonObject();
                contact.addProperty("id", text(c, "id"));
                contact.addProperty("name", text(c, "name"));
                contact.addProperty("contact_no", text(c, "mobile"));
                boolean self = likes.contains(new com.google.gson.JsonPrimitive(userId));
                // The count is of the others: the app reads 0 with self_recommended as "You recommended".
                contact.addProperty("recommendations", likes.size() - (self ? 1 : 0));
                contact.addProperty("self_recommended", self);
                contact.addProperty("is_deletable", userId != null && userId.equals(text(c, "userid")));
                category.getAsJsonArray("contacts").add(contact);
            }
            JsonArray data = new JsonArray();
            for (JsonObject category : byCategory.values()) data.add(category);
            JsonObject reply = new JsonObject();
            reply.add("data", data);
            return StubServer.ok(reply);
        });

        server.route("POST", "/society/{v}/center/contact", request -> {
            JsonObject home = home(server, request.param("userid"), request.param("flatid"));
            JsonObject details = request.json().getAsJsonObject("contact");
            if (home == null) return StubServer.failure("Flat not found");
            if (details == null || text(details, "mobile") == null || text(details, "category") == null) {
                return StubServer.failure("Please enter the contact's number and category");
            }
            String id = server.newId();
            JsonObject contact = new JsonObject();
            contact.addProperty("id", id);
            contact.addProperty("societyid", text(home, "societyid"));
            contact.addProperty("userid", request.param("userid"));
            contact.addProperty("name", text(details, "name"));
            contact.addProperty("mobile", text(details, "mobile"));
            contact.addProperty("category", text(details, "category").toLowerCase(Locale.ROOT));
            contact.add("likes", new JsonArray());
            server.table("center_contacts").put(id, contact);
            return message("Contact added");
        });

        server.route("PUT", "/society/{v}/center/contact/recommendation/{contactId}", request -> {
            JsonObject contact = server.table("center_contacts").get(request.param("contactId"));
            if (contact == null) return StubServer.failure("Contact not found");
            com.google.gson.JsonPrimitive user = new com.google.gson.JsonPrimitive(request.param("userid"));
            JsonArray likes = contact.getAsJsonArray("likes");
            boolean like = Boolean.parseBoolean(request.param("like"));
            if (like && !likes.contains(user)) likes.add(user);
            if (!like) likes.remove(user);
            return message(like ? "Recommended" : "Recommendation removed");
        });

        // Only the resident who added a contact may delete it.
        server.route("DELETE", "/society/{v}/center/contact/{contactId}", request -> {
            JsonObject contact = server.table("center_contacts").get(request.param("contactId"));
            if (contact == null) return StubServer.failure("Contact not found");
            if (!text(contact, "userid").equals(request.param("userid"))) {
                return StubServer.failure("Only the resident who added this contact can delete it");
            }
            server.table("center_contacts").remove(request.param("contactId"));
            return message("Contact deleted");
        });
    }

    /** A home of the user by flat id, or null. */
    static JsonObject home(StubServer server, String userId, String flatId) {
        synchronized (server.table("flats")) {
            for (JsonObject f : server.table("flats").values()) {
                if (userId != null && flatId != null && userId.equals(text(f, "userid"))
                        && flatId.equals(text(f, "flatId"))) return f;
            }
        }
        return null;
    }

    /** A home takes resident calls unless it has opted out. */
    static String callStatus(JsonObject home) {
        return home.has("r2r_call_status") ? text(home, "r2r_call_status") : "OPTED_IN";
    }

    /** A home's occupancy code (O, T, M ...) as the word shown: a null or other code is an owner. */
    static String occupancy(String code) {
        return "T".equals(code) ? "Tenant" : "M".equals(code) ? "Multi-tenant" : "Owner";
    }

    /** The floor of a flat named like "A-203": 2; "0" when the name has no number. */
    private static String floor(String flatName) {
        String digits = flatName == null ? "" : flatName.replaceAll("\\D", "");
        return digits.length() < 3 ? "0" : digits.substring(0, digits.length() - 2);
    }

    /** The tiles of the home's society, seeded on the society's first ask. */
    private static JsonArray tiles(StubServer server, String flatId) {
        JsonObject home = flatId == null ? null : server.table("flats").get(flatId);
        String society = home == null || !home.has("societyid") ? "" : home.get("societyid").getAsString();
        synchronized (server.table("community_tiles")) {
            if (server.where("community_tiles", "societyid", society).size() == 0) seedTiles(server, society);
        }
        return server.where("community_tiles", "societyid", society);
    }

    /** One tile of each kind the community tab and Support & feedback act on. */
    private static void seedTiles(StubServer server, String society) {
        String[][] rows = {{"residents", "Residents"}, {"emergencyno", "Emergency numbers"}, {"noticeboard", "Notice board"},
                {"dailyhelp", "Local services"}, {"helpdesk_UL", "Helpdesk"}};
        int priority = rows.length;
        for (String[] row : rows) {
            JsonObject tile = new JsonObject();
            tile.addProperty("societyid", society);
            tile.addProperty("type", row[0]);
            tile.addProperty("block_name", row[1]);
            tile.addProperty("is_enabled", 1);
            tile.addProperty("priority", priority--);
            // The society's helpdesk is its own web portal, opened at its sign-in endpoint.
            if (row[0].endsWith("_UL")) tile.addProperty("society_tp_login_ep", server.baseUrl() + "helpdesk?societyid=" + society);
            server.table("community_tiles").put(server.newId(), tile);
        }
        // The info centre opens by its feature action.
        JsonObject infoCentre = new JsonObject();
        infoCentre.addProperty("societyid", society);
        infoCentre.addProperty("block_name", "Info centre");
        infoCentre.addProperty("is_enabled", 1);
        JsonObject action = new JsonObject();
        action.addProperty("action_type", "FEATURE");
        action.addProperty("call_to_action", "SOCIETY_INFO_CENTRE");
        infoCentre.add("action", action);
        server.table("community_tiles").put(server.newId(), infoCentre);
    }

    private static JsonObject category(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("category_name", name);
        return o;
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return StubServer.ok(o);
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }

    private static boolean contains(JsonArray list, String field, String value) {
        for (JsonElement e : list) if (value != null && value.equals(text(e.getAsJsonObject(), field))) return true;
        return false;
    }

    private static JsonArray all(StubServer server, String table) {
        JsonArray all = new JsonArray();
        synchronized (server.table(table)) {
            for (JsonObject o : server.table(table).values()) all.add(o.deepCopy());
        }
        return all;
    }

    /** The society's emergency numbers, its committee, and the guards at its gates. */
    private static void seed(StubServer server) {
        String[][] contacts = {
                {"E", "Fire brigade", "Fire", "101"}, {"E", "Ambulance", "Medical", "102"},
                {"E", "Society office", "Office", "02012345678"},
                {"R", "Anita Rao", "Secretary", "9800000001"}, {"R", "Vikram Shah", "Treasurer", "9800000002"}};
        for (String[] c : contacts) {
            String id = server.newId();
            JsonObject o = new JsonObject();
            o.addProperty("ctype", c[0]);
            o.addProperty("cid", id);
            o.addProperty("cname", c[1]);
            o.addProperty("ctypename", c[2]);
            o.addProperty("ctypemobile", c[3]);
            server.table("society_contacts").put(id, o);
        }
        String[][] gates = {{"Main gate", "Ramesh", "g1"}, {"Main gate", "Suresh", "g2"}, {"Back gate", "Mahesh", "g3"}};
        for (String[] g : gates) {
            JsonObject gate = server.table("gates").computeIfAbsent(g[0], name -> {
                JsonObject o = new JsonObject();
                o.addProperty("gate_name", name);
                o.add("guards", new JsonArray());
                return o;
            });
            JsonObject guard = new JsonObject();
            guard.addProperty("guard_name", g[1]);
            guard.addProperty("guard_pic", "");
            guard.addProperty("guard_user", g[2]);
            guard.addProperty("is_logged_out", false);
            guard.addProperty("gate_name", g[0]);
            gate.getAsJsonArray("guards").add(guard);
        }
    }
}
