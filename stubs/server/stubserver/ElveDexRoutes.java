/*
 * Stub server routes for the ElveDex part (daily help and local services; part of the backend
 * stand-in, see StubServer): the service types a flat's society lists, with their helper counts,
 * its paid services, the services call to action and whether job posting is offered.
 * Tables: "provider_types" (by id: id, societyid, name, paid "1" for a paid service, sub_text,
 * feature_action), "daily_helps" (by dhelpid, with dhelptypeid and societyid) and
 * "local_services" (by societyid: services_cta, show_job_posting) and "flat_users" (the residents
 * of a flat: flatid, rid, rtypeid, rtypename, rimgurl, rname, opted_in). The flat comes from "flats".
 * "hires" (by flatid:dhelpid: hired_date in seconds, added_by the userid who hired): the helpers a flat has
 * hired; a helper's profile lists those flats as the houses they work in (houselist, flatIds, flat_tenures)
 * and, to the flat that hired them, who added them (addedby, that user's name).
 * "temperatures" (dhelpid, date, temperature, mask, entry_time, exit_time): a helper's temperatures taken at the gate.
 * "ratings" (by flatid:dhelpid: dhelpid, dhrby, dhrrate, dhrcomment, dhrdate, isdhr<Quality>Rating 1 or 0): the
 * flat's rating of a helper; a helper's profile sums them up (ratingcount, reviewcount, rating, ratinglist,
 * dhr<Quality>Rating).
 * "attendance" (by flatid:dhelpid:date: flatid, dhelpid, calendar_day yyyy-MM-dd, day in seconds,
 * amount, status PRESENT or ABSENT): the days a flat marked.
 * "given_items" (by gmid: dhelpid, flatid, message, timestamp, givenBy, title): gate passes given to helpers.
 * "otps" (by mobile number: the code last sent to a helper's new number).
 * "payments" (by payment_id: dhelp_id, flat_id, userid, amount, comments, payment_mode, payment_status,
 * date and time in seconds): what the flat recorded or paid to its helpers.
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
                    type.addProperty("provider_count", helpersOfType(server, societyId, type));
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
        // The services catalogue: every type of the flat's society (type DAILY_HELP for house
        // help, any other for local services), with its helper count.
        server.route("GET", "/provider/{v}/dailyhelp/category", request -> {
            String societyId = societyOf(server, request.param("flatid"));
            if (societyId == null) return StubServer.failure("Flat not found");
            JsonArray types = new JsonArray();
            for (JsonElement e : server.where("provider_types", "societyid", societyId)) {
                JsonObject type = e.getAsJsonObject().deepCopy();
                type.addProperty("provider_count", helpersOfType(server, societyId, type));
                types.add(type);
            }
            JsonObject answer = new JsonObject();
            answer.add("types", types);
            return StubServer.ok(answer);
        });
        // A helper's covid safety meter: who the helper is and the temperatures taken at the
        // gate ("temperatures" rows: dhelpid, date, temperature, mask, entry_time, exit_time), by day.
        server.route("GET", "/provider/{v}/dailyhelp/temperaturerecords", request -> {
            JsonObject help = server.table("daily_helps").get(String.valueOf(request.param("dhelpid")));
            if (help == null) return StubServer.failure("Daily help not found");
            JsonObject answer = new JsonObject();
            for (String[] key : new String[][]{{"name", "dhelpname"}, {"pic", "dimage"}, {"dhelp_type", "dhelptypename"},
                    {"umobile", "dhelpmobile"}, {"latitude", "latitude"}, {"longitude", "longitude"}, {"address", "address"}}) {
                if (help.has(key[1])) answer.add(key[0], help.get(key[1]));
            }
            java.util.Map<String, JsonArray> days = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
            for (JsonElement e : server.where("temperatures", "dhelpid", request.param("dhelpid"))) {
                JsonObject log = e.getAsJsonObject();
                days.computeIfAbsent(log.get("date").getAsString(), d -> new JsonArray()).add(log);
            }
            JsonArray history = new JsonArray();
            days.forEach((date, logs) -> {
                JsonObject day = new JsonObject();
                day.addProperty("day_id", date);
                day.addProperty("date", date);
                day.add("Logs", logs);
                history.add(day);
            });
            answer.add("dailyhelp_history", history);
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
        // The helpers of one service type in the flat's society, optionally by (part of) a name, from pageOffset on.
        server.route("GET", "/provider/{v}/dailyhelp/profilelist", request -> {
            String societyId = societyOf(server, request.param("flatid"));
            if (societyId == null) return StubServer.failure("Flat not found");
            String name = request.param("dhelpname") == null ? "" : request.param("dhelpname").toLowerCase();
            JsonArray helpers = new JsonArray();
            int skip = request.param("pageOffset") == null ? 0 : Integer.parseInt(request.param("pageOffset"));
            for (JsonElement e : server.where("daily_helps", "societyid", societyId)) {
                JsonObject h = e.getAsJsonObject();
                if (String.valueOf(request.param("dailyHelpType")).equals(h.has("dhelptypeid") ? h.get("dhelptypeid").getAsString() : null)
                        && h.get("dhelpname").getAsString().toLowerCase().contains(name) && skip-- <= 0) helpers.add(h);
            }
            JsonObject answer = new JsonObject();
            answer.add("provider_list", helpers);
            return StubServer.ok(answer);
        });
        // A helper's profile as the flat sees it: hired_date when the flat has hired the helper. The
        // profile screens read it from info, the reviews screens reload it from detail.
        for (String path : new String[]{"info", "detail"}) server.route("GET", "/provider/{v}/dailyhelp/" + path, request -> {
            JsonObject help = server.table("daily_helps").get(String.valueOf(request.param("dhelpid")));
            if (help == null) return StubServer.failure("Daily help not found");
            JsonObject profile = help.deepCopy();
            JsonObject hire = server.table("hires").get(request.param("flatid") + ":" + request.param("dhelpid"));
            if (hire != null) profile.add("hired_date", hire.get("hired_date"));
            JsonObject adder = hire == null || !hire.has("added_by") ? null : server.table("users").get(hire.get("added_by").getAsString());
            if (adder != null) profile.add("addedby", adder.get("name"));
            profile.add("dhratings", server.where("ratings", "dhelpid", request.param("dhelpid")));
            JsonObject own = server.table("ratings").get(request.param("flatid") + ":" + request.param("dhelpid"));
            if (own != null) {
                profile.add("dhratinguser", own);
                profile.getAsJsonArray("dhratings").remove(own); // dhratings holds the others': the app lists its own first
            }
            worksIn(server, request.param("dhelpid"), profile);
            ratings(server.where("ratings", "dhelpid", request.param("dhelpid")), profile);
            return StubServer.ok(profile);
        });
        // Rating a helper, or (isdeactivate "1") removing a hired helper from the flat.
        server.route("POST", "/provider/{v}/dailyhelp/rate", request -> {
            String key = request.param("flatid") + ":" + request.param("dhelpid");
            if ("1".equals(request.param("isdeactivate"))) {
                if (server.table("hires").remove(key) == null) return StubServer.failure("Daily help is not in your household");
                return StubServer.ok(new JsonObject());
            }
            double rate = request.param("dhrrate") == null ? 0 : Double.parseDouble(request.param("dhrrate"));
            if (rate < 1 || rate > 5) return StubServer.failure("Rate between 1 and 5 stars");
            JsonObject rating = new JsonObject();
            rating.addProperty("dhrid", key);
            rating.addProperty("dhelpid", request.param("dhelpid"));
            rating.addProperty("dhrby", request.param("userid"));
            rating.addProperty("dhrrate", request.param("dhrrate"));
            rating.addProperty("dhrcomment", request.param("dhrcomment"));
            rating.addProperty("dhrdate", java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("d MMM yyyy", java.util.Locale.ENGLISH)));
            for (String quality : QUALITIES) {
                rating.addProperty("isdhr" + quality + "Rating", "1".equals(request.param("dhr" + quality + "Rating")) ? 1 : 0);
            }
            server.table("ratings").put(key, rating);
            return StubServer.ok(new JsonObject());
        });
        // A helper's attendance for the flat: the days marked absent and present.
        server.route("POST", "/provider/{v}/attendance/all", request -> {
            JsonObject attendance = new JsonObject();
            JsonArray absent = new JsonArray();
            JsonArray present = new JsonArray();
            for (JsonElement e : server.where("attendance", "dhelpid", request.param("dhelpid"))) {
                JsonObject day = e.getAsJsonObject();
                if (!day.get("flatid").getAsString().equals(request.param("flatid"))) continue;
                ("PRESENT".equals(day.get("status").getAsString()) ? present : absent).add(day);
            }
            attendance.addProperty("dhelpid", request.param("dhelpid"));
            attendance.add("adays", absent);
            attendance.add("pdays", present);
            JsonObject answer = new JsonObject();
            answer.add("attendance", attendance);
            return StubServer.ok(answer);
        });
        // Marks one day (a time in ms) of a helper present or absent for the flat.
        server.route("POST", "/provider/{v}/attendance/update", request -> {
            java.time.LocalDate date = java.time.Instant.ofEpochMilli(Long.parseLong(request.param("date")))
                    .atZone(java.time.ZoneId.systemDefault()).toLocalDate();
            JsonObject day = new JsonObject();
            day.addProperty("flatid", request.param("flat_id"));
            day.addProperty("dhelpid", request.param("dhelp_id"));
            day.addProperty("calendar_day", date.toString());
            day.addProperty("day", date.atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond());
            day.addProperty("amount", "0");
            day.addProperty("status", request.param("attendance_status"));
            server.table("attendance").put(request.param("flat_id") + ":" + request.param("dhelp_id") + ":" + date, day);
            return StubServer.ok(new JsonObject());
        });
        // A helper's code, checked before the flat changes the helper's free slots (sent with them).
        server.route("POST", "/auth/{v}/passcode", request -> {
            JsonObject help = server.table("daily_helps").get(String.valueOf(request.param("auth_user_id")));
            if (help == null || !help.has("passcode") || !help.get("passcode").getAsString().equals(request.param("passcode"))) {
                return StubServer.failure("Incorrect code");
            }
            String slots = request.param("free_slots");
            if ("FREE_SLOTS".equals(request.param("action_type")) && slots != null && !slots.isEmpty()) help.addProperty("freeslots", slots);
            JsonObject answer = new JsonObject();
            answer.addProperty("action_type", request.param("action_type"));
            answer.addProperty("is_verified", true);
            answer.addProperty("verification_id", server.newId());
            return StubServer.ok(answer);
        });
        // A helper's new number: asked for without an otp, a code is sent to it; with that code it becomes the helper's.
        server.route("PUT", "/provider/{v}/dailyhelp/mobile", request -> {
            JsonObject help = server.table("daily_helps").get(String.valueOf(request.param("auth_user_id")));
            String mobile = request.param("mobile"), otp = request.param("otp");
            if (help == null || mobile == null || mobile.isEmpty()) return StubServer.failure("Enter the number");
            JsonObject answer = new JsonObject();
            answer.addProperty("action_type", request.param("action_type"));
            if (otp == null || otp.isEmpty()) {
                JsonObject code = new JsonObject();
                code.addProperty("otp", String.format("%04d", new java.util.Random().nextInt(10000)));
                server.table("otps").put(mobile, code);
                answer.addProperty("verification_id", server.newId());
                return StubServer.ok(answer);
            }
            if (!UserProfileRoutes.use(server, mobile, otp)) return StubServer.failure("Incorrect OTP");
            help.addProperty("dhelpmobile", mobile);
            answer.addProperty("is_verified", true);
            return StubServer.ok(answer);
        });
        // The gate passes given to helpers (toUserId) for the flat, newest first, one page at a time.
        server.route("POST", "/flat/{v}/provider/gatepass/history", request -> {
            JsonObject body = request.json();
            java.util.List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonElement to : body.getAsJsonArray("toUserId")) {
                for (JsonElement e : server.where("given_items", "dhelpid", to.getAsString())) {
                    if (e.getAsJsonObject().get("flatid").getAsString().equals(request.param("flatid"))) found.add(e.getAsJsonObject());
                }
            }
            found.sort((a, b) -> Long.compare(b.get("timestamp").getAsLong(), a.get("timestamp").getAsLong()));
            int page = body.get("pageNumber").getAsInt(), size = body.get("pageSize").getAsInt();
            JsonArray items = new JsonArray();
            found.stream().skip((long) page * size).limit(size).forEach(items::add);
            JsonObject answer = new JsonObject();
            answer.add("given_items", items);
            answer.addProperty("count", items.size());
            answer.addProperty("page_number", page);
            answer.addProperty("total_count", found.size());
            return StubServer.ok(answer);
        });
        // Hiring a helper for the flat from a day (dhdate, d-M-yyyy).
        server.route("POST", "/provider/{v}/dailyhelp/activate", request -> {
            if (request.param("dhelpid") == null || !server.table("daily_helps").containsKey(request.param("dhelpid"))) return StubServer.failure("Daily help not found");
            java.time.LocalDate day = java.time.LocalDate.parse(request.param("dhdate"), java.time.format.DateTimeFormatter.ofPattern("d-M-yyyy"));
            JsonObject hire = new JsonObject();
            hire.addProperty("hired_date", String.valueOf(day.atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond()));
            hire.addProperty("added_by", request.param("userid"));
            server.table("hires").put(request.param("flatid") + ":" + request.param("dhelpid"), hire);
            return StubServer.ok(new JsonObject());
        });
        payments(server);
    }

    /** The payments to a helper: recording one, the history, a day's, its status, removal. */
    private static void payments(StubServer server) {
        server.route("POST", "/provider/{v}/dailyhelp/payment/initiate", request -> {
            String amount = request.param("amount");
            if (request.param("dhelp_id") == null || amount == null || amount.isEmpty()) return StubServer.failure("Enter the amount");
            JsonObject payment = new JsonObject();
            String id = server.newId();
            payment.addProperty("payment_id", id);
            for (String key : new String[]{"userid", "flat_id", "dhelp_id", "amount", "comments", "payment_mode"}) {
                payment.addProperty(key, request.param(key));
            }
            long now = System.currentTimeMillis() / 1000;
            payment.addProperty("date", String.valueOf(now));
            payment.addProperty("time", String.valueOf(now));
            // Cash is paid when recorded; a UPI payment waits for the app's confirmation.
            payment.addProperty("payment_status", "CASH".equals(request.param("payment_mode")) ? "CONFIRMED" : "UNCONFIRMED");
            server.table("payments").put(id, payment);
            return StubServer.ok(payment.deepCopy());
        });
        server.route("POST", "/provider/{v}/dailyhelp/payment/transactions", request ->
                transactions(server, request, null));
        server.route("POST", "/provider/{v}/dailyhelp/payment/transactions/daily", request ->
                transactions(server, request, java.time.Instant.ofEpochMilli(Long.parseLong(request.param("date")))
                        .atZone(java.time.ZoneId.systemDefault()).toLocalDate()));
        server.route("POST", "/provider/{v}/dailyhelp/payment/status", request -> {
            JsonObject payment = ownPayment(server, request);
            if (payment == null) return StubServer.failure("Transaction not found");
            payment.addProperty("payment_status", request.param("payment_status"));
            return StubServer.ok(new JsonObject());
        });
        server.route("POST", "/provider/{v}/dailyhelp/payment/transactions/remove", request -> {
            JsonObject payment = ownPayment(server, request);
            if (payment == null) return StubServer.failure("Transaction not found");
            server.table("payments").remove(request.param("payment_id"));
            return StubServer.ok(new JsonObject());
        });
    }

    /** The flat's payments to the helper, newest first; of one day when day is given. */
    private static JsonObject transactions(StubServer server, StubServer.Request request, java.time.LocalDate day) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement e : server.where("payments", "dhelp_id", request.param("dhelp_id"))) {
            JsonObject p = e.getAsJsonObject();
            java.time.LocalDate paid = java.time.Instant.ofEpochSecond(p.get("date").getAsLong()).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
            if (String.valueOf(request.param("flat_id")).equals(p.get("flat_id").getAsString()) && (day == null || day.equals(paid))) found.add(p);
        }
        found.sort((a, b) -> Long.compare(b.get("date").getAsLong(), a.get("date").getAsLong()));
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        JsonObject answer = new JsonObject();
        answer.add("payment_transactions", list);
        return StubServer.ok(answer);
    }

    private static JsonObject ownPayment(StubServer server, StubServer.Request request) {
        JsonObject payment = request.param("payment_id") == null ? null : server.table("payments").get(request.param("payment_id"));
        return payment != null && payment.get("flat_id").getAsString().equals(request.param("flat_id")) ? payment : null;
    }

    /** How many helpers of the society are of the type. */
    private static String helpersOfType(StubServer server, String societyId, JsonObject type) {
        int helpers = 0;
        for (JsonElement help : server.where("daily_helps", "societyid", societyId)) {
            JsonObject h = help.getAsJsonObject();
            if (h.has("dhelptypeid") && h.get("dhelptypeid").getAsString().equals(type.get("id").getAsString())) helpers++;
        }
        return String.valueOf(helpers);
    }

    private static final String[] QUALITIES = {"Punctual", "Regular", "Service", "Atitude"};

    /**
     * The helper's ratings summed up: how many, how many with a review, the average, how many gave
     * each number of stars (1 to 5) and how many recommend each quality.
     */
    private static void ratings(JsonArray all, JsonObject profile) {
        int[] stars = new int[5];
        int[] recommend = new int[QUALITIES.length];
        int reviews = 0;
        double sum = 0;
        for (JsonElement e : all) {
            JsonObject rating = e.getAsJsonObject();
            double rate = rating.get("dhrrate").getAsDouble();
            sum += rate;
            stars[Math.max(1, Math.min(5, (int) Math.round(rate))) - 1]++;
            if (rating.has("dhrcomment") && !rating.get("dhrcomment").isJsonNull() && !rating.get("dhrcomment").getAsString().isEmpty()) reviews++;
            for (int i = 0; i < QUALITIES.length; i++) {
                JsonElement flag = rating.get("isdhr" + QUALITIES[i] + "Rating");
                if (flag != null && flag.getAsInt() == 1) recommend[i]++;
            }
        }
        profile.addProperty("ratingcount", all.size());
        profile.addProperty("reviewcount", reviews);
        if (all.size() > 0) profile.addProperty("rating", String.valueOf(sum / all.size()));
        JsonArray perStar = new JsonArray();
        for (int count : stars) perStar.add(String.valueOf(count));
        profile.add("ratinglist", perStar);
        for (int i = 0; i < QUALITIES.length; i++) profile.addProperty("dhr" + QUALITIES[i] + "Rating", recommend[i]);
    }

    /** The houses that hired the helper: their names, ids and how long the helper has worked in each. */
    private static void worksIn(StubServer server, String helperId, JsonObject profile) {
        StringBuilder names = new StringBuilder();
        JsonArray ids = new JsonArray();
        JsonArray tenures = new JsonArray();
        synchronized (server.table("hires")) {
            for (java.util.Map.Entry<String, JsonObject> hire : server.table("hires").entrySet()) {
                String[] key = hire.getKey().split(":");
                JsonObject home = server.table("flats").get(key[0]);
                if (key.length != 2 || !key[1].equals(helperId) || home == null) continue;
                names.append(names.length() == 0 ? "" : ",").append(home.has("flatname") ? home.get("flatname").getAsString() : key[0]);
                ids.add(key[0]);
                long days = (System.currentTimeMillis() / 1000 - hire.getValue().get("hired_date").getAsLong()) / 86400;
                long count = days >= 365 ? days / 365 : days >= 30 ? days / 30 : days;
                tenures.add(count + (days >= 365 ? " year" : days >= 30 ? " month" : " day") + (count == 1 ? "" : "s"));
            }
        }
        if (ids.size() == 0) return;
        profile.addProperty("houselist", names.toString());
        profile.add("flatIds", ids);
        profile.add("flat_tenures", tenures);
    }

    static String societyOf(StubServer server, String flatId) {
        JsonObject flat = flatId == null ? null : server.table("flats").get(flatId);
        return flat == null || !flat.has("societyid") ? null : flat.get("societyid").getAsString();
    }
}
