/*
 * Stub server routes for the file-upload service (part of the backend stand-in, see StubServer),
 * FileUploadRestInterface: presigned upload links for the files a request names, and the upload
 * itself (the raw file PUT to its link).
 * Table: "files" (by id: file_name, mime_type, doc_type, type, userid, flatid, societyid, and once
 * uploaded, uploaded "1" and size in bytes).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class FileRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
        // One upload link and one download address per file named, in the request's order.
        server.route("POST", "/file/v1/presignedurl", request -> {
            JsonObject body = request.json();
            if (!body.has("docs") || !body.get("docs").isJsonArray()) return StubServer.failure("No files named");
            JsonArray links = new JsonArray();
            for (JsonElement e : body.getAsJsonArray("docs")) {
                JsonObject file = e.getAsJsonObject().deepCopy();
                String id = server.newId();
                for (String key : new String[]{"userid", "flatid", "societyid"}) {
                    if (body.has(key)) file.add(key, body.get(key));
                }
                server.table("files").put(id, file);
                JsonObject link = new JsonObject();
                link.add("file_name", file.get("file_name"));
                link.addProperty("pre_signed_url", server.baseUrl() + "file/v1/upload/" + id);
                link.addProperty("download_url", server.baseUrl() + "file/v1/files/" + id + "/" + file.get("file_name").getAsString());
                link.addProperty("expiry_time", String.valueOf(System.currentTimeMillis() / 1000 + 900));
                links.add(link);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("message", "success");
            answer.add("pre_signed_links", links);
            return StubServer.ok(answer);
        });
        // The upload: the file's bytes are the body; only a link that was handed out takes one.
        server.route("PUT", "/file/v1/upload/{id}", request -> {
            JsonObject file = server.table("files").get(request.param("id"));
            if (file == null) return new StubServer.Reply(403, "");
            String length = request.header("content-length");
            file.addProperty("size", length != null ? Long.parseLong(length) : request.body.length());
            file.addProperty("uploaded", "1");
            return new StubServer.Reply(200, "");
        });
    }
}
