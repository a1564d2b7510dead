/*
 * Robolectric tests that hand pushes to the app's Firebase messaging service and follow them
 * through notifications, response screens, foreground services, WorkManager jobs and the test
 * server's tables. push() builds the service with an Intent whose extras are the push data and
 * starts it. notifications() reads what the shadow NotificationManager holds, and
 * waitForNotification() polls that list for a title. Visitor tests first create a validation row
 * with waiting() and then push the approval. They open the notification's tap intent or action and
 * wait for the row to gain status A or D. Token tests cover the daily job, a changed token and the
 * retry job that is queued when the server refuses.
 */
package com.selrivo.user.modules.notifications;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.SignedInResident;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.platform.MyFcmListenerService;
import com.selrivo.user.common.platform.NotificationForegroundService;
import com.selrivo.user.common.platform.VehicleNotificationForegroundService;
import com.selrivo.user.common.platform.evernote.FCMTokenHitJob;
import com.selrivo.user.common.preferences.ReadPref;
import com.selrivo.user.modules.flats.entity.SocietyPlan;
import com.selrivo.user.modules.notifications.ui.NotificationCampaignActivity;
import com.selrivo.user.modules.notifications.ui.NotificationEcomResponseActivity;
import com.selrivo.user.modules.notifications.ui.NotificationResponseActivity;
import com.selrivo.user.modules.shared.SplashActivity;
import com.selrivo.user.modules.userprofile.ui.SubscriptionPurchaseActivity;
import com.selrivo.user.modules.visitors.ui.SeekingInviteList;
import com.selrivo.user.utilities.RebootReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pushes as Firebase hands them to the app's messaging service, for the signed-in resident. */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushJobsTest extends SignedInResident {
    @Test
    public void aNoticePushShowsANotificationThatOpensTheApp() {
        // A notice-board push with a title and a body. Its notification_id travels into the tap
        // intent.
        push("click_action", "com.selrivo.user.action.selrivo_notice_board", "title", "Water cut tomorrow",
                "body", "From 10 am to 2 pm", "notification_id", "n1");
        Notification shown = waitForNotification("Water cut tomorrow");
        // The shadow PendingIntent exposes the Intent the notification would send when tapped.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        // The tap goes to the splash screen and carries the push's notification id.
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("n1", tap.getStringExtra("notification_id"));
    }

    @Test
    public void aPushWithNeitherTitleNorTextShowsNothing() {
        // The second push has a title only and should show. Once it is up, a short settle and a
        // count of one show that the first push was dropped.
        push("click_action", "com.selrivo.user.action.selrivo_notice_board", "notification_id", "n2");
        push("click_action", "com.selrivo.user.action.selrivo_notice_board", "title", "Gym reopens", "notification_id", "n3");
        waitForNotification("Gym reopens");
        AppStart.settle(300);
        assertEquals(1, notifications().size());
    }

    @Test
    public void anActionPushWithoutAWebPageShowsItsNotification() {
        // An action push with no web page to open. The test only needs its notification to appear.
        push("click_action", "com.selrivo.user.action.selrivo_action_notification",
                "notification_type", "com.selrivo.user.action.selrivo_action_notification",
                "title", "Your listing is live", "body", "Sofa for sale", "notification_id", "n7");
        waitForNotification("Your listing is live");
    }

    @Test
    public void anActionPushOffersItsActionsWhateverTheirText() {
        // The actions value is a JSON array inside a JSON string, escaped twice, and its one
        // action's display_text is "Yes, sold".
        push("click_action", "com.selrivo.user.action.selrivo_action_notification",
                "notification_type", "com.selrivo.user.action.selrivo_action_notification",
                "title", "Is your sofa sold?", "body", "Sofa for sale", "notification_id", "n8",
                "actions", "\"[{\\\"display_text\\\":\\\"Yes, sold\\\",\\\"value\\\":\\\"sold\\\",\\\"action_key\\\":\\\"status\\\"}]\"");
        Notification shown = waitForNotification("Is your sofa sold?");
        // The display text, not the value or the key, becomes the title of the first notification
        // action.
        assertEquals("Yes, sold", shown.actions[0].title.toString());
    }

    @Test
    public void allowingAVisitorFromTheCallNotificationReachesTheServer() {
        // Seeds the waiting validation and pushes a full-screen visitor call.
        visitorAtTheGate("v100");
        Notification call = waitForNotification("Kiran Das is at the gate");
        // Deny comes first and Allow second among the notification actions.
        assertEquals("Deny", call.actions[0].title.toString());
        assertEquals("Allow", call.actions[1].title.toString());
        // The saved Intent of the Allow action starts the foreground service directly, with flags
        // 0 and start id 2.
        Intent allow = shadowOf(call.actions[1].actionIntent).getSavedIntent();
        NotificationForegroundService service = Robolectric.buildService(NotificationForegroundService.class, allow).create().startCommand(0, 2).get();
        // The reply reaches the validation row, which gets status A for allow.
        AppStart.waitFor(() -> validation("v100").has("status"));
        assertEquals("A", validation("v100").get("status").getAsString());
        // The service stops once the app has the server's answer.
        AppStart.waitFor(() -> shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void theVisitorCardAllowsTheVisitor() {
        visitorAtTheGate("v101");
        Notification call = waitForNotification("Kiran Das is at the gate");
        // Opens the card that the notification's tap intent names, and the test then taps accept.
        Activity card = AppStart.open(shadowOf(call.contentIntent).getSavedIntent()).get();
        assertTrue(card instanceof NotificationResponseActivity);
        AppStart.tap(card.findViewById(R.id.accept_button_icon));
        AppStart.waitFor(() -> validation("v101").has("status"));
        assertEquals("A", validation("v101").get("status").getAsString());
        // The card closes once the app has the server's answer.
        AppStart.waitFor(card::isFinishing);
    }

    @Test
    public void denyingAVisitorFromTheCardAsksFirst() {
        visitorAtTheGate("v102");
        Notification call = waitForNotification("Kiran Das is at the gate");
        Activity card = AppStart.open(shadowOf(call.contentIntent).getSavedIntent()).get();
        // Deny opens a confirmation dialog. The status stays unset until its positive button is
        // tapped, and then it becomes D.
        AppStart.tap(card.findViewById(R.id.deny_button_icon));
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(validation("v102").has("status"));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.layout_positive_button));
        AppStart.waitFor(() -> validation("v102").has("status"));
        assertEquals("D", validation("v102").get("status").getAsString());
        AppStart.waitFor(card::isFinishing);
    }

    @Test
    public void theVisitorCardClosesOnBackBeforeTheResidentIsLoaded() {
        visitorAtTheGate("v108");
        Notification call = waitForNotification("Kiran Das is at the gate");
        // The app's process has started afresh and has not read the resident's profile yet.
        AppController.getInstance().userProfile = null;
        Activity card = AppStart.open(shadowOf(call.contentIntent).getSavedIntent()).get();
        // Back must close the card even though the profile is null.
        card.onBackPressed();
        assertTrue(card.isFinishing());
    }

    @Test
    public void aValidatedPartnersCardDeclinesThePartner() {
        waiting("v106");
        // Like the guest call, but the guest JSON has ecom_request 1 and usertypeid 1008, and the
        // card here is expected to offer declinePartner.
        push("click_action", "com.selrivo.user.action.selrivo_validate_visitor", "full_screen_mode", "1",
                "validationid", "v106", "notification_id", "nv106", "title", "Ravi is at the gate", "body", "Delivery",
                "action1", "Allow", "action2", "Deny", "flat_id", AppStart.FLAT_ID,
                "guest", "{\"name\":\"Ravi\",\"usertypeid\":\"1008\",\"ecom_request\":\"1\"}",
                "replyto", server.baseUrl() + "notif/v1/validation/reply");
        Activity card = AppStart.open(shadowOf(waitForNotification("Ravi is at the gate").contentIntent).getSavedIntent()).get();
        AppStart.tap(card.findViewById(R.id.declinePartner));
        AppStart.waitFor(() -> validation("v106").has("status"));
        assertEquals("D", validation("v106").get("status").getAsString());
        AppStart.waitFor(card::isFinishing);
    }

    @Test
    public void aVisitorAnotherMemberAnsweredShowsTheServersMessage() {
        visitorAtTheGate("v103");
        Notification call = waitForNotification("Kiran Das is at the gate");
        // Marks the visitor as answered on the server after the notification but before the card
        // opens, so the accept reply meets an existing status.
        validation("v103").addProperty("status", "A");
        Activity card = AppStart.open(shadowOf(call.contentIntent).getSavedIntent()).get();
        AppStart.tap(card.findViewById(R.id.accept_button_icon));
        AppStart.waitFor(() -> AppStart.toast() != null);
        // The toast shows the server's message text.
        assertEquals("Already responded by another member", AppStart.toast());
    }

    @Test
    public void aVisitorOfNoGivenTypeIsAllowedFromTheCard() {
        waiting("v107");
        // The guest JSON has only a name, with no usertypeid.
        push("click_action", "com.selrivo.user.action.selrivo_validate_visitor", "full_screen_mode", "1",
                "validationid", "v107", "notification_id", "nv107", "title", "Sunil is at the gate", "body", "Visitor",
                "action1", "Allow", "action2", "Deny", "flat_id", AppStart.FLAT_ID, "guest", "{\"name\":\"Sunil\"}",
                "replyto", server.baseUrl() + "notif/v1/validation/reply");
        Activity card = AppStart.open(shadowOf(waitForNotification("Sunil is at the gate").contentIntent).getSavedIntent()).get();
        AppStart.tap(card.findViewById(R.id.accept_button_icon));
        AppStart.waitFor(() -> validation("v107").has("status"));
        // The test checks only that a status arrives and that the card closes, not the status
        // value.
        AppStart.waitFor(card::isFinishing);
    }

    @Test
    public void aSecondVisitorRingsOnceTheFirstIsAnswered() {
        visitorAtTheGate("v104");
        Notification first = waitForNotification("Kiran Das is at the gate");
        waiting("v105");
        // A second call arrives while the first is still unanswered. After a full second, only one
        // notification is posted.
        push("click_action", "com.selrivo.user.action.selrivo_validate_visitor", "full_screen_mode", "1",
                "validationid", "v105", "notification_id", "nv105", "title", "Meera is at the gate", "body", "Guest",
                "action1", "Allow", "action2", "Deny", "flat_id", AppStart.FLAT_ID, "guest", "{\"name\":\"Meera\",\"usertypeid\":\"1213\"}",
                "replyto", server.baseUrl() + "notif/v1/validation/reply");
        AppStart.settle(1000);
        assertEquals(1, notifications().size());
        ActivityController<? extends Activity> card = AppStart.open(shadowOf(first.contentIntent).getSavedIntent());
        AppStart.tap(card.get().findViewById(R.id.accept_button_icon));
        AppStart.waitFor(() -> validation("v104").has("status"));
        AppStart.waitFor(() -> card.get().isFinishing());
        // The card is torn down fully before the second call is expected to appear.
        card.pause().stop().destroy();
        waitForNotification("Meera is at the gate");
    }

    @Test
    public void aDeliveryPartnerIsAllowedOnceFromItsRequest() {
        // The ecom JSON has a partner id and a message for the early-hour request, and the screen
        // it opens is the delivery response screen.
        Activity screen = deliveryAtTheGate("v200", "{\"partner_id\":\"p1\",\"ecom_message\":\"wants to deliver before 7 am\"}");
        assertTrue(screen instanceof NotificationEcomResponseActivity);
        AppStart.tap(screen.findViewById(R.id.allowOnce));
        AppStart.waitFor(() -> validation("v200").has("status"));
        assertEquals("A", validation("v200").get("status").getAsString());
    }

    @Test
    public void anEarlyHourDeliveryWithoutPartnerDetailsIsAllowedOnce() {
        // An empty ecom string gives no partner details at all, yet Allow once still replies A.
        Activity screen = deliveryAtTheGate("v202", "");
        AppStart.tap(screen.findViewById(R.id.allowOnce));
        AppStart.waitFor(() -> validation("v202").has("status"));
        assertEquals("A", validation("v202").get("status").getAsString());
    }

    @Test
    public void aDeclinedDeliveryPartnerGetsTheReasonChosen() {
        // One decline reason, not_ordered. After the D reply, the reason list shows its message
        // text.
        Activity screen = deliveryAtTheGate("v201", "{\"partner_id\":\"p1\",\"ecom_options\":[{\"name\":\"not_ordered\",\"message\":\"I did not order\"}]}");
        AppStart.tap(screen.findViewById(R.id.declinePartner));
        AppStart.waitFor(() -> validation("v201").has("status"));
        assertEquals("D", validation("v201").get("status").getAsString());
        // Tapping the reason's text stores a rejected row with the validation id and the reason's
        // name, not its message.
        AppStart.tap(screen.getWindow().getDecorView(), "I did not order");
        AppStart.waitFor(() -> !server.table("rejected").isEmpty());
        // Takes the first rejection stored.
        JsonObject rejected = server.table("rejected").values().iterator().next();
        assertEquals("v201", rejected.get("validation_id").getAsString());
        assertEquals("not_ordered", rejected.get("reason").getAsString());
    }

    @Test
    public void aVehicleEntryRemindsAndItsActionReachesTheServer() {
        // Builds the reminder the alert screen loads: an id, the flat, a message under content,
        // and one action, remind_later.
        JsonObject reminder = new JsonObject();
        reminder.addProperty("reminder_id", "r1");
        reminder.addProperty("flatid", AppStart.FLAT_ID);
        JsonObject content = new JsonObject();
        content.addProperty("message", "Insurance of MH12AB1234 ends this week");
        reminder.add("content", content);
        JsonObject later = new JsonObject();
        later.addProperty("action_id", "remind_later");
        later.addProperty("title", "Remind me later");
        JsonArray actions = new JsonArray();
        actions.add(later);
        reminder.add("actions", actions);
        server.table("reminders").put("r1", reminder);
        // A vehicle-log push with visit_status VEHICLE_IN. The test expects the messaging service
        // to start the vehicle foreground service.
        push("click_action", "selrivo_vehicle_log", "title", "MH12AB1234 entered", "subtitle", "Main gate",
                "visit_status", "VEHICLE_IN", "flat_id", AppStart.FLAT_ID, "notification_id", "n300");
        // A one-element array, so the lambda can keep the Intent it finds.
        Intent[] started = new Intent[1];
        // Polls for a started service and keeps the Intent it returns.
        AppStart.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        assertEquals(VehicleNotificationForegroundService.class.getName(), started[0].getComponent().getClassName());
        // The service is built and started with that same Intent, flags 0 and start id 1, and it
        // posts the entry notification.
        Robolectric.buildService(VehicleNotificationForegroundService.class, started[0]).create().startCommand(0, 1);
        Notification entry = waitForNotification("MH12AB1234 entered");
        // The phone is on its lock screen, where the alert shows over it.
        shadowOf((KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        Activity alert = AppStart.open(shadowOf(entry.contentIntent).getSavedIntent()).get();
        // The alert's texts must include the reminder's message from the server. The texts are
        // also the failure message.
        assertTrue(AppStart.texts(alert).toString(), AppStart.texts(alert).contains("Insurance of MH12AB1234 ends this week"));
        // The first action button sends the reminder's action id, which is stored as last_action.
        AppStart.tap(alert.findViewById(R.id.action1_button));
        AppStart.waitFor(() -> server.table("reminders").get("r1").has("last_action"));
        assertEquals("remind_later", server.table("reminders").get("r1").get("last_action").getAsString());
    }

    @Test
    public void aCampaignPushOpensTheCampaignPopupWhosePremiumButtonShowsThePlans() {
        // The society is on the basic plan, as the server's user info says.
        JsonObject plan = new JsonObject();
        plan.addProperty("code", "SOCIETY_BASIC_PLAN");
        // Sets the plan on the in-memory profile, which the popup's premium card is checked
        // against.
        AppController.getInstance().userProfile.setSocietyHighestPlan(new Gson().fromJson(plan, SocietyPlan.class));
        // A campaign push whose title and subtitle the popup must show.
        push("click_action", "selrivo_pac", "title", "Thanks for approving", "subtitle", "Your gate is safer with Premium",
                "notification_id", "n400");
        Notification campaign = waitForNotification("Thanks for approving");
        Activity popup = AppStart.open(shadowOf(campaign.contentIntent).getSavedIntent()).get();
        assertTrue(popup instanceof NotificationCampaignActivity);
        AppStart.shows(AppStart.texts(popup), "Thanks for approving", "Your gate is safer with Premium");
        NotificationCampaignActivity campaignPopup = (NotificationCampaignActivity) popup;
        // The premium card turns visible after the popup has loaded, so the test waits for it.
        AppStart.waitFor(() -> campaignPopup.binding.cvPremium.getVisibility() == View.VISIBLE);
        AppStart.tap(campaignPopup.binding.cvPremium);
        // Tapping the card starts the subscription purchase screen, and Robolectric records the
        // Intent it started.
        Intent plans = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SubscriptionPurchaseActivity.class.getName(), plans.getComponent().getClassName());
    }

    @Test
    public void tappingAVisitPushOpensTheScreenItNames() {
        // Both click_action and click_action_v2 name a visit. The tap intent is followed until the
        // invite-list screen opens.
        push("click_action", "selrivo_visit", "click_action_v2", "selrivo_visit", "title", "Meera asks to visit",
                "body", "Tap to see the request", "flat_id", AppStart.FLAT_ID, "notification_id", "n500");
        Notification visit = waitForNotification("Meera asks to visit");
        AppStart.follow(AppStart.open(shadowOf(visit.contentIntent).getSavedIntent()), SeekingInviteList.class);
    }

    @Test
    public void anAppUpdateClearsTheNotificationsAndTheWelcomePopupState() {
        push("click_action", "com.selrivo.user.action.selrivo_notice_board", "title", "Lift service", "body", "Tower A", "notification_id", "n6");
        waitForNotification("Lift service");
        // A welcome popup state that the package-replaced broadcast should move to 4.
        AppController.getInstance().appConfig.welcomePopupState = "2";
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast is aimed at the app's own package, as MY_PACKAGE_REPLACED is.
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.getPackageName()));
        AppStart.waitFor(() -> "4".equals(AppController.getInstance().appConfig.welcomePopupState));
        // The broadcast also clears the posted notifications and writes the new state to
        // preferences.
        assertTrue(notifications().isEmpty());
        assertEquals("4", new ReadPref().prefs.getString("is_welcome_popup_displayed", null));
        // RebootReceiver must be the first receiver the package registers for boot completed.
        assertEquals(RebootReceiver.class.getName(), app.getPackageManager()
                .queryBroadcastReceivers(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()), 0)
                .get(0).activityInfo.name);
    }

    @Test
    public void theTokenReachesTheServerDailyAndWhenItChanges() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Exactly one unique work entry named FCMTokenHitJob_tag exists before the test runs
        // anything.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("FCMTokenHitJob_tag").get().size());
        // The daily job, as WorkManager runs it.
        new FCMTokenHitJob(app, workerParameters()).doWork();
        // Firebase's current token, which the job should store as gcmid on the user row.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        AppStart.waitFor(() -> token.equals(gcmid()));
        // A new token is sent at once and replaces the stored gcmid.
        Robolectric.buildService(MyFcmListenerService.class).create().get().onNewToken("token-2");
        AppStart.waitFor(() -> "token-2".equals(gcmid()));
    }

    @Test
    public void aTokenTheServerRefusesIsSentAgainLater() throws Exception {
        // With the user row removed, the server refuses the token update.
        server.table("users").remove(AppStart.USER_ID);
        Robolectric.buildService(MyFcmListenerService.class).create().get().onNewToken("token-3");
        WorkManager work = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        // waitFor takes a boolean lambda, so the checked exceptions from Future.get are wrapped in
        // an unchecked one.
        AppStart.waitFor(() -> {
            try {
                return !work.getWorkInfosForUniqueWork("SendingFCMJob_tag").get().isEmpty();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // The retry work is enqueued, not run, so it waits for a later attempt.
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosForUniqueWork("SendingFCMJob_tag").get().get(0).getState());
    }

    /**
     * Returns null while the user row has no gcmid, so the waits compare with the expected token's
     * equals.
     */
    private String gcmid() {
        JsonObject user = server.table("users").get(AppStart.USER_ID);
        return user.has("gcmid") ? user.get("gcmid").getAsString() : null;
    }

    private static WorkerParameters workerParameters() {
        // A random id, empty input data, no tags, empty runtime extras, run attempt 0, an executor
        // that runs tasks on the calling thread, and null for the remaining four.
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(), new WorkerParameters.RuntimeExtras(),
                0, Runnable::run, null, null, null, null);
    }

    /** A guest waits at the gate (the gate's record) and the resident gets the approval push. */
    private void visitorAtTheGate(String validationId) {
        // Seeded before the push, so replies can be checked on this row.
        waiting(validationId);
        // replyto points at the test server's reply endpoint. The notification id is "n" followed
        // by the validation id.
        push("click_action", "com.selrivo.user.action.selrivo_validate_visitor", "full_screen_mode", "1",
                "validationid", validationId, "notification_id", "n" + validationId, "title", "Kiran Das is at the gate",
                "body", "Guest", "action1", "Allow", "action2", "Deny", "flat_id", AppStart.FLAT_ID,
                "guest", "{\"name\":\"Kiran Das\",\"usertypeid\":\"1213\",\"vmobile\":\"9800000123\"}",
                "replyto", server.baseUrl() + "notif/v1/validation/reply");
    }

    /** A delivery partner asks to come in before hours; returns the screen its request notification opens. */
    private Activity deliveryAtTheGate(String validationId, String ecom) {
        waiting(validationId);
        // ecom_request 0 with ecom_request_early_hour 1 makes an early-hour delivery. ecom carries
        // the partner details as a JSON string, which may be empty.
        push("click_action", "com.selrivo.user.action.selrivo_validate_visitor", "full_screen_mode", "1",
                "validationid", validationId, "notification_id", "n" + validationId, "title", "Delivery partner at the gate",
                "body", "Early-hour delivery", "ecom_request", "0", "ecom_request_early_hour", "1", "flat_id", AppStart.FLAT_ID,
                "ecom", ecom, "replyto", server.baseUrl() + "notif/v1/validation/reply");
        Notification request = waitForNotification("Delivery partner at the gate");
        return AppStart.open(shadowOf(request.contentIntent).getSavedIntent()).get();
    }

    /** The gate's record of a visitor waiting for the resident's answer. */
    private void waiting(String validationId) {
        // Holds only the id and the flat. status stays absent until a reply arrives, which is what
        // the tests wait on.
        JsonObject validation = new JsonObject();
        validation.addProperty("validationid", validationId);
        validation.addProperty("flatid", AppStart.FLAT_ID);
        server.table("validations").put(validationId, validation);
    }

    private JsonObject validation(String id) {
        return server.table("validations").get(id);
    }

    /** Hands a push with these data pairs to the app's messaging service, as Firebase does. */
    static void push(String... pairs) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MyFcmListenerService.class);
        // pairs must have an even length. With an odd length, the last pairs[i + 1] is out of
        // bounds.
        for (int i = 0; i < pairs.length; i += 2) intent.putExtra(pairs[i], pairs[i + 1]);
        // create followed by startCommand, with flags 0 and start id 1, runs the service's start
        // path with this Intent.
        Robolectric.buildService(MyFcmListenerService.class, intent).create().startCommand(0, 1);
    }

    static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Every notification the shadow NotificationManager holds at this moment.
        return shadowOf(manager).getAllNotifications();
    }

    /** Waits for a notification whose title is this. */
    static Notification waitForNotification(String title) {
        // A one-element array, so the lambda can record what it finds.
        Notification[] found = new Notification[1];
        AppStart.waitFor(() -> {
            for (Notification n : notifications()) {
                // A missing EXTRA_TITLE becomes "null" through String.valueOf. When several
                // notifications match, the last one in the list is kept.
                if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) found[0] = n;
            }
            return found[0] != null;
        });
        // Set by the lambda on the pass that ended the wait.
        return found[0];
    }
}
