/*
 * Robolectric tests of the notification check screen, run against the test server's tables, where
 * pushes and notification issues are recorded. setUp saves the notification service that AppStart
 * swaps in and seeds the flat's notification settings with every switch on. tearDown restores that
 * service and unpauses the Choreographer. Each test follows the same order: set the phone up
 * (token, battery setting), open the screen, then let `until` run the clock until a result text or
 * sheet appears. Pushes reach the app only when `deliverPushes` replays the server's queue through
 * the push listener service; the tests then check the posted notification's title.
 */
package com.selrivo.user.modules.testnotification;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.SignedInResident;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.navigation.util.FeatureNavigation;
import com.selrivo.user.common.platform.MyFcmListenerService;
import com.selrivo.user.modules.dashboard.ui.HomeActivity;
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingActivity;
import com.selrivo.user.modules.testnotification.ui.TestNotificationActivity;
import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationTriggerFragment;
import com.selrivo.user.modules.testnotification.ui.fragments.TurnOffBatteryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notification check: the phone's set-up, a test push sent and received, and its result sheets. */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TestNotificationJobsTest extends SignedInResident {
    /**
     * Holds what `allowFullScreenNotifications` returned, so `tearDown` can hand it back through
     * `setNotificationService` after every test, whichever way the test ended.
     */
    private Object notificationService;

    @Before
    public void setUp() throws Exception {
        // This runs before the settings are seeded, so the saved service is the one in place
        // before this test changed anything.
        notificationService = AppStart.allowFullScreenNotifications();
        // The flat's notification settings on the server: all on, e-intercom too.
        JsonObject settings = new JsonObject();
        settings.addProperty("userid", AppStart.USER_ID);
        settings.addProperty("flatid", AppStart.FLAT_ID);
        settings.addProperty("notify_admin", 1);
        settings.addProperty("notify_guard", 1);
        settings.addProperty("notify_domestic_help", 1);
        // Unlike the three int switches, e-intercom is stored as the string "1"; the e-intercom
        // test overwrites it with "0" in the same form.
        settings.addProperty("eintercom", "1");
        server.table("notification_settings").put(AppStart.USER_ID + "/" + AppStart.FLAT_ID, settings);
    }

    @After
    public void tearDown() throws Exception {
        AppStart.setNotificationService(notificationService);
        // `troubleshooting()` pauses the frame clock. Unpausing it here stops a paused
        // Choreographer from carrying into the next test, even when a test failed midway.
        ShadowChoreographer.setPaused(false);
    }

    /** The phone's push token has reached the app (Firebase's onNewToken), as on any phone with Play services. */
    private static void pushToken() {
        // Calls `onNewToken` directly on a freshly created service with "token-1". This is the
        // value the first test expects to find as "gcmid" in the request the screen sends.
        Robolectric.buildService(MyFcmListenerService.class).create().get().onNewToken("token-1");
        // The screens and `deliverPushes` read the token from the app config, so the helper
        // returns only once it has landed there.
        AppStart.waitFor(() -> AppController.getInstance().appConfig.gcmToken != null);
    }

    /**
     * The troubleshooting screen as the test-notification trigger opens it (source 1); its checks'
     * progress animations take their time, as on a phone, while the server answers.
     */
    private static FragmentActivity troubleshooting() {
        // While the Choreographer is paused, frame callbacks run only as the looper clock is
        // advanced. `until` does that in 200 ms steps, so the checks' animations play out in turn
        // rather than all at once.
        ShadowChoreographer.setPaused(true);
        // `false` marks this as troubleshooting rather than the first check; 1 is the source the
        // trigger uses.
        return open(false, 1);
    }

    /** The screen as the app opens it: the first check after adding a home (source 2), or troubleshooting. */
    private static FragmentActivity open(boolean initialCheck, int source) {
        // The trailing argument is an empty string as passed. AppStart.open's result is unwrapped
        // with get() and cast, so the screen must be a FragmentActivity for the sheet lookups.
        return (FragmentActivity) AppStart.open(TestNotificationActivity.newIntent(RuntimeEnvironment.getApplication(), initialCheck, source, "")).get();
    }

    /** Delivers the pushes the server queued for this phone, as the push service does. */
    private void deliverPushes() {
        // Every push in the table is delivered, each through a newly built service instance.
        for (JsonObject push : server.table("pushes").values()) {
            // Each push must be addressed to the token the app currently holds; a push for another
            // token fails the test instead of being delivered.
            assertEquals(AppController.getInstance().appConfig.gcmToken, push.get("gcmid").getAsString());
            Intent message = new Intent(RuntimeEnvironment.getApplication(), MyFcmListenerService.class);
            // Each data field becomes a string extra, read with getAsString. A nested object or
            // array in "data" would make this line throw.
            for (Map.Entry<String, JsonElement> e : push.getAsJsonObject("data").entrySet()) message.putExtra(e.getKey(), e.getValue().getAsString());
            // startCommand(0, 1) passes no flags and start id 1, running the listener on the built
            // message intent.
            Robolectric.buildService(MyFcmListenerService.class, message).create().startCommand(0, 1);
        }
        // Clearing the queue afterwards keeps a second call from delivering the same pushes again.
        server.table("pushes").clear();
    }

    private static List<Notification> notifications() {
        // These are the notifications recorded by the shadow NotificationManager; the tests read
        // the title of entry 0.
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The phone's battery optimisation setting for the app (Android's list of apps not optimised). */
    private static void ignoreBatteryOptimisation(boolean ignored) {
        Context app = RuntimeEnvironment.getApplication();
        // Sets the shadow PowerManager's answer for this app's package. true lets the battery
        // check pass; false stops the checks at it.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), ignored);
    }

    /**
     * Lets the phone's clock run (the checks' progress animations, one after another) until the
     * condition holds, while the server answers; fails after thirty seconds.
     */
    private static void until(Activity screen, BooleanSupplier condition) {
        // The deadline uses wall-clock time, because idling the looper moves only the simulated
        // clock; thirty real seconds bound the loop.
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            // On timeout the message lists the screen's texts, showing where the checks stopped.
            assertTrue("timed out on " + AppStart.texts(screen), System.currentTimeMillis() < deadline);
            // Each round advances the main looper by 200 ms, running the tasks and paused frames
            // that fall due. The condition is then checked again.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            AppStart.settle(20);
        }
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The dialog or sheet shown under that tag, once its view is up. */
    private static View sheet(FragmentActivity activity, String tag) {
        // A tagged fragment counts only once it is added, has its view created, and that view is
        // on screen; each of the three can lag behind the others.
        until(activity, () -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null && f.getView().isShown();
        });
        // Looked up again after the wait, so the returned view belongs to the fragment that
        // satisfied the condition.
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    @Test
    public void afterAddingAHomeTheTestPushIsSentAndArrives() {
        // The token comes first: the test request sent from this screen must carry "token-1".
        pushToken();
        // The screen FlatResultSuccessObserver opens once a home is added: the first check, source 2.
        FragmentActivity screen = open(true, 2);
        // The first-check screen opens on its offer, with a skip option, before anything is sent.
        AppStart.shows(AppStart.texts(screen), "Receive a test notification", "Skip for now");
        AppStart.tap(root(screen), "Test notification");
        // "Get started" appears once the test has been triggered; only then is the server asked
        // whether the test request arrived with this phone's token.
        until(screen, () -> AppStart.shown(root(screen), "Get started") != null);
        assertTrue(AppStart.received(server, "/eintercom/test/notification", "\"gcmid\":\"token-1\""));

        // No notification exists until the queued push is replayed here. The wait on the next line
        // covers the listener posting it.
        deliverPushes();
        until(screen, () -> !notifications().isEmpty());
        assertEquals("Test notification", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));

        AppStart.tap(root(screen), "Get started");
        // "Get started" leaves for the home screen and finishes the check screen.
        assertEquals(HomeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void troubleshootingChecksThePhoneAndTheDoneSheetWaitsForThePush() {
        // With a token and battery optimisation ignored, every check passes. The checks can then
        // run through to sending the test.
        pushToken();
        ignoreBatteryOptimisation(true);
        FragmentActivity screen = troubleshooting();
        // The screen reaches this text while the push is still queued, before anything is
        // delivered.
        until(screen, () -> AppStart.shown(root(screen), "The test notification arrived") != null);
        // All five check titles stay listed on the screen after the run.
        AppStart.shows(AppStart.texts(screen), "Network connectivity", "Notification settings", "Battery Optimisation",
                "e-Intercom settings", "Sound settings");
        // The finish sheet waits for the user's answer while the push is outstanding.
        View done = sheet(screen, "TestNotificationFinishBottomSheet");
        assertTrue(AppStart.shown(done, "Did you receive the test notification?") != null);

        // The push arrives: its notification is up and the waiting sheet closes.
        deliverPushes();
        // Delivering the push removes the finish sheet from the fragment manager; a null lookup is
        // the signal.
        until(screen, () -> screen.getSupportFragmentManager().findFragmentByTag("TestNotificationFinishBottomSheet") == null);
        // The sheet closing is the wait here, so the notification is read straight away.
        assertEquals("Test notification", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void aPhoneWithoutPushTokenFailsTheTestAndRaisesATicket() {
        // Play services never gave this phone a push token.
        AppController.getInstance().appConfig.gcmToken = null;
        // Battery optimisation is ignored, so the failure comes from the missing token and not
        // from the battery check.
        ignoreBatteryOptimisation(true);
        FragmentActivity screen = troubleshooting();
        until(screen, () -> AppStart.shown(root(screen), "The test notification did not arrive") != null);
        // Without a token, no push was queued for the phone.
        assertTrue(server.table("pushes").isEmpty());
        // The ticket link lives on the failure sheet, found by its tag once it is shown.
        AppStart.tap(sheet(screen, "TestNotificationFailedBottomSheet"), "Still not working? Raise a ticket");
        until(screen, screen::isFinishing);
        // The screen finishes and thanks the user with a toast once the ticket is raised.
        assertEquals("Thank you", AppStart.toast());
        // The first recorded issue is taken; user and flat ids are compared as strings.
        JsonObject ticket = server.table("notification_issues").values().iterator().next();
        assertEquals(AppStart.USER_ID, ticket.get("userid").getAsString());
        assertEquals(AppStart.FLAT_ID, ticket.get("flatid").getAsString());
    }

    @Test
    public void anOptimisedBatteryStopsTheChecksAndItsSheetLeadsToTheSetting() {
        // This test sets no token; the checks stop at battery before a test push could be sent.
        ignoreBatteryOptimisation(false);
        FragmentActivity screen = troubleshooting();
        until(screen, () -> AppStart.shown(root(screen), "Please turn off battery optimisation for the app") != null);
        // "Disable now" on the screen opens the step-by-step sheet, which has its own "Disable
        // now" button.
        AppStart.tap(root(screen), "Disable now");
        View battery = sheet(screen, "TurnOffBatteryOptimisationBottomSheet");
        assertTrue(AppStart.shown(battery, "Step 1/3") != null && AppStart.shown(battery, "Select all apps") != null);
        AppStart.tap(battery, "Disable now");
        // The sheet's button opens the system list of battery optimisation settings.
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        // The test is not sent while a check fails.
        assertTrue(server.received("/eintercom/test/notification").isEmpty());
    }

    @Test
    public void withoutNotificationsOrEIntercomTheCheckAsksToTurnThemOn() {
        // e-intercom off for the flat: the troubleshooting stops at it with a fix.
        server.table("notification_settings").get(AppStart.USER_ID + "/" + AppStart.FLAT_ID).addProperty("eintercom", "0");
        // Battery is ignored, so the checks get past it and stop at e-intercom.
        ignoreBatteryOptimisation(true);
        FragmentActivity troubleshooting = troubleshooting();
        until(troubleshooting, () -> AppStart.shown(root(troubleshooting), "Please enable e-Intercom") != null);
        AppStart.tap(root(troubleshooting), "Go to app settings");
        // The fix leads to the app's own notification settings screen, not the system's.
        assertEquals(NotificationSettingActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Notifications turned off on the phone: the first check, as a "testnotification" link opens
        // it, asks for the permission instead.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // Builds the navigation model from the "testnotification" key and "deeplink" as given,
        // with the open screen as context. Navigating from it starts the check screen's intent.
        FeatureNavigation.performFeatureNavigation(FeatureNavigation.getFeatureNavigationModel("testnotification", "deeplink", null, troubleshooting));
        // The started intent is opened as a real activity, so its own checks run.
        FragmentActivity first = (FragmentActivity) AppStart.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).get();
        until(first, () -> AppStart.shown(root(first), "Give permission") != null);
        // The send button is still shown beside the permission request.
        assertTrue(AppStart.shown(root(first), "Send test notification") != null);
    }

    @Test
    public void theTriggerStepOpensTheAppsNotificationSettingsAndABatteryStepShowsItsPlace() {
        // Opens as a first check with source 1; the test then replaces the content with single
        // steps.
        FragmentActivity screen = open(true, 1);
        TestNotificationTriggerFragment trigger = new TestNotificationTriggerFragment();
        // commitNow attaches the fragment and builds its view at once, so the tap below has a view
        // to hit.
        screen.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, trigger).commitNow();
        AppStart.tap(trigger.getView());
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        // The settings intent names this app's package, so the system opens its notification page.
        assertEquals(screen.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        TurnOffBatteryFragment step = new TurnOffBatteryFragment();
        Bundle args = new Bundle();
        // A section number of 2 yields the label "Step 3/3" asserted below, so the sections count
        // from zero.
        args.putInt("section_number", 2);
        step.setArguments(args);
        screen.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, step).commitNow();
        AppStart.shows(AppStart.texts(screen), "Step 3/3", "Select Don't Optimize");
    }
}
