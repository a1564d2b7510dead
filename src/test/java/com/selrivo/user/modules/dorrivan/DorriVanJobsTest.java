/*
 * Runs the gate pre-approval, gate pass, guard message and security alert screens inside a
 * signed-in home, drives their views, and checks what the stub server stores. Each test first
 * seeds server tables or fields of the inherited flat. It then opens a screen through
 * FeatureNavigation, ScreenRedirection, a fragment added by hand or a directly built activity.
 * Next it fills the screen in with tap, click and type, and reads the result back through stored
 * or through the server's received requests. The host field is shared: allowEntry, feature, helper
 * and some tests set it, and shown looks fragments up in it, so one of those must run first. The
 * AppStart.settle and waitFor calls after each step give the app's asynchronous loads time to land
 * before the next lookup.
 */
package com.selrivo.user.modules.dorrivan;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.SignedInResident;
import com.selrivo.user.app.AppController;
import com.selrivo.user.common.tasks.ContactModel;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.navigation.model.SecurityAlertNotificationStatusModel;
import com.selrivo.user.common.navigation.util.FeatureNavigation;
import com.selrivo.user.modules.dashboard.ui.viewmodels.DialogDetailData;
import com.selrivo.user.modules.dorrivan.ui.DorriVanCabFragment;
import com.selrivo.user.modules.dorrivan.ui.VisitingHelpApprovalFragment;
import com.selrivo.user.modules.dorrivan.ui.FrequentEntryLogActivity;
import com.selrivo.user.modules.dorrivan.ui.HouseHelpListAtGatePassFragment;
import com.selrivo.user.modules.dorrivan.ui.SecurityAlertListActivity;
import com.selrivo.user.modules.dorrivan.ui.SelectSecurityAlertContactActivity;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.utilities.ScreenRedirection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The gate pre-approvals, gate passes and security alerts, opened the way the app opens them. */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DorriVanJobsTest extends SignedInResident {
    /**
     * The activity whose fragment manager shown searches; it is replaced each time a helper opens
     * the home again.
     */
    private AppCompatActivity host;

    /** Home, the allow-entries chooser opened as the dashboard opens it, and one of its entries tapped. */
    private void allowEntry(String entry) {
        // Opens the chooser through the same feature key the dashboard uses, then waits 800 ms so
        // AllowEntriesFragment is attached before shown asserts it exists.
        host = AppStart.home().get();
        FeatureNavigation.performFeatureNavigation(FeatureNavigation.getFeatureNavigationModel("VISITOR_PREAPPROVE", "home", flat, host));
        AppStart.settle(800);
        tap(shown("AllowEntriesFragment"), entry);
        // The longer wait lets the chosen form load its first answers before the test looks for
        // its views.
        AppStart.settle(1500);
    }

    /** A feature opened from home the way a widget opens it. */
    private void feature(String key) {
        host = AppStart.home().get();
        FeatureNavigation.performFeatureNavigation(FeatureNavigation.getFeatureNavigationModel(key, "home", flat, host));
        AppStart.settle(1500);
    }

    /**
     * Fails the test with the tag in the message when no fragment carries it; requireView throws
     * if the fragment has no view yet.
     */
    private View shown(String tag) {
        Fragment fragment = host.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " not shown", fragment);
        return fragment.requireView();
    }

    /** Taps the clickable view that holds the given text, as a user would (scrolling a list to it). */
    private static void tap(View root, String text) {
        // A first search covers only rows already laid out; the list is searched only when that
        // misses.
        View view = find(root, text);
        RecyclerView list = view == null ? list(root) : null;
        // Scrolls one position at a time and searches again after each, stopping at the first hit
        // or the adapter's last item. For example, text in row 9 of 12 costs ten scrolls of 100 ms
        // each.
        for (int i = 0; list != null && view == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppStart.settle(100);
            view = find(root, text);
        }
        assertNotNull("no " + text + " in " + texts(root), view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        AppStart.tap(view);
        AppStart.settle(300);
    }

    /**
     * Depth-first, and only lists that have an adapter count, because tap reads
     * getAdapter().getItemCount() on whatever it gets back.
     */
    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        // Matches the whole trimmed text, not a substring, and requires isShown, so the same label
        // on a hidden tab or sheet is passed over; the first match in depth-first order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Collects every TextView's text in depth-first order, hidden ones included; it feeds failure
     * messages and the AppStart.shows checks.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    /**
     * Finds by id under root only, so the id must belong to that screen's view tree and not to
     * another fragment's.
     */
    private static void click(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + id, view);
        AppStart.tap(view);
        AppStart.settle(300);
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
        AppStart.settle(200);
    }

    /** The first record of a stub server table, once one arrives. */
    private JsonObject stored(String table) {
        // waitFor may return without the record, so the assertion that follows turns a timeout
        // into a failure that lists every request the server received.
        AppStart.waitFor(() -> !server.table(table).isEmpty());
        assertTrue("nothing in " + table + ": " + server.received, !server.table(table).isEmpty());
        // Returns the first value in the table's iteration order, which the tests rely on only
        // after seeding at most nothing in that table.
        return server.table(table).values().iterator().next();
    }

    private static long window(JsonObject sent) {
        // Length of the pre-approval in the units the app sends; the tests expect 4 * 3600 = 14400
        // for four hours, i.e. seconds.
        return sent.get("endTime").getAsLong() - sent.get("startTime").getAsLong();
    }

    @Test
    public void deliveryIsPreApprovedFromTheAllowEntriesChooserForTheChosenHours() {
        allowEntry("Delivery");
        View delivery = shown("DeliveryFragment");
        View once = delivery.findViewById(R.id.allowOnceLabel);
        // The allow-once choice is tapped only when visible, so the test works whether the form
        // opens on it or does not show the choice at all.
        if (once.isShown()) AppStart.tap(once);
        AppStart.settle(300);
        // This row opens a TimeBottomDialogFragment, a separate fragment in which the "4 Hours"
        // option is picked.
        click(delivery, R.id.intervalCL);
        tap(shown("TimeBottomDialogFragment"), "4 Hours");
        click(delivery, R.id.send);
        JsonObject sent = stored("preapprovals");
        assertEquals("1008", sent.get("userTypeId").getAsString());
        assertEquals(AppStart.FLAT_ID, sent.get("flatid").getAsString());
        assertEquals(4 * 3600, window(sent));
    }

    @Test
    public void cabIsPreApprovedWithItsVehicleNumber() {
        allowEntry("Cab");
        View cab = shown("DorriVanCabFragment");
        View once = cab.findViewById(R.id.allowOnceLabel);
        if (once.isShown()) AppStart.tap(once);
        AppStart.settle(300);
        // The vehicle number field is set through the fragment's binding, and tapping its close
        // button is what sends, as the stored record that follows shows.
        DorriVanCabFragment form = (DorriVanCabFragment) host.getSupportFragmentManager().findFragmentByTag("DorriVanCabFragment");
        form.binding.oncePreapprovalLayout.pinView.setText("4821");
        AppStart.tap(form.binding.closeButton);
        JsonObject sent = stored("preapprovals");
        assertEquals("1022", sent.get("userTypeId").getAsString());
        assertEquals("4821", sent.get("visitorVehicle").getAsString());
    }

    @Test
    public void visitingHelpIsPreApprovedForTheChosenCategory() {
        // A single category is seeded under its typeId, so the typeId is what the pre-approval
        // must carry as userTypeId.
        JsonObject category = new JsonObject();
        category.addProperty("displayName", "Plumber");
        category.addProperty("displayRank", 1);
        category.addProperty("typeId", "940");
        server.table("vh_categories").put("940", category);
        // Set before allowEntry, so the flag is in place when the chooser lists its entries.
        flat.setVisitingPreApprEnabled("1");
        allowEntry("Visiting help");
        View help = shown("VisitingHelpApprovalFragment");
        tap(help, "Plumber");
        AppStart.tap(((VisitingHelpApprovalFragment) host.getSupportFragmentManager().findFragmentByTag("VisitingHelpApprovalFragment")).binding.closeButton);
        JsonObject sent = stored("preapprovals");
        assertEquals("940", sent.get("userTypeId").getAsString());
        assertEquals(AppStart.FLAT_ID, sent.get("flatid").getAsString());
    }

    @Test
    public void kidMayLeaveForTheChosenHours() {
        // Opened straight through its feature key; unlike delivery, its "4 Hours" option is found
        // under the kid form's own view.
        feature("KID_PREAPPROVAL");
        View kid = shown("DorriVanKidFragment");
        click(kid, R.id.intervalCL);
        tap(kid, "4 Hours");
        click(kid, R.id.send);
        JsonObject sent = stored("preapprovals");
        assertEquals("2439", sent.get("userTypeId").getAsString());
        assertEquals(4 * 3600, window(sent));
    }

    /** A helper of the flat whose gate pass the resident manages from the helper picker. */
    private void helper(JsonObject gatepass) {
        // Seeds one helper under key "1", with a gate pass only when one is given, so the list
        // shows it with or without an existing pass.
        JsonObject helper = new JsonObject();
        helper.addProperty("flatid", AppStart.FLAT_ID);
        helper.addProperty("personname", "Sunita");
        JsonObject type = new JsonObject();
        type.addProperty("type", "Maid");
        helper.add("type", type);
        helper.addProperty("personpasscode", "4821");
        if (gatepass != null) helper.add("gatepass", gatepass);
        server.table("flat_helpers").put("1", helper);
        host = AppStart.home().get();
        // commitNow attaches the list at once under tag "househelp", so shown finds it without a
        // settle.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HouseHelpListAtGatePassFragment(), "househelp").commitNow();
        // Waits for the helper's row to bind, since the list loads its helpers from the server.
        AppStart.waitFor(() -> find(shown("househelp"), "Sunita") != null);
        tap(shown("househelp"), "Sunita");
        AppStart.settle(800);
    }

    @Test
    public void gatePassIsIssuedToTheChosenHelper() {
        helper(null);
        View pass = shown("GatepassFragment");
        type(pass, R.id.editText, "Old clothes");
        click(pass, R.id.send);
        JsonObject sent = stored("gate_messages");
        assertEquals("1191", sent.get("ntype").getAsString());
        assertEquals("Old clothes", sent.get("nmsg").getAsString());
        assertEquals("4821", sent.get("passcode").getAsString());
        // Issuing a pass also has to mark the helper's own record with it, not only add a gate
        // message.
        assertTrue(server.table("flat_helpers").get("1").has("gatepass"));
    }

    @Test
    public void gatePassIsEditedThenDeleted() {
        // The gate message and the helper's gatepass share the id g9; iseditable "1" is what lets
        // the edit and delete controls act on it.
        JsonObject issued = new JsonObject();
        issued.addProperty("ntype", "1191");
        issued.addProperty("nmsg", "Old clothes");
        issued.addProperty("flatid", AppStart.FLAT_ID);
        server.table("gate_messages").put("g9", issued);
        JsonObject gatepass = new JsonObject();
        gatepass.addProperty("gatepassid", "g9");
        gatepass.addProperty("message", "Old clothes");
        gatepass.addProperty("timestamp", "1700000000");
        gatepass.addProperty("iseditable", "1");
        helper(gatepass);
        View pass = shown("GatepassFragment");
        click(pass, R.id.edit_gatepass);
        type(pass, R.id.editText, "Old clothes and a chair");
        click(pass, R.id.send);
        AppStart.waitFor(() -> "Old clothes and a chair".equals(server.table("gate_messages").get("g9").get("nmsg").getAsString()));
        assertEquals("Old clothes and a chair", server.table("gate_messages").get("g9").get("nmsg").getAsString());

        // The pass screen is opened again from the helper list before deleting.
        tap(shown("househelp"), "Sunita");
        AppStart.settle(800);
        click(shown("GatepassFragment"), R.id.delete_gatepass);
        // Confirms in the latest dialog by the delete button's string, so the tap follows the
        // app's own wording.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), host.getString(R.string.button_text_delete));
        AppStart.waitFor(() -> !server.table("gate_messages").containsKey("g9"));
        assertFalse(server.received.toString(), server.table("gate_messages").containsKey("g9"));
    }

    @Test
    public void securityAlertIsRaisedToTheGuardsAndTheApprovedContacts() {
        // The contact is seeded as approved, and it must appear in the alert's contactid_list.
        JsonObject contact = new JsonObject();
        contact.addProperty("flatid", AppStart.FLAT_ID);
        contact.addProperty("contactid", "c1");
        contact.addProperty("name", "Ravi");
        contact.addProperty("mobile", "9800000002");
        contact.addProperty("current_state", "APPROVED");
        contact.addProperty("record_type", "C");
        server.table("security_contacts").put("c1", contact);
        feature("SECURITY_ALERT");
        View alert = shown("SecurityAlertFragment");
        // Picking the fire category must put "fire" in the sent message; the check lowercases it
        // so any casing passes.
        click(alert, R.id.fire_layout);
        click(alert, R.id.send_raise_alert_button);
        JsonObject sent = stored("security_alerts");
        assertEquals("1192", sent.get("ntype").getAsString());
        assertTrue(sent.get("nmsg").getAsString(), sent.get("nmsg").getAsString().toLowerCase().contains("fire"));
        assertTrue(sent.get("contactid_list").toString().contains("c1"));
        // After sending, the alert's status screen must replace the form; shown fails if it is
        // absent.
        AppStart.settle(1000);
        shown("SecurityAlertNotificationStatusFragment");
    }

    @Test
    public void raisedAlertIsRatedFromItsStatus() {
        // The stored alert and the DialogDetailData below share the id a7, which the rating must
        // name as its entityid.
        JsonObject raised = new JsonObject();
        raised.addProperty("flatid", AppStart.FLAT_ID);
        raised.addProperty("gatemessageid", "a7");
        raised.addProperty("nmsg", "Fire");
        raised.addProperty("timestamp", "1700000000");
        // The guards have resolved it, so its status offers Rate now.
        raised.addProperty("status", "Resolved");
        server.table("security_alerts").put("a7", raised);
        host = AppStart.home().get();
        // The status screen is opened from a navigation model built in the test rather than from
        // the alert form.
        FeatureNavigation.performFeatureNavigation(new SecurityAlertNotificationStatusModel("test", host, null,
                new DialogDetailData("Fire", "Fire in tower A", "1700000000", "Asha", null, true, "a7")));
        AppStart.settle(1500);
        assertTrue(texts(shown("SecurityAlertNotificationStatusFragment")).contains("Fire in tower A"));
        click(shown("SecurityAlertNotificationStatusFragment"), R.id.btnRate);
        AppStart.settle(800);
        View rating = shown("SecurityAlertRatingFragment");
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(4);
        type(rating, R.id.ratingComment, "Quick help");
        click(rating, R.id.post_review);
        // The rating sits inside a nested "ratings" object of the stored record.
        JsonObject sent = stored("alert_ratings").getAsJsonObject("ratings");
        assertEquals("a7", sent.get("entityid").getAsString());
        assertEquals("4.0", sent.get("rate").getAsString());
        assertEquals("Quick help", sent.get("comment").getAsString());
    }

    @Test
    public void guardGetsTheTypedMessage() {
        feature("MESSAGE_TO_GUARD");
        View guard = shown("MessageGuardFragment");
        type(guard, R.id.messageToGuard, "Parcel expected at 6");
        click(guard, R.id.sendMessage);
        JsonObject sent = stored("gate_messages");
        assertEquals("1189", sent.get("ntype").getAsString());
        assertEquals("Parcel expected at 6", sent.get("nmsg").getAsString());
    }

    /** Refusals and checks the jobs rest on: an empty message, a short vehicle number, a flat the server does not know. */
    @Test
    public void emptyMessagesAreNotSentAndRefusalsAreShown() {
        // Sending with no category chosen must show the empty-message toast and make no notify
        // request.
        feature("SECURITY_ALERT");
        click(shown("SecurityAlertFragment"), R.id.send_raise_alert_button);
        assertEquals(host.getString(R.string.noEmptyMsg), AppStart.toast());
        assertTrue(server.received("/securityalert/notify").isEmpty());

        // Outside India a cab's number is typed in full and needs at least two characters.
        flat.setCountryId("1");
        allowEntry("Cab");
        View once = shown("DorriVanCabFragment").findViewById(R.id.allowOnceLabel);
        if (once.isShown()) AppStart.tap(once);
        DorriVanCabFragment cab = (DorriVanCabFragment) host.getSupportFragmentManager().findFragmentByTag("DorriVanCabFragment");
        // This form reads codeInput rather than pinView; one character is below the two required.
        cab.binding.oncePreapprovalLayout.codeInput.setText("A");
        AppStart.tap(cab.binding.closeButton);
        AppStart.settle(500);
        assertEquals(host.getString(R.string.forign_vehicle_number_error), AppStart.toast());
        // No pre-approval request may leave when the number is refused.
        assertTrue(server.received("/preapprove/v2/send").isEmpty());

        // With the flats table empty the server cannot find the flat, and the app's toast must say
        // so while nothing is stored.
        server.table("flats").clear();
        feature("KID_PREAPPROVAL");
        click(shown("DorriVanKidFragment"), R.id.send);
        AppStart.waitFor(() -> "Flat not found".equals(AppStart.toast()));
        assertEquals("Flat not found", AppStart.toast());
        assertTrue(server.table("preapprovals").isEmpty());
    }

    @Test
    public void callMainGateCarriesTheFlatsGateNumber() {
        // A local host here shadows the field, since shown is not used in this test.
        AppCompatActivity host = AppStart.home().get();
        ScreenRedirection.handleCallToAction("CALL_TO_SECURITY", flat, host, null, null, null, null);
        AppStart.settle(1500);
        Fragment alert = host.getSupportFragmentManager().findFragmentByTag("MainGateCallAlertFragment");
        assertTrue(alert.isAdded());
        // The fragment must receive the main-gate number as an argument under
        // KEY_MAINGATE_SECURITY_NUM.
        assertTrue("9800000099".equals(alert.getArguments().getString("KEY_MAINGATE_SECURITY_NUM")));
    }

    @Test
    public void companyAndDaysPickedInTheirSheetsGoWithTheFrequentDelivery() {
        // One provider is seeded so the company sheet has exactly one entry to pick.
        JsonObject swiggy = new JsonObject();
        swiggy.addProperty("id", "11");
        swiggy.addProperty("dpname", "Swiggy");
        server.table("delivery_providers").put("11", swiggy);
        View delivery = frequentDelivery();

        click(delivery, R.id.daySelectionCL);
        View days = shown("TimeBottomDialogFragment");
        tap(days, "Monday");
        tap(days, "Wednesday");
        // The fab button confirms the picked days and closes the sheet.
        click(days, R.id.timeFabButton);

        click(delivery, R.id.freqcompanyFirstCL);
        AppStart.settle(800);
        View sheet = shown("CompanySelectionBottomSheet");
        // The sheet loads providers from the server, so the test waits for the row before tapping
        // it.
        AppStart.waitFor(() -> find(sheet, "Swiggy") != null);
        tap(sheet, "Swiggy");
        click(sheet, R.id.confirmButton);
        AppStart.shows(texts(delivery), "Swiggy");

        click(delivery, R.id.sendFrequent);
        JsonObject sent = stored("preapprovals");
        assertEquals("Swiggy", sent.get("visitorAddress").getAsString());
        // The days go out as a JSON array in weekday order, MON before WED.
        assertEquals("[\"MON\",\"WED\"]", sent.get("validDays").toString());
    }

    @Test
    public void aFrequentDeliverysPickedStartTimeShowsAsItsStart() {
        View delivery = frequentDelivery();
        click(delivery, R.id.freqStartTimeSelectionCL);
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the picker to 07:30 and presses its positive button, as a user accepting the time
        // would.
        picker.updateTime(7, 30);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.settle(300);
        assertEquals("07:30 am", ((TextView) delivery.findViewById(R.id.freqStartTimeCLText)).getText().toString());
        assertEquals("10:00 am", ((TextView) delivery.findViewById(R.id.freqEndTimeCLText)).getText().toString());
    }

    /** The delivery pre-approval from the home, on its "Frequently" tab. */
    private View frequentDelivery() {
        // Opens the delivery form and switches it to its frequent mode, by its id when visible or
        // else by its label text.
        allowEntry("Delivery");
        View delivery = shown("DeliveryFragment");
        View frequent = delivery.findViewById(R.id.allowFrequentCL);
        if (frequent.isShown()) AppStart.tap(frequent);
        else tap(delivery, "Frequently");
        AppStart.settle(300);
        return delivery;
    }

    @Test
    public void alertContactsPickedInThePickerAreAddedForTheFlat() {
        // Built directly from an intent, so the list loads its contacts itself; the check below
        // expects that request to carry the society id.
        SecurityAlertListActivity list = Robolectric.buildActivity(SecurityAlertListActivity.class,
                new Intent(AppController.getAppContext(), SecurityAlertListActivity.class)).setup().get();
        AppStart.settle(1500);
        assertTrue(AppStart.received(server, "/securityalert/contact/", "societyid=" + AppStart.SOCIETY_ID));
        click(list.getWindow().getDecorView(), R.id.add_new_contact);
        // Adding a contact starts the picker for a result rather than a plain activity.
        Intent picker = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(SelectSecurityAlertContactActivity.class.getName(), picker.getComponent().getClassName());
        // What the picker hands back: the phone contacts the resident ticked.
        ArrayList<ContactModel> picked = new ArrayList<>();
        picked.add(new ContactModel("Ravi", "9800000002", 1));
        // Hands the picked contacts back as the picker's result under the extra contactData, which
        // the list turns into an added contact.
        shadowOf(list).receiveResult(picker, 124, new Intent().putParcelableArrayListExtra("contactData", picked));
        JsonObject added = stored("security_contacts");
        assertEquals("9800000002", added.get("mobile").getAsString());
        assertEquals(AppStart.FLAT_ID, added.get("flatid").getAsString());
        // The new contact awaits its consent: the app says an SMS went to it.
        AppStart.waitFor(() -> list.getSupportFragmentManager().findFragmentByTag("AlerteeConsentDialogFragment") != null);
        Fragment consent = list.getSupportFragmentManager().findFragmentByTag("AlerteeConsentDialogFragment");
        assertNotNull("no consent popup", consent);
        assertTrue(texts(consent.requireView()).toString(), texts(consent.requireView()).contains(
                "An SMS has been sent to your selected contact for their confirmation, they will confirm by giving a missed call to a number mentioned in the SMS"));
    }

    @Test
    public void consentIsResentToAPendingContactOnceADay() {
        // The consent went out two days ago, i.e. 2 * 86400 seconds before now, so a resend is
        // allowed.
        long sent = System.currentTimeMillis() / 1000 - 2 * 86400;
        JsonObject contact = new JsonObject();
        contact.addProperty("flatid", AppStart.FLAT_ID);
        contact.addProperty("contactid", "c3");
        contact.addProperty("name", "Asha");
        contact.addProperty("mobile", "9800000004");
        contact.addProperty("current_state", "PENDING_APPROVAL");
        contact.addProperty("record_type", "C");
        contact.addProperty("consent_sent_on", sent);
        server.table("security_contacts").put("c3", contact);
        SecurityAlertListActivity list = Robolectric.buildActivity(SecurityAlertListActivity.class,
                new Intent(AppController.getAppContext(), SecurityAlertListActivity.class)).setup().get();
        AppStart.waitFor(() -> find(list.getWindow().getDecorView(), "Asha") != null);
        click(list.getWindow().getDecorView(), R.id.textViewPending);
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no pending popup", popup);
        click(popup.getContentView(), R.id.buttonResend);
        // The test waits on the seeded contact object itself gaining resend_count.
        AppStart.waitFor(() -> contact.has("resend_count"));
        assertTrue(server.received.toString(), AppStart.received(server, "/securityalert/consent/resend", "\"contactid\":\"c3\""));
        // A resend must move the consent time later than the seeded one.
        assertTrue(contact.get("consent_sent_on").getAsLong() > sent);

        // Sent again just now: the popup dims the button and nothing reaches the server.
        AppStart.waitFor(() -> server.received("/securityalert/contact/").size() >= 2);
        AppStart.settle(1000);
        assertTrue(AppStart.toast(), String.valueOf(AppStart.toast()).contains("Sms resent successfully"));
        click(list.getWindow().getDecorView(), R.id.textViewPending);
        popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView(), R.id.buttonResend);
        assertTrue(AppStart.toast(), String.valueOf(AppStart.toast()).contains("Resend SMS will be enabled after 24 hours"));
        // Only the first resend reaches the server; the second is refused on the device with a
        // toast.
        assertEquals(1, server.received("/securityalert/consent/resend").size());
    }
    @Test
    public void alertContactIsRemovedFromTheList() {
        JsonObject contact = new JsonObject();
        contact.addProperty("flatid", AppStart.FLAT_ID);
        contact.addProperty("contactid", "c2");
        contact.addProperty("name", "Meena");
        contact.addProperty("mobile", "9800000003");
        contact.addProperty("record_type", "C");
        // Seeded without a current_state, so the row shows as a plain contact with its delete
        // icon.
        server.table("security_contacts").put("c2", contact);
        SecurityAlertListActivity list = Robolectric.buildActivity(SecurityAlertListActivity.class,
                new Intent(AppController.getAppContext(), SecurityAlertListActivity.class)).setup().get();
        AppStart.waitFor(() -> find(list.getWindow().getDecorView(), "Meena") != null);
        assertNotNull(server.received.toString(), find(list.getWindow().getDecorView(), "Meena"));
        click(list.getWindow().getDecorView(), R.id.imageViewDelete);
        AppStart.waitFor(() -> !server.table("security_contacts").containsKey("c2"));
        assertFalse(server.received.toString(), server.table("security_contacts").containsKey("c2"));
    }
    @Test
    public void frequentGuestsEntriesAreLoadedAndNewDatesAreSaved() {
        // The invite starts a day ago and ends eight days after that; its one logged entry is an
        // hour after the start and is linked by gateMessageId.
        long start = System.currentTimeMillis() / 1000 - 86400;
        long end = start + 8 * 86400;
        JsonObject invite = new JsonObject();
        invite.addProperty("inviteid", "i1");
        invite.addProperty("flatid", AppStart.FLAT_ID);
        invite.addProperty("name", "Kiran");
        invite.addProperty("mobile", "9800000005");
        invite.addProperty("isMulti", 1);
        invite.addProperty("invitetype", "1213");
        invite.addProperty("userid", AppStart.USER_ID);
        invite.addProperty("createTime", start - 86400);
        invite.addProperty("passcode", "482913");
        invite.addProperty("startTime", start);
        invite.addProperty("endTime", end);
        server.table("invites").put("i1", invite);
        JsonObject entry = new JsonObject();
        entry.addProperty("gateMessageId", "i1");
        entry.addProperty("entryTime", start + 3600);
        server.table("frequent_entries").put("e1", entry);
        // The log is opened for invite i1; the edit button appears only once the log's details
        // have loaded.
        FrequentEntryLogActivity log = Robolectric.buildActivity(FrequentEntryLogActivity.class,
                FrequentEntryLogActivity.createIntent(AppController.getAppContext(), "i1", null, null)).setup().get();
        AppStart.waitFor(() -> log.findViewById(R.id.editButtonLayout) != null);
        assertTrue(AppStart.received(server, "/frequententrydetails", "\"inviteId\":\"i1\""));
        // Titled for the guest, by name, not as a visiting help.
        assertEquals("Kiran", ((TextView) log.findViewById(R.id.titleView)).getText().toString());
        click(log.getWindow().getDecorView(), R.id.editButtonLayout);
        AppStart.settle(800);
        Fragment edit = log.getSupportFragmentManager().findFragmentByTag("EditFrequentGuestFragment");
        assertNotNull("validity not opened", edit);
        // Dates are compared as day and month in the default locale, the form the screens show.
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("dd MMM");
        AppStart.shows(texts(edit.requireView()), format.format(new java.util.Date(start * 1000)), format.format(new java.util.Date(end * 1000)));

        // A new last day picked in the calendar, then saved.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTimeInMillis(end * 1000);
        // Moves the end a day later unless that day of month is 28 or more, then a day earlier, so
        // the new day stays in the calendar's month. For example, an end on the 14th becomes the
        // 15th, and an end on the 30th becomes the 29th.
        day.add(java.util.Calendar.DAY_OF_MONTH, day.get(java.util.Calendar.DAY_OF_MONTH) < 28 ? 1 : -1);
        click(edit.requireView(), R.id.endDateCL);
        AppStart.settle(800);
        Fragment calendar = log.getSupportFragmentManager().findFragmentByTag("CalendarBottomDialogFragment");
        assertNotNull("no calendar", calendar);
        // Taps the day by its number as a shown text, so that number must be unique among the
        // calendar's visible cells.
        tap(calendar.requireView(), String.valueOf(day.get(java.util.Calendar.DAY_OF_MONTH)));
        AppStart.shows(texts(edit.requireView()), format.format(day.getTime()));
        click(edit.requireView(), R.id.layout_positive_button);
        // Waits until the stored invite's end changes from the seeded value.
        AppStart.waitFor(() -> invite.get("endTime").getAsLong() != end);
        java.util.Calendar saved = java.util.Calendar.getInstance();
        saved.setTimeInMillis(invite.get("endTime").getAsLong() * 1000);
        // Only day and month are compared, since the saved end may carry a different time of day.
        assertEquals(format.format(day.getTime()), format.format(saved.getTime()));
        // Changing the last day must leave the start as seeded.
        assertEquals(start, invite.get("startTime").getAsLong());
    }
}
