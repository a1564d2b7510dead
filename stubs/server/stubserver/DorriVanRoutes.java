/*
 * Stub server routes for the DorriVan part (gate pre-approvals, gate passes and security alerts;
 * part of the backend stand-in, see StubServer). Tables: "flat_helpers" (the helpers who visit a
 * flat, for the gate-pass helper picker: flatid, personname, photo, type, personpasscode,
 * visitorgrouptype, and an optional gatepass object); "preapprovals" (delivery, cab, visiting-help
 * and kid pre-approvals as sent, by gateMessageId); "vh_categories" (the visiting-help categories:
 * displayName, displayRank, typeId); "frequent_entries" (a frequent visitor's
 * entries: gateMessageId, entryTime, exitTime); "gate_messages" (messages to the guard and gate
 * passes, ntype 1191, by gmid); "security_contacts" (a flat's alert contacts, at most three);
 * "security_alerts" (raised alerts, by gatemessageid); "alert_ratings"; "delivery_providers" (the
 * society's delivery companies for the company picker: id, dpname, dpgroup, dplogo). A frequent guest's entry log
 * also reads the visitors' "invites" table. Only a flat the server
 * knows (table "flats") may pre-approve, message the gate or raise an alert.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class DorriVanRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
        // The flat's visiting helpers, each as the person and the gate pass it holds, if any.
        server.route("GET", "/flat/{v}/visitors", request -> {
            String flatId = request.param("flatid");
            if (flatId == null || flatId.isEmpty()) return StubServer.failure("Flat not found");
            JsonArray visitors = new JsonArray();
            for (JsonElement e : server.where("flat_helpers", "flatid", flatId)) {
                JsonObject person = e.getAsJsonObject();
                JsonObject visitor = new JsonObject();
                if (person.has("gatepass")) visitor.add("gatepass", person.remove("gatepass"));
                visitor.add("person", person);
                visitors.add(visitor);
            }
            JsonObject answer = new JsonObject();
            answer.add("visitors", visitors);
            return StubServer.ok(answer);
        });

        // The society's delivery companies, for the company picker (read from "cnd").
        server.route("GET", "/society/{v}/deliveryproviders", request -> {
            if (request.param("userid") == null) return StubServer.failure("User not found");
            JsonArray providers = new JsonArray();
            for (JsonObject provider : server.table("delivery_providers").values()) providers.add(provider.deepCopy());
            JsonObject answer = new JsonObject();
            answer.add("cnd", providers);
            return StubServer.ok(answer);
        });

        // A pre-approval: new, edited (a known gateMessageId) or deleted (isDeleted "1").
        server.route("POST", "/preapprove/{v}/send", request -> {
            JsonObject body = request.json();
            if (!knownFlat(server, request)) return StubServer.failure("Flat not found");
            String id = request.param("gateMessageId");
            if ("1".equals(request.param("isDeleted"))) {
                if (id == null || server.table("preapprovals").remove(id) == null) return StubServer.failure("Pre-approval not found");
            } else {
                if (id == null || !server.table("preapprovals").containsKey(id)) id = server.newId();
                body.addProperty("gateMessageId", id);
                server.table("preapprovals").put(id, body);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("gmid", id);
            return StubServer.ok(answer);
        });

        // The visiting-help form's choices: the categories (table "vh_categories") and the companies
        // and other categories the flat has pre-approved before.
        server.route("POST", "/preapprove/{v}/info", request -> {
            JsonArray companies = new JsonArray();
            JsonArray others = new JsonArray();
            for (JsonElement e : server.where("preapprovals", "flatid", request.param("flatid"))) {
                JsonObject sent = e.getAsJsonObject();
                addOnce(companies, sent.get("visitorAddress"));
                addOnce(others, sent.get("customVisitorCategoryName"));
            }
            JsonArray categories = new JsonArray();
            for (JsonObject category : server.table("vh_categories").values()) categories.add(category.deepCopy());
            JsonObject answer = new JsonObject();
            answer.add("categories", categories);
            answer.add("companyNames", companies);
            answer.add("otherCategories", others);
            return StubServer.ok(answer);
        });

        // A frequent pre-approval of the flat (by gateMessageId, else inviteId) with the entries made
        // under it (table "frequent_entries": gateMessageId, entryTime, exitTime).
        server.route("POST", "/preapprove/{v}/frequententrydetails", request -> {
            String id = request.param("gateMessageId") != null ? request.param("gateMessageId") : request.param("inviteId");
            JsonObject sent = id == null ? null : server.table("preapprovals").get(id);
            JsonObject invite = id == null ? null : server.table("invites").get(id);
            if (sent == null && invite != null) {
                // A frequent guest invited from the visitors' screens (table "invites").
                sent = new JsonObject();
                sent.add("flatid", invite.get("flatid"));
                sent.add("visitorName", invite.get("name"));
                sent.add("userTypeId", invite.get("invitetype"));
                if (invite.has("mobile")) sent.add("visitorMobile", invite.get("mobile"));
                for (String key : new String[]{"startTime", "endTime", "isMulti", "passcode", "createTime"}) if (invite.has(key)) sent.add(key, invite.get(key));
                JsonObject inviter = invite.has("userid") ? server.table("users").get(invite.get("userid").getAsString()) : null;
                if (inviter != null) sent.add("createdBy", inviter.get("name"));
            }
            if (sent == null || !String.valueOf(request.param("flatid")).equals(sent.get("flatid").getAsString())) {
                return StubServer.failure("Pre-approval not found");
            }
            JsonObject answer = sent.deepCopy();
            answer.add("entryHistory", server.where("frequent_entries", "gateMessageId", id));
            return StubServer.ok(answer);
        });

        // A message to the guard, or a gate pass (ntype 1191): issued, edited (its gmid) or deleted.
        server.route("POST", "/notif/{v}/notify", request -> {
            JsonObject body = request.json();
            if (!knownFlat(server, request)) return StubServer.failure("Flat not found");
            String id = request.param("gmid");
            if ("1".equals(request.param("deleted"))) {
                if (id == null || server.table("gate_messages").remove(id) == null) return StubServer.failure("Gate pass not found");
            } else {
                if (id == null || !server.table("gate_messages").containsKey(id)) id = server.newId();
                body.addProperty("gmid", id);
                server.table("gate_messages").put(id, body);
            }
            // A gate pass is held by the helper whose passcode it carries (or who holds it already),
            // as the helper list shows it.
            if ("1191".equals(request.param("ntype"))) {
                for (JsonObject helper : server.table("flat_helpers").values()) {
                    boolean holder = helper.has("gatepass") && id.equals(helper.getAsJsonObject("gatepass").get("gatepassid").getAsString());
                    if (!holder && !(helper.has("personpasscode") && helper.get("personpasscode").getAsString().equals(request.param("passcode")))) continue;
                    if ("1".equals(request.param("deleted"))) {
                        helper.remove("gatepass");
                        continue;
                    }
                    JsonObject pass = new JsonObject();
                    pass.addProperty("gatepassid", id);
                    pass.addProperty("message", request.param("nmsg"));
                    pass.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                    pass.addProperty("iseditable", "1");
                    helper.add("gatepass", pass);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("gmid", id);
            return StubServer.ok(answer);
        });

        // The flat's alert contacts.
        server.route("GET", "/user/{v}/securityalert/contact", request -> contacts(server, request.param("flatid")));

        server.route("POST", "/user/{v}/securityalert/contact/add", request -> {
            String flatId = request.param("flatid");
            JsonArray added = request.json().has("security_contact_list")
                    ? request.json().getAsJsonArray("security_contact_list") : new JsonArray();
            if (server.where("security_contacts", "flatid", flatId).size() + added.size() > 3) {
                return StubServer.failure("You can add up to 3 contacts");
            }
            for (JsonElement e : added) {
                JsonObject contact = e.getAsJsonObject().deepCopy();
                String id = server.newId();
                contact.addProperty("contactid", id);
                contact.addProperty("flatid", flatId);
                contact.addProperty("current_state", "PENDING_APPROVAL");
                contact.addProperty("record_type", "C");
                contact.addProperty("consent_sent_on", System.currentTimeMillis() / 1000);
                server.table("security_contacts").put(id, contact);
            }
            return contacts(server, flatId);
        });

        server.route("POST", "/user/{v}/securityalert/contact/delete", request -> {
            JsonObject contact = server.table("security_contacts").get(String.valueOf(request.param("contactid")));
            if (contact == null || !contact.get("flatid").getAsString().equals(request.param("flatid"))) {
                return StubServer.failure("Contact not found");
            }
            server.table("security_contacts").remove(request.param("contactid"));
            return contacts(server, request.param("flatid"));
        });

        // Sends a pending contact the consent SMS again (contact_detail), once a day at most.
        server.route("POST", "/user/{v}/securityalert/consent/resend", request -> {
            JsonObject detail = request.json().has("contact_detail") && request.json().get("contact_detail").isJsonObject()
                    ? request.json().getAsJsonObject("contact_detail") : new JsonObject();
            String id = detail.has("contactid") ? detail.get("contactid").getAsString() : null;
            JsonObject contact = id == null ? null : server.table("security_contacts").get(id);
            if (contact == null || !contact.get("flatid").getAsString().equals(request.param("flatid"))) {
                return StubServer.failure("Contact not found");
            }
            long now = System.currentTimeMillis() / 1000;
            if (contact.has("consent_sent_on") && now - contact.get("consent_sent_on").getAsLong() < 24 * 3600) {
                return StubServer.failure("Resend SMS will be enabled after 24 hours");
            }
            contact.addProperty("consent_sent_on", now);
            contact.addProperty("resend_count", contact.has("resend_count") ? contact.get("resend_count").getAsInt() + 1 : 1);
            return contacts(server, request.param("flatid"));
        });

        // Raises an alert to the guards and the chosen contacts (contactid_list).
        server.route("POST", "/user/{v}/securityalert/notify", request -> {
            JsonObject body = request.json();
            if (!knownFlat(server, request)) return StubServer.failure("Flat not found");
            String id = server.newId();
            String now = String.valueOf(System.currentTimeMillis() / 1000);
            body.addProperty("gatemessageid", id);
            body.addProperty("timestamp", now);
            server.table("security_alerts").put(id, body);
            JsonObject answer = alert(server, body);
            answer.addProperty("nmsg", request.param("nmsg"));
            return StubServer.ok(answer);
        });

        server.route("GET", "/user/{v}/securityalert/status", request -> {
            JsonObject raised = server.table("security_alerts").get(String.valueOf(request.param("gatemessageid")));
            return raised == null ? StubServer.failure("Alert not found") : StubServer.ok(alert(server, raised));
        });

        server.route("POST", "/user/{v}/rating", request -> {
            JsonObject body = request.json();
            if (!knownFlat(server, request)) return StubServer.failure("Flat not found");
            server.table("alert_ratings").put(server.newId(), body);
            return StubServer.ok(new JsonObject());
        });
    }

    private static void addOnce(JsonArray list, JsonElement value) {
        if (value != null && value.isJsonPrimitive() && !list.contains(value)) list.add(value);
    }

    private static boolean knownFlat(StubServer server, StubServer.Request request) {
        String flatId = request.param("flatid");
        return flatId != null && server.table("flats").containsKey(flatId);
    }

    private static JsonObject contacts(StubServer server, String flatId) {
        JsonObject answer = new JsonObject();
        answer.add("security_contact_list", server.where("security_contacts", "flatid", flatId));
        return StubServer.ok(answer);
    }

    /** An alert as the app reads it: its id, message, time, guard status and the contacts told. */
    private static JsonObject alert(StubServer server, JsonObject raised) {
        JsonObject answer = new JsonObject();
        answer.addProperty("gatemessageid", raised.get("gatemessageid").getAsString());
        answer.addProperty("message", raised.has("nmsg") ? raised.get("nmsg").getAsString() : "");
        answer.addProperty("timestamp", raised.get("timestamp").getAsString());
        JsonObject guard = new JsonObject();
        // Raised until a guard moves it on (a stored "status": Accepted, Resolved, Closed).
        guard.addProperty("status", raised.has("status") ? raised.get("status").getAsString() : "Raised");
        guard.addProperty("timestamp", raised.get("timestamp").getAsString());
        answer.add("security_alert", guard);
        JsonArray told = new JsonArray();
        JsonArray chosen = raised.has("contactid_list") ? raised.getAsJsonArray("contactid_list") : new JsonArray();
        for (JsonElement id : chosen) {
            JsonObject contact = server.table("security_contacts").get(id.getAsString());
            if (contact == null) continue;
            JsonObject alerted = contact.deepCopy();
            alerted.addProperty("timestamp", raised.get("timestamp").getAsString());
            told.add(alerted);
        }
        answer.add("security_contact_list", told);
        return answer;
    }
}
