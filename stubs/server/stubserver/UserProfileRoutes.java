/*
 * Stub server routes for the user profile part (part of the backend stand-in, see StubServer):
 * sign-in and sign-up with one-time passwords (UserProfileRestInterface).
 * Tables: "users" (shared with StartRoutes: userid, name, email, umobile, country_code, api_key)
 * and "otps" (by mobile number or email: the code last issued to it). A code is issued by each
 * request for one and is used up by the sign-in or sign-up it opens; any other code is refused.
 * Also: sign-out and the push token, approval reminders ("approval_reminders": userid,
 * flatid), the data-viewed log ("data_logs": userid,
 * flatid, title, created, requester_name, role_matched, message), data-erase requests confirmed by
 * a code ("erasures"), profile edits (a new email or mobile number is confirmed by a code sent
 * to it), the profile photo ("userimage", the download address of a file uploaded through
 * FileRoutes), community profiles ("resident_profiles", by userid: the keys of ProfileData), and plans ("plans"; a user's plan is the user's "user_plan" object with its "code"). Payments
 * are only ever confirmed by the billing service, which answers unpaid, so a purchase to verify is
 * never found ("purchases" stays empty).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

public final class UserProfileRoutes implements StubServer.Routes {

    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(StubServer server) {
        plan(server, "1", "Premium monthly", "P1M", "99", "selrivo_premium_monthly");
        plan(server, "2", "Premium annual", "P1Y", "999", "selrivo_premium_annual");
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

        // The signed-in device's push token.
        server.route("POST", "/user/{v}/gcm", request -> {
            JsonObject user = server.table("users").get(request.param("userid"));
            if (user == null) return StubServer.failure("User not found");
            user.addProperty("gcmid", request.param("gcmid"));
            return StubServer.ok(message("Token saved"));
        });
        server.route("POST", "/user/{v}/logout", request -> {
            JsonObject user = server.table("users").get(request.param("userid"));
            if (user == null) return StubServer.failure("User not found");
            user.remove("gcmid");
            return StubServer.ok(message("Logged out"));
        });
        // An address of the user outside the societies (one of the user's non_mg_flats).
        server.route("DELETE", "/user/{v}/address", request -> {
            JsonObject user = server.table("users").get(request.param("userid"));
            JsonArray addresses = user == null ? null : user.getAsJsonArray("non_mg_flats");
            for (int i = 0; addresses != null && i < addresses.size(); i++) {
                if (addresses.get(i).getAsJsonObject().get("id").getAsString().equals(request.param("address_id"))) {
                    addresses.remove(i);
                    return StubServer.ok(message("Address deleted"));
                }
            }
            return StubServer.failure("Address not found");
        });
        // The profile photo: the address of a file already uploaded to the file service.
        server.route("POST", "/user/{v}/profilepic", request -> {
            JsonObject user = server.table("users").get(request.param("userid"));
            if (user == null) return StubServer.failure("User not found");
            String url = request.param("download_url");
            if (url == null || url.isEmpty()) return StubServer.failure("No image");
            user.addProperty("userimage", url);
            JsonObject answer = message("Profile picture updated");
            copy(user, answer, "userimage");
            return StubServer.ok(answer);
        });
        // A reminder to the approvers of a flat the user is waiting on.
        server.route("GET", "/user/{v}/reminder", request -> {
            if (server.table("users").get(request.param("userid")) == null) return StubServer.failure("User not found");
            JsonObject reminder = new JsonObject();
            reminder.addProperty("userid", request.param("userid"));
            reminder.addProperty("flatid", request.param("flatid"));
            server.table("approval_reminders").put(server.newId(), reminder);
            return StubServer.ok(message("Reminder sent"));
        });
        // Who viewed the user's data in a flat between two dates (asked in milliseconds; a log's
        // "created" is in seconds, as the app reads it).
        server.route("POST", "/activity/{v}/log", request -> {
            long from = Long.parseLong(request.param("start_date"));
            long to = Long.parseLong(request.param("end_date"));
            JsonArray found = new JsonArray();
            for (com.google.gson.JsonElement e : server.where("data_logs", "userid", request.param("userid"))) {
                JsonObject log = e.getAsJsonObject();
                long created = log.get("created").getAsLong() * 1000;
                String flat = request.param("flatid");
                if (created >= from && created <= to && (flat == null || flat.equals(string(log, "flatid")))) found.add(log);
            }
            JsonObject answer = new JsonObject();
            answer.add("activities", found);
            return StubServer.ok(answer);
        });
        // Erasing the user's data: the request sends a code, the code confirms it.
        server.route("GET", "/user/{v}/erasedata/request", request -> {
            if (server.table("users").get(request.param("userid")) == null) return StubServer.failure("User not found");
            issue(server, "erase:" + request.param("userid"));
            return StubServer.ok(message("OTP sent"));
        });
        server.route("POST", "/user/{v}/erasedata/confirm", request -> {
            String userId = request.param("userid");
            if (!use(server, "erase:" + userId, request.param("otp"))) return StubServer.failure("Invalid OTP");
            JsonObject erasure = new JsonObject();
            erasure.addProperty("userid", userId);
            erasure.addProperty("flatid", request.param("flatid"));
            server.table("erasures").put(server.newId(), erasure);
            return StubServer.ok(message("Your request to erase your data has been received"));
        });
        // Editing the profile: a new name is saved at once; a new email or mobile number is sent a
        // code, and the change is made when that code comes back (PUT /flat/{v}/user/profile). The
        // same request again sends a new code.
        server.route("POST", "/flat/{v}/user/info", request -> {
            JsonObject user = server.table("users").get(request.param("userid"));
            if (user == null) return StubServer.failure("User not found");
            JsonObject answer = new JsonObject();
            String name = request.param("name");
            String email = request.param("email");
            String mobile = request.param("mobile");
            if (name != null) {
                if (name.trim().isEmpty()) return StubServer.failure("Name is required");
                user.addProperty("name", name);
                answer.addProperty("name", name);
                return StubServer.ok(answer);
            }
            String identity = email != null ? email : mobile;
            if (identity == null || identity.isEmpty()) return StubServer.failure("Nothing to update");
            JsonObject owner = findUser(server, identity);
            if (owner != null && owner != user) return StubServer.failure(identity + " is already registered");
            issue(server, identity);
            answer.addProperty(email != null ? "email" : "mobile", identity);
            answer.addProperty("message", "OTP sent");
            return StubServer.ok(answer);
        });
        server.route("PUT", "/flat/{v}/user/profile", request -> {
            JsonObject user = server.table("users").get(request.param("userid"));
            if (user == null) return StubServer.failure("User not found");
            String email = request.param("email");
            String mobile = request.param("mobile");
            String identity = email != null ? email : mobile;
            if (identity == null) return StubServer.failure("Nothing to update");
            if (!use(server, identity, request.param("otp"))) return StubServer.failure("Invalid OTP");
            if (email != null) {
                user.addProperty("email", email);
            } else {
                user.addProperty("umobile", mobile);
                user.addProperty("country_code", request.param("country_code"));
            }
            JsonObject answer = message("Profile updated");
            copy(user, answer, "email", "umobile", "country_code");
            return StubServer.ok(answer);
        });

        // Community (resident) profiles, by user id: the one asked for ("uid", a neighbour's), else
        // the asking user's own; a resident who has written none has one of just their name. Each
        // carries the resident's homes and whether they take resident calls there.
        // Saving replaces the user's own with what was sent.
        server.route("GET", "/resident/{v}/profile", request -> {
            String uid = request.param("uid") != null ? request.param("uid") : request.param("userid");
            JsonObject profile = server.table("resident_profiles").get(uid);
            JsonObject user = server.table("users").get(uid);
            if (profile == null && user == null) return StubServer.failure("Profile not found");
            if (profile == null) {
                profile = new JsonObject();
                profile.addProperty("uid", uid);
                profile.addProperty("name", string(user, "name"));
            }
            JsonArray flats = new JsonArray();
            for (JsonElement e : server.where("flats", "userid", uid)) {
                JsonObject home = e.getAsJsonObject(), flat = new JsonObject();
                flat.addProperty("flatid", string(home, home.has("flatid") ? "flatid" : "flatId"));
                flat.addProperty("name", string(home, home.has("flatname") ? "flatname" : "flatName"));
                flat.addProperty("occupancy_info", ApartmentRoutes.occupancy(string(home, "usertype")));
                flat.addProperty("intercom_status", ApartmentRoutes.callStatus(home));
                flats.add(flat);
            }
            JsonObject answer = new JsonObject();
            answer.add("resident_profile", profile.deepCopy());
            answer.getAsJsonObject("resident_profile").add("flats", flats);
            return StubServer.ok(answer);
        });
        server.route("POST", "/resident/{v}/profile", request -> {
            JsonObject user = server.table("users").get(request.param("userid"));
            if (user == null) return StubServer.failure("User not found");
            JsonElement sent = request.json().get("resident_profile");
            if (sent == null || !sent.isJsonObject()) return StubServer.failure("No profile sent");
            JsonObject profile = sent.getAsJsonObject().deepCopy();
            profile.addProperty("uid", string(user, "userid"));
            if (string(profile, "name") == null) profile.addProperty("name", string(user, "name"));
            server.table("resident_profiles").put(string(user, "userid"), profile);
            return StubServer.ok(message("Profile saved"));
        });

        // Plans: the ones on sale, the user's own, and verifying a purchase.
        server.route("GET", "/user/{v}/subscription/plan/info", request -> {
            JsonArray plans = new JsonArray();
            synchronized (server.table("plans")) {
                for (JsonObject plan : server.table("plans").values()) plans.add(plan.deepCopy());
            }
            JsonObject answer = new JsonObject();
            answer.add("plan_info", plans);
            return StubServer.ok(answer);
        });
        server.route("GET", "/user/{v}/subscription/info", request -> {
            JsonObject user = server.table("users").get(request.param("userid"));
            if (user == null) return StubServer.failure("User not found");
            String code = user.has("user_plan") ? user.getAsJsonObject("user_plan").get("code").getAsString() : "USER_BASIC_PLAN";
            JsonObject plan = new JsonObject();
            plan.addProperty("id", code);
            plan.addProperty("name", code.contains("PREMIUM") ? "Premium" : "Basic");
            JsonObject answer = new JsonObject();
            answer.add("plan_info", plan);
            answer.add("current_subscription_info", com.google.gson.JsonNull.INSTANCE);
            return StubServer.ok(answer);
        });
        server.route("POST", "/user/{v}/subscription/status", request -> {
            JsonObject purchase = server.table("purchases").get(request.param("android_transaction_id"));
            if (purchase == null) return StubServer.failure("Purchase not found");
            return StubServer.ok(purchase.deepCopy());
        });
    }

    /** The code last issued to this mobile number or email, as the tests read it. */
    public static String otpFor(StubServer server, String identity) {
        JsonObject o = server.table("otps").get(identity);
        return o == null ? null : o.get("otp").getAsString();
    }

    private static void plan(StubServer server, String id, String name, String duration, String price, String productId) {
        JsonObject plan = new JsonObject();
        plan.addProperty("id", id);
        plan.addProperty("name", name);
        plan.addProperty("description", name);
        plan.addProperty("duration", duration);
        plan.addProperty("price", price);
        plan.addProperty("android_product_id", productId);
        server.table("plans").put(id, plan);
    }

    private void issue(StubServer server, String identity) {
        JsonObject o = new JsonObject();
        o.addProperty("otp", String.format("%06d", random.nextInt(1_000_000)));
        server.table("otps").put(identity, o);
    }

    static boolean use(StubServer server, String identity, String otp) {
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
