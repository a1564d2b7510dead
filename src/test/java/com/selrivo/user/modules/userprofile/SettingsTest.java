/*
 * Opens the settings screen from the signed-in home and checks what it shows, which screens its
 * rows start, and which requests its actions send to the test server. Most tests go through
 * flatSettings, which taps a row of the homes list to reach the flat settings screen. They then
 * use tap to pick a flat-settings row by its type, and confirm to press the positive button of the
 * latest dialog. Server tables are changed before the screens open, so the app reads the changed
 * data. The advanced settings test builds its activity directly from an Intent instead. The
 * helpers idle the main looper after each tap, so the work a tap posts has run before the next
 * step.
 */
package com.selrivo.user.modules.userprofile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.SignedInResident;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.preferences.SavePref;
import com.selrivo.user.common.ui.CustomWebviewActivity;
import com.selrivo.user.modules.dashboard.ui.HouseHoldActivity;
import com.selrivo.user.modules.dorrivan.ui.SecurityAlertListActivity;
import com.selrivo.user.modules.flats.ui.AddYourHomeActivity;
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingActivity;
import com.selrivo.user.modules.shared.SplashActivity;
import com.selrivo.user.modules.userprofile.manager.UserProfileManager;
import com.selrivo.user.modules.userprofile.ui.AdvanceSettingsActivity;
import com.selrivo.user.modules.userprofile.ui.DataViewedLogsActivity;
import com.selrivo.user.modules.userprofile.ui.FlatStatusChangeFragment;
import com.selrivo.user.modules.userprofile.ui.ForgotPasswordActivity;
import com.selrivo.user.modules.userprofile.ui.MyProfileEditFragment;
import com.selrivo.user.modules.userprofile.ui.SettingDetailActivity;
import com.selrivo.user.modules.userprofile.ui.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import stubserver.StubServer;

