/*
 * Tests that links and push taps, entering through the splash, reach the screen they name. Each
 * case pairs an entry intent with a Shows: the activity class expected and a predicate on that
 * activity. link builds a link intent aimed at whichever activity's filter accepts it, and splash
 * builds a push tap. follow runs the app from the intent and turns an assertion failure into a
 * message, so every case runs and one assertion lists all failures. Other tests check the
 * switch-home dialog and count how often the home is started.
 */
package com.selrivo.user.modules.shared;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.SignedInResident;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CustomWebviewActivity;
import com.selrivo.user.common.ui.flutter.BaseFlutterActivity;
import com.selrivo.user.modules.admin.ui.AdminManageUsersActivity;
import com.selrivo.user.modules.apartment.ui.EmergencyAllContactsActivity;
import com.selrivo.user.modules.apartment.ui.ResDirCatalogActivity;
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreActivity;
import com.selrivo.user.modules.dashboard.ui.ActivityFeedActivity;
import com.selrivo.user.modules.dashboard.ui.HomeActivity;
import com.selrivo.user.modules.dashboard.ui.HouseHoldActivity;
import com.selrivo.user.modules.elvedex.ui.DailyHelpAttendanceActivity;
import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;
import com.selrivo.user.modules.elvedex.ui.LocalServicesStartActivity;
import com.selrivo.user.modules.flats.ui.AddYourHomeActivity;
import com.selrivo.user.modules.notifications.ui.NotificationCampaignActivity;
import com.selrivo.user.modules.notifications.ui.eIntercom.InterComSetupActivity;
import com.selrivo.user.modules.notifications.ui.notificationsettings.NotificationSettingActivity;
import com.selrivo.user.modules.userprofile.ui.SubscriptionPurchaseActivity;
import com.selrivo.user.modules.vehicles.ui.VehicleHistoryActivity;
import com.selrivo.user.modules.visitors.ui.SeekingInviteList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Links into the app (…/dl/<type>) and taps on its pushes, from the splash to the screen they name. */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeepLinksTest extends SignedInResident {
    /** What a link or push must show: a screen, and what that screen holds. */
    private static final class Shows {
        /**
         * The activity class the app must reach from the entry intent.
         */
        final Class<? extends Activity> screen;
        /**
         * Tested again and again until it passes or the wait gives up.
         */
        final Predicate<Activity> holds;

        Shows(Class<? extends Activity> screen, Predicate<Activity> holds) {
            this.screen = screen;
            this.holds = holds;
        }
    }

    private static Shows screen(Class<? extends Activity> screen) {
        // Reaching the screen is enough; any instance passes.
        return new Shows(screen, a -> true);
    }

    private static Shows fragment(Class<? extends Activity> screen, String tag) {
        // The screen must be a FragmentActivity holding a fragment under exactly this tag.
        return new Shows(screen, a -> ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag) != null);
    }

    private static Shows extra(Class<? extends Activity> screen, String name, String part) {
        // The extra is turned into text with String.valueOf and matched with contains, so
        // non-string extras match as well and only a part is needed; for instance a url ending in
        // "/deals?access-key=abc" passes with part "/deals?access-key=".
        return new Shows(screen, a -> String.valueOf(a.getIntent().getExtras().get(name)).contains(part));
    }

    private static Shows tab(int position) {
        // Passes when the home's pager shows the given page, counting from 0.
        return new Shows(HomeActivity.class, a -> ((HomeActivity) a).binding.viewPager2.getCurrentItem() == position);
    }

    /** Starts the splash with the intent and follows the app to the screen; returns what went wrong, or null. */
    private static String follow(Intent intent, Shows shows) {
        try {
            // Fails unless the app, started from the intent, reaches the expected screen class;
            // only then is the predicate awaited.
            ActivityController<? extends Activity> screen = AppStart.follow(AppStart.open(intent), shows.screen);
            AppStart.waitFor(() -> shows.holds.test(screen.get()));
            return null;
        } catch (AssertionError e) {
            // Push intents have no data, so their message starts with "null" and then lists the
            // extras.
            return intent.getDataString() + " " + intent.getExtras() + ": " + e.getMessage();
        }
    }

    /** A tap on a link in another app: Android hands it to the activity whose filter takes it. */
    private static Intent link(String url) {
        // ACTION_VIEW with the BROWSABLE category is how a browser hands over a tapped link.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        // With flags 0 the package manager returns the activity whose filter matches, or null;
        // null fails at once and names the URL.
        ResolveInfo taker = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertNotNull("no screen takes " + url, taker);
        // Setting the class makes the intent explicit, so the app opens the resolved activity
        // directly.
        return view.setClassName(taker.activityInfo.packageName, taker.activityInfo.name);
    }

    private static Intent splash() {
        // An explicit intent to the splash; push data travels in extras rather than a URI.
        return new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
    }

    @Test
    public void eachLinkOpensTheScreenItNames() {
        // Each row holds a path under /dl/, or a full https URL, and the Shows it must reach.
        Object[][] links = {
                {"household", screen(HouseHoldActivity.class)},
                {"activity", screen(ActivityFeedActivity.class)},
                {"addfamily", fragment(HomeActivity.class, "AddFamilyFragment")},
                {"communications", tab(1)},
                {"tab_stores", tab(HomeActivity.sTabIndex)},
                {"addhome", screen(AddYourHomeActivity.class)},
                {"eintercomsetup1", extra(InterComSetupActivity.class, "eintercomStep", "1")},
                {"openhelpprofile?helpid=301", extra(DailyHelpProfileRevampActivity.class, "helpid", "301")},
                {"lib?route=add_pet", extra(BaseFlutterActivity.class, "route", "add_pet")},
                {"rentparking", tab(1)},
                {"chat", extra(CustomWebviewActivity.class, "url", "chatCount")},
                {"plans", screen(SubscriptionPurchaseActivity.class)},
                {"inviteguest", extra(BaseFlutterActivity.class, "route", "guest_invite")},
                {"dailyhelprating?helpid=301", extra(DailyHelpProfileRevampActivity.class, "moved_to", "rating")},
                {"stores?store_url=" + Uri.encode(server.baseUrl() + "deals"), extra(CustomWebviewActivity.class, "url", "/deals?access-key=")},
                // A store page on another host gets no user key: the home's stores tab opens instead.
                {"stores?store_url=https%3A%2F%2Fshop.example%2Fdeals", tab(HomeActivity.sTabIndex)},
                {"emrgencycontacts", screen(EmergencyAllContactsActivity.class)},
                {"residentdirectory", screen(ResDirCatalogActivity.class)},
                {"infocentre", screen(SocietyInfoCentreActivity.class)},
                {"notificationsettings", screen(NotificationSettingActivity.class)},
                {"localdailyhelp", screen(LocalServicesStartActivity.class)},
                {"noticeboard", extra(CustomWebviewActivity.class, "url", "noticeListing")},
                // A dynamic link carries the app's link in its link parameter.
                {"https://app-links.example/?link=https%3A%2F%2Fapp.example%2Fdl%2Fnotificationsettings", screen(NotificationSettingActivity.class)},
        };
        // The society has no guards to call: the emergency numbers open without their guards tab.
        server.table("flats").get(AppStart.FLAT_ID).addProperty("resident_to_guard_calling", "0");
        List<String> failures = new ArrayList<>();
        for (Object[] link : links) {
            Intent intent = link(((String) link[0]).startsWith("https:") ? (String) link[0] : "https://app.example/dl/" + link[0]);
            // A failure is collected and the loop goes on, so one broken link does not hide the
            // others.
            String failure = follow(intent, (Shows) link[1]);
            if (failure != null) failures.add(failure);
        }
        // The message lists every failed entry with its reason.
        assertTrue(failures.toString(), failures.isEmpty());
    }

    @Test
    public void eachPushTapOpensTheScreenItNames() {
        // Each row holds a click_action_v2 value and the Shows its tap must reach.
        Object[][] pushes = {
                {"com.selrivo.user.action.selrivo_feed", screen(ActivityFeedActivity.class)},
                {"com.selrivo.user.action.selrivo_household", screen(HouseHoldActivity.class)},
                {"com.selrivo.user.action.selrivo_home_tab", tab(0)},
                {"selrivo_visit", screen(SeekingInviteList.class)},
                {"selrivo_vehicle_log", extra(VehicleHistoryActivity.class, "vehicleId", "v9")},
                {"com.selrivo.user.action.selrivo_notice_board", extra(CustomWebviewActivity.class, "url", "noticeListing")},
                {"com.selrivo.user.action.selrivo_manage_user_request", extra(AdminManageUsersActivity.class, "societyId", AppStart.SOCIETY_ID)},
                {"com.selrivo.user.action.selrivo_dhelp_attendance", extra(DailyHelpAttendanceActivity.class, "dhelpId", "301")},
                {"com.selrivo.user.action.selrivo_dhelp_profile", extra(DailyHelpProfileRevampActivity.class, "helpid", "301")},
                {"com.selrivo.user.action.selrivo_dhelp_profile_pay_now", extra(DailyHelpProfileRevampActivity.class, "moved_to", "payment")},
                {"com.selrivo.user.action.selrivo_dhelp_profile_rate_now", fragment(HomeActivity.class, "RateAndReviewFragment")},
                {"selrivo_campaign", fragment(HomeActivity.class, "DeliveryFragment")},
                {"selrivo_pac", screen(NotificationCampaignActivity.class)},
                {"com.selrivo.user.action.selrivo_intercom_step2", extra(InterComSetupActivity.class, "eintercomStep", "2")},
                {"com.selrivo.user.action.flutter_feed", extra(BaseFlutterActivity.class, "route", "feed")},
                {"com.selrivo.user.action.open_web_get", extra(CustomWebviewActivity.class, "url", "/offers")},
                {"com.selrivo.user.action.mg_web_view", extra(CustomWebviewActivity.class, "url", "/erp/bills")},
        };
        // Helper 301, whose profile, payment and rating the pushes name.
        JsonObject help = new JsonObject();
        help.addProperty("dhelpid", "301");
        help.addProperty("dhelpname", "Sunita");
        server.table("daily_helps").put("301", help);
        List<String> failures = new ArrayList<>();
        for (Object[] push : pushes) {
            // Every push carries the same extras, and the rows expect each action to use the ones
            // it needs: prai "v9" appears as vehicleId, open_web ends in "offers" for the
            // "/offers" check, and campaign_action leads to the delivery fragment.
            Intent intent = splash().putExtra("click_action_v2", (String) push[0]).putExtra("notification_id", "n1")
                    .putExtra("flat_id", AppStart.FLAT_ID).putExtra("dhelp_id", "301").putExtra("prai", "v9")
                    .putExtra("open_web", server.baseUrl() + "offers").putExtra("mg_web_view", server.baseUrl() + "erp/bills")
                    .putExtra("campaign_action", "DELIVERY_PREAPPROVAL");
            String failure = follow(intent, (Shows) push[1]);
            if (failure != null) failures.add(failure);
        }
        assertTrue(failures.toString(), failures.isEmpty());
    }

    @Test
    public void aLinkForAnotherHomeAsksToSwitchAndCancelOpensTheHomeAsItIs() {
        // This link names flat 5005, so the app must ask about switching homes before it goes
        // anywhere.
        ActivityController<? extends Activity> splash = AppStart.open(link("https://app.example/dl/household?flat_id=5005"));
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The open dialog must be the flat-change prompt, identified by its title.
        assertEquals(splash.get().getString(R.string.flat_change_title), ((TextView) dialog.findViewById(R.id.title_text)).getText().toString());

        // The negative button declines the switch.
        AppStart.tap(dialog.findViewById(R.id.layout_negative_button));
        ActivityController<? extends Activity> home = AppStart.next(splash, 5000);
        assertTrue(home.get() instanceof HomeActivity);
        // The home opens with no deeplinkpath extra, so the link's household screen is not shown.
        assertNull(home.get().getIntent().getStringExtra("deeplinkpath"));
    }

    /** The homes the app asked to start since the last look, while the splash stays started. */
    private static List<Intent> homesStarted() {
        List<Intent> homes = new ArrayList<>();
        // Each call takes the next recorded start off the queue and drops non-home starts as well,
        // so a later call sees only newer starts.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (HomeActivity.class.getName().equals(i.getComponent().getClassName())) homes.add(i);
        }
        return homes;
    }

    @Test
    public void aPushTapOpensTheHomeOnceWhileTheUserInfoComesIn() {
        // A push tap for the household on the signed-in flat.
        AppStart.open(splash().putExtra("click_action_v2", "com.selrivo.user.action.selrivo_household")
                .putExtra("notification_id", "n1").putExtra("flat_id", AppStart.FLAT_ID));
        AppStart.settle(1500);
        // Exactly one home start within the settle time.
        assertEquals(1, homesStarted().size());
    }

    @Test
    public void switchingHomesFromALinkOpensTheHouseholdOnce() {
        // A deep copy of the signed-in flat gives the second home the same fields; both spellings
        // of its id key are set to 7002.
        JsonObject second = server.table("flats").get(AppStart.FLAT_ID).deepCopy();
        for (String key : new String[]{"flatId", "flatid"}) second.addProperty(key, "7002");
        server.table("flats").put("7002", second);
        AppStart.open(link("https://app.example/dl/household?flat_id=7002"));
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The positive button accepts the switch to 7002.
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.layout_positive_button));
        AppStart.settle(1500);
        List<Intent> homes = homesStarted();
        assertEquals(1, homes.size());
        // The single home start carries the link's path, so the household opens once, from the
        // home.
        assertEquals("household", homes.get(0).getStringExtra("deeplinkpath"));
    }
}
