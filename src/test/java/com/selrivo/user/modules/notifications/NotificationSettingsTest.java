/*
 * Robolectric tests that drive the signed-in resident's notification settings and e-intercom setup
 * screens from end to end against the test server's tables. Each test seeds or reads server.table
 * rows keyed by user and flat. It reaches its screen through settings() and intercomSetup(), taps
 * views, and polls with AppStart.waitFor until the server row or the UI shows the result. setUp
 * hands the app a push token and waits until it lands in the app config, and tearDown gives back
 * the notification service value that setUp kept. The step1, step2, detail and item helpers find
 * fragments and setting rows, so tests can reach their views and compare them with the server's
 * stored JSON.
 */
package com.selrivo.user.modules.notifications;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrivo.user.AppStart;
import com.selrivo.user.SignedInResident;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.MgBaseActivity;
import com.selrivo.user.common.platform.MyFcmListenerService;
import com.selrivo.user.common.platform.NotificationHelper;
import com.selrivo.user.modules.dashboard.ui.HomeActivity;
import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.modules.notifications.ui.eIntercom.EComNumChangeBottomDialog;
import com.selrivo.user.modules.notifications.ui.eIntercom.InterComSetupActivity;
import com.selrivo.user.modules.notifications.ui.eIntercom.IntercomStep1Fragment;
import com.selrivo.user.modules.notifications.ui.eIntercom.IntercomStep2Fragment;
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingActivity;
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingsDetailFragment;
import com.selrivo.user.modules.notifications.ui.viewmodel.IntercomStep2ActiveFlatRunnable;
import com.selrivo.user.modules.userprofile.ui.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The notification settings and the e-intercom setup of the signed-in resident. */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NotificationSettingsTest extends SignedInResident {
    /**
     * Keeps what AppStart.allowFullScreenNotifications returned in setUp, so tearDown can pass it
     * back to AppStart.setNotificationService after each test.
     */
    private Object notificationService;

    @Before
    public void setUp() throws Exception {
        // Stored first of all, so the value tearDown puts back is the one from before this test
        // changed anything.
        notificationService = AppStart.allowFullScreenNotifications();
        // The phone's push token has reached the server, as after any sign-in.
        Robolectric.buildService(MyFcmListenerService.class).create().get().onNewToken("token-1");
        // Polls until the token call has stored a gcmToken in the app config, so each test begins
        // after the token handling has finished.
        AppStart.waitFor(() -> AppController.getInstance().appConfig.gcmToken != null);
    }

    @After
    public void tearDown() throws Exception {
        // Puts back the notification service value kept in setUp, so the next test starts from it.
        AppStart.setNotificationService(notificationService);
    }

    /**
     * Runs at 360 by 640 dp. The loop below checks that each group row was laid out with a
     * non-zero height, not only that its text exists.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void everyGroupAndEachOfItsSettingsShowsOnASmallScreenAndSwitchingOneOffIsSaved() {
        // The resident's settings come in groups, more of them than a small screen holds.
        server.table("app_notification_settings").put(AppStart.USER_ID + "/" + AppStart.FLAT_ID, JsonParser.parseString("{eintercom:0,settings:["
                + "{key:visitor_entry,name:'Visitors at my gate',type:PARENT,value:true,items:[{key:guest,name:'Guest arrivals',type:LEAF,value:true},{key:cab,name:'Cab arrivals',type:LEAF,value:true}]},"
                + "{key:daily_help,name:'Daily help',type:PARENT,value:true,items:[{key:help_entry,name:'Entries and exits',type:LEAF,value:true}]},"
                + "{key:delivery,name:'Deliveries',type:PARENT,value:true,items:[{key:parcel,name:'Parcels at the gate',type:LEAF,value:true}]},"
                + "{key:payments,name:'Payments',type:PARENT,value:true,items:[{key:dues,name:'Dues reminders',type:LEAF,value:true}]},"
                + "{key:notices,name:'Society notices',type:PARENT,value:true,items:[{key:board,name:'Notice board',type:GROUP,value:true,"
                + "items:[{key:notice,name:'New notices',type:LEAF,value:true}]},{key:events,name:'Events',type:LEAF,value:true}]}]}").getAsJsonObject());
        // settings() walks from home through the settings hub to this screen, which lists the
        // groups seeded above.
        FragmentActivity activity = (FragmentActivity) settings().get();
        View screen = activity.getWindow().getDecorView();
        // Waits for the first group's name, so the list has loaded before the loop looks up each
        // row.
        AppStart.waitFor(() -> AppStart.shown(screen, "Visitors at my gate") != null);
        // Each group shows in the list, and its own screen shows each of its settings, one under another.
        for (JsonElement group : server.table("app_notification_settings").get(AppStart.USER_ID + "/" + AppStart.FLAT_ID).getAsJsonArray("settings")) {
            // The loop goes over the groups stored on the server rather than a fixed list, so a
            // group added to the seed above is checked here too.
            View row = AppStart.shown(screen, group.getAsJsonObject().get("name").getAsString());
            assertTrue(group + " is not shown", row != null && row.getHeight() > 0);
            AppStart.tap(screen, group.getAsJsonObject().get("name").getAsString());
            // Waits until the detail fragment exists, has a view and has no layout pending, so the
            // texts read next come from a laid-out screen.
            AppStart.waitFor(() -> detail(activity) != null && detail(activity).getView() != null && !screen.isLayoutRequested());
            // Read as texts() lays the screen out (480x800): rows as high as their list would hide all but the first.
            AppStart.shows(AppStart.texts(activity), names(group.getAsJsonObject().getAsJsonArray("items")).toArray(new String[0]));
            // Back pops the detail fragment. Waiting for detail() to return null keeps the next
            // tap from landing while the old detail is still attached and would still be found.
            activity.onBackPressed();
            AppStart.waitFor(() -> detail(activity) == null);
        }
        AppStart.tap(screen, "Visitors at my gate");
        AppStart.waitFor(() -> detail(activity) != null && detail(activity).getView() != null);
        // The switch on the group's own detail screen. Tapping it should switch the parent setting
        // off on the server.
        SwitchCompat toggle = detail(activity).requireView().findViewById(R.id.notificationSwitch);
        AppStart.tap(toggle);
        // Waits on the server row itself, since item() reads the live JSON on every call.
        AppStart.waitFor(() -> !item("visitor_entry").get("value").getAsBoolean());
        assertFalse(item("visitor_entry").get("value").getAsBoolean());
    }

    @Test
    public void aSettingTheServerRefusesToChangeShowsAsBeforeOnceTheLoaderGoes() {
        // One group with one setting is enough here, because the refusal comes from changing the
        // stored key after the screen has loaded.
        server.table("app_notification_settings").put(AppStart.USER_ID + "/" + AppStart.FLAT_ID, JsonParser.parseString("{eintercom:0,settings:["
                + "{key:visitor_entry,name:'Visitors at my gate',type:PARENT,value:true,items:[{key:guest,name:'Guest arrivals',type:LEAF,value:true}]}]}").getAsJsonObject());
        FragmentActivity activity = (FragmentActivity) settings().get();
        AppStart.tap(activity.getWindow().getDecorView(), "Visitors at my gate");
        AppStart.waitFor(() -> detail(activity) != null && detail(activity).getView() != null);
        // The server has since retired this setting, so it refuses to switch it off.
        item("visitor_entry").addProperty("key", "visitor_entry_retired");
        SwitchCompat toggle = detail(activity).requireView().findViewById(R.id.notificationSwitch);
        // The tap sends the key the screen loaded, which the server row no longer holds.
        AppStart.tap(toggle);
        // A toast marks that the server's answer has been handled, so the checks below run after
        // the app has dealt with the refusal.
        AppStart.waitFor(() -> AppStart.toast() != null);
        // The switch must be back on, matching the unchanged value on the server.
        assertTrue(toggle.isChecked());
        // The loader that covers the screen during the save must be hidden again after the
        // failure.
        assertFalse(((MgBaseActivity) activity).baseBinding.errorScreen.getRoot().isShown());
    }

    /** The names of these settings and of the settings of each group among them. */
    private static List<String> names(JsonArray settings) {
        // Depth first: each setting's name comes before the names of its nested items. For the
        // notices group of the first test this gives Notice board, New notices, Events.
        List<String> names = new ArrayList<>();
        for (JsonElement setting : settings) {
            names.add(setting.getAsJsonObject().get("name").getAsString());
            // Recurses only where an items array is present, so an entry without one adds just its
            // own name.
            if (setting.getAsJsonObject().has("items")) names.addAll(names(setting.getAsJsonObject().getAsJsonArray("items")));
        }
        return names;
    }

    @Test
    public void theToneLabelBringsBackTheAppsOwnToneForVisitorCalls() {
        // The resident once picked another sound for visitor calls (as the app's tone picker sets it).
        NotificationHelper helper = new NotificationHelper(RuntimeEnvironment.getApplication());
        // Starts from a reset approval channel and then creates it with a media-store tone, so the
        // screen opens with a non-default visitor-call sound.
        helper.resetApprovalChannel();
        helper.createApprovalChannel(Uri.parse("content://media/internal/audio/media/7"));
        Activity screen = settings().get();
        View reset = screen.findViewById(R.id.tv_reset_to_default);
        // Waits for the reset label to appear, which the screen shows for the custom sound set
        // above.
        AppStart.waitFor(() -> reset.getVisibility() == View.VISIBLE);
        // Tapping the ringtone row while the label is shown should bring back the app's own tone.
        AppStart.tap(screen.findViewById(R.id.change_ringtone));
        // Gives the tap a fixed 200 ms to take effect, as there is no single condition to wait on.
        AppStart.settle(200);
        // The channel's sound URI must now contain the app's own tone name. The URI is also the
        // failure message, so a mismatch shows what was set.
        assertTrue(String.valueOf(helper.getApprovalChannelSound()), String.valueOf(helper.getApprovalChannelSound()).contains("selrivo_notification_tone"));
        // With the app's tone back, the reset label is gone again.
        assertEquals(View.GONE, reset.getVisibility());
    }

    @Test
    public void eIntercomSetupSendsATestPushSavesTheNumberAndPlacesATestCall() {
        // intercomSetup() returns once the second step's fragment has a view, so both step
        // fragments can be found by tag.
        InterComSetupActivity setup = intercomSetup();
        // Step 1: with mobile notifications on, the readiness check ends with a test push from the server.
        AppStart.tap(step1(setup).requireView().findViewById(R.id.switchCompat));
        AppStart.tap(step1(setup).testNotifClick);
        // Done once the server has recorded a test push.
        AppStart.waitFor(() -> !server.table("test_notifications").isEmpty());
        IntercomStep2Fragment step2 = step2(setup);
        // The number is typed straight into the field and then confirmed with the done button,
        // which sends it to the server.
        step2.primaryText.setText("9876500001");
        AppStart.tap(step2.donePrimNum);
        AppStart.waitFor(() -> server.table("intercom_numbers").containsKey(AppStart.FLAT_ID));
        // The server stores the number under the flat id as primarycontactno.
        assertEquals("9876500001", server.table("intercom_numbers").get(AppStart.FLAT_ID).get("primarycontactno").getAsString());
        // The test call is placed after the save, while the number is stored for the flat.
        AppStart.tap(step2.testCallClick);
        AppStart.waitFor(() -> !server.table("test_calls").isEmpty());
    }

    @Test
    public void theSetupsNotificationSwitchShowsOnOnceTurnedOnAndTurnsThemOffAgain() {
        IntercomStep1Fragment step1 = step1(intercomSetup());
        SwitchCompat notify = step1.requireView().findViewById(R.id.switchCompat);
        AppStart.tap(notify);
        // The test-notification button turns visible after the switch is on, which marks that the
        // tap has been handled.
        AppStart.waitFor(() -> step1.testNotifClick.getVisibility() == View.VISIBLE);
        assertTrue(notify.isChecked());
        // The second tap turns notifications off. The wait reads the notification_settings table,
        // whose eintercom field must become "0".
        AppStart.tap(notify);
        AppStart.waitFor(() -> "0".equals(server.table("notification_settings").get(AppStart.USER_ID + "/" + AppStart.FLAT_ID).get("eintercom").getAsString()));
    }

    @Test
    public void tappingTheToneRowOfTheSetupPlaysTheChosenTone() {
        IntercomStep1Fragment step1 = step1(intercomSetup());
        // The tone the approval channel plays now, which the row should give to the media player.
        Uri tone = new NotificationHelper(RuntimeEnvironment.getApplication()).getApprovalChannelSound();
        // ShadowMediaPlayer needs media info registered for a data source before a player can
        // prepare it. Here that is a 60 second tone with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), tone), new ShadowMediaPlayer.MediaInfo(60000, 0));
        AppStart.tap(step1.requireView().findViewById(R.id.switchCompat));
        // Waits for the play row to show after the switch is on.
        AppStart.waitFor(() -> step1.playRingtone.isShown());
        AppStart.tap(step1.playRingtone);
        // The player is read straight from the fragment's field, and it must exist and be playing.
        MediaPlayer player = step1.ringtonePlayer.mediaPlayer;
        assertTrue(player != null && player.isPlaying());
    }

    @Test
    public void onceItHasANumberTheEIntercomSwitchSavesWhenTurnedOnAndAsksBeforeTurningOff() {
        // Kept as a controller, so the settings screen can be reached again after the setup is
        // closed.
        ActivityController<? extends Activity> settings = settings();
        // The resident gives her e-intercom number in the setup, then comes back to the settings.
        ActivityController<? extends Activity> setup = intercomSetup(settings);
        // The setup's second step, where the number is entered.
        IntercomStep2Fragment step2 = step2((InterComSetupActivity) setup.get());
        step2.primaryText.setText("9876500001");
        AppStart.tap(step2.donePrimNum);
        AppStart.waitFor(() -> server.table("intercom_numbers").containsKey(AppStart.FLAT_ID));
        // She leaves the setup once it has taken the server's answer (the number the switch reads).
        AppStart.waitFor(() -> AppController.getInstance().appConfig.contactNumber != null);
        // Pausing, stopping and destroying the setup leaves the settings screen that the
        // controller from settings() still holds.
        setup.pause().stop().destroy();
        View eIntercom = settings.get().findViewById(R.id.e_intercom_switch);
        // With a number on file, turning the switch on saves eintercom as 1 with no dialog.
        AppStart.tap(eIntercom);
        AppStart.waitFor(() -> eIntercomSetting() == 1);
        // The loader that covers the screen while the setting is saved is gone before she taps again.
        View loader = ((MgBaseActivity) settings.get()).baseBinding.errorScreen.getRoot();
        AppStart.waitFor(() -> !loader.isShown());
        // Turning it off asks first: a dialog opens, and the server value stays 1 until the dialog
        // is confirmed.
        AppStart.tap(eIntercom);
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, eIntercomSetting());
        // The dialog's positive button confirms, and 0 is saved.
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.positive_button));
        AppStart.waitFor(() -> eIntercomSetting() == 0);
    }

    /**
     * Reads eintercom from the app_notification_settings row for this resident and flat, the value
     * the settings switch saves.
     */
    private int eIntercomSetting() {
        return server.table("app_notification_settings").get(AppStart.USER_ID + "/" + AppStart.FLAT_ID).get("eintercom").getAsInt();
    }

    @Test
    public void theNumberSheetSwapsThePrimaryAndSecondaryNumbers() {
        // The home's two e-intercom numbers, as the server's user info gives them.
        server.table("flats").get(AppStart.FLAT_ID).addProperty("primarycontactno", "9876500001");
        server.table("flats").get(AppStart.FLAT_ID).addProperty("secondarycontactno", "9876500002");
        // Both numbers are seeded before the setup opens, so its screen starts with them.
        InterComSetupActivity setup = intercomSetup();
        AppStart.tap(setup.findViewById(R.id.editPrim));
        // The bottom sheet is found by tag, so waiting for the tag shows that it was added.
        AppStart.waitFor(() -> setup.getSupportFragmentManager().findFragmentByTag("EComNumChangeBottomDialog") != null);
        EComNumChangeBottomDialog sheet = (EComNumChangeBottomDialog) setup.getSupportFragmentManager().findFragmentByTag("EComNumChangeBottomDialog");
        AppStart.waitFor(() -> sheet.getView() != null);
        // With a secondary number present, the sheet offers a swap.
        assertEquals("Swap with Secondary Number", sheet.swapText.getText().toString());
        AppStart.tap(sheet.swapCL);
        // The swap saves both numbers at once: the old secondary becomes primary and the old
        // primary becomes secondary.
        AppStart.waitFor(() -> server.table("intercom_numbers").containsKey(AppStart.FLAT_ID));
        JsonObject numbers = server.table("intercom_numbers").get(AppStart.FLAT_ID);
        assertEquals("9876500002", numbers.get("primarycontactno").getAsString());
        assertEquals("9876500001", numbers.get("secondarycontactno").getAsString());
    }

    @Test
    public void aNumberWithLettersIsNotSaved() {
        IntercomStep2Fragment step2 = step2(intercomSetup());
        step2.primaryText.setText("98765abc01");
        AppStart.tap(step2.donePrimNum);
        // A refused save gives nothing to wait for, so a fixed 500 ms lets any request go out
        // before the test checks that none was stored.
        AppStart.settle(500);
        // The error text under the field shows, and no row exists for the flat.
        assertEquals(View.VISIBLE, step2.primTextError.getVisibility());
        assertFalse(server.table("intercom_numbers").containsKey(AppStart.FLAT_ID));
    }

    @Test
    public void theSetupsSecondStepIsGivenTheActiveFlat() {
        IntercomStep2Fragment step2 = step2(intercomSetup());
        // Runs the runnable on the view model's own business executor, then waits for flatLiveData
        // to get a value.
        step2.intercomViewModel.businessExecutor.execute(new IntercomStep2ActiveFlatRunnable(step2.intercomViewModel));
        AppStart.waitFor(() -> step2.intercomViewModel.flatLiveData.getValue() != null);
        // The posted flat must be the signed-in resident's active flat.
        assertEquals(AppStart.FLAT_ID, step2.intercomViewModel.flatLiveData.getValue().getFlatId());
    }

    /** The signed-in home's settings, then their "notification preferences". */
    private static ActivityController<? extends Activity> settings() {
        // follow() is given the screen that should open next and returns a controller for it.
        ActivityController<HomeActivity> home = AppStart.home();
        AppStart.tap(home.get().findViewById(R.id.settings_icon));
        ActivityController<? extends Activity> hub = AppStart.follow(home, SettingsActivity.class);
        // The hub must be initialised and know the active flat before its notification preferences
        // row is tapped.
        AppStart.waitFor(() -> ((SettingsActivity) hub.get()).isInitialised() && ((SettingsActivity) hub.get()).getActiveFlat() != null);
        AppStart.tap(hub.get().findViewById(R.id.notificationPreferences));
        return AppStart.follow(hub, NotificationSettingActivity.class);
    }

    /** The e-intercom setup that the notification settings' call to action opens, at its second step. */
    private static InterComSetupActivity intercomSetup() {
        // Opens the settings first, then the setup from them.
        return (InterComSetupActivity) intercomSetup(settings()).get();
    }

    /**
     * Opens the setup from a settings screen that is already open, and returns its controller once
     * the second step's fragment has a view.
     */
    private static ActivityController<? extends Activity> intercomSetup(ActivityController<? extends Activity> settings) {
        // The setup reads the flat's e-intercom flag, which the settings screen stores once its settings have loaded.
        AppStart.waitFor(() -> "0".equals(FlatManager.instance.activeFlat.getNotify()));
        // Taps the text "Notification settings" on the settings screen.
        AppStart.tap(settings.get().getWindow().getDecorView(), "Notification settings");
        ActivityController<? extends Activity> setup = AppStart.follow(settings, InterComSetupActivity.class);
        // The lookup is repeated inside the lambda, because the fragment may be added after the
        // first check.
        AppStart.waitFor(() -> step2((InterComSetupActivity) setup.get()) != null && step2((InterComSetupActivity) setup.get()).getView() != null);
        return setup;
    }

    /**
     * Finds the step fragment by the tag the setup adds it under. The result is null until it is
     * added.
     */
    private static IntercomStep1Fragment step1(InterComSetupActivity setup) {
        return (IntercomStep1Fragment) setup.getSupportFragmentManager().findFragmentByTag("IntercomStep1Fragment");
    }

    private static IntercomStep2Fragment step2(InterComSetupActivity setup) {
        return (IntercomStep2Fragment) setup.getSupportFragmentManager().findFragmentByTag("IntercomStep2Fragment");
    }

    /**
     * Returns the first detail fragment among the activity's fragments, or null when none is
     * attached. Tests use the null to tell that the detail screen was popped.
     */
    private static NotificationSettingsDetailFragment detail(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NotificationSettingsDetailFragment) return (NotificationSettingsDetailFragment) f;
        }
        return null;
    }

    /**
     * Finds a top-level setting by key in the live server row. Nested items are not searched, and
     * a key that is not found fails the test with an AssertionError.
     */
    private JsonObject item(String key) {
        JsonObject settings = server.table("app_notification_settings").get(AppStart.USER_ID + "/" + AppStart.FLAT_ID);
        for (JsonElement e : settings.getAsJsonArray("settings")) {
            if (key.equals(e.getAsJsonObject().get("key").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no setting " + key);
    }
}
