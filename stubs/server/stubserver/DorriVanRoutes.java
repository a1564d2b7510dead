/*
 * Stub server routes for the DorriVan part (gate pre-approvals, gate passes and security alerts;
 * part of the backend stand-in, see StubServer): the helpers who visit a flat, for the gate-pass
 * helper picker. Table "flat_helpers" (by id: flatid, personname, photo, type, personpasscode,
 * visitorgrouptype, and an optional gatepass object).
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
    }
}
