/*
 * Stub server routes for the ElveDex part (daily help and local services; part of the backend
 * stand-in, see StubServer): the service types a flat's society lists, with their helper counts,
 * its paid services, the services call to action and whether job posting is offered.
 * Tables: "provider_types" (by id: id, societyid, name, paid "1" for a paid service, sub_text,
 * feature_action), "daily_helps" (by dhelpid, with dhelptypeid and societyid) and
 * "local_services" (by societyid: services_cta, show_job_posting) and "flat_users" (the residents
 * of a flat: flatid, rid, rtypeid, rtypename, rimgurl, rname, opted_in). The flat comes from "flats".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class ElveDexRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
        // The types of the flat's society: helper lists (with their counts) and paid services.
        server.route("GET", "/provider/{v}/dailyhelp/provider-types", request -> {
            String societyId = societyOf(server, request.param("flatid"));
            if (societyId == null) return StubServer.failure("Flat not found");
            JsonArray types = new JsonArray();
            JsonArray paid = new JsonArray();
            for (JsonElement e : server.where("provider_types", "societyid", societyId)) {
                JsonObject type = e.getAsJsonObject();
                if (type.has("paid") && "1".equals(type.get("paid").getAsString())) {
                    paid.add(type);
                } else {
                    int helpers = 0;
                    for (JsonElement help : server.where("daily_helps", "societyid", societyId)) {
                        JsonObject h = help.getAsJsonObject();
                        if (h.has("dhelptypeid") && h.get("dhelptypeid").getAsString().equals(type.get("id").getAsString())) helpers++;
                    }
                    type.addProperty("provider_count", String.valueOf(helpers));
                    types.add(type);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("provider_type_list", types);
            answer.add("paid_type_list", paid);
            JsonObject settings = server.table("local_services").get(societyId);
            if (settings != null) {
                if (settings.has("services_cta")) answer.add("services_cta", settings.get("services_cta"));
                if (settings.has("show_job_posting")) answer.add("show_job_posting", settings.get("show_job_posting"));
            }
            return StubServer.ok(answer);
        });
        // The residents of a flat, for calling them from a helper's profile.
        server.route("GET", "/resident/{v}/flat/users", request -> {
            String flatId = request.param("flatid");
            if (flatId == null || !server.table("flats").containsKey(flatId)) return StubServer.failure("Flat not found");
            JsonObject answer = new JsonObject();
            answer.add("residents", server.where("flat_users", "flatid", flatId));
            return StubServer.ok(answer);
        });
    }

    static String societyOf(StubServer server, String flatId) {
        JsonObject flat = flatId == null ? null : server.table("flats").get(flatId);
        return flat == null || !flat.has("societyid") ? null : flat.get("societyid").getAsString();
    }
}
