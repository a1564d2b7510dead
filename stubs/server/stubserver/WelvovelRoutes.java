/*
 * Stub server routes for the move-in / move-out part (part of the backend stand-in, see StubServer),
 * the endpoints of IMIMORestInterface: a society's move-in and move-out form, starting an application
 * (or changing its date), saving and deleting its family, vehicles, pets and documents, recording a
 * payment, the final submit, its status, a reminder to the society and the bank list.
 * Tables: "movein_config" (a society's form by society id: revision, groups of sections of fields,
 * and the amounts it charges) and "movein_apps" (applications by id, in the app's move_in_user
 * shape). A section saved against an older revision of the form is answered with es "2", as the
 * app then fetches the application again and resends the section.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class WelvovelRoutes implements StubServer.Routes {

    /** The banks a payment can be made from. */
    private static final String[] BANKS = {"State Bank", "City Bank", "Union Bank"};

    @Override
    public void register(StubServer server) {
        server.route("GET", "/movein/{v}/config/details", request -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("message", "");
            answer.add("move_in_config", config(server, request.param("societyid")).deepCopy());
            return StubServer.ok(answer);
        });

        // A new application (user_move_in given), or a new date for an existing one (move_in_id).
        server.route("POST", "/movein/{v}/app/initialsubmit", request -> {
            JsonObject body = request.json();
            String moveInId = request.param("move_in_id");
            if (moveInId != null) {
                JsonObject app = server.table("movein_apps").get(moveInId);
                if (app == null) return StubServer.failure("Application not found");
                app.addProperty("move_in_date", body.get("move_in_date").getAsLong());
                JsonObject answer = new JsonObject();
                answer.addProperty("move_in_id", moveInId);
                return StubServer.ok(answer);
            }
            if (!body.has("user_move_in")) return StubServer.failure("Application details missing");
            JsonObject app = body.getAsJsonObject("user_move_in").deepCopy();
            String flatId = string(app, "flat_id");
            String type = string(app, "welvovel");
            for (JsonObject other : server.table("movein_apps").values()) {
                if (flatId != null && flatId.equals(string(other, "flat_id")) && type != null && type.equals(string(other, "welvovel"))
                        && !"APPROVED".equals(string(other, "status"))) {
                    return StubServer.failure("An application for this flat is already in progress");
                }
            }
            String id = server.newId();
            app.addProperty("id", id);
            app.addProperty("status", "INPROGRESS");
            JsonObject config = config(server, string(app, "society_id"));
            app.addProperty("revision", string(config, "revision"));
            JsonObject payments = new JsonObject();
            payments.addProperty("isERP", false);
            payments.addProperty("society_amount", string(config, "MOVEOUT".equals(type) ? "move_out_amount" : "move_in_amount"));
            payments.add("other_details", config.getAsJsonArray("MOVEOUT".equals(type) ? "move_out_breakup" : "move_in_breakup").deepCopy());
            JsonObject details = app.has("move_in_details") && app.get("move_in_details").isJsonObject()
                    ? app.getAsJsonObject("move_in_details") : new JsonObject();
            if ("MOVEOUT".equals(type)) {
                JsonObject moveOut = new JsonObject();
                moveOut.add("payments", payments);
                app.add("move_out_details", moveOut);
            } else {
                details.add("payments", payments);
                app.add("move_in_details", details);
            }
            server.table("movein_apps").put(id, app);
            flatState(server, app);
            JsonObject answer = new JsonObject();
            answer.addProperty("move_in_id", id);
            return StubServer.ok(answer);
        });

        server.route("GET", "/movein/{v}/app/userdetails", request -> {
            JsonObject app = server.table("movein_apps").get(request.param("moveinid"));
            if (app == null) return StubServer.failure("Application not found");
            JsonObject answer = new JsonObject();
            answer.addProperty("message", "");
            answer.add("move_in_user", app.deepCopy());
            answer.add("move_in_config", config(server, string(app, "society_id")).deepCopy());
            return StubServer.ok(answer);
        });

        // Adds (no id), edits or (is_delete) removes one family member, vehicle, pet or document.
        server.route("POST", "/movein/{v}/app/sectionsubmit", request -> {
            JsonObject body = request.json();
            JsonObject app = server.table("movein_apps").get(request.param("move_in_id"));
            if (app == null) return StubServer.failure("Application not found");
            String revision = string(config(server, string(app, "society_id")), "revision");
            if (!revision.equals(request.param("revision"))) {
                JsonObject answer = new JsonObject();
                answer.addProperty("message", "The society has changed its form");
                return StubServer.serverError(answer);
            }
            JsonArray list = sectionList(app, request.param("section_type"));
            if (list == null) return StubServer.failure("Unknown section");
            JsonObject entry = body.has("move_in_data") && body.get("move_in_data").isJsonObject()
                    ? body.getAsJsonObject("move_in_data").deepCopy() : new JsonObject();
            if (entry.has("photo_objects") && entry.get("photo_objects").isJsonArray()) {
                // Of each file of a document, the server keeps its address, type and id.
                JsonArray files = new JsonArray();
                for (JsonElement f : entry.getAsJsonArray("photo_objects")) {
                    JsonObject kept = new JsonObject();
                    for (String key : new String[]{"url", "type", "id"}) if (f.getAsJsonObject().has(key)) kept.add(key, f.getAsJsonObject().get(key));
                    files.add(kept);
                }
                entry.add("photo_objects", files);
            }
            String id = string(entry, "id");
            int index = -1;
            for (int i = 0; id != null && i < list.size(); i++) {
                if (id.equals(string(list.get(i).getAsJsonObject(), "id"))) index = i;
            }
            if (body.has("is_delete") && body.get("is_delete").getAsBoolean()) {
                if (index < 0) return StubServer.failure("Entry not found");
                list.remove(index);
            } else if (index >= 0) {
                list.set(index, entry);
            } else {
                if (id == null || id.isEmpty()) id = server.newId();
                entry.addProperty("id", id);
                list.add(entry);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("message", "");
            answer.addProperty("id", id);
            return StubServer.ok(answer);
        });

        server.route("POST", "/movein/{v}/app/delete", request -> {
            JsonObject app = server.table("movein_apps").remove(request.param("move_in_id"));
            if (app == null) return StubServer.failure("Application not found");
            app.addProperty("status", "DELETED");
            if (request.param("reason") != null) app.addProperty("delete_reason", request.param("reason"));
            flatState(server, app);
            return StubServer.ok(new JsonObject());
        });

        server.route("GET", "/movein/{v}/app/reminder", request -> {
            JsonObject app = server.table("movein_apps").get(request.param("move_in_id"));
            if (app == null) return StubServer.failure("Application not found");
            app.addProperty("reminder_time", System.currentTimeMillis() / 1000);
            app.addProperty("enable_reminder", false);
            return StubServer.ok(new JsonObject());
        });

        server.route("GET", "/movein/{v}/app/status", request -> {
            JsonObject app = server.table("movein_apps").get(request.param("moveinid"));
            if (app == null) return StubServer.failure("Application not found");
            JsonObject config = config(server, string(app, "society_id"));
            JsonObject answer = new JsonObject();
            answer.addProperty("message", "");
            answer.add("society_rules", rules(config, "MOVEOUT".equals(string(app, "welvovel")) ? "move_out_groups" : "move_in_groups"));
            answer.addProperty("move_in_status", string(app, "status"));
            answer.add("move_in_date", app.get("move_in_date"));
            answer.addProperty("submission_date", app.has("submission_date") ? app.get("submission_date").getAsLong() : 0L);
            if (app.has("gatepass")) answer.add("gatepass", app.get("gatepass"));
            if (app.has("reject_reasons")) answer.add("reject_reasons", app.get("reject_reasons"));
            answer.addProperty("enable_reminder", !app.has("enable_reminder") || app.get("enable_reminder").getAsBoolean());
            answer.addProperty("reminder_time", app.has("reminder_time") ? app.get("reminder_time").getAsLong() : 0L);
            answer.addProperty("user_type", string(app, "user_type"));
            return StubServer.ok(answer);
        });

        server.route("GET", "/movein/{v}/getbankname", request -> {
            JsonArray banks = new JsonArray();
            for (String name : BANKS) {
                JsonObject bank = new JsonObject();
                bank.addProperty("bank_name", name);
                banks.add(bank);
            }
            JsonObject answer = new JsonObject();
            answer.add("cnd", banks);
            return StubServer.ok(answer);
        });

        // The resident's payment details, with the status the app reports.
        server.route("POST", "/movein/{v}/app/payment", request -> {
            JsonObject body = request.json();
            JsonObject app = server.table("movein_apps").get(request.param("move_in_id"));
            if (app == null) return StubServer.failure("Application not found");
            JsonObject payments = payments(app);
            payments.addProperty("payment_status", request.param("payment_status"));
            payments.addProperty("date", body.get("date").getAsLong());
            payments.add("payment_info", body.get("payment_info"));
            return StubServer.ok(new JsonObject());
        });

        server.route("POST", "/movein/{v}/app/finalsubmit", request -> {
            JsonObject body = request.json();
            JsonObject app = server.table("movein_apps").get(request.param("move_in_id"));
            if (app == null) return StubServer.failure("Application not found");
            String revision = request.param("revision");
            if (revision != null && !revision.equals(string(config(server, string(app, "society_id")), "revision"))) {
                JsonObject answer = new JsonObject();
                answer.addProperty("message", "The society has changed its form, please check your application");
                return StubServer.serverError(answer);
            }
            app.addProperty("status", "REJECTED".equals(string(app, "status")) ? "RESUBMITTED" : "SUBMITTED");
            app.addProperty("submission_date", System.currentTimeMillis() / 1000);
            app.remove("reject_reasons");
            flatState(server, app);
            if (body.has("check_list")) {
                JsonObject moveOut = app.has("move_out_details") ? app.getAsJsonObject("move_out_details") : new JsonObject();
                JsonObject info = new JsonObject();
                info.add("check_list", body.get("check_list"));
                moveOut.add("check_list_info", info);
                app.add("move_out_details", moveOut);
            }
            return StubServer.ok(new JsonObject());
        });
    }

    /**
     * The resident's home (table "flats", which the user info lists) shows the application: its id,
     * direction and status, none once it is deleted (a home being moved into goes with it).
     */
    private static void flatState(StubServer server, JsonObject app) {
        String flatId = string(app, "flat_id");
        String userId = string(app, "user_id");
        synchronized (server.table("flats")) {
            if (!"MOVEOUT".equals(string(app, "welvovel")) && flatId != null && userId != null && server.table("flats").values().stream()
                    .noneMatch(f -> userId.equals(string(f, "userid")) && flatId.equals(string(f, "tempflatid")))) {
                // A home being moved into is the resident's, under its flat id, without approval (no
                // ufstatus) until the society approves it.
                JsonObject details = child(app, "flat_details");
                JsonObject flat = new JsonObject();
                flat.addProperty("flatid", flatId);
                flat.addProperty("tempflatid", flatId);
                flat.addProperty("userid", userId);
                flat.addProperty("usertype", string(app, "user_type"));
                flat.addProperty("societyid", string(app, "society_id"));
                flat.addProperty("societyname", string(details, "society_name"));
                flat.addProperty("flatname", string(details, "flat_name"));
                flat.addProperty("buildingname", string(details, "building_name"));
                server.table("flats").put(server.newId(), flat);
            }
            for (java.util.Iterator<JsonObject> homes = server.table("flats").values().iterator(); homes.hasNext(); ) {
                JsonObject flat = homes.next();
                if (flatId == null || userId != null && !userId.equals(string(flat, "userid"))
                        || !(flatId.equals(string(flat, "flatid")) || flatId.equals(string(flat, "tempflatid")))) continue;
                if ("DELETED".equals(string(app, "status")) && !flat.has("ufstatus")) {
                    homes.remove();
                } else if ("DELETED".equals(string(app, "status"))) {
                    flat.remove("move_in_id");
                    flat.remove("move_status");
                    flat.remove("move_in_status");
                } else {
                    // The flat id the application screens are opened with (SettingDetailCallback).
                    if (!flat.has("tempflatid")) flat.addProperty("tempflatid", flatId);
                    flat.addProperty("move_in_id", string(app, "id"));
                    flat.addProperty("move_status", string(app, "welvovel"));
                    flat.addProperty("move_in_status", string(app, "status"));
                }
            }
        }
    }

    /** The society's form, made with the usual groups the first time it is asked for. */
    private static JsonObject config(StubServer server, String societyId) {
        String key = societyId == null ? "" : societyId;
        JsonObject config = server.table("movein_config").get(key);
        if (config != null) return config;
        config = new JsonObject();
        config.addProperty("revision", "1");
        JsonArray moveIn = new JsonArray();
        moveIn.add(group("HOUSEHOLDINFORMATION",
                section("PERSONAL"),
                section("FAMILY", field("Name", "FAMILYNAME", true), field("Mobile", "FAMILYMOBILE", false)),
                section("VEHICLES", field("Name", "VEHICLENAME", false), field("Number", "VEHICLENUMBER", true)),
                section("PETS", field("Name", "PETNAME", true), field("Type", "PETTYPE", true))));
        JsonObject rental = field("Rental agreement", "RENTALAGREEMENT", true);
        rental.addProperty("is_date_enabled", true);
        JsonObject photoId = field("Photo id", "PHOTOIDS", true);
        JsonArray idTypes = new JsonArray();
        idTypes.add("Passport");
        idTypes.add("Driving licence");
        photoId.add("options", idTypes);
        moveIn.add(group("DOCUMENTS", section("DOCUMENTS", rental, photoId)));
        moveIn.add(bankGroup());
        moveIn.add(rulesGroup("Moving is allowed between 9 am and 6 pm", "Use the service lift for household items"));
        config.add("move_in_groups", moveIn);
        JsonArray moveOut = new JsonArray();
        moveOut.add(group("CHECKLIST", section("CHECKLIST", field("Keys returned", "CHECKLIST", true), field("Dues cleared", "CHECKLIST", true))));
        moveOut.add(bankGroup());
        moveOut.add(rulesGroup("Moving is allowed between 9 am and 6 pm", "Return the access cards at the gate"));
        config.add("move_out_groups", moveOut);
        config.addProperty("move_in_amount", "5000");
        config.add("move_in_breakup", breakup(charge("3000", "Move-in charges", "Lift and security for the day", "NONREFUNDABLE"),
                charge("2000", "Damage deposit", "Refunded after inspection", "REFUNDABLE")));
        // A move-out amount with "-" is due from the resident.
        config.addProperty("move_out_amount", "-1000");
        config.add("move_out_breakup", breakup(charge("1000", "Move-out charges", "Lift and security for the day", "NONREFUNDABLE")));
        server.table("movein_config").put(key, config);
        return config;
    }

    private static JsonObject group(String code, JsonObject... sections) {
        JsonObject group = new JsonObject();
        group.addProperty("group_code", code);
        group.addProperty("is_enabled", true);
        JsonArray list = new JsonArray();
        for (JsonObject s : sections) list.add(s);
        group.add("sections", list);
        return group;
    }

    private static JsonObject section(String code, JsonObject... fields) {
        JsonObject section = new JsonObject();
        section.addProperty("code", code);
        section.addProperty("is_enabled", true);
        JsonArray list = new JsonArray();
        for (JsonObject f : fields) list.add(f);
        section.add("fields", list);
        return section;
    }

    private static JsonObject field(String name, String code, boolean mandatory) {
        JsonObject field = new JsonObject();
        field.addProperty("name", name);
        field.addProperty("field_code", code);
        field.addProperty("is_mandatory", mandatory);
        return field;
    }

    private static JsonObject bankGroup() {
        JsonObject bank = new JsonObject();
        bank.addProperty("bank_name", "State Bank");
        bank.addProperty("account_type", "Current");
        bank.addProperty("account_number", "00112233");
        bank.addProperty("ifsc", "SBIN0000001");
        JsonObject field = field("Society account", "BANKDETAILS", false);
        field.add("bank_reference", bank);
        return group("PAYMENTINFORMATION", section("BANKDETAILS", field));
    }

    private static JsonObject rulesGroup(String... rules) {
        JsonObject field = field("Rules", "SOCIETYRULES", false);
        JsonArray list = new JsonArray();
        for (String r : rules) list.add(r);
        field.add("rules", list);
        return group("SOCIETYRULES", section("SOCIETYRULES", field));
    }

    private static JsonObject charge(String value, String title, String desc, String type) {
        JsonObject charge = new JsonObject();
        charge.addProperty("value", value);
        charge.addProperty("title", title);
        charge.addProperty("desc", desc);
        charge.addProperty("type", type);
        return charge;
    }

    private static JsonArray breakup(JsonObject... charges) {
        JsonArray list = new JsonArray();
        for (JsonObject c : charges) list.add(c);
        return list;
    }

    /** The rules of the first SOCIETYRULES group of the given groups. */
    private static JsonArray rules(JsonObject config, String groups) {
        for (JsonElement g : config.getAsJsonArray(groups)) {
            JsonObject group = g.getAsJsonObject();
            if ("SOCIETYRULES".equals(string(group, "group_code"))) {
                return group.getAsJsonArray("sections").get(0).getAsJsonObject()
                        .getAsJsonArray("fields").get(0).getAsJsonObject().getAsJsonArray("rules").deepCopy();
            }
        }
        return new JsonArray();
    }

    /** The application's list that holds entries of this section, made when missing; null for an unknown one. */
    private static JsonArray sectionList(JsonObject app, String section) {
        String[] place;
        if ("FAMILY".equals(section)) place = new String[]{"household", "family"};
        else if ("VEHICLES".equals(section)) place = new String[]{"household", "vehicle"};
        else if ("PETS".equals(section)) place = new String[]{"household", "pets"};
        else if ("RENTALAGREEMENT".equals(section)) place = new String[]{"documents", "rental_agreement"};
        else if ("PHOTOIDS".equals(section)) place = new String[]{"documents", "photo_id"};
        else if ("CUSTOMDOCUMENT".equals(section)) place = new String[]{"documents", "custom_document"};
        else if ("SALESDEED".equals(section)) place = new String[]{"documents", "sales_deed"};
        else return null;
        JsonObject details = child(app, "move_in_details");
        JsonObject part = child(details, place[0]);
        if (!part.has(place[1]) || !part.get(place[1]).isJsonArray()) part.add(place[1], new JsonArray());
        return part.getAsJsonArray(place[1]);
    }

    /** The payments of a move-in or move-out application. */
    private static JsonObject payments(JsonObject app) {
        return child(child(app, "MOVEOUT".equals(string(app, "welvovel")) ? "move_out_details" : "move_in_details"), "payments");
    }

    private static JsonObject child(JsonObject parent, String name) {
        if (!parent.has(name) || !parent.get(name).isJsonObject()) parent.add(name, new JsonObject());
        return parent.getAsJsonObject(name);
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
