package com.selrivo.user.modules.notifications;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.SignedInResident;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.platform.MyFcmListenerService;
import com.selrivo.user.common.platform.NotificationHelper;
import com.selrivo.user.modules.dashboard.ui.HomeActivity;
import com.selrivo.user.modules.notifications.ui.eIntercom.EComNumChangeBottomDialog;
import com.selrivo.user.modules.notifications.ui.eIntercom.InterComSetupActivity;
import com.selrivo.user.modules.notifications.ui.eIntercom.IntercomStep1Fragment;
import com.selrivo.user.modules.notifications.ui.eIntercom.IntercomStep2Fragment;
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingActivity;
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingsDetailFragment;
import com.selrivo.user.modules.userprofile.ui.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The notification settings and the e-intercom setup of the signed-in resident. */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NotificationSettingsTest extends SignedInResident {
    private Object notificationService;

    @Before
    public void setUp() throws Exception {
        notificationService = AppStart.allowFullScreenNotifications();
        // The phone's push token has reached the server, as after any sign-in.
        Robolectric.buildService(MyFcmListenerService.class).create().get().onNewToken("token-1");
        AppStart.waitFor(() -> AppController.getInstance().appConfig.gcmToken != null);
    }

    @After
    public void tearDown() throws Exception {
        AppStart.setNotificationService(notificationService);
    }

    @Test
    public void switchingOffACategoryFromItsDetailsIsSaved() {
        FragmentActivity activity = (FragmentActivity) settings().get();
        AppStart.tap(activity.getWindow().getDecorView(), "Visitor entry");
        AppStart.waitFor(() -> detail(activity) != null && detail(activity).getView() != null);
        SwitchCompat toggle = detail(activity).requireView().findViewById(R.id.notificationSwitch);
        toggle.performClick();
        AppStart.waitFor(() -> !item("visitor_entry").get("value").getAsBoolean());
        assertFalse(item("visitor_entry").get("value").getAsBoolean());
    }

    @Test
    public void theToneLabelBringsBackTheAppsOwnToneForVisitorCalls() {
        // The resident once picked another sound for visitor calls (as the app's tone picker sets it).
        NotificationHelper helper = new NotificationHelper(RuntimeEnvironment.getApplication());
        helper.resetApprovalChannel();
        helper.createApprovalChannel(Uri.parse("content://media/internal/audio/media/7"));
        Activity screen = settings().get();
        View reset = screen.findViewById(R.id.tv_reset_to_default);
        AppStart.waitFor(() -> reset.getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.change_ringtone).performClick();
        AppStart.settle(200);
        assertTrue(String.valueOf(helper.getApprovalChannelSound()), String.valueOf(helper.getApprovalChannelSound()).contains("selrivo_notification_tone"));
        assertEquals(View.GONE, reset.getVisibility());
    }

    @Test
    public void eIntercomSetupSendsATestPushSavesTheNumberAndPlacesATestCall() {
        InterComSetupActivity setup = intercomSetup();
        // Step 1: the readiness check ends with a test push from the server.
        step1(setup).testNotifClick.performClick();
        AppStart.waitFor(() -> !server.table("test_notifications").isEmpty());
        IntercomStep2Fragment step2 = step2(setup);
        step2.primaryText.setText("9876500001");
        step2.donePrimNum.performClick();
        AppStart.waitFor(() -> server.table("intercom_numbers").containsKey(AppStart.FLAT_ID));
        assertEquals("9876500001", server.table("intercom_numbers").get(AppStart.FLAT_ID).get("primarycontactno").getAsString());
        step2.testCallClick.performClick();
        AppStart.waitFor(() -> !server.table("test_calls").isEmpty());
    }

    @Test
    public void theNumberSheetSwapsThePrimaryAndSecondaryNumbers() {
        // The home's two e-intercom numbers, as the server's user info gives them.
        server.table("flats").get(AppStart.FLAT_ID).addProperty("primarycontactno", "9876500001");
        server.table("flats").get(AppStart.FLAT_ID).addProperty("secondarycontactno", "9876500002");
        InterComSetupActivity setup = intercomSetup();
        setup.findViewById(R.id.editPrim).performClick();
        AppStart.waitFor(() -> setup.getSupportFragmentManager().findFragmentByTag("EComNumChangeBottomDialog") != null);
        EComNumChangeBottomDialog sheet = (EComNumChangeBottomDialog) setup.getSupportFragmentManager().findFragmentByTag("EComNumChangeBottomDialog");
        AppStart.waitFor(() -> sheet.getView() != null);
        assertEquals("Swap with Secondary Number", sheet.swapText.getText().toString());
        sheet.swapCL.performClick();
        AppStart.waitFor(() -> server.table("intercom_numbers").containsKey(AppStart.FLAT_ID));
        JsonObject numbers = server.table("intercom_numbers").get(AppStart.FLAT_ID);
        assertEquals("9876500002", numbers.get("primarycontactno").getAsString());
        assertEquals("9876500001", numbers.get("secondarycontactno").getAsString());
    }

    @Test
    public void aNumberWithLettersIsNotSaved() {
        IntercomStep2Fragment step2 = step2(intercomSetup());
        step2.primaryText.setText("98765abc01");
        step2.donePrimNum.performClick();
        AppStart.settle(500);
        assertEquals(View.VISIBLE, step2.primTextError.getVisibility());
        assertFalse(server.table("intercom_numbers").containsKey(AppStart.FLAT_ID));
    }

    /** The signed-in home's settings, then their "notification preferences". */
    private static ActivityController<? extends Activity> settings() {
        ActivityController<HomeActivity> home = AppStart.home();
        home.get().findViewById(R.id.settings_icon).performClick();
        ActivityController<? extends Activity> hub = AppStart.follow(home, SettingsActivity.class);
        AppStart.waitFor(() -> ((SettingsActivity) hub.get()).isInitialised() && ((SettingsActivity) hub.get()).getActiveFlat() != null);
        hub.get().findViewById(R.id.notificationPreferences).performClick();
        return AppStart.follow(hub, NotificationSettingActivity.class);
    }

    /** The e-intercom setup that the notification settings' call to action opens, at its second step. */
    private static InterComSetupActivity intercomSetup() {
        ActivityController<? extends Activity> settings = settings();
        AppStart.tap(settings.get().getWindow().getDecorView(), "Notification settings");
        InterComSetupActivity setup = (InterComSetupActivity) AppStart.follow(settings, InterComSetupActivity.class).get();
        AppStart.waitFor(() -> step2(setup) != null && step2(setup).getView() != null);
        return setup;
    }

    private static IntercomStep1Fragment step1(InterComSetupActivity setup) {
        return (IntercomStep1Fragment) setup.getSupportFragmentManager().findFragmentByTag("IntercomStep1Fragment");
    }

    private static IntercomStep2Fragment step2(InterComSetupActivity setup) {
        return (IntercomStep2Fragment) setup.getSupportFragmentManager().findFragmentByTag("IntercomStep2Fragment");
    }

    private static NotificationSettingsDetailFragment detail(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NotificationSettingsDetailFragment) return (NotificationSettingsDetailFragment) f;
        }
        return null;
    }

    private JsonObject item(String key) {
        JsonObject settings = server.table("app_notification_settings").get(AppStart.USER_ID + "/" + AppStart.FLAT_ID);
        for (JsonElement e : settings.getAsJsonArray("settings")) {
            if (key.equals(e.getAsJsonObject().get("key").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no setting " + key);
    }
}
