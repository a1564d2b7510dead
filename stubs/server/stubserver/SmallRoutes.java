/*
 * Stub server routes for the small modules (part of the backend stand-in, see StubServer):
 * validated delivery partners, demo requests (leads), parcels at the gate and the creatives behind
 * an ad. Tables: "validated_partners" (the partners a flat may let in early: partner_id, name,
 * imageurl, partnertype); "partner_approvals" (by flatid:partner_id: approveby, approvetime);
 * "leads" (demo requests as sent); "parcels" (by parcelid: flatid, status C at the gate, H handed
 * over, Y/X denied, c_time, visitorname, vcompany, passcode, ...; a collected one gains h_time
 * and h_uname); "creatives" (by creatives_id: an ad's creative with its media_content links);
 * "ad_leads" (the ad SDK's leads as sent: userid, society_id, campaign_id, source).
 * The opt in/out of validated entries sets the flat's "ecom_flow_flat" in table "flats".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class SmallRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
        // The validated partners, each with who let it in early for this flat and when.
        server.route("GET", "/ecom/{v}/validatedpartners", request -> {
            String flatId = request.param("flatid");
            if (!server.table("flats").containsKey(flatId)) return StubServer.failure("Flat not found");
            JsonArray partners = new JsonArray();
            for (JsonObject partner : server.table("validated_partners").values()) partners.add(withApproval(server, flatId, partner));
            JsonObject answer = new JsonObject();
            answer.add("partners", partners);
            return StubServer.ok(answer);
        });

        // Early approval switched on ("1") or off for some partners of a flat; answers those partners.
        server.route("POST", "/flat/{v}/enablevalidatedpartner", request -> {
            String flatId = request.param("flatid");
            JsonObject body = request.json();
            if (!server.table("flats").containsKey(flatId)) return StubServer.failure("Flat not found");
            if (!body.has("partners") || !body.get("partners").isJsonArray()) return StubServer.failure("No partners named");
            JsonObject user = server.table("users").get(request.param("userid"));
            JsonArray changed = new JsonArray();
            for (JsonElement e : body.getAsJsonArray("partners")) {
                String partnerId = e.getAsJsonObject().get("partnerid").getAsString();
                JsonObject partner = server.table("validated_partners").get(partnerId);
                if (partner == null) return StubServer.failure("Partner not found");
                String key = flatId + ":" + partnerId;
                if ("1".equals(e.getAsJsonObject().get("enabled").getAsString())) {
                    JsonObject approval = new JsonObject();
                    approval.add("approveby", user == null ? null : user.get("name"));
                    approval.addProperty("approvetime", String.valueOf(System.currentTimeMillis() / 1000));
                    server.table("partner_approvals").put(key, approval);
                } else {
                    server.table("partner_approvals").remove(key);
                }
                changed.add(withApproval(server, flatId, partner));
            }
            JsonObject answer = new JsonObject();
            answer.add("partners", changed);
            return StubServer.ok(answer);
        });

        // The flat opts in to (OPT_IN) or out of (OPT_OUT) early approvals of validated partners.
        server.route("POST", "/ecom/{v}/optinout", request -> {
            JsonObject flat = server.table("flats").get(request.param("flatid"));
            if (flat == null) return StubServer.failure("Flat not found");
            String action = request.param("action_type");
            if (!"OPT_IN".equals(action) && !"OPT_OUT".equals(action)) return StubServer.failure("Unknown action");
            flat.addProperty("ecom_flow_flat", "OPT_IN".equals(action) ? "1" : "0");
            JsonObject answer = new JsonObject();
            answer.addProperty("message", "OPT_IN".equals(action) ? "Opted in" : "Opted out");
            return StubServer.ok(answer);
        });

        // A request for the service in a community and city not yet served.
        server.route("POST", "/lead/{v}/capture", request -> {
            String society = request.param("society_name");
            String city = request.param("city");
            if (society == null || society.trim().isEmpty() || city == null || city.trim().isEmpty()) {
                return StubServer.failure("Community and city are required");
            }
            server.table("leads").put(server.newId(), request.json().deepCopy());
            JsonObject answer = new JsonObject();
            answer.addProperty("message", "We will get in touch with you");
            return StubServer.ok(answer);
        });

        // One parcel of the flat, as the gate logged it.
        server.route("GET", "/parcel/{v}/detail", request -> {
            JsonObject parcel = parcel(server, request);
            if (parcel == null) return StubServer.failure("Parcel not found");
            return StubServer.ok(parcel.deepCopy());
        });

        // The resident collected a parcel that waits at the gate.
        server.route("POST", "/parcel/{v}/collected", request -> {
            JsonObject parcel = parcel(server, request);
            if (parcel == null) return StubServer.failure("Parcel not found");
            if (!"C".equalsIgnoreCase(parcel.get("status").getAsString())) return StubServer.failure("This parcel is not at the gate");
            JsonObject user = server.table("users").get(request.param("userid"));
            parcel.addProperty("status", "H");
            parcel.addProperty("h_time", String.valueOf(System.currentTimeMillis() / 1000));
            parcel.add("h_uname", user == null ? null : user.get("name"));
            JsonObject answer = new JsonObject();
            answer.addProperty("message", "Parcel is collected");
            return StubServer.ok(answer);
        });

        // The creative behind an ad the user opened.
        server.route("GET", "/cmp/{v}/creatives", request -> {
            JsonObject creative = server.table("creatives").get(request.param("creatives_id"));
            if (creative == null) return StubServer.failure("This offer has ended");
            JsonArray creatives = new JsonArray();
            creatives.add(creative.deepCopy());
            JsonObject answer = new JsonObject();
            answer.add("creatives", creatives);
            return StubServer.ok(answer);
        });

        // The ad SDK's lead ("call me back") for a campaign, kept for the advertiser; it comes with
        // the user's own key.
        server.route("POST", "/cmp/{v}/capture-lead", request -> {
            JsonObject user = server.table("users").get(String.valueOf(request.param("userid")));
            if (user == null || !user.has("api_key") || !user.get("api_key").getAsString().equals(request.header("access-key"))) {
                return StubServer.failure("Not signed in");
            }
            if (request.param("campaign_id") == null) return StubServer.failure("The lead names no campaign");
            server.table("ad_leads").put(server.newId(), request.json().deepCopy());
            JsonObject answer = new JsonObject();
            answer.addProperty("message", "The advertiser will call you back");
            answer.addProperty("status_code", 200);
            return StubServer.ok(answer);
        });
    }

    /** The partner with this flat's approval of it, if any. */
    private static JsonObject withApproval(StubServer server, String flatId, JsonObject partner) {
        JsonObject row = partner.deepCopy();
        JsonObject approval = server.table("partner_approvals").get(flatId + ":" + partner.get("partner_id").getAsString());
        if (approval != null) {
            row.add("approveby", approval.get("approveby"));
            row.add("approvetime", approval.get("approvetime"));
        }
        return row;
    }

    /** The parcel the request names, when it belongs to the request's flat. */
    private static JsonObject parcel(StubServer server, StubServer.Request request) {
        JsonObject parcel = server.table("parcels").get(request.param("parcelid"));
        String flatId = request.param("flatid");
        return parcel != null && flatId != null && flatId.equals(parcel.get("flatid").getAsString()) ? parcel : null;
    }
}
