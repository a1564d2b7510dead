/*
 * Stub server routes for the visitors part (part of the backend stand-in, see StubServer), the
 * endpoints of VisitorRestInterface: guest invites (one invite and entry code per guest, for a
 * day or a range of days), their update, cancel (invitedeny "1") and wrong-entry report
 * (ireporttype), a visitor card's details, and the seek-invite flow: looking up a host by mobile
 * number, asking that host for an entry code, and listing my requests.
 * Tables: "invites" (by inviteid: userid, flatid, name, mobile, passcode, startTime, endTime in
 * seconds, isMulti, invitetype (a guest's user type, 1213), createTime in seconds, gathering_id,
 * status "invited" / "cancelled" / "wrong_entry"),
 * "seek_requests" (by id: the seeker's userid, flatid and societyid, the host's userid and flatid,
 * invite_timestamp, status "pending"), "users" and "flats" (see UserProfileRoutes, FlatRoutes),
 * "feed_cards" (see DashboardRoutes).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class VisitorRoutes implements StubServer.Routes {

    /** Requests per page of my visits. */
    static final int PAGE = 10;

    @Override
    public void register(StubServer server) {
        // Creates one invite per guest, or (with inviteid) moves, cancels or reports an existing one.
        server.route("POST", "/preapprove/{v}/invite", request -> {
            String inviteId = request.param("inviteid");
            if (inviteId != null) return update(server, request, inviteId);
            String flatId = request.param("flatid");
            if (flatId == null || flatId.isEmpty() || "-1".equals(flatId)) return StubServer.failure("Your flat is not approved yet");
            JsonElement guests = request.json().get("invited_guest_info");
            if (guests == null || !guests.isJsonArray() || guests.getAsJsonArray().size() == 0) {
                return StubServer.failure("Please add at least one guest");
            }
            long start = number(request.param("startTime"));
            long end = number(request.param("endTime"));
            if (end != 0 && end < start) return StubServer.failure("End time must be after start time");
            JsonArray info = new JsonArray();
            for (JsonElement e : guests.getAsJsonArray()) {
                JsonObject guest = e.getAsJsonObject();
                String name = text(guest, "name");
                if (name == null || name.trim().isEmpty()) return StubServer.failure("Please enter guest name");
                JsonObject invite = new JsonObject();
                String id = server.newId();
                invite.addProperty("inviteid", id);
                invite.addProperty("userid", request.param("userid"));
                invite.addProperty("flatid", flatId);
                invite.addProperty("name", name);
                if (text(guest, "mobile") != null) invite.addProperty("mobile", text(guest, "mobile"));
                invite.addProperty("passcode", passcode(id));
                invite.addProperty("startTime", start);
                invite.addProperty("endTime", end);
                invite.addProperty("isMulti", (int) number(request.param("isMulti")));
                invite.addProperty("invitetype", request.param("invitetype"));
                invite.addProperty("createTime", System.currentTimeMillis() / 1000);
                invite.addProperty("gathering_id", request.param("gathering_id"));
                invite.addProperty("status", "invited");
                server.table("invites").put(id, invite);
                info.add(invite.deepCopy());
            }
            JsonObject reply = new JsonObject();
            reply.add("invite_info", info);
            return StubServer.ok(reply);
        });

        // The card of a visitor entry, from the activity feed's cards.
        server.route("POST", "/activity/{v}/carddetails", request -> {
            String cardId = request.param("card_id");
            JsonObject card = cardId == null ? null : server.table("feed_cards").get(cardId);
            if (card == null) return StubServer.failure("This entry is no longer available");
            JsonObject reply = new JsonObject();
            reply.add("card_details", card.deepCopy());
            return StubServer.ok(reply);
        });

        // The resident with this mobile number and the home they are in, as a host to ask.
        server.route("GET", "/seekinvite/{v}/validatehost", request -> {
            String mobile = request.param("host_mobile");
            JsonObject host = null;
            for (JsonElement e : server.where("users", "umobile", mobile)) host = e.getAsJsonObject();
            if (host == null) return StubServer.failure("This number is not registered with any home");
            String hostUserId = text(host, "userid");
            String hostFlatId = text(host, "activeflat");
            if (hostFlatId == null) {
                for (JsonElement e : server.where("flats", "userid", hostUserId)) hostFlatId = text(e.getAsJsonObject(), "flatid");
            }
            if (hostFlatId == null) return StubServer.failure("This number is not registered with any home");
            JsonObject reply = new JsonObject();
            reply.addProperty("host_userid", hostUserId);
            reply.addProperty("host_flatid", hostFlatId);
            return StubServer.ok(reply);
        });

        // Asks a host for an entry code.
        server.route("POST", "/seekinvite/{v}/request", request -> {
            String hostUserId = request.param("host_userid");
            if (hostUserId == null || !server.table("users").containsKey(hostUserId)) return StubServer.failure("Host not found");
            if (hostUserId.equals(request.param("userid"))) return StubServer.failure("You cannot ask yourself for an invite");
            JsonObject seek = new JsonObject();
            String id = server.newId();
            seek.addProperty("id", id);
            for (String field : new String[]{"userid", "flatid", "societyid", "host_userid", "host_flatid", "invite_timestamp"}) {
                seek.addProperty(field, request.param(field));
            }
            seek.addProperty("status", "pending");
            server.table("seek_requests").put(id, seek);
            return StubServer.ok(new JsonObject());
        });

        // My requests for entry codes, newest first, PAGE a page (pageNo from 1), as visit cards.
        server.route("GET", "/seekinvite/{v}/myvisits", request -> {
            JsonArray mine = server.where("seek_requests", "userid", request.param("userid"));
            int page = Math.max(1, (int) number(request.param("pageNo")));
            JsonArray visits = new JsonArray();
            for (int i = mine.size() - 1 - (page - 1) * PAGE, n = 0; i >= 0 && n < PAGE; i--, n++) {
                visits.add(card(server, mine.get(i).getAsJsonObject()));
            }
            JsonObject reply = new JsonObject();
            reply.add("seeker_visits", visits);
            reply.addProperty("page_no", String.valueOf(page));
            return StubServer.ok(reply);
        });
    }

    /** A request as a visit card: the host, the status with its label, the invite and the code once given. */
    private static JsonObject card(StubServer server, JsonObject seek) {
        JsonObject host = server.table("users").get(text(seek, "host_userid"));
        String hostName = host == null ? null : text(host, "name");
        String status = "approved".equals(text(seek, "status")) ? "APPROVED" : "PENDING";
        JsonObject payLoad = new JsonObject();
        payLoad.addProperty("hostUserId", text(seek, "host_userid"));
        payLoad.addProperty("hostFlatId", text(seek, "host_flatid"));
        payLoad.addProperty("hostName", hostName);
        if (host != null) payLoad.addProperty("hostMobile", text(host, "umobile"));
        payLoad.addProperty("inviteId", text(seek, "inviteid"));
        payLoad.addProperty("isFrequent", false);
        JsonObject details = new JsonObject();
        details.addProperty("statusText", "APPROVED".equals(status) ? "Approved" : "Waiting for host");
        details.addProperty("statusColor", "APPROVED".equals(status) ? "#2E7D32" : "#EF6C00");
        JsonArray description = new JsonArray();
        JsonObject invite = text(seek, "inviteid") == null ? null : server.table("invites").get(text(seek, "inviteid"));
        if (invite != null) {
            JsonObject code = new JsonObject();
            code.addProperty("staticPic", "NUMBER");
            code.addProperty("value", text(invite, "passcode"));
            description.add(code);
        }
        JsonObject time = new JsonObject();
        time.addProperty("staticPic", "TIME");
        // The requested visit time as a reader reads it; invite_timestamp is in seconds.
        time.addProperty("value", new java.text.SimpleDateFormat("dd MMM yyyy, hh:mm a", java.util.Locale.ENGLISH)
                .format(new java.util.Date(number(text(seek, "invite_timestamp")) * 1000)));
        description.add(time);
        JsonObject card = new JsonObject();
        card.add("payLoad", payLoad);
        card.add("description", description);
        card.addProperty("status", status);
        card.add("statusDetails", details);
        card.addProperty("statusActionTime", text(seek, "invite_timestamp"));
        card.addProperty("hostName", hostName);
        card.addProperty("residentId", text(seek, "userid"));
        return card;
    }

    /** New times, cancel (invitedeny "1") or a wrong-entry report on an invite of the flat. */
    private static JsonObject update(StubServer server, StubServer.Request request, String inviteId) {
        JsonObject invite = server.table("invites").get(inviteId);
        if (invite == null || !invite.get("flatid").getAsString().equals(request.param("flatid"))) {
            return StubServer.failure("Invite not found");
        }
        if ("1".equals(request.param("invitedeny"))) {
            invite.addProperty("status", "cancelled");
            return StubServer.ok(new JsonObject());
        }
        if (request.param("ireporttype") != null) {
            invite.addProperty("status", "wrong_entry");
            invite.addProperty("ireporttype", request.param("ireporttype"));
            return StubServer.ok(new JsonObject());
        }
        if ("cancelled".equals(text(invite, "status"))) return StubServer.failure("This invite was cancelled");
        long start = number(request.param("startTime"));
        long end = number(request.param("endTime"));
        if (end != 0 && end < start) return StubServer.failure("End time must be after start time");
        invite.addProperty("startTime", start);
        invite.addProperty("endTime", end);
        invite.addProperty("isMulti", (int) number(request.param("isMulti")));
        JsonArray info = new JsonArray();
        info.add(invite.deepCopy());
        JsonObject reply = new JsonObject();
        reply.add("invite_info", info);
        return StubServer.ok(reply);
    }

    /** A six-digit entry code derived from the invite id. */
    static String passcode(String id) {
        return String.format("%06d", Math.floorMod((id + "entry").hashCode(), 1000000));
    }

    private static long number(String value) {
        try {
            return value == null ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
