/*
 * Exercises the flats screens other than adding a home, each against a fresh stub server and a
 * user signed in by AppStart.signIn. Some tests post navigation models through FeatureNavigation
 * from a HouseHoldActivity host and look up the resulting fragment by tag. Others seed a second
 * flat into both the server and the app through secondHome before opening HomeActivity's flat
 * switcher, or seed family exits before opening FamilyExitHistoryActivity. Checks cover dialogs
 * shown and dismissed, intents started, and requests and rows on the server.
 */
package com.selrivo.user.modules.flats;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.navigation.model.ApprovalPendingModel;
import com.selrivo.user.common.navigation.model.AvailServiceModel;
import com.selrivo.user.common.navigation.model.SelectFlatFragmentModel;
import com.selrivo.user.common.navigation.util.FeatureNavigation;
import com.selrivo.user.modules.dashboard.ui.HomeActivity;
import com.selrivo.user.modules.dashboard.ui.HouseHoldActivity;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.ui.FamilyExitHistoryActivity;
import com.selrivo.user.modules.flats.ui.fragments.AgreeToTermsFragment;
import com.selrivo.user.modules.flats.ui.fragments.SelectFlatFragment;
import com.selrivo.user.modules.shared.Overlay;
import com.selrivo.user.modules.userprofile.entity.NonMGFlat;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.userprofile.events.manager.IUserInfoEvent;
import com.selrivo.user.app.AppController;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.modules.flats.ui.AddYourHomeActivity;
import com.selrivo.user.modules.userprofile.ui.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The flats screens a signed-in resident reaches besides adding a home. */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FlatJobsTest {
    private StubServer server;
    /**
     * The flat returned by signIn; secondHome sets its ufStatus to "5000" and posts it as the
     * active flat, so setUp and those tests share this object.
     */
    private Flat home;

    @Before
    public void setUp() {
        server = AppStart.serve();
        home = AppStart.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A screen of the app that posts navigation models (the household screen). */
    private FragmentActivity host() {
        // setup() takes the activity through create, start and resume; settle then gives startup
        // work time to run before any model is posted.
        FragmentActivity host = Robolectric.buildActivity(HouseHoldActivity.class,
                HouseHoldActivity.buildIntent(RuntimeEnvironment.getApplication())).setup().get();
        AppStart.settle(1000);
        return host;
    }

    @Test
    public void approvalPendingTellsTheUserTheSocietyMustApprove() {
        FragmentActivity host = host();
        // The model carries host, so the dialog lands in host's fragment manager under the tag
        // "ApprovalPendingFragment", whose descTitle must show the society_admin_approval string.
        FeatureNavigation.performNavigation(new ApprovalPendingModel("PopularSearchFragment", host));
        AppStart.settle(500);
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("ApprovalPendingFragment");
        assertTrue(dialog.getDialog().isShowing());
        assertEquals(host.getString(R.string.society_admin_approval),
                ((android.widget.TextView) dialog.requireView().findViewById(R.id.descTitle)).getText().toString());
        AppStart.tap(dialog.requireView().findViewById(R.id.gotItButton));
        AppStart.settle(300);
        // After gotItButton is tapped, a dismissed dialog may already be gone (null) or just
        // hidden; either outcome passes.
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    @Test
    public void availServicePromoLeadsToAddingAHome() {
        FragmentActivity host = host();
        // The model is built with null as its third argument; tapping addYourHomeLayout on the
        // promo found by its tag must start AddYourHomeActivity.
        FeatureNavigation.performNavigation(new AvailServiceModel("PopularSearchFragment", host, null));
        AppStart.settle(500);
        Fragment promo = host.getSupportFragmentManager().findFragmentByTag("AvailServiceFragment");
        AppStart.tap(promo.requireView().findViewById(R.id.addYourHomeLayout));
        AppStart.settle(300);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddYourHomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void afterAddingAHomeFromSettingsTheUserIsAskedToInviteNeighbours() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        AppStart.settle(1000);
        AppStart.tap(settings.findViewById(R.id.bAddFlat));
        // bAddFlat must start AddYourHomeActivity for a result; that result is then returned as
        // RESULT_OK with showPopup true, after which the invite fragment is expected under
        // "ShareOnWhatsAppFragment".
        Intent addHome = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(AddYourHomeActivity.class.getName(), addHome.getComponent().getClassName());
        shadowOf(settings).receiveResult(addHome, Activity.RESULT_OK, new Intent().putExtra("showPopup", true));
        AppStart.settle(500);

        Fragment invite = settings.getSupportFragmentManager().findFragmentByTag("ShareOnWhatsAppFragment");
        // The empty loop takes every intent already queued on the application, so the read after
        // the share tap returns the share intent and not an earlier one.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens started before the invitation
        }
        AppStart.tap(invite.requireView().findViewById(R.id.shareOnWhatsAppButton));
        AppStart.settle(300);
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent wraps the send intent in EXTRA_INTENT, as a chooser does; the inner
        // intent must be ACTION_SEND and its text must mention "Brochure".
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("Brochure"));
    }

    /** The user's second home (7002, Tower B-202) in the app's store and on the server, with this approval status. */
    private void secondHome(String ufStatus) {
        // The second flat is built twice: once as a Flat for the app and once as a JSON row on the
        // server, where both "flatId" and "flatid" are set to 7002.
        Flat second = new Flat();
        second.setFlatId("7002");
        second.setFlatName("202");
        second.setBuildingName("Tower B");
        second.setSocietyName("Green Park");
        second.setSocietyid(AppStart.SOCIETY_ID);
        second.setUfStatus(ufStatus);
        // home always gets the status "5000", whatever status the second flat is given.
        home.setUfStatus("5000");
        JsonObject row = new JsonObject();
        String[][] fields = {{"flatId", "7002"}, {"flatid", "7002"}, {"flatname", "202"}, {"buildingname", "Tower B"},
                {"societyname", "Green Park"}, {"societyid", AppStart.SOCIETY_ID}, {"ufstatus", ufStatus}, {"userid", AppStart.USER_ID}};
        for (String[] field : fields) row.addProperty(field[0], field[1]);
        server.table("flats").put("7002", row);
        UserProfile profile = AppController.getInstance().getUserProfile();
        List<Flat> flats = new ArrayList<>(Arrays.asList(home, second));
        // The event hands the app both flats with home as the active one; its overlay and userInfo
        // are null and its non-MG flat list is empty.
        EventbusImpl.instance.post(new IUserInfoEvent() {
            public Overlay getOverlay() { return null; }
            public UserProfile getUserProfile() { return profile; }
            public List<Flat> getFlats() { return flats; }
            public Flat getActiveFlat() { return home; }
            public String userInfo() { return null; }
            public List<NonMGFlat> getNoMGFlats() { return new ArrayList<>(); }
        });
        AppStart.settle(500);
    }

    /** The home, its flat header tapped: the flat switcher over it. */
    private HomeActivity flatSwitcher() {
        // Tapping the flat header's root opens the switcher; instanceof is false on null, so the
        // wait holds until a SelectFlatFragment is added under that tag.
        HomeActivity host = AppStart.home().get();
        AppStart.tap(host.binding.viewFlatSelectionBinding.getRoot());
        AppStart.waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("SelectFlatFragment") instanceof SelectFlatFragment);
        return host;
    }

    @Test
    public void theHomesFlatHeaderSwitchesTheActiveFlat() {
        // With both flats at "5000", tapping the row "Tower B-202, Green Park" must send
        // /enableactiveflat with activeflat 7002. The users row on the server must then read 7002,
        // and the home screen must later show "Tower B - 202".
        secondHome("5000");
        HomeActivity host = flatSwitcher();
        AppStart.tap(host.getWindow().getDecorView(), "Tower B-202, Green Park");
        AppStart.waitFor(() -> !server.received("/enableactiveflat").isEmpty());

        assertEquals("7002", server.received("/enableactiveflat").get(0).param("activeflat"));
        assertEquals("7002", server.table("users").get(AppStart.USER_ID).get("activeflat").getAsString());
        AppStart.waitFor(() -> AppStart.texts(host).contains("Tower B - 202"));
    }

    @Test
    public void theFlatSwitcherOpenedBeforeTheProfileIsCachedTakesTheFlatsLater() {
        HomeActivity host = AppStart.home().get();
        // The controller's profile is cleared while the switcher opens and restored before
        // secondHome posts the flats; the fragment must still be attached once the flats arrive.
        UserProfile profile = AppController.getInstance().userProfile;
        AppController.getInstance().userProfile = null;
        FeatureNavigation.performNavigation(new SelectFlatFragmentModel("HomeActivity", host, false));
        AppStart.waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("SelectFlatFragment") instanceof SelectFlatFragment);
        AppController.getInstance().userProfile = profile;
        secondHome("5000");
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("SelectFlatFragment").isAdded());
    }

    @Test
    public void aHomeAwaitingApprovalOpensTheUnapprovedScreen() {
        // With the second flat at "1000", tapping its row must start UnapprovedStateActivity with
        // that Flat under the "flatid" extra, and must send no /enableactiveflat.
        secondHome("1000");
        HomeActivity host = flatSwitcher();
        AppStart.tap(host.getWindow().getDecorView(), "Tower B-202, Green Park");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.selrivo.user.modules.userprofile.ui.UnapprovedStateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7002", ((Flat) next.getParcelableExtra("flatid")).getFlatId());
        assertTrue(server.received("/enableactiveflat").isEmpty());
    }

    @Test
    public void theSocietysMoveInRulesAreShownAndAccepted() {
        FragmentActivity host = host();
        // As the move-in screens show the rules (StatusEffectObserver, OccupancyAgreeTermsClickListener).
        AgreeToTermsFragment rules = AgreeToTermsFragment.newInstance(
                new ArrayList<>(Arrays.asList("No loud music after 10 pm", "Moving hours are 9 am to 6 pm")), true, "move_in");
        rules.show(host.getSupportFragmentManager(), "AgreeToTermsFragment");
        AppStart.settle(500);
        assertTrue(shows(rules.getDialog().getWindow().getDecorView(), "No loud music after 10 pm"));
        AppStart.tap(rules.binding.acceptButton);
        AppStart.settle(300);
        assertTrue(rules.getDialog() == null || !rules.getDialog().isShowing());
    }

    /** The exit log of a family member, as the member's card opens it. */
    private static Intent exitLog(String memberId, String name) {
        // The card's extras are "memberId" and "memberName"; the tests below reopen the log by
        // delivering another such intent.
        return new Intent(RuntimeEnvironment.getApplication(), FamilyExitHistoryActivity.class)
                .putExtra("memberId", memberId).putExtra("memberName", name);
    }

    /** Exits of the member on the server, with ids from first to first + count - 1. */
    private void exits(String memberId, int first, int count) {
        // id is an int multiplied by a long, so time is computed in long; exits("9001", 1, 15)
        // writes ids 1 to 15, with id 2 getting time 1765000000 + 7200 = 1765007200, one hour
        // after id 1.
        for (int id = first; id < first + count; id++) {
            JsonObject exit = new JsonObject();
            exit.addProperty("id", String.valueOf(id));
            exit.addProperty("fmemberid", memberId);
            exit.addProperty("time", String.valueOf(1765000000L + id * 3600L));
            server.table("family_exits").put(String.valueOf(id), exit);
        }
    }

    @Test
    public void theExitLogFetchesTheNextPageWhenScrolledToItsEnd() {
        // With 15 exits, the first load brings at least 10 visits; scrolling to position 9 must
        // fetch the rest, so visits reaches 15 and the second /checkout/history request carries
        // fromidx "6".
        exits("9001", 1, 15);
        Activity log = AppStart.open(exitLog("9001", "Anya Rao")).get();
        AppStart.waitFor(() -> ((FamilyExitHistoryActivity) log).visits.size() >= 10);
        ((FamilyExitHistoryActivity) log).mListView.scrollToPosition(9);
        AppStart.waitFor(() -> ((FamilyExitHistoryActivity) log).visits.size() == 15);
        assertEquals("6", server.received("/checkout/history").get(1).param("fromidx"));
    }

    @Test
    public void theExitLogOpenedAgainForAnotherMemberShowsThatMember() {
        // Member 9001 gets exits 1 and 2 and member 9002 gets exit 3; newIntent reuses the same
        // activity, which must then show "Kabir Rao" with one visit, and its last history request
        // must name fmemberid 9002.
        exits("9001", 1, 2);
        exits("9002", 3, 1);
        ActivityController<? extends Activity> log = AppStart.open(exitLog("9001", "Anya Rao"));
        AppStart.waitFor(() -> ((FamilyExitHistoryActivity) log.get()).visits.size() == 2);
        AppStart.settle(300);
        log.newIntent(exitLog("9002", "Kabir Rao"));
        AppStart.waitFor(() -> AppStart.texts(log.get()).contains("Kabir Rao")
                && ((FamilyExitHistoryActivity) log.get()).visits.size() == 1);
        List<StubServer.Request> asked = server.received("/checkout/history");
        assertEquals("9002", asked.get(asked.size() - 1).param("fmemberid"));
    }

    /** Lays the view out at 480x800 and tells whether a shown text view holds the text. */
    private static boolean shows(android.view.View root, String text) {
        // Measuring at exactly 480 by 800 and laying out at that size gives each view its bounds
        // before AppStart.shown searches the tree.
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return AppStart.shown(root, text) != null;
    }
}