/** The settings hub from the home screen: the user and their homes, and the entries it opens. */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsTest extends SignedInResident {
    @Test
    public void settingsShowTheUserAndTheirHomes() {
        ActivityController<? extends Activity> screen = Reach.settings();
        SettingsActivity settings = (SettingsActivity) screen.get();
        AppStart.waitFor(() -> settings.isInitialised());
        assertTrue(server.received("/info").size() > 0);
        assertTrue(AppStart.texts(settings).contains("Asha Rao"));
        RecyclerView flats = settings.findViewById(R.id.rvFlats);
        // The user has one home, so the list holds a single row.
        assertEquals(1, flats.getAdapter().getItemCount());
        // The home appears as tower, flat and society in one text.
        assertTrue(AppStart.texts(settings).contains("Tower A A-101, Green Park"));
        // Her approved home is the active one, not waiting for approval.
        assertTrue(AppStart.shown(flats, "Active") != null);
        assertNull(AppStart.shown(flats, "Pending Approval"));
    }

    /** A profile refresh whose user info has an overlay keeps its action and its picture apart. */
    @Test
    public void profileRefreshKeepsTheOverlaysActionAndPicture() {
        // The overlay is added to the server's user record before the refresh, so the fetched user
        // info carries it.
        JsonObject overlay = new JsonObject();
        overlay.addProperty("action_intent", "premium");
        overlay.addProperty("pic", "overlay.png");
        overlay.addProperty("message", "New plans");
        server.table("users").get(AppStart.USER_ID).add("overlay", overlay);
        // The refresh is called directly, with no screen open.
        UserProfileManager.instance.fetchProfile();
        SharedPreferences prefs = new SavePref().prefs;
        // Waits on html_body, which takes the overlay's message; action_intent and pic are then
        // checked as separate keys, so neither overwrote the other.
        AppStart.waitFor(() -> "New plans".equals(prefs.getString("html_body", null)));
        assertEquals("premium", prefs.getString("action_intent", null));
        assertEquals("overlay.png", prefs.getString("pic", null));
    }

    @Test
    public void accountInfoOpensEditProfile() {
        SettingsActivity settings = (SettingsActivity) Reach.settings().get();
        AppStart.waitFor(() -> settings.isInitialised());
        AppStart.tap(settings.findViewById(R.id.clAccountInfo));
        AppStart.waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag("MyProfileEditFragment") instanceof MyProfileEditFragment);
        MyProfileEditFragment edit = (MyProfileEditFragment) settings.getSupportFragmentManager().findFragmentByTag("MyProfileEditFragment");
        // The edit form is filled from the signed-in profile, name and email alike.
        assertEquals("Asha Rao", edit.nameView.getText().toString());
        assertEquals("asha@example.com", edit.emailView.getText().toString());
    }

    @Test
    public void settingsEntriesOpenTheirScreens() {
        SettingsActivity settings = (SettingsActivity) Reach.settings().get();
        AppStart.waitFor(() -> settings.isInitialised() && settings.getActiveFlat() != null);
        // Each opened call taps one row and reads the Intent it started, so the rows are checked
        // in turn without leaving settings.
        assertEquals(NotificationSettingActivity.class.getName(), opened(settings, R.id.notificationPreferences).getComponent().getClassName());
        assertEquals(SecurityAlertListActivity.class.getName(), opened(settings, R.id.securityAlertList).getComponent().getClassName());
        assertEquals(HouseHoldActivity.class.getName(), opened(settings, R.id.tvManageHousehold).getComponent().getClassName());
        assertEquals(AddYourHomeActivity.class.getName(), opened(settings, R.id.bAddFlat).getComponent().getClassName());
        Intent orders = opened(settings, R.id.clMyOrder);
        assertEquals(CustomWebviewActivity.class.getName(), orders.getComponent().getClassName());
        // Only the orders Intent is also opened, so the page it loads can be checked.
        CustomWebviewActivity page = (CustomWebviewActivity) AppStart.open(orders).get();
        assertFalse("the page closed", page.isFinishing());
        String loaded = shadowOf(page.binding.webView).getLastLoadedUrl();
        // The URL must be on the test server and carry society, flat and user ids in that order,
        // then an access key made of "key-" and the user id.
        assertTrue(loaded, loaded.startsWith(server.baseUrl()) && loaded.contains("/orders?societyid=" + AppStart.SOCIETY_ID
                + "&flatid=" + AppStart.FLAT_ID + "&userid=" + AppStart.USER_ID + "&access-key=key-" + AppStart.USER_ID));
        // Support and feedback opens a fragment inside settings rather than a new activity.
        AppStart.tap(settings.findViewById(R.id.clSupportFeedback));
        AppStart.waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag("FeedbackFragment") != null);
    }

    @Test
    public void logoutIsConfirmedAndSignsOutOnTheServer() {
        ActivityController<? extends Activity> screen = Reach.settings();
        AppStart.waitFor(() -> ((SettingsActivity) screen.get()).isInitialised());
        AppStart.tap(screen.get().findViewById(R.id.clLogout));
        // Idling lets the confirmation dialog show before confirm reads the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        confirm();
        AppStart.waitFor(() -> !server.received("/logout").isEmpty());
        // The logout request names the signed-in user.
        assertEquals(AppStart.USER_ID, server.received("/logout").get(0).param("userid"));
        // The app controller's profile is cleared before the test looks for the next screen.
        AppStart.waitFor(() -> AppController.getInstance().userProfile == null);
        // The logout ends on the sign-in screen.
        ActivityController<? extends Activity> next = AppStart.next(screen, 5000);
        assertTrue(next != null && next.get() instanceof ForgotPasswordActivity);
    }

    /** The data-privacy row lists who viewed the user's data in this home over the last 30 days. */
    @Test
    public void flatSettingsOpenWhoViewedMyData() {
        // Log times are in seconds: one log is dated a day ago (now − 86,400) and one 40 days ago
        // (now − 3,456,000), which is outside the 30 days.
        long now = System.currentTimeMillis() / 1000;
        dataLog("1", "Phone number viewed", "Guard Ramesh", now - 86_400);
        dataLog("2", "Email viewed", "Guard Suresh", now - 40 * 86_400);
        ActivityController<? extends Activity> detail = flatSettings();
        tap(detail, "privacy");
        ActivityController<? extends Activity> logs = AppStart.next(detail, 5000);
        assertTrue(logs.get() instanceof DataViewedLogsActivity);
        AppStart.waitFor(() -> AppStart.texts(logs.get()).contains("Phone number viewed"));
        // So only the day-old log is listed, as one row.
        assertEquals(1, ((RecyclerView) logs.get().findViewById(R.id.logsListView)).getAdapter().getItemCount());
        // The activity request names the flat whose settings were opened.
        assertEquals(AppStart.FLAT_ID, server.received("/activity/").get(0).json().get("flatid").getAsString());
    }

    @Test
    public void occupancyChangeReachesTheServer() {
        // letOutChosen returns with the confirmation dialog already showing.
        FlatStatusChangeFragment change = letOutChosen();
        confirm();
        AppStart.waitFor(() -> !server.received("/changeoccupancy").isEmpty());
        JsonObject sent = server.received("/changeoccupancy").get(0).json();
        assertEquals(AppStart.FLAT_ID, sent.get("flatid").getAsString());
        // Choosing let out sends occupants as "T".
        assertEquals("T", sent.get("occupants").getAsString());
        // The answer closes the occupancy screen.
        AppStart.waitFor(() -> !change.isAdded());
    }

    @Test
    public void occupancyChangeRefusedByTheServerIsShown() {
        FlatStatusChangeFragment change = letOutChosen();
        // The flat is removed after the screen is open and before confirming, so the request finds
        // no flat.
        server.table("flats").remove(AppStart.FLAT_ID); // meanwhile gone on the server
        confirm();
        AppStart.waitFor(() -> ShadowToast.getLatestToast() != null
                && "Flat not found".equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString()));
        // On refusal the progress layout is hidden again and the occupancy screen stays, unlike
        // the success case.
        assertEquals(View.GONE, change.progressBarLayout.getVisibility());
        assertTrue(change.isAdded());
    }

    /** An active home she shares as one of several tenants (no occupant type yet) is no empty home: no occupancy row. */
    @Test
    public void multitenantActiveFlatIsNotShownAsEmpty() {
        JsonObject home = server.table("flats").get(AppStart.FLAT_ID);
        // A usertype of "M" with no occupanttype describes the shared home.
        home.addProperty("usertype", "M");
        home.remove("occupanttype");
        SettingDetailActivity screen = (SettingDetailActivity) flatSettings().get();
        // No setting of type occupancy is present, and the list draws exactly as many rows as the
        // screen holds settings.
        assertFalse(screen.getFlatSettings().stream().anyMatch(setting -> "occupancy".equals(setting.type)));
        assertEquals(screen.getFlatSettings().size(), screen.binding.listRecycler.getAdapter().getItemCount());
    }

    @Test
    public void deletingTheActiveFlatRemovesItAndStartsAgain() {
        ActivityController<? extends Activity> detail = flatSettings();
        // Deleting the user's only home restarts the app at the splash screen.
        tap(detail, "delete");
        confirm();
        ActivityController<? extends Activity> next = AppStart.next(detail, 10000);
        assertTrue(next.get() instanceof SplashActivity);
        assertNull(server.table("flats").get(AppStart.FLAT_ID));
        // The delete request carries the flat id under dflatid.
        assertEquals(AppStart.FLAT_ID, server.received("/apartment/delete").get(0).json().get("dflatid").getAsString());
    }

    @Test
    public void deletingAnAddressOutsideTheSocietiesSendsItsId() {
        JsonObject house = new JsonObject();
        house.addProperty("id", "n1");
        house.addProperty("house_details", "12 Lake Road");
        JsonArray outside = new JsonArray();
        outside.add(house);
        // The address outside the societies is added to the user record, and it appears at row 1,
        // after the society home at row 0.
        server.table("users").get(AppStart.USER_ID).add("non_mg_flats", outside);
        ActivityController<? extends Activity> detail = flatSettings(1);
        tap(detail, "delete");
        confirm();
        AppStart.waitFor(() -> !server.received("/address").isEmpty());
        StubServer.Request delete = server.received("/address").get(0);
        // It goes out as an HTTP DELETE with the address id and the user id in its body.
        assertEquals("DELETE", delete.method);
        assertEquals("n1", delete.json().get("address_id").getAsString());
        assertEquals(AppStart.USER_ID, delete.json().get("userid").getAsString());
        // outside is the same array held in the server's user record, so its emptying shows that
        // the server removed the address.
        AppStart.waitFor(() -> outside.size() == 0);
    }

    /** Nothing in the app opens advanced settings: it is started by its own Intent. */
    @Test
    public void advancedSettingsSwitchesAreKept() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvanceSettingsActivity.class);
        AdvanceSettingsActivity screen = Robolectric.buildActivity(AdvanceSettingsActivity.class, intent).setup().get();
        // Starting state: notification center off and quick action on.
        assertFalse(screen.notificationSwitch.isChecked());
        assertTrue(screen.qaSwitch.isChecked());
        AppStart.tap(screen.notificationSwitch);
        AppStart.tap(screen.qaSwitch);
        // Each tap changes its setting in the app config at once, as "1" for on and "0" for off.
        assertEquals("1", AppController.getInstance().appConfig.settingNotificationCenter);
        assertEquals("0", AppController.getInstance().appConfig.settingQuickAction);
        // Each switch is saved by its own task on the app's executor, in either order.
        AppStart.waitFor(() -> "0".equals(new SavePref().preferences.getString("setting_quick_action", null))
                && new SavePref().preferences.getString("setting_notification_center", null) != null);
        // Read only after both saves have landed, since either may finish first.
        assertEquals("1", new SavePref().preferences.getString("setting_notification_center", null));
        // A fresh activity reads the saved values, so the changed states persist across screens.
        AdvanceSettingsActivity again = Robolectric.buildActivity(AdvanceSettingsActivity.class, intent).setup().get();
        assertTrue(again.notificationSwitch.isChecked());
        assertFalse(again.qaSwitch.isChecked());
    }

    /** Taps the view and returns the screen it started. */
    private static Intent opened(Activity screen, int id) {
        AppStart.tap(screen.findViewById(id));
        // Idling runs the tap's posted work; the application's shadow then gives the Intent that
        // was started, without the test opening that screen.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Adds a data-view log to the server's data_logs table under the given id; created is in
     * seconds, matching how the test computes it from currentTimeMillis / 1000.
     */
    private void dataLog(String id, String title, String viewer, long createdSeconds) {
        JsonObject log = new JsonObject();
        log.addProperty("userid", AppStart.USER_ID);
        log.addProperty("flatid", AppStart.FLAT_ID);
        log.addProperty("title", title);
        log.addProperty("requester_name", viewer);
        log.addProperty("role_matched", "Security");
        log.addProperty("message", "Visitor entry");
        log.addProperty("created", createdSeconds);
        server.table("data_logs").put(id, log);
    }

    /** Settings, then the settings of the user's home (its row in the list). */
    private static ActivityController<? extends Activity> flatSettings() {
        return flatSettings(0);
    }

    /** Settings, then the settings of the home in this row of the list. */
    private static ActivityController<? extends Activity> flatSettings(int row) {
        ActivityController<? extends Activity> screen = Reach.settings();
        SettingsActivity settings = (SettingsActivity) screen.get();
        AppStart.waitFor(() -> settings.isInitialised());
        RecyclerView flats = settings.findViewById(R.id.rvFlats);
        // Waits until the list has more rows than the index, so a view holder exists for that row.
        AppStart.waitFor(() -> flats.getAdapter() != null && flats.getAdapter().getItemCount() > row);
        AppStart.tap(flats.findViewHolderForAdapterPosition(row).itemView);
        ActivityController<? extends Activity> detail = AppStart.next(screen, 5000);
        assertTrue(detail.get() instanceof SettingDetailActivity);
        return detail;
    }

    /** Taps the flat-settings row of this type. */
    private static void tap(ActivityController<? extends Activity> detail, String type) {
        SettingDetailActivity screen = (SettingDetailActivity) detail.get();
        RecyclerView rows = screen.findViewById(R.id.occupancyRv);
        AppStart.texts(screen);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Adapter position i is matched with the i-th flat setting, so the list's order must
            // follow getFlatSettings.
            if (screen.getFlatSettings().get(i).type.equals(type)) {
                AppStart.tap(rows.findViewHolderForAdapterPosition(i).itemView);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // When no row matches, the failure names the type and how many settings there were.
        fail("no " + type + " row in " + screen.getFlatSettings().size());
    }

    /** The occupancy row, "let out" chosen and update pressed: the confirmation is showing. */
    private static FlatStatusChangeFragment letOutChosen() {
        ActivityController<? extends Activity> detail = flatSettings();
        tap(detail, "occupancy");
        FlatStatusChangeFragment change = (FlatStatusChangeFragment) ((SettingDetailActivity) detail.get())
                .getSupportFragmentManager().findFragmentByTag("FlatStatusChangeFragment");
        // Before any choice the update button is hidden; picking let out is what shows it.
        assertEquals(View.GONE, change.updateButton.getVisibility());
        AppStart.tap(change.requireView().findViewById(R.id.letoutCL));
        shadowOf(Looper.getMainLooper()).idle();
        AppStart.tap(change.updateButton);
        return change;
    }

    private static void confirm() {
        // Presses the positive button of the most recent dialog, so it is called only after the
        // dialog has shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppStart.tap(dialog.findViewById(R.id.layout_positive_button));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
