/*
 * Robolectric tests that drive the visitor screens of a signed-in resident against the stub server
 * the superclass holds as `server`. Most tests start from AppStart.home() or AppStart.launch(),
 * move on with AppStart.tap and AppStart.follow, and then check what the server stored
 * (server.table, server.received) or what the views show. Screens that are tested by their own
 * start get a bare host activity through show(). Each step after a tap waits on a condition with
 * AppStart.waitFor instead of assuming the UI is already in place, and the lock-screen test enters
 * through the event bus and the notification manager instead of the home.
 */
package com.selrivo.user.modules.visitors;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.SignedInResident;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.navigation.model.OnceDateChangeModel;
import com.selrivo.user.common.navigation.util.FeatureNavigation;
import com.selrivo.user.modules.dashboard.ui.HomeActivity;
import com.selrivo.user.modules.dorrivan.entity.PreApproveData;
import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.modules.notifications.entity.ApprovalNotification;
import com.selrivo.user.modules.notifications.entity.UserInviteNotifcationData;
import com.selrivo.user.modules.visitors.ui.ContactListActivity;
import com.selrivo.user.modules.visitors.ui.GuestInviteActivity;
import com.selrivo.user.modules.visitors.ui.GuestInviteBottomSheetFragment;
import com.selrivo.user.modules.visitors.ui.GuestInviteFragment;
import com.selrivo.user.modules.visitors.ui.SeekInviteFullScreenNotificationActivity;
import com.selrivo.user.modules.visitors.ui.SeekingInviteFragment;
import com.selrivo.user.modules.visitors.ui.SeekingInviteList;
import com.selrivo.user.modules.visitors.ui.VisitorProfileFragment;
import com.selrivo.user.modules.notifications.events.engine.IPushNotificationToQueue;
import com.selrivo.user.utilities.eventbus.EventbusImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The visitor screens of a signed-in resident, reached from the home as the app's code opens them
 * or, for a host's lock screen, as a guest's request push opens it (a visitor entry's card, which
 * nothing opens, by its own start).
 */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VisitorsTest extends SignedInResident {
    /**
     * Hosts the fragment in a plain AppCompatActivity that is built and set up for this call, and
     * returns the fragment once its view exists.
     */
    private static <T extends Fragment> T show(T fragment, Bundle args) {
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The arguments are set before the add, so they are in place when the fragment's lifecycle
        // reads them.
        fragment.setArguments(args);
        // commitNow runs the add synchronously, under the tag "shown", into the activity's content
        // frame.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "shown").commitNow();
        // The view can still be null right after the commit, so callers get the fragment only once
        // it has one.
        AppStart.waitFor(() -> fragment.getView() != null);
        return fragment;
    }

    /** Guest pre-approval over the home (AppStart.preApproval), for a guest who comes once. */
    private GuestInviteFragment preApproval(ActivityController<HomeActivity> home) {
        // Opens the pre-approval fragment over the given home. The caller goes on from this
        // fragment's view.
        GuestInviteFragment fragment = AppStart.preApproval(home);
        // The once / frequently chooser comes first while its counters allow: the guest comes once.
        View once = fragment.requireView().findViewById(R.id.allowOnceLabel);
        // When the counters hide the chooser, the fragment is returned as it is and no choice is
        // tapped.
        if (once.isShown()) AppStart.tap(once);
        return fragment;
    }

    /** My passes, opened from the home by its feature (FeatureNavigation, OPEN_SEEKING_INVITE). */
    private ActivityController<? extends Activity> myPasses() {
        // A fresh home is opened on every call. The navigation below uses it as its context,
        // together with the resident's active flat.
        ActivityController<HomeActivity> home = AppStart.home();
        // The feature key and the "home" source name the route. FeatureNavigation starts the
        // screen, and follow waits until it is a SeekingInviteList.
        FeatureNavigation.performNavigation(FeatureNavigation.getFeatureNavigationModel("OPEN_SEEKING_INVITE", "home",
                FlatManager.getInstance().activeFlat, home.get()));
        return AppStart.follow(home, SeekingInviteList.class);
    }

    @Test
    public void manualGuestIsInvitedForTheFlat() {
        ActivityController<HomeActivity> home = AppStart.home();
        GuestInviteFragment once = preApproval(home);
        // The visit's hours: from now, for the default two hours.
        AppStart.tap(once.requireView().findViewById(R.id.advanceOptions));
        AppStart.tap(once.requireView().findViewById(R.id.enterManuallyCL));
        // The activity this tap starts is followed from the home's controller and cast to the
        // invite screen.
        GuestInviteActivity activity = (GuestInviteActivity) AppStart.follow(home, GuestInviteActivity.class).get();
        AppStart.waitFor(() -> activity.findViewById(R.id.guestnameET) != null);
        ((EditText) activity.findViewById(R.id.guestnameET)).setText("Meera");
        ((EditText) activity.findViewById(R.id.guestPhoneET)).setText("9876543210");
        // Submitting the typed guest adds one entry to contactsList, which the next wait checks.
        AppStart.tap(activity.binding.submitButton);
        AppStart.waitFor(() -> activity.contactsList.size() == 1);
        // Tapping the count opens the bottom sheet under the tag "GuestInviteBottomSheetFragment";
        // both the fragment and its view have to exist before it is read.
        AppStart.tap(activity.binding.inviteCount);
        AppStart.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("GuestInviteBottomSheetFragment") != null
                && activity.getSupportFragmentManager().findFragmentByTag("GuestInviteBottomSheetFragment").getView() != null);
        GuestInviteBottomSheetFragment sheet = (GuestInviteBottomSheetFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("GuestInviteBottomSheetFragment");
        // The sheet shows the visit's window as chosen.
        java.text.SimpleDateFormat hour = new java.text.SimpleDateFormat("hh:mm a", java.util.Locale.ENGLISH);
        // The times are formatted as "hh:mm a" in English. For example, a start at 14:05 must
        // appear as "02:05 PM" in the sheet's interval text.
        String window = ((TextView) sheet.requireView().findViewById(R.id.intervalCLText)).getText().toString();
        // Both ends of the fragment's window must appear in the text, and the end must lie after
        // the start. The text itself is the failure message.
        assertTrue(window, window.contains(hour.format(new java.util.Date(once.startTime)))
                && window.contains(hour.format(new java.util.Date(once.endTime))) && once.endTime > once.startTime);
        AppStart.tap(sheet.requireView().findViewById(R.id.send));
        // The invite reaches the server's "invites" table only after the send, so the test waits
        // until the table is no longer empty.
        AppStart.waitFor(() -> !server.table("invites").isEmpty());
        // Only one invite exists in the table, so its first value is the one that was just sent.
        JsonObject invite = server.table("invites").values().iterator().next();
        assertEquals("Meera", invite.get("name").getAsString());
        assertEquals(AppStart.FLAT_ID, invite.get("flatid").getAsString());
        // The invite screen hands the sent invite back to the home, which opens its share screen.
        AppStart.waitFor(activity::isFinishing);
        // The home is restarted and the invite screen's result is passed back by hand: the intent
        // that launched it, RESULT_OK and the intent it set as its result.
        home.restart();
        org.robolectric.Shadows.shadowOf(home.get()).receiveResult(activity.getIntent(), Activity.RESULT_OK,
                org.robolectric.Shadows.shadowOf(activity).getResultIntent());
        // Only after resume does the home act on the result and add the share fragment, which the
        // next wait looks for.
        home.resume();
        androidx.fragment.app.FragmentManager shown = home.get().getSupportFragmentManager();
        AppStart.waitFor(() -> shown.findFragmentByTag("GuestShareFragment") != null && shown.findFragmentByTag("GuestShareFragment").getView() != null);
        // Its X closes it, and the rating prompt shows over the home.
        AppStart.tap(shown.findFragmentByTag("GuestShareFragment").requireView().findViewById(R.id.closeCL));
        // Closing the share fragment must remove it, show the rating prompt and leave the home
        // running.
        AppStart.waitFor(() -> shown.findFragmentByTag("AppRatingFragment") != null && shown.findFragmentByTag("AppRatingFragment").getView() != null);
        assertTrue(shown.findFragmentByTag("GuestShareFragment") == null && !home.get().isFinishing());
    }

    @Test
    public void addAnotherGuestShowsTheGuestsChosenSoFar() {
        ActivityController<HomeActivity> home = AppStart.home();
        AppStart.tap(preApproval(home).requireView().findViewById(R.id.enterManuallyCL));
        GuestInviteActivity activity = (GuestInviteActivity) AppStart.follow(home, GuestInviteActivity.class).get();
        AppStart.waitFor(() -> activity.findViewById(R.id.guestnameET) != null);
        ((EditText) activity.findViewById(R.id.guestnameET)).setText("Ravi");
        ((EditText) activity.findViewById(R.id.guestPhoneET)).setText("9800000702");
        // Add another guest keeps the typed guest and clears the form for the next one. The name
        // and the count below show what has been chosen so far.
        AppStart.tap(activity.findViewById(R.id.add_another_guest));
        assertEquals("Ravi", activity.binding.contactsText.getText().toString());
        assertTrue(activity.binding.inviteCount.isShown());
        assertEquals("1 guest selected", activity.binding.inviteCount.getText().toString());
    }

    @Test
    public void preApprovalEnterManuallyOpensTheInviteOnItsManualPage() {
        AppStart.tap(preApproval(AppStart.home()).requireView().findViewById(R.id.enterManuallyCL));
        // getNextStartedActivity takes the most recent started intent off the queue, so it is read
        // only once.
        Intent next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GuestInviteActivity.class.getName(), next.getComponent().getClassName());
        // The default -1 makes a missing extra fail instead of matching.
        assertEquals(2, next.getIntExtra("fragmentIndex", -1));
    }

    @Test
    public void aOnceInviteLastsTheDefaultTwoHours() {
        AppStart.tap(preApproval(AppStart.home()).requireView().findViewById(R.id.enterManuallyCL));
        Intent next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // 7200000 ms = 2 h × 3600 s × 1000. Missing extras default to 0, so the difference would
        // be 0 and the assertion would fail.
        assertEquals(7200000L, next.getLongExtra("endTime", 0L) - next.getLongExtra("startTime", 0L));
    }

    @Test
    public void reInviteFromTheHomeSharesTheNewEntryCode() {
        // From the app's start: the splash loads the user's info, her flats with it.
        HomeActivity home = (HomeActivity) AppStart.follow(AppStart.launch(), HomeActivity.class).get();
        PreApproveData guest = new PreApproveData();
        guest.setName("Meera");
        guest.setMobile("9876543210");
        // The visit starts one hour (3600000 ms) from now and, below, ends two hours after that.
        long start = System.currentTimeMillis() + 3600000L;
        // The date the calendar hands back for a re-invite.
        home.navigationCallbackViewModel.dispatchResult(new OnceDateChangeModel(start, start + 7200000L, "re_invite", null, guest, null));
        AppStart.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("GuestShareFragment") != null
                && home.getSupportFragmentManager().findFragmentByTag("GuestShareFragment").getView() != null);
        // The invite is read from the server only after the share fragment shows, because the
        // re-invite creates it.
        JsonObject invite = server.table("invites").values().iterator().next();
        View share = home.getSupportFragmentManager().findFragmentByTag("GuestShareFragment").requireView();
        // The passcode line joins the guest's name and the passcode the server stored for the
        // invite.
        assertEquals("Entry Code created for Meera : " + invite.get("passcode").getAsString(),
                ((TextView) share.findViewById(R.id.passcodeText)).getText().toString());
        // The invite card is drawn and shared as a picture.
        AppStart.tap(share.findViewById(R.id.share));
        // A one-element array lets the lambda record the shared intent, since locals captured by a
        // lambda must be effectively final.
        Intent[] shared = new Intent[1];
        AppStart.waitFor(() -> {
            Intent next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Started intents that are not a chooser are taken off the queue and skipped. The
            // intent being shared is the one the chooser wraps in EXTRA_INTENT.
            if (next != null && Intent.ACTION_CHOOSER.equals(next.getAction())) shared[0] = next.getParcelableExtra(Intent.EXTRA_INTENT);
            return shared[0] != null;
        });
        // The share must not have raised an error toast. The last toast text is the failure
        // message.
        assertTrue(String.valueOf(AppStart.toast()), AppStart.toast() == null || !AppStart.toast().startsWith("Something went wrong"));
        assertEquals("image/*", shared[0].getType());
        assertTrue(shared[0].getParcelableExtra(Intent.EXTRA_STREAM) != null);
        // The text ends with the society's location.
        assertTrue(shared[0].getStringExtra(Intent.EXTRA_TEXT), shared[0].getStringExtra(Intent.EXTRA_TEXT).endsWith("Location: https://maps.google.com/?q=18.52,73.85"));
    }

    @Test
    public void myPassesListMyRequestsWithTheirHostAndStatus() {
        // The request is stored on the server before the list opens, so the list reads it on its
        // first load.
        JsonObject request = new JsonObject();
        request.addProperty("id", "s1");
        request.addProperty("userid", AppStart.USER_ID);
        request.addProperty("flatid", AppStart.FLAT_ID);
        request.addProperty("host_userid", "702");
        request.addProperty("host_flatid", "5005");
        // The server keeps times in seconds, so the current time in ms is divided by 1000.
        request.addProperty("invite_timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        request.addProperty("status", "pending");
        server.table("seek_requests").put("s1", request);
        Activity list = myPasses().get();
        View shown = list.findViewById(android.R.id.content);
        // The list loads from the server, so the test waits for the host row before checking the
        // status text.
        AppStart.waitFor(() -> AppStart.shown(shown, "Ravi Kumar") != null);
        assertTrue(AppStart.shown(shown, "Waiting for host") != null);
        // The pass's time reads as a date and time.
        String time = new java.text.SimpleDateFormat("dd MMM yyyy, hh:mm a", java.util.Locale.ENGLISH)
                .format(new java.util.Date(request.get("invite_timestamp").getAsLong() * 1000));
        // On failure, every text on the screen is printed.
        assertTrue(AppStart.texts(list).toString(), AppStart.shown(shown, time) != null);
    }

    @Test
    public void myPassesWithoutRequestsShowTheEmptyState() {
        SeekingInviteList list = (SeekingInviteList) myPasses().get();
        // With no requests on the server, the empty-state layout becomes visible while the content
        // container stays gone.
        AppStart.waitFor(() -> list.getBinding().lNoInvite.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getBinding().contentContainer.getVisibility());
    }

    @Test
    public void hostPickerAsksToReadTheContacts() {
        ActivityController<? extends Activity> passes = myPasses();
        // Tapping the seek-invite row opens the contact picker, which the next line follows from
        // the passes controller.
        AppStart.tap(((SeekingInviteList) passes.get()).getBinding().clSeekingInvite);
        Activity activity = AppStart.follow(passes, ContactListActivity.class).get();
        // The last permission request the picker made must include READ_CONTACTS.
        assertTrue(java.util.Arrays.asList(org.robolectric.Shadows.shadowOf(activity).getLastRequestedPermission()
                .requestedPermissions).contains(android.Manifest.permission.READ_CONTACTS));
    }

    @Test
    public void anEntryCodeRequestOpensWithoutAChosenContact() {
        // A contact list recreated after its host check keeps the answer but not the picked contact.
        SeekingInviteFragment request = SeekingInviteFragment.Companion.newInstance("u2", "f2", null, null);
        // The fragment's own arguments are passed back to show(), which sets them again before
        // hosting.
        assertTrue(show(request, request.getArguments()).isAdded());
    }

    @Test
    public void lockScreenRequestShowsTheGuestAndFlat() {
        UserInviteNotifcationData data = new UserInviteNotifcationData();
        data.setSeekername("Meera");
        data.setFlatName("A-101");
        data.setSocietyName("Green Meadows");
        data.setInviteValidationId("v1");
        data.setFlatId(AppStart.FLAT_ID);
        ApprovalNotification notification = new ApprovalNotification();
        notification.setNotification_id("n1");
        // The setter and its value are used as they stand.
        notification.setKairosEnabled(0);
        // The notification carries a single invite-validation entry with the guest, flat and
        // society.
        notification.setInvite_validation(new ArrayList<>(Collections.singletonList(data)));
        // The push as the messaging handler takes it off the bus; its call notification's full-screen screen.
        IPushNotificationToQueue push = () -> notification;
        // Posting on the app's event bus is how the messaging handler picks the push up. It then
        // posts a system notification, which the wait below looks for.
        EventbusImpl.instance.post(push);
        android.app.NotificationManager manager = (android.app.NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        AppStart.waitFor(() -> !org.robolectric.Shadows.shadowOf(manager).getAllNotifications().isEmpty());
        android.app.Notification shown = org.robolectric.Shadows.shadowOf(manager).getAllNotifications().get(0);
        // The notification's fullScreenIntent is a PendingIntent. Its saved intent is opened as
        // the activity the lock screen would show.
        Activity activity = AppStart.open(org.robolectric.Shadows.shadowOf(shown.fullScreenIntent).getSavedIntent()).get();
        assertEquals("Meera", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        // The building line joins the flat name and the society name with ", ".
        assertEquals("A-101, Green Meadows", ((TextView) activity.findViewById(R.id.tvBuildingName)).getText().toString());
    }

    @Test
    public void visitorEntryShowsItsCardFromTheServer() {
        // The card is stored in "feed_cards" under its id before the fragment loads it. Its time
        // is in seconds.
        JsonObject card = new JsonObject();
        card.addProperty("flatid", AppStart.FLAT_ID);
        card.addProperty("card_id", "c1");
        card.addProperty("title", "Kiran Das");
        card.addProperty("personnel_type_title", "Guest");
        card.addProperty("card_type", "GUEST");
        card.addProperty("status_action_time", System.currentTimeMillis() / 1000);
        server.table("feed_cards").put("c1", card);
        Bundle args = new Bundle();
        args.putString("card_id", "c1");
        // Only card_id goes in the arguments; the fragment fetches everything else from the
        // server.
        VisitorProfileFragment entry = show(new VisitorProfileFragment(), args);
        AppStart.waitFor(() -> AppStart.shown(entry.requireView(), "Kiran Das") != null);
        // The first "/carddetails" request must carry the card id that was passed in the
        // arguments.
        assertEquals("c1", server.received("/carddetails").get(0).param("card_id"));
    }

    @Test
    public void visitorEntryOfACardTypeTheAppDoesNotKnowStillShowsItsCard() {
        JsonObject card = new JsonObject();
        card.addProperty("flatid", AppStart.FLAT_ID);
        card.addProperty("card_id", "c2");
        card.addProperty("title", "Kiran Das");
        // The card type stored here is not one the app's own card types name, and the title must
        // still appear.
        card.addProperty("card_type", "PET_WALKER");
        card.addProperty("status_action_time", System.currentTimeMillis() / 1000);
        server.table("feed_cards").put("c2", card);
        Bundle args = new Bundle();
        args.putString("card_id", "c2");
        VisitorProfileFragment entry = show(new VisitorProfileFragment(), args);
        AppStart.waitFor(() -> AppStart.shown(entry.requireView(), "Kiran Das") != null);
    }

    @Test
    public void visitorEntryTheServerNoLongerHasShowsItsMessage() {
        Bundle args = new Bundle();
        // No card is stored under this id, so the server's answer leads to the error message
        // instead of a card.
        args.putString("card_id", "gone");
        VisitorProfileFragment entry = show(new VisitorProfileFragment(), args);
        AppStart.waitFor(() -> entry.errorMessage.getVisibility() == View.VISIBLE);
        assertEquals("This entry is no longer available", entry.errorMessage.getText().toString());
    }
}
