/*
 * Stub server routes for the admin part (part of the backend stand-in, see StubServer): the
 * requests to join a society that its admins review (IAdminOpsRestInterface).
 * Table "applicants" (by userid: userid, flatid, uname, mobile, email, utype, fname, bname,
 * request_time, societyid).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class AdminRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
        // The applicants waiting in the admin's society.
        server.route("GET", "/resident/{v}/applicationlist", request -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : server.where("applicants", "societyid", request.param("societyId"))) list.add(e);
            JsonObject answer = new JsonObject();
            answer.add("rlist", list);
            return StubServer.ok(answer);
        });
    }
}
