/*
 * Stub server routes for the user profile part (part of the backend stand-in, see StubServer):
 * sign-in and sign-up with one-time passwords (UserProfileRestInterface).
 * Tables: "users" (shared with StartRoutes: userid, name, email, umobile, country_code, api_key)
 * and "otps" (by mobile number or email: the code last issued to it). A code is issued by each
 * request for one and is used up by the sign-in or sign-up it opens; any other code is refused.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

public final class UserProfileRoutes implements StubServer.Routes {

    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(StubServer server) {
        // Sign-in step 1: does a user with this mobile number or email exist? A known user is sent
        // a code at once.
        server.route("POST", "/auth/{v}/user/validate", request -> {
            JsonObject user = findUser(server, request.param("uname"));
            JsonObject answer = new JsonObject();
            answer.addProperty("is_existing_user", user != null);
            if (user == null) {
                answer.addProperty("message", "No account with " + request.param("uname"));
                return StubServer.ok(answer);
            }
            issue(server, request.param("uname"));
            copy(user, answer, "email", "country_code");
            answer.addProperty("mobile", string(user, "umobile"));
            answer.addProperty("message", "OTP sent");
            return StubServer.ok(answer);
        });
        // Sign-in: resend the code ("forgot password" in the app's words).
        server.route("POST", "/user/{v}/forgetpassword", request -> {
            if (findUser(server, request.param("uname")) == null) return StubServer.failure("User not found");
            issue(server, request.param("uname"));
            return StubServer.ok(message("OTP sent"));
        });
        // Sign-in step 2: the code is the password. The user's profile is the answer.
        server.route("POST", "/auth/{v}/login", request -> {
            String name = request.param("username");
            JsonObject user = findUser(server, name);
            if (user == null) return StubServer.failure("User not found");
            if (!use(server, name, request.param("password"))) return StubServer.failure("Invalid OTP");
            if (!user.has("api_key")) user.addProperty("api_key", UUID.randomUUID().toString());
            return StubServer.ok(user.deepCopy());
        });
        // Sign-up step 1: send a code to the new user's mobile number.
        server.route("POST", "/auth/{v}/verify/mobile", request -> {
            String mobile = request.param("mobile");
            if (mobile == null || mobile.isEmpty()) return StubServer.failure("Mobile number is required");
            if (findUser(server, mobile) != null) return StubServer.failure("This number is already registered");
            issue(server, mobile);
            return StubServer.ok(message("OTP sent"));
        });
        // Sign-up: send the code again.
        server.route("POST", "/auth/{v}/otp/resend", request -> {
            String mobile = request.param("mobile");
            if (mobile == null || mobile.isEmpty()) return StubServer.failure("Mobile number is required");
            issue(server, mobile);
            return StubServer.ok(message("OTP sent"));
        });
        // Sign-up step 2: name, mobile, email and the code make the account.
        server.route("POST", "/auth/{v}/user/signup", request -> {
            String mobile = request.param("mobile");
            if (findUser(server, mobile) != null) return StubServer.failure("This number is already registered");
            if (!use(server, mobile, request.param("otp"))) return StubServer.failure("Invalid OTP");
            JsonObject user = new JsonObject();
            user.addProperty("userid", server.newId());
            user.addProperty("name", request.param("name"));
            user.addProperty("email", request.param("email"));
            user.addProperty("umobile", mobile);
            user.addProperty("country_code", request.param("country_code"));
            user.addProperty("api_key", UUID.randomUUID().toString());
            server.table("users").put(user.get("userid").getAsString(), user);
            JsonObject answer = message("success");
            copy(user, answer, "userid", "name", "api_key");
            return StubServer.ok(answer);
        });
    }

    /** The code last issued to this mobile number or email, as the tests read it. */
    public static String otpFor(StubServer server, String identity) {
        JsonObject o = server.table("otps").get(identity);
        return o == null ? null : o.get("otp").getAsString();
    }

    private void issue(StubServer server, String identity) {
        JsonObject o = new JsonObject();
        o.addProperty("otp", String.format("%06d", random.nextInt(1_000_000)));
        server.table("otps").put(identity, o);
    }

    private static boolean use(StubServer server, String identity, String otp) {
        JsonObject o = server.table("otps").get(identity);
        if (o == null || otp == null || !otp.equals(o.get("otp").getAsString())) return false;
        server.table("otps").remove(identity);
        return true;
    }

    private static JsonObject findUser(StubServer server, String identity) {
        if (identity == null) return null;
        synchronized (server.table("users")) {
            for (Map.Entry<String, JsonObject> e : server.table("users").entrySet()) {
                JsonObject u = e.getValue();
                if (identity.equals(string(u, "umobile")) || identity.equalsIgnoreCase(string(u, "email"))) return u;
            }
        }
        return null;
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    private static void copy(JsonObject from, JsonObject to, String... names) {
        for (String n : names) if (from.has(n)) to.add(n, from.get(n));
    }

    private static String string(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }
}
