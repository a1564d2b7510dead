/*
 * P2P calling endpoints of the stand-in backend: the per-flat calling config and the call logs.
 * The config goes out encrypted the way the app reads it (AES/CBC, key from the P2P user name),
 * and points the app's signalling at this machine.
 * The signalling server is here too: a Socket.IO server (Engine.IO 4, long-polling only) that hands
 * each socket its id through "id" and relays each "message" {to, type, payload} to the socket named
 * in "to", as {from, type, payload}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CommunicationRoutes implements StubServer.Routes {

    /** The IV the app decrypts the config with. */
    private static final String IV = "IV_PLACEHOLDER16";

    /** Engine.IO's packet separator in a polling payload. */
    private static final String SEPARATOR = "\u001e";

    /** The packets waiting for each connected socket's next poll, by socket id. */
    private final Map<String, List<String>> sockets = new HashMap<>();

    @Override
    public void register(StubServer server) {
        server.route("GET", "/socket.io", request -> poll(server, request.param("sid")));
        server.route("POST", "/socket.io", request -> {
            List<String> queue = sockets.get(request.param("sid"));
            if (queue == null) return new StubServer.Reply(400, "Session ID unknown");
            for (String packet : request.body.split(SEPARATOR)) receive(server, request.param("sid"), packet);
            return "ok";
        });
        server.route("POST", "/society/{v}/resident/config", request -> {
            String userId = request.param("userid");
            String flatId = request.param("flatid");
            if (userId == null || flatId == null) return StubServer.failure("User or flat missing");
            if (request.param("deviceToken") == null) return StubServer.failure("Device token missing");
            String userName = "p2p_" + userId;
            JsonObject config = new JsonObject();
            config.addProperty("adminUser", "admin_" + flatId);
            config.addProperty("videoLimit", "0");
            config.addProperty("audioLimit", "600");
            config.addProperty("liveStreamingSignalServer", server.baseUrl());
            config.addProperty("isLiveStreamingEnabled", false);
            config.addProperty("xmppDomain", "p2p.local");
            config.addProperty("xmppPort", "0");
            config.addProperty("xmppHost", "127.0.0.1");
            config.addProperty("signalServerDomain", server.baseUrl());
            config.add("stuns", new JsonArray());
            config.add("turns", new JsonArray());
            config.addProperty("googleTranslate", "");
            config.addProperty("pinExpireDays", "30");
            config.addProperty("pinTimeOut", "60");
            JsonObject answer = new JsonObject();
            answer.addProperty("flat_id", flatId);
            answer.addProperty("userName", userName);
            answer.addProperty("expiry", String.valueOf(System.currentTimeMillis() / 1000 + 86400));
            answer.addProperty("data", encrypt(URLEncoder.encode(config.toString(), "UTF-8"), userName));
            server.table("p2p_configs").put(flatId, answer);
            return StubServer.ok(answer.deepCopy());
        });
        server.route("POST", "/society/{v}/resident/call", request -> callLog(server, request, false));
        server.route("POST", "/society/{v}/resident/guard/call", request -> callLog(server, request, true));
    }

    /**
     * A poll without a session opens one; with one it waits a moment for packets (the server's
     * lock is let go meanwhile) and answers them, or a noop.
     */
    private Object poll(StubServer server, String sid) throws InterruptedException {
        if (sid == null) {
            sid = "s" + server.newId();
            sockets.put(sid, new ArrayList<>());
            return "0{\"sid\":\"" + sid + "\",\"upgrades\":[],\"pingInterval\":600000,\"pingTimeout\":600000,\"maxPayload\":1000000}";
        }
        List<String> queue = sockets.get(sid);
        if (queue == null) return new StubServer.Reply(400, "Session ID unknown");
        long end = System.currentTimeMillis() + 1000;
        while (queue.isEmpty() && sockets.get(sid) == queue && System.currentTimeMillis() < end) server.wait(Math.max(1, end - System.currentTimeMillis()));
        if (queue.isEmpty()) return "6";
        String payload = String.join(SEPARATOR, queue);
        queue.clear();
        return payload;
    }

    /** One packet a socket sent: a connect gets the socket its id, a message goes on to its addressee. */
    private void receive(StubServer server, String sid, String packet) {
        if (packet.startsWith("40")) {
            sockets.get(sid).add("40{\"sid\":\"" + sid + "\"}");
            sockets.get(sid).add("42[\"id\",\"" + sid + "\"]");
        } else if (packet.startsWith("42")) {
            JsonArray event = JsonParser.parseString(packet.substring(2)).getAsJsonArray();
            if (event.size() < 2 || !"message".equals(event.get(0).getAsString())) return;
            JsonObject sent = event.get(1).getAsJsonObject();
            JsonElement to = sent.get("to");
            List<String> queue = to == null || to.isJsonNull() ? null : sockets.get(to.getAsString());
            if (queue == null) return;
            JsonObject relayed = new JsonObject();
            relayed.addProperty("from", sid);
            relayed.add("type", sent.get("type"));
            if (sent.has("payload")) relayed.add("payload", sent.get("payload"));
            JsonArray out = new JsonArray();
            out.add("message");
            out.add(relayed);
            queue.add("42" + out);
        } else if (packet.startsWith("1") || packet.startsWith("41")) {
            sockets.remove(sid);
        }
        server.notifyAll();
    }

    /** A call log needs its status; the logs are kept for reading back. */
    private static JsonObject callLog(StubServer server, StubServer.Request request, boolean guard) {
        if (request.param("callStatus") == null) {
            return StubServer.failure("Call status missing");
        }
        JsonObject log = request.json().deepCopy();
        log.addProperty("guard", guard);
        server.table("call_logs").put(server.newId(), log);
        JsonObject answer = new JsonObject();
        answer.addProperty("count", server.table("call_logs").size());
        return StubServer.ok(answer);
    }

    private static String encrypt(String text, String userName) throws Exception {
        String keyText = sha256Hex(userName + userName + userName).substring(0, 32);
        byte[] key = Arrays.copyOf(keyText.getBytes(StandardCharsets.UTF_8), 32);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static String sha256Hex(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
