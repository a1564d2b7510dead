/*
 * Drives the daily-help and local-services screens against a stub server that is started before
 * each test and stopped after it. Each test seeds server tables (helpers, hires, residents,
 * ratings, payments, passes), signs in, and then opens a screen in one of two ways: through the
 * app's home-screen redirection (redirect and fromHome) or directly from an intent (start). The
 * tests then work the screen's views and assert both on what it shows, through Resident.seen and
 * AppStart.shown, and on the requests and rows the server got. The seeding helpers use the same
 * keys the assertions read, such as flat and helper id joined by a colon for hires and ratings.
 * The flat field must be set by signing in before fromHome runs, because fromHome edits that flat.
 */
package com.selrivo.user.modules.elvedex;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.app.AppController;
import com.selrivo.user.modules.elvedex.entity.HelpProfilePojo;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.elvedex.ui.DailyHelpAllTransactionsActivity;
import com.selrivo.user.modules.elvedex.ui.DailyHelpEditProfileActivity;
import com.selrivo.user.modules.elvedex.ui.DailyHelpPassHolderActivity;
import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileEnhancedActivity;
import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;
import com.selrivo.user.modules.elvedex.ui.MoneyTransferActivity;
import com.selrivo.user.modules.elvedex.ui.PaymentConfirmationFragment;
import com.selrivo.user.modules.elvedex.ui.RateAndReviewFragment;
import com.selrivo.user.modules.elvedex.ui.RateAndReviewRevampFragment;
import com.selrivo.user.modules.elvedex.ui.DailyHelpReviewsActivity;
import com.selrivo.user.modules.elvedex.ui.GatepassHistoryActivity;
import com.selrivo.user.modules.elvedex.ui.LocalServicesListActivity;
import com.selrivo.user.modules.elvedex.ui.PaymentDetailsActivity;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.utilities.ScreenRedirection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Daily help and local services, opened the way the app opens them. */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ElveDexJobsTest {
    private StubServer server;
    /**
     * Set from signIn by redirect, profile and the tests that call fromHome directly; fromHome
     * dereferences it, so it must be set first.
     */
    private Flat flat;

    @Before
    public void serve() {
        server = AppStart.serve();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Resident.seen collects the texts on the activity's screen; callers search the returned list
     * for expected strings.
     */
    private List<String> report(String label, Activity activity) {
        List<String> texts = Resident.seen(activity);
        return texts;
    }

    /** Calls the app's redirection from the home screen and follows the screen it starts. */
    private Activity redirect(String passport, String feature, String type, String subType) {
        // Signs in and keeps the flat, so tests that have not signed in yet can reach a feature in
        // one call.
        flat = AppStart.signIn(server);
        return fromHome(passport, feature, type, subType);
    }

    /** The redirection from the home screen of the signed-in resident. */
    private Activity fromHome(String passport, String feature, String type, String subType) {
        // The passport flag picks which screen a feature opens; for DAILY_HELP_PROFILE, "0" opens
        // the revamp profile, as the casts in later tests rely on.
        flat.setIsPassportEnabled(passport);
        AppCompatActivity host = AppStart.home().get();
        // The redirection may start an activity; under Robolectric the shadow application only
        // records the intent and launches nothing.
        ScreenRedirection.handleCallToAction(feature, flat, host, type, subType, null, null);
        AppStart.settle(500);
        // Reading the next started intent consumes it. With no intent, or one without a component,
        // the home screen itself is returned.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity shown = host;
        if (next != null && next.getComponent() != null) shown = start(next);
        // Gives the started screen time to make and receive its server calls before the caller
        // inspects it.
        AppStart.settle(1500);
        report(feature, shown);
        return shown;
    }

    private Activity start(Intent intent) {
        // AppStart.open returns a controller, and get takes its activity; the settle lets first
        // loads finish.
        Activity a = AppStart.open(intent).get();
        AppStart.settle(1500);
        return a;
    }

    /**
     * A minimal profile for extras such as preApprove and mHelpProfile; id 77 matches the helper
     * rows that other tests seed.
     */
    private static HelpProfilePojo helper() {
        HelpProfilePojo p = new HelpProfilePojo();
        p.setDhelpid("77");
        p.setDhelpname("Sunita");
        p.setDhelptypename("Maid");
        return p;
    }

    @Test
    public void localServicesStartListsTheSocietysServiceTypes() {
        JsonObject type = new JsonObject();
        type.addProperty("id", "5");
        type.addProperty("societyid", AppStart.SOCIETY_ID);
        type.addProperty("name", "Maid");
        // Keyed by the type id and tied to the signed-in society, so the start screen's
        // /provider-types request for this flat returns it.
        server.table("provider_types").put("5", type);
        AppStart.signIn(server);
        // The community tab's local-services tile.
        Activity shown = com.selrivo.user.modules.apartment.ApartmentFixture.openTile("Local services",
                com.selrivo.user.modules.elvedex.ui.LocalServicesStartActivity.class).get();
        AppStart.waitFor(() -> AppStart.received(server, "/provider-types", "flatid=" + AppStart.FLAT_ID));
        AppStart.waitFor(() -> report("start", shown).contains("Maid"));
    }

    @Test
    public void passportSocietyOpensTheServicesCatalogue() {
        // Each row is id, name and kind: the DAILY_HELP type should appear on the catalogue's
        // first tab and the LOCAL one on the second.
        String[][] types = {{"5", "Maid", "DAILY_HELP"}, {"6", "Plumber", "LOCAL"}};
        for (String[] t : types) {
            JsonObject type = new JsonObject();
            type.addProperty("id", t[0]);
            type.addProperty("societyid", AppStart.SOCIETY_ID);
            type.addProperty("name", t[1]);
            type.addProperty("type", t[2]);
            server.table("provider_types").put(t[0], type);
        }
        Activity catalogue = redirect("1", "LOCAL_SERVICES", null, null);
        // Passport "1" makes LOCAL_SERVICES open the category catalogue, which fetches
        // /dailyhelp/category for the flat.
        assertTrue(AppStart.received(server, "/dailyhelp/category", "flatid=" + AppStart.FLAT_ID));
        AppStart.waitFor(() -> Resident.seen(catalogue).containsAll(java.util.Arrays.asList("House help", "Local services", "Maid")));
        com.selrivo.user.modules.elvedex.ui.LocalServicesCategoryListActivity tabs = (com.selrivo.user.modules.elvedex.ui.LocalServicesCategoryListActivity) catalogue;
        // Page 0 is the house-help tab, so it must not list the local-service type.
        assertTrue(!pageLists(tabs, 0, "Plumber"));
        tabs.tabLayout.getTabAt(1).select();
        // Selecting a tab moves the pager asynchronously; the wait needs the pager on page 1,
        // listing the local type and not the daily-help one.
        AppStart.waitFor(() -> tabs.viewPager.getCurrentItem() == 1 && pageLists(tabs, 1, "Plumber") && !pageLists(tabs, 1, "Maid"));
    }

    /** Whether the catalogue's tab page lists the text (pages beside the shown one are laid out off screen). */
    private static boolean pageLists(com.selrivo.user.modules.elvedex.ui.LocalServicesCategoryListActivity catalogue, int page, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // FragmentPagerAdapter tags its page fragments "android:switcher:" plus the pager's view
        // id and the position, so this finds page N's fragment. Only pages the pager has already
        // created are found; any other position gives null here.
        catalogue.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + page).getView()
                .findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void providerListShowsTheSocietysHelpersOfTheType() {
        AppStart.signIn(server);
        // Rows are id, name and type id; opening the list for type 5 must request dailyHelpType=5
        // and show only the first helper.
        String[][] helpers = {{"77", "Sunita", "5"}, {"78", "Ramesh", "6"}};
        for (String[] h : helpers) {
            JsonObject help = new JsonObject();
            help.addProperty("dhelpid", h[0]);
            help.addProperty("dhelpname", h[1]);
            help.addProperty("dhelptypeid", h[2]);
            help.addProperty("societyid", AppStart.SOCIETY_ID);
            server.table("daily_helps").put(h[0], help);
        }
        // isShowAll and typeName are the extras the list screen takes when opened for one type.
        Activity a = start(new Intent(AppController.getAppContext(), LocalServicesListActivity.class)
                .putExtra("id", "5").putExtra("typeName", "Maid").putExtra("isShowAll", true));
        assertTrue(AppStart.received(server, "/dailyhelp/profilelist", "dailyHelpType=5"));
        AppStart.waitFor(() -> Resident.seen(a).contains("Sunita"));
        assertTrue(!Resident.seen(a).contains("Ramesh"));
    }

    @Test
    public void dailyHelpProfileShowsTheHelperFromItsFeature() {
        helperWorksNextDoor();
        // Passport "1" here and "0" in the next test cover both profile screens with the same
        // seeded data and checks.
        Activity profile = redirect("1", "DAILY_HELP_PROFILE", "77", null);
        assertTrue(AppStart.received(server, "/dailyhelp/info", "dhelpid=77"));
        theHouseOpensItsResidents(profile);
    }

    @Test
    public void dailyHelpProfileRevampOpensFromItsFeature() {
        helperWorksNextDoor();
        Activity profile = redirect("0", "DAILY_HELP_PROFILE", "77", null);
        assertTrue(AppStart.received(server, "/dailyhelp/info", "dhelpid=77"));
        theHouseOpensItsResidents(profile);
    }

    /** Helper 77, hired 400 days ago by the neighbour's home (B-102, flat 5005), whose owner the server lists. */
    private void helperWorksNextDoor() {
        // Seeds the helper, then a hire by flat 5005 and an opted-in owner of that flat, so the
        // profile has a house to show and list.
        helperOnServer();
        JsonObject hire = new JsonObject();
        // Epoch seconds 400 days back: now/1000 − 400 × 86400, that is 34,560,000 seconds earlier.
        // The "For 1 year" that theHouseOpensItsResidents waits for rests on this span.
        hire.addProperty("hired_date", String.valueOf(System.currentTimeMillis() / 1000 - 400 * 86400L));
        server.table("hires").put("5005:77", hire);
        JsonObject resident = new JsonObject();
        resident.addProperty("flatid", "5005");
        resident.addProperty("rid", "10");
        resident.addProperty("rtypeid", "1");
        resident.addProperty("rtypename", "Owner");
        resident.addProperty("rname", "Ravi Kumar");
        resident.addProperty("opted_in", true);
        server.table("flat_users").put("10", resident);
    }

    private void hiredByTheFlat() {
        JsonObject hire = new JsonObject();
        // A fixed epoch-seconds string. The key, flat id plus ":77", is the one the hire, removal
        // and rating checks read.
        hire.addProperty("hired_date", "1700000000");
        server.table("hires").put(AppStart.FLAT_ID + ":77", hire);
    }

    /** Hired and not yet rated: her profile's prompt opens the rating sheet, and once it is saved the profile shows the rating. */
    private void aRatingShowsOnTheProfile(Activity profile, String prompt) {
        View screen = profile.getWindow().getDecorView();
        AppStart.tap(screen, prompt);
        // The rating sheet is a dialog fragment added after the tap, so it is looked up only after
        // a short settle.
        AppStart.settle(300);
        // Both sheet classes are added under the tag RateAndReviewFragment; other tests cast the
        // same tag to RateAndReviewFragment or RateAndReviewRevampFragment.
        androidx.fragment.app.DialogFragment rate = (androidx.fragment.app.DialogFragment) ((AppCompatActivity) profile)
                .getSupportFragmentManager().findFragmentByTag("RateAndReviewFragment");
        ((android.widget.RatingBar) rate.getView().findViewById(R.id.rating_bar)).setRating(4);
        AppStart.tap(rate.getView().findViewById(R.id.post_review));
        // Waits until both the saved rating row is on the server and the sheet has been removed.
        AppStart.waitFor(() -> server.table("ratings").containsKey(AppStart.FLAT_ID + ":77") && !rate.isAdded());
        AppStart.waitFor(() -> AppStart.shown(screen, "1 Rating") != null);
        // Once a rating exists the profile drops its first-rating prompt, so the same text must no
        // longer be found.
        assertTrue(prompt + " is gone", AppStart.shown(screen, prompt) == null);
    }

    /** The profile shows the helper and the house they work in, for how long; tapping it lists its residents. */
    private void theHouseOpensItsResidents(Activity profile) {
        View screen = profile.getWindow().getDecorView();
        // The helper's name and the hire span both come from the server, so the wait covers the
        // profile load.
        AppStart.waitFor(() -> AppStart.shown(screen, "Sunita") != null && AppStart.shown(screen, "For 1 year") != null);
        // Tapping the flat label opens a residents dialog that fetches /flat/users for flat 5005
        // and lists its owner.
        AppStart.tap(screen, "B-102");
        AppStart.waitFor(() -> Resident.seen(profile).contains("Ravi Kumar"));
        assertTrue(AppStart.received(server, "/flat/users", "flatid=5005"));
        // Their close icon closes them, back to the profile.
        androidx.fragment.app.FragmentManager fragments = ((AppCompatActivity) profile).getSupportFragmentManager();
        AppStart.tap(fragments.findFragmentByTag("FlatResidentsDialogFragment").getView().findViewById(R.id.close));
        // Removing the fragment is not enough: the back stack must be empty too, so closing leaves
        // nothing to pop.
        AppStart.waitFor(() -> fragments.findFragmentByTag("FlatResidentsDialogFragment") == null && fragments.getBackStackEntryCount() == 0);
    }

    /** For a user abroad, a hired helper's profile (either one) shows her number but no call icon to dial it. */
    @Test
    public void aHiredHelpersCallIconStaysHiddenAbroad() {
        helperOnServer();
        // Gives the seeded helper a mobile number; the test checks that the number is shown while
        // the call icon stays hidden.
        server.table("daily_helps").get("77").addProperty("dhelpmobile", "9800000077");
        hiredByTheFlat();
        flat = AppStart.signIn(server);
        // The country info is set after sign-in and before either profile opens, so both screens
        // read it.
        AppController.getInstance().userProfile.setCountryInfoModel(
                new com.selrivo.user.modules.userprofile.entity.CountryInfoModel("1", "AE", "971", "AED", null));
        // fromHome reuses the flat from signIn above, which lets both passport values and so both
        // profile screens be checked in one test.
        for (String passport : new String[]{"1", "0"}) {
            Activity profile = fromHome(passport, "DAILY_HELP_PROFILE", "77", null);
            AppStart.waitFor(() -> AppStart.shown(profile.getWindow().getDecorView(), "9800000077") != null);
            // isShown is false when the view or any parent is not visible, so this passes whether
            // the icon is gone, invisible or in a hidden container.
            assertTrue(passport, !profile.findViewById(R.id.call_image).isShown());
        }
    }

    @Test
    public void covidMeterAsksForTheHelpersTemperatures() {
        helperOnServer();
        server.table("daily_helps").get("77").addProperty("dhelptypename", "Maid");
        JsonObject log = new JsonObject();
        log.addProperty("dhelpid", "77");
        log.addProperty("date", "2026-12-16");
        log.addProperty("temperature", "98.4");
        log.addProperty("entry_time", "09:00");
        // One temperature record for helper 77; the meter must show its date and temperature next
        // to the helper's name and type.
        server.table("temperatures").put("1", log);
        Activity meter = redirect("1", "COVID_SAFETY_METER", "77", null);
        // The meter's request must carry both the helper id and the signed-in user id.
        assertTrue(AppStart.received(server, "/temperaturerecords", "dhelpid=77"));
        assertTrue(AppStart.received(server, "/temperaturerecords", "userid=" + AppStart.USER_ID));
        AppStart.waitFor(() -> Resident.seen(meter).containsAll(java.util.Arrays.asList("Sunita", "Maid", "2026-12-16", "98.4")));
    }

    @Test
    public void flatResidentsListsTheFlatsResidents() {
        JsonObject resident = new JsonObject();
        resident.addProperty("flatid", AppStart.FLAT_ID);
        resident.addProperty("rid", "9");
        resident.addProperty("rtypeid", "1");
        resident.addProperty("rtypename", "Owner");
        resident.addProperty("rname", "Ravi Kumar");
        resident.addProperty("opted_in", true);
        // An opted-in owner of the signed-in flat, keyed by resident id 9.
        server.table("flat_users").put("9", resident);
        // For FLAT_RESIDENTS the type argument carries the flat id and the subtype the flat's
        // label, and the label is expected on screen.
        AppStart.shows(report("residents", redirect("1", "FLAT_RESIDENTS", AppStart.FLAT_ID, "A-101")), "A-101", "Ravi Kumar");
        assertTrue(AppStart.received(server, "/flat/users", "flatid=" + AppStart.FLAT_ID));
    }

    @Test
    public void cashPaymentIsRecordedPaidAndTheHistoryOpens() {
        AppStart.signIn(server);
        PaymentDetailsActivity details = (PaymentDetailsActivity) start(new Intent(AppController.getAppContext(), PaymentDetailsActivity.class).putExtra("mHelpProfile", helper()));
        details.etAmount.setText("300");
        // Choosing cash changes the proceed button to "Record Transaction", so a cash payment is
        // stored as already confirmed.
        AppStart.tap(details.findViewById(R.id.cashCL));
        AppStart.settle(100);
        assertEquals("Record Transaction", details.btnProceed.getText().toString());
        AppStart.tap(details.btnProceed);
        AppStart.waitFor(() -> !server.table("payments").isEmpty());
        // The table was empty before Proceed, so its only value is the payment just recorded.
        JsonObject recorded = server.table("payments").values().iterator().next();
        assertEquals("CASH", recorded.get("payment_mode").getAsString());
        assertEquals("CONFIRMED", recorded.get("payment_status").getAsString());
        assertEquals("300", recorded.get("amount").getAsString());
        // After recording, the form opens the transaction history for the same helper id.
        assertEquals("77", nextStarted(details, DailyHelpAllTransactionsActivity.class).getStringExtra("dhelpId"));
    }

    @Test
    public void gatepassHistoryListsThePassesGivenToTheHelper() {
        JsonObject pass = new JsonObject();
        pass.addProperty("gmid", "601");
        pass.addProperty("dhelpid", "77");
        pass.addProperty("flatid", AppStart.FLAT_ID);
        pass.addProperty("message", "Old newspapers");
        pass.addProperty("title", "Old newspapers");
        pass.addProperty("givenBy", "Asha Rao");
        pass.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // A pass given to helper 77 by the flat, keyed by its gmid, with a timestamp of now in
        // epoch seconds.
        server.table("given_items").put("601", pass);
        AppStart.signIn(server);
        Activity history = start(new Intent(AppController.getAppContext(), GatepassHistoryActivity.class).putExtra("preApprove", helper()));
        // The history request body is JSON with the helper id inside a toUserId array.
        assertTrue(AppStart.received(server, "/gatepass/history", "\"toUserId\":[\"77\"]"));
        // A row shows the item's title inside quotes after "Given".
        AppStart.waitFor(() -> Resident.seen(history).contains("Given \"Old newspapers\""));
        AppStart.shows(Resident.seen(history), "Sunita");
    }

    /** The resident's own rating, recreated as on rotation, still shows its stars, its tag and the edit link. */
    @Test
    public void ownRatingDetailsStayWhenTheScreenIsRecreated() {
        AppStart.signIn(server);
        Intent intent = new Intent(AppController.getAppContext(), com.selrivo.user.modules.elvedex.ui.DetailsReviewActivity.class)
                .putExtra("preApprove", helper()).putExtra("review", "Always on time").putExtra("review_date", "1 Dec 2026")
                .putExtra("KEY_RATING_NUM", "4.0").putExtra("KEY_IS_PUNCTUAL", true).putExtra("KEY_REVIEW_BY_USER", true);
        com.selrivo.user.modules.elvedex.ui.DetailsReviewActivity details = org.robolectric.Robolectric
                .buildActivity(com.selrivo.user.modules.elvedex.ui.DetailsReviewActivity.class, intent).setup().recreate().get();
        assertEquals(4f, details.ratingBar.getRating(), 0f);
        assertEquals(View.VISIBLE, details.punctualLayout.getVisibility());
        assertEquals(View.VISIBLE, details.editReviewLayout.getVisibility());
    }

    @Test
    public void editingSlotsNeedsTheHelpersCodeAndSavesTheChosenSlots() {
        AppStart.signIn(server);
        JsonObject help = new JsonObject();
        help.addProperty("dhelpid", "77");
        help.addProperty("dhelpname", "Sunita");
        // The server's copy of the helper holds the code the edit screen must verify before slots
        // can be edited.
        help.addProperty("passcode", "4321");
        server.table("daily_helps").put("77", help);
        HelpProfilePojo profile = helper();
        profile.setDhelpmobile("9800000077");
        profile.setDhelptypeid("943"); // a type whose free time the flat can edit
        DailyHelpEditProfileActivity edit = (DailyHelpEditProfileActivity) start(new Intent(AppController.getAppContext(), DailyHelpEditProfileActivity.class).putExtra("preApprove", profile));
        AppStart.shows(Resident.seen(edit), "Sunita", "Maid");
        AppStart.tap(edit.editTimeSlots);
        AppStart.tap(edit.selrivoCodeBtn);
        // A wrong code first: the screen must show "Incorrect code" and keep the slot list hidden.
        edit.codeEditPinView.setText("1111");
        AppStart.tap(edit.selrivoCodeVerifyDetailsBtn);
        AppStart.waitFor(() -> "Incorrect code".equals(edit.codeHelperErrorText.getText().toString()));
        edit.codeEditPinView.setText("4321");
        AppStart.tap(edit.selrivoCodeVerifyDetailsBtn);
        // Only the right code brings in the slot list; waiting for children means its rows are
        // laid out.
        AppStart.waitFor(() -> edit.expandableList.getChildCount() > 0);
        View slot = edit.expandableList.getChildAt(0);
        assertTrue("the first slot is shown", slot.isShown() && slot.getWidth() > 0 && slot.getHeight() > 0);
        // Position 0 with id 0 selects the first slot, the same as a tap on it.
        edit.expandableList.performItemClick(slot, 0, 0);
        AppStart.tap(edit.showSelectedB);
        // The first wait makes sure the field exists, so the second can read it and compare it
        // with the slots the screen itself holds.
        AppStart.waitFor(() -> server.table("daily_helps").get("77").has("freeslots"));
        AppStart.waitFor(() -> server.table("daily_helps").get("77").get("freeslots").getAsString().equals(edit.helpProfile.getFreeslots()));
        // Leaving tells the profile that opened it to reload.
        edit.finish();
        // The result extra IsViewUpdated, set when the screen finishes, is what the opening
        // profile checks to reload.
        assertTrue(shadowOf(edit).getResultIntent().getBooleanExtra("IsViewUpdated", false));
    }

    private String status(String paymentId) {
        JsonObject payment = server.table("payments").get(paymentId);
        // Null means the row is gone, which is how deleted or dropped payments read in the
        // assertions.
        return payment == null ? null : payment.get("payment_status").getAsString();
    }

    private void payment(String id, String amount, String mode, String status, long secondsAgo) {
        JsonObject p = new JsonObject();
        p.addProperty("payment_id", id);
        p.addProperty("flat_id", AppStart.FLAT_ID);
        p.addProperty("dhelp_id", "77");
        p.addProperty("amount", amount);
        p.addProperty("payment_mode", mode);
        p.addProperty("payment_status", status);
        // Dated secondsAgo before now, in epoch seconds; 60 versus 3600 makes one payment newer
        // than the other, and the newest lists first, where tapInRow looks.
        p.addProperty("date", String.valueOf(System.currentTimeMillis() / 1000 - secondsAgo));
        server.table("payments").put(id, p);
    }

    /** The payment form with an amount and UPI chosen, after Proceed: the payment the server recorded. */
    private JsonObject proceedWithUpi(PaymentDetailsActivity details, String amount) {
        details.etAmount.setText(amount);
        AppStart.tap(details.findViewById(R.id.upiCL));
        // Tapping Proceed here relies on the UPI choice already being taken.
        AppStart.settle(100); // the screen's click listeners take one click at a time
        AppStart.tap(details.btnProceed);
        AppStart.waitFor(() -> !server.table("payments").isEmpty());
        // Like the cash test, this takes the table's only value, so the table must be empty before
        // Proceed.
        return server.table("payments").values().iterator().next();
    }

    /** Opens the newest payment's row (unless it is open) and taps one of its buttons. */
    private static void tapInRow(androidx.recyclerview.widget.RecyclerView list, int button) {
        // The action buttons sit in a container that only shows once the row is expanded by a tap.
        if (!list.getChildAt(0).findViewById(R.id.btnCL).isShown()) {
            AppStart.tap(list.getChildAt(0));
            AppStart.waitFor(() -> list.getChildAt(0).findViewById(R.id.btnCL).isShown());
        }
        AppStart.tap(list.getChildAt(0).findViewById(button));
    }

    private Intent nextStarted(Activity from, Class<? extends Activity> type) {
        // A one-element array lets the lambda hand the intent out. Each poll consumes one started
        // intent, so intents for other screens are read and dropped until one for the requested
        // class appears.
        Intent[] next = new Intent[1];
        AppStart.waitFor(() -> {
            next[0] = shadowOf(from).getNextStartedActivity();
            return next[0] != null && next[0].getComponent() != null && type.getName().equals(next[0].getComponent().getClassName());
        });
        return next[0];
    }

    /** Helper 77 (Sunita) as the server knows her. */
    private void helperOnServer() {
        JsonObject help = new JsonObject();
        help.addProperty("dhelpid", "77");
        help.addProperty("dhelpname", "Sunita");
        // dimage is the photo URL that the image viewer and the removal sheet are expected to
        // carry; duserhire is part of the seeded helper row.
        help.addProperty("dimage", "http://127.0.0.1/77.png");
        help.addProperty("duserhire", "1");
        server.table("daily_helps").put("77", help);
    }

    /** The profile of helper 77, hired by the flat or not, opened as the provider list opens it. */
    private DailyHelpProfileEnhancedActivity profile(boolean hired) {
        // Signs in before seeding, then opens the enhanced profile directly with the extras the
        // provider list passes.
        flat = AppStart.signIn(server);
        helperOnServer();
        if (hired) hiredByTheFlat();
        DailyHelpProfileEnhancedActivity profile = (DailyHelpProfileEnhancedActivity) start(new Intent(AppController.getAppContext(), DailyHelpProfileEnhancedActivity.class)
                .putExtra("helpid", "77").putExtra("profile_name", "Sunita").putExtra("KEY_PROFILE_TYPE", "Maid"));
        // A hired helper's profile shows the gate-pass icon and an unhired one the
        // add-to-household layout; waiting for the right one shows the hire state has loaded.
        AppStart.waitFor(() -> (hired ? profile.gatePassImage : profile.addHouseholdLayout).getVisibility() == View.VISIBLE);
        return profile;
    }

    @Test
    public void addingAHelperToTheHouseholdHiresThemFromToday() {
        DailyHelpProfileEnhancedActivity profile = profile(false);
        AppStart.tap(profile.addHouseholdLayout);
        AppStart.settle(200);
        // The add tap opens a confirmation dialog, and its positive button sends
        // /dailyhelp/activate with the helper id and creates the hire row.
        AppStart.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.layout_positive_button));
        AppStart.waitFor(() -> server.table("hires").containsKey(AppStart.FLAT_ID + ":77"));
        assertTrue(AppStart.received(server, "/dailyhelp/activate", "\"dhelpid\":\"77\""));
        // After a successful add the profile starts the home screen.
        nextStarted(profile, com.selrivo.user.modules.dashboard.ui.HomeActivity.class);
        // From the home, her profile says who added her to the household; a rating from it shows there.
        Activity again = fromHome("0", "DAILY_HELP_PROFILE", "77", null);
        // The date after the prefix depends on when the hire was made, so only the prefix is
        // matched.
        AppStart.waitFor(() -> Resident.seen(again).stream().anyMatch(t -> t.startsWith("ADDED BY ASHA RAO ON ")));
        aRatingShowsOnTheProfile(again, "Be the first one to rate Sunita");
    }

    /** Either rating sheet, closed just after a tap on its review box, goes without the keyboard it was about to raise. */
    @Test
    public void aRatingSheetClosedRightAfterATapOnItsReviewBoxGoesQuietly() {
        helperOnServer();
        hiredByTheFlat();
        flat = AppStart.signIn(server);
        // Each pair holds a passport flag and that profile's prompt text, which differs between
        // the two screens.
        String[][] profiles = {{"1", "Be the first one to rate Sunita performance?"}, {"0", "Be the first one to rate Sunita"}};
        for (String[] p : profiles) {
            AppCompatActivity profile = (AppCompatActivity) fromHome(p[0], "DAILY_HELP_PROFILE", "77", null);
            AppStart.tap(profile.getWindow().getDecorView(), p[1]);
            AppStart.settle(300);
            androidx.fragment.app.DialogFragment rate = (androidx.fragment.app.DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("RateAndReviewFragment");
            ((android.widget.RatingBar) rate.getView().findViewById(R.id.rating_bar)).setRating(4);
            // An ACTION_UP on the review box goes through its touch handling just before the
            // dismiss.
            rate.getView().findViewById(R.id.edittext_add_review).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
            rate.dismiss();
            // Running 600 ms of main-looper time lets any work the tap posted fire after the
            // dismissal; the sheet must have left without failing.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
            assertTrue(p[0], !rate.isAdded());
        }
    }

    @Test
    public void ratingFromTheProfileShowsTheRatingThere() {
        helperOnServer();
        hiredByTheFlat();
        aRatingShowsOnTheProfile(redirect("1", "DAILY_HELP_PROFILE", "77", null), "Be the first one to rate Sunita performance?");
    }

    @Test
    public void shareSendsTheLinkToTheHelpersProfile() {
        DailyHelpProfileEnhancedActivity profile = profile(false);
        AppStart.tap(profile.shareImage);
        Intent chooser = shadowOf(profile).getNextStartedActivity();
        // The share tap wraps an ACTION_SEND in a chooser, so the send intent is read from the
        // chooser's EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The text begins with the profile link for helpid=77 followed by a newline.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://app.example/dl/openhelpprofile?helpid=77\n"));
    }

    @Test
    public void tappingThePhotoShowsItFullScreen() {
        DailyHelpProfileEnhancedActivity profile = profile(false);
        AppStart.tap(profile.profileImage);
        Intent viewer = nextStarted(profile, com.selrivo.user.modules.elvedex.ui.ImageViewerActivity.class);
        // The viewer gets the seeded dimage URL as its url extra.
        assertEquals("http://127.0.0.1/77.png", viewer.getStringExtra("url"));
        Activity shown = start(viewer);
        // Opening the viewer must put a drawable in its image view.
        assertTrue(((android.widget.ImageView) shown.findViewById(R.id.viewerImage)).getDrawable() != null);
    }

    @Test
    public void gatePassButtonOpensTheHiredHelpersPassHolders() {
        DailyHelpProfileEnhancedActivity profile = profile(true);
        AppStart.tap(profile.gatePassImage);
        Intent next = nextStarted(profile, DailyHelpPassHolderActivity.class);
        // The pass-holder screen gets the helper id as entity_id, and opening it loads the
        // gate-pass history for that helper.
        assertEquals("77", next.getStringExtra("entity_id"));
        start(next);
        assertTrue(AppStart.received(server, "/gatepass/history", "\"toUserId\":[\"77\"]"));
    }

    @Test
    public void removingAHiredHelperAsksForAReasonAndEndsTheHire() {
        DailyHelpProfileEnhancedActivity profile = profile(true);
        AppStart.tap(profile.removeBtn);
        AppStart.settle(300);
        RateAndReviewRevampFragment remove = (RateAndReviewRevampFragment) profile.getSupportFragmentManager().findFragmentByTag("RateAndReviewFragment");
        // A post with no reason chosen must send no /dailyhelp/rate request.
        AppStart.tap(remove.postReview);
        AppStart.settle(300);
        assertTrue("no reason, no request", server.received("/dailyhelp/rate").isEmpty());
        // Choosing "service not required" gives a reason; the second post then ends the hire.
        AppStart.tap(remove.getView().findViewById(R.id.service_not_required_CL));
        AppStart.settle(300);
        AppStart.tap(remove.postReview);
        AppStart.waitFor(() -> !server.table("hires").containsKey(AppStart.FLAT_ID + ":77"));
        // Ending a hire goes through the rate endpoint with isdeactivate "1", and the server
        // removes the flat's hire row.
        assertTrue(AppStart.received(server, "/dailyhelp/rate", "\"isdeactivate\":\"1\""));
    }

    /** An unhired helper's profile, loaded again once her ratings changed, keeps its sections. */
    @Test
    public void anUnhiredHelpersProfileLoadsAgainWhenHerRatingsChange() {
        DailyHelpProfileEnhancedActivity profile = profile(false);
        // The count of sections and of /dailyhelp/info requests before the reload, to compare with
        // after it.
        int sections = profile.customContainer.getChildCount(), loads = server.received("/dailyhelp/info").size();
        // The result is delivered directly with IsRatingsUpdated true, which must make the profile
        // fetch /dailyhelp/info again.
        profile.onActivityResult(1100, Activity.RESULT_OK, new Intent().putExtra("IsRatingsUpdated", true));
        AppStart.waitFor(() -> server.received("/dailyhelp/info").size() > loads);
        AppStart.settle(500);
        // The reload must leave the same number of sections in the container.
        assertEquals(sections, profile.customContainer.getChildCount());
    }

    /** Either profile's removal sheet, recreated as on rotation, still asks for a reason and keeps her photo. */
    @Test
    public void theRemovalSheetStaysWhenTheScreenIsRecreated() {
        flat = AppStart.signIn(server);
        helperOnServer();
        hiredByTheFlat();
        for (Class<?> type : new Class<?>[]{DailyHelpProfileEnhancedActivity.class, DailyHelpProfileRevampActivity.class}) {
            // open's controller is kept so recreate can be called on it later.
            org.robolectric.android.controller.ActivityController<? extends Activity> screen = AppStart.open(new Intent(AppController.getAppContext(), type)
                    .putExtra("helpid", "77").putExtra("profile_name", "Sunita").putExtra("KEY_PROFILE_TYPE", "Maid"));
            AppStart.waitFor(() -> screen.get().findViewById(R.id.remove_btn).isShown());
            AppStart.tap(screen.get().findViewById(R.id.remove_btn));
            AppStart.settle(300);
            // After recreate, the fragment manager restores the sheet into the new activity, and
            // its views and fields must still hold their state.
            screen.recreate();
            AppStart.settle(500);
            androidx.fragment.app.Fragment sheet = ((AppCompatActivity) screen.get()).getSupportFragmentManager().findFragmentByTag("RateAndReviewFragment");
            assertEquals(type.getSimpleName(), View.VISIBLE, sheet.getView().findViewById(R.id.reason_layout).getVisibility());
            // Each profile uses a different sheet class, so the cast is picked by instanceof; both
            // must keep the helper's photo URL.
            assertEquals("http://127.0.0.1/77.png", sheet instanceof RateAndReviewFragment ? ((RateAndReviewFragment) sheet).profileUrl : ((RateAndReviewRevampFragment) sheet).profileUrl);
        }
    }

    /** Her new number is saved only with the code sent to it: sending the code leaves her profile as it was. */
    @Test
    public void aHelpersNewNumberIsSavedOnlyWithTheCodeSentToIt() {
        helperOnServer();
        server.table("daily_helps").get("77").addProperty("passcode", "4321");
        hiredByTheFlat();
        DailyHelpProfileRevampActivity profile = (DailyHelpProfileRevampActivity) redirect("0", "DAILY_HELP_PROFILE", "77", null);
        // The edit controls live in the profile's bottom sheet binding.
        com.selrivo.user.databinding.LayoutEditProfileBottomBinding sheet = profile.binding.bottomSheetLayout;
        AppStart.waitFor(() -> profile.binding.contactContainerTv.isShown());
        AppStart.tap(profile.binding.contactContainerTv);
        // Entering the server's passcode unlocks the number editor.
        sheet.codeEditText.setText("4321");
        AppStart.tap(sheet.selrivoCodeVerifyDetailsBtn);
        AppStart.waitFor(() -> sheet.editNoContentLayout.isShown());
        sheet.editNoTextLayout.getEditText().setText("9800000077");
        AppStart.tap(sheet.editNoRequestBtn);
        // Requesting the change makes the server store an OTP under the new number; the sheet then
        // shows the OTP step.
        AppStart.waitFor(() -> sheet.contactOtpContentLayout.isShown());
        AppStart.settle(300);
        // The profile must not take the number until its code is verified.
        assertTrue("no number before its code", android.text.TextUtils.isEmpty(profile.helpProfile.getDhelpmobile()));
        assertTrue(sheet.contactOtpContentLayout.isShown());
        // The OTP is read from the server's otps table, keyed by the number it was sent to.
        sheet.pinEntryViewContactOtp.setText(server.table("otps").get("9800000077").get("otp").getAsString());
        AppStart.tap(sheet.verifyContactOtpBtn);
        AppStart.waitFor(() -> "9800000077".equals(profile.helpProfile.getDhelpmobile()));
        // Verification updates both the screen's profile and the server's helper row.
        assertEquals("9800000077", server.table("daily_helps").get("77").get("dhelpmobile").getAsString());
    }

    /** A notification change the server refuses is told in a toast; her profile stays in view. */
    @Test
    public void aRefusedNotificationChangeLeavesTheProfileInView() {
        helperOnServer();
        hiredByTheFlat();
        // Every POST to useractions fails with this message; the toast must carry it while the
        // error screen stays hidden.
        server.route("POST", "/provider/{v}/dailyhelp/useractions", request -> StubServer.failure("Try again later"));
        DailyHelpProfileRevampActivity profile = (DailyHelpProfileRevampActivity) redirect("0", "DAILY_HELP_PROFILE", "77", null);
        AppStart.waitFor(() -> profile.binding.notifBtn.isShown());
        AppStart.tap(profile.binding.notifBtn);
        AppStart.waitFor(() -> "Try again later".equals(AppStart.toast()));
        assertTrue("profile covered", !profile.errorScreenHandler.isErrorShown());
    }

    /** A helper not hired, whose hire date comes empty, can be added to the household from either profile. */
    @Test
    public void anEmptyHireDateStillOffersToAddTheHelper() {
        flat = AppStart.signIn(server);
        helperOnServer();
        // An empty hire date together with a free-slots value; both profiles must still treat the
        // helper as not hired.
        server.table("daily_helps").get("77").addProperty("hired_date", "");
        server.table("daily_helps").get("77").addProperty("freeslots", "6");
        for (Class<?> type : new Class<?>[]{DailyHelpProfileEnhancedActivity.class, DailyHelpProfileRevampActivity.class}) {
            Activity profile = start(new Intent(AppController.getAppContext(), type)
                    .putExtra("helpid", "77").putExtra("profile_name", "Sunita").putExtra("KEY_PROFILE_TYPE", "Maid"));
            AppStart.waitFor(() -> AppStart.shown(profile.getWindow().getDecorView(), "Sunita") != null);
            AppStart.settle(500);
            assertEquals(type.getSimpleName(), View.VISIBLE, profile.findViewById(R.id.add_household).getVisibility());
            // On the revamp profile the free-slot edit icon must also stay hidden for a helper who
            // is not hired.
            if (profile instanceof DailyHelpProfileRevampActivity)
                assertTrue("no slot edit", !((DailyHelpProfileRevampActivity) profile).binding.editFreeSlotIcon.isShown());
        }
    }

    /** From the home: her profile's ratings open the reviews, where a rating is saved and counted with the neighbour's. */
    @Test
    public void ratingFromTheReviewsNeedsStarsAndIsSaved() {
        helperWorksNextDoor();
        server.table("daily_helps").get("77").addProperty("dhelptypename", "Maid");
        JsonObject neighbours = new JsonObject();
        neighbours.addProperty("dhelpid", "77");
        neighbours.addProperty("dhrrate", "5");
        neighbours.addProperty("dhrcomment", "Honest");
        // A neighbour's rating with a comment, keyed like the flat's own, makes the profile read
        // "1 Rating, 1 Review".
        server.table("ratings").put("5005:77", neighbours);
        hiredByTheFlat();
        Activity profile = redirect("0", "DAILY_HELP_PROFILE", "77", null);
        AppStart.tap(profile.getWindow().getDecorView(), "1 Rating, 1 Review");
        DailyHelpReviewsActivity reviews = (DailyHelpReviewsActivity) start(nextStarted(profile, DailyHelpReviewsActivity.class));
        AppStart.waitFor(() -> Resident.seen(reviews).containsAll(java.util.Arrays.asList("Sunita", "Maid", "1 rating")));
        AppStart.tap(reviews.reviewAReviewButton);
        AppStart.settle(300);
        RateAndReviewFragment rate = (RateAndReviewFragment) reviews.getSupportFragmentManager().findFragmentByTag("RateAndReviewFragment");
        View sheet = rate.getDialog().getWindow().getDecorView();
        AppStart.settle(300);
        // The submit button only appears once a star rating is set.
        assertTrue("no stars, no submit", AppStart.shown(sheet, "Submit rating") == null);
        rate.ratingBar.setRating(4);
        rate.edittextAddReview.setText("Always on time");
        AppStart.tap(sheet, "Submit rating");
        AppStart.waitFor(() -> server.table("ratings").containsKey(AppStart.FLAT_ID + ":77"));
        JsonObject saved = server.table("ratings").get(AppStart.FLAT_ID + ":77");
        // The rating bar's float 4 reaches the server as "4.0".
        assertEquals("4.0", saved.get("dhrrate").getAsString());
        assertEquals("Always on time", saved.get("dhrcomment").getAsString());
        AppStart.waitFor(() -> !rate.isAdded());
        // After the save, the reviews screen counts both the neighbour's rating and the flat's.
        AppStart.waitFor(() -> Resident.seen(reviews).contains("2 ratings"));
    }

    @Test
    public void upiPaymentGoesThroughTheUpiAppAndIsConfirmed() {
        AppStart.signIn(server);
        PaymentDetailsActivity details = (PaymentDetailsActivity) start(new Intent(AppController.getAppContext(), PaymentDetailsActivity.class).putExtra("mHelpProfile", helper()));
        JsonObject recorded = proceedWithUpi(details, "500");
        // A UPI payment is recorded as UNCONFIRMED until the UPI app answers.
        assertEquals("UNCONFIRMED", recorded.get("payment_status").getAsString());
        String id = recorded.get("payment_id").getAsString();
        MoneyTransferActivity transfer = (MoneyTransferActivity) start(nextStarted(details, MoneyTransferActivity.class));
        transfer.etUpiId.setText("sunita@upi");
        AppStart.tap(transfer.btnPayNow);
        org.robolectric.shadows.ShadowActivity.IntentForResult upi = shadowOf(transfer).getNextStartedActivityForResult();
        // The result request is a chooser, and the pay intent inside it carries a UPI URI: pa is
        // the entered UPI id, tr the payment id and am the amount.
        Intent pay = upi.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("sunita@upi", pay.getData().getQueryParameter("pa"));
        assertEquals(id, pay.getData().getQueryParameter("tr"));
        assertEquals("500", pay.getData().getQueryParameter("am"));
        // The result is fed back by hand; its response string in key=value& form with
        // Status=SUCCESS makes the screen confirm the payment on the server.
        shadowOf(transfer).receiveResult(upi.intent, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=1&Status=SUCCESS"));
        AppStart.waitFor(() -> "CONFIRMED".equals(status(id)));
    }

    @Test
    public void historyMarksAPendingPaymentPaidAndDeletesIt() {
        AppStart.signIn(server);
        // 9001 is newer and pending and 9002 is older and paid in cash, so 9001 is the row
        // tapInRow acts on.
        payment("9001", "500", "UPI", "UNCONFIRMED", 60);
        payment("9002", "300", "CASH", "CONFIRMED", 3600);
        DailyHelpAllTransactionsActivity history = (DailyHelpAllTransactionsActivity) start(new Intent(AppController.getAppContext(), DailyHelpAllTransactionsActivity.class)
                .putExtra("dhelpId", "77").putExtra("dhelpName", "sunita").putExtra("dhelptypename", "Maid"));
        // Waits until both payments have loaded and at least one row is laid out before tapping.
        AppStart.waitFor(() -> history.getPaymentItems().size() == 2 && history.rvTransaction.getChildCount() > 0);
        AppStart.shows(Resident.seen(history), "Pending");
        // Marking the pending row paid confirms it on the server and shows "Success!".
        tapInRow(history.rvTransaction, R.id.btnTransPaid);
        AppStart.waitFor(() -> "CONFIRMED".equals(status("9001")));
        AppStart.waitFor(() -> Resident.seen(history).contains("Success!"));
        // Deleting the same row removes payment 9001 from the server, which leaves only the cash
        // row.
        tapInRow(history.rvTransaction, R.id.btnTransDelete);
        AppStart.waitFor(() -> !server.table("payments").containsKey("9001"));
        AppStart.waitFor(() -> history.getPaymentItems().size() == 1 && Resident.seen(history).contains("Paid via cash"));
    }

    @Test
    public void aUpiPaymentLeftUnpaidIsConfirmedWhenTheHistoryOpens() {
        AppStart.signIn(server);
        PaymentDetailsActivity details = (PaymentDetailsActivity) start(new Intent(AppController.getAppContext(), PaymentDetailsActivity.class).putExtra("mHelpProfile", helper()));
        String id = proceedWithUpi(details, "250").get("payment_id").getAsString();
        // The transfer screen is started but never opened, so the payment stays unconfirmed.
        nextStarted(details, MoneyTransferActivity.class);
        AppStart.tap(details.viewALl);
        AppCompatActivity history = (AppCompatActivity) start(nextStarted(details, DailyHelpAllTransactionsActivity.class));
        AppStart.waitFor(() -> Resident.seen(history).contains("Payment to Sunita"));
        // The history opens with a confirmation fragment for the open payment; tapping its paid
        // button confirms it and removes the prompt.
        PaymentConfirmationFragment confirmation = (PaymentConfirmationFragment) history.getSupportFragmentManager().findFragmentByTag("PaymentConfirmationFragment");
        AppStart.tap(confirmation.btnTransPaid);
        AppStart.waitFor(() -> "CONFIRMED".equals(status(id)));
        AppStart.waitFor(() -> !Resident.seen(history).contains("Payment to Sunita"));
    }

    /** Payments refused or dropped: an unknown payment, and a UPI payment that failed in the UPI app. */
    @Test
    public void failedUpiPaymentIsRemovedAndUnknownPaymentsAreRefused() {
        AppStart.signIn(server);
        PaymentDetailsActivity details = (PaymentDetailsActivity) start(new Intent(AppController.getAppContext(), PaymentDetailsActivity.class).putExtra("mHelpProfile", helper()));
        // With no amount entered, Proceed must not start a payment.
        AppStart.tap(details.btnProceed);
        AppStart.settle(300);
        assertTrue("no amount, no request", server.received("/payment/initiate").isEmpty());
        String id = proceedWithUpi(details, "400").get("payment_id").getAsString();
        Intent toTransfer = nextStarted(details, MoneyTransferActivity.class);
        MoneyTransferActivity transfer = (MoneyTransferActivity) start(toTransfer);
        transfer.etUpiId.setText("sunita@upi");
        AppStart.tap(transfer.btnPayNow);
        org.robolectric.shadows.ShadowActivity.IntentForResult upi = shadowOf(transfer).getNextStartedActivityForResult();
        // A FAILURE response makes the transfer screen finish with KEY_PAYMENT_CONFIRMED "0".
        shadowOf(transfer).receiveResult(upi.intent, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=1&Status=FAILURE"));
        AppStart.settle(200);
        assertTrue(transfer.isFinishing());
        assertEquals("0", shadowOf(transfer).getResultIntent().getStringExtra("KEY_PAYMENT_CONFIRMED"));
        // The activities are built separately, so the transfer's result is passed to the form by
        // hand; the form then removes the payment from the server.
        shadowOf(details).receiveResult(toTransfer, Activity.RESULT_OK, shadowOf(transfer).getResultIntent());
        AppStart.waitFor(() -> status(id) == null);
        AppStart.settle(500); // the screen then forgets the payment it kept on the device

        payment("9003", "100", "UPI", "UNCONFIRMED", 60);
        DailyHelpAllTransactionsActivity history = (DailyHelpAllTransactionsActivity) start(new Intent(AppController.getAppContext(), DailyHelpAllTransactionsActivity.class)
                .putExtra("dhelpId", "77").putExtra("dhelpName", "sunita"));
        // Only payment 9003 exists, so the list's single row is the one tapInRow acts on.
        AppStart.waitFor(() -> history.rvTransaction.getChildCount() == 1);
        // Removing the row before marking it paid makes the payment unknown to the server.
        server.table("payments").remove("9003");
        tapInRow(history.rvTransaction, R.id.btnTransPaid);
        AppStart.waitFor(() -> !server.received("/payment/status").isEmpty());
        AppStart.settle(300);
        // The paid tap still sends /payment/status for 9003, and the row must stay "Pending".
        assertTrue(AppStart.received(server, "/payment/status", "9003"));
        AppStart.shows(Resident.seen(history), "Pending");
    }
}
