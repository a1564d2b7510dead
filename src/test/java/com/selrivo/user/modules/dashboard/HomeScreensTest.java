/*
 * Checks the screens the home reaches through FeatureNavigation.performNavigation. Each test
 * builds a navigation model from a source label, the home activity and a payload, runs it, and
 * then finds the result. The result is either a tagged fragment in the home's manager or the next
 * activity intent the application recorded. Some results are followed further: the date picker's
 * choice comes back through calendarDialogLiveData on the home's navigation view model, and web
 * pages are opened with AppStart.open so their loaded URL can be read. The stub server's tables
 * and received requests supply the data and show what was sent.
 */
package com.selrivo.user.modules.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.SignedInResident;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.navigation.model.CalendarDialogData;
import com.selrivo.user.common.navigation.model.CalendarModel;
import com.selrivo.user.common.navigation.model.FeedbackModel;
import com.selrivo.user.common.navigation.model.MultipleVisitorModel;
import com.selrivo.user.common.navigation.util.FeatureNavigation;
import com.selrivo.user.common.ui.WebviewActivity;
import com.selrivo.user.modules.dashboard.ui.HomeActivity;
import com.selrivo.user.modules.dashboard.ui.fragments.CalendarBottomDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens the home opens through FeatureNavigation: the date picker, feedback, a section tile's page, several visitors, local services. */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeScreensTest extends SignedInResident {
    /**
     * Recreated for each test by serve().
     */
    private HomeActivity home;

    @Before
    public void serve() {
        home = AppStart.home().get();
    }

    @Test
    public void calendarHandsThePickedDayBackToItsCaller() {
        List<CalendarDialogData> results = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every value posted while the test runs is
        // collected into results.
        home.navigationCallbackViewModel.calendarDialogLiveData.observeForever(results::add);
        Calendar today = Calendar.getInstance();
        // The source once_preapproval travels with the starting date and must come back unchanged
        // with the pick, which lets the caller tell its own result apart.
        FeatureNavigation.performNavigation(new CalendarModel("home", home,
                new CalendarDialogData("once_preapproval", today.getTimeInMillis())));
        AppStart.settle(300);
        CalendarBottomDialogFragment picker = (CalendarBottomDialogFragment)
                home.getSupportFragmentManager().findFragmentByTag("CalendarBottomDialogFragment");
        assertNotNull("no date picker", picker);

        // find accepts only an enabled TextView whose text is exactly the day number, for example
        // 7 on the seventh, and returns the first such view in depth-first order.
        View day = find(picker.calenderView, String.valueOf(today.get(Calendar.DAY_OF_MONTH)));
        assertNotNull("today is not on the calendar", day);
        AppStart.tap(day);
        AppStart.settle(300);

        // Only the first posted value is checked, and the picker must have removed itself after
        // the pick.
        assertFalse("nothing handed back", results.isEmpty());
        CalendarDialogData picked = results.get(0);
        assertEquals("once_preapproval", picked.source);
        Calendar got = Calendar.getInstance();
        got.setTimeInMillis(picked.selectedDate);
        // Comparing only DAY_OF_YEAR means the time of day stored in selectedDate does not matter.
        assertEquals(today.get(Calendar.DAY_OF_YEAR), got.get(Calendar.DAY_OF_YEAR));
        assertFalse(picker.isAdded());
    }

    /** The privacy log's picker, given a day two months back, opens on that day's month. */
    @Test
    public void calendarOpensOnTheMonthOfAnEarlierDay() {
        Calendar earlier = Calendar.getInstance();
        // Calendar.add rolls the year when needed, so a January day becomes November of the
        // previous year; this is why the year is compared as well as the month.
        earlier.add(Calendar.MONTH, -2);
        FeatureNavigation.performNavigation(new CalendarModel("home", home,
                new CalendarDialogData("privacyStart", earlier.getTimeInMillis())));
        AppStart.settle(300);
        CalendarBottomDialogFragment picker = (CalendarBottomDialogFragment)
                home.getSupportFragmentManager().findFragmentByTag("CalendarBottomDialogFragment");
        com.prolificinteractive.materialcalendarview.CalendarDay shown = picker.calenderView.getCurrentDate();
        com.prolificinteractive.materialcalendarview.CalendarDay wanted = com.prolificinteractive.materialcalendarview.CalendarDay.from(earlier);
        // Year and month are joined into one string so that a failure shows both values at once.
        assertEquals(wanted.getYear() + "-" + wanted.getMonth(), shown.getYear() + "-" + shown.getMonth());
    }

    @Test
    public void feedbackOpensTheFaqsAndRaisesComplaintsAtTheSocietysHelpdesk() {
        // FeedbackModel carries the source settings and the resident's flat; the screen it opens
        // is found by the tag FeedbackFragment.
        FeatureNavigation.performNavigation(new FeedbackModel("settings", home, flat));
        AppStart.settle(300);
        com.selrivo.user.modules.dashboard.ui.fragments.FeedbackFragment feedback = (com.selrivo.user.modules.dashboard.ui.fragments.FeedbackFragment)
                home.getSupportFragmentManager().findFragmentByTag("FeedbackFragment");
        AppStart.tap(feedback.requireView().findViewById(R.id.helpLayout));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());
        // The FAQ page's title must be the action_FAQs string resource, passed under the title
        // extra.
        assertEquals(home.getString(R.string.action_FAQs), next.getStringExtra("title"));

        // The society's helpdesk tile (its portal's sign-in endpoint).
        AppStart.waitFor(() -> feedback.community != null);
        AppStart.settle(100); // ButterKnife takes the next click once the main looper has run
        // The raise-complaint tap comes only after feedback.community is loaded, because the URL
        // it opens is built with the society's id.
        AppStart.tap(feedback.requireView().findViewById(R.id.raiseCompLayout));
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The expected URL is the stub server's base URL followed by helpdesk?societyid= and
        // AppStart.SOCIETY_ID.
        assertEquals(server.baseUrl() + "helpdesk?societyid=" + AppStart.SOCIETY_ID, next.getStringExtra("url"));
        // Opening the recorded intent confirms the web view activity loads exactly the URL it was
        // handed.
        com.selrivo.user.common.ui.CustomWebviewActivity page = (com.selrivo.user.common.ui.CustomWebviewActivity) AppStart.open(next).get();
        assertEquals(next.getStringExtra("url"), shadowOf(page.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void maintenanceTileOpensItsPageOnTheServer() throws Exception {
        // Tapping by text on the decor view finds the tile labelled Maintenance anywhere in the
        // window.
        AppStart.tap(home.getWindow().getDecorView(), "Maintenance");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        com.selrivo.user.common.ui.CustomWebviewActivity page = (com.selrivo.user.common.ui.CustomWebviewActivity) AppStart.open(next).get();
        assertFalse("the page closed", page.isFinishing());
        String loaded = shadowOf(page.binding.webView).getLastLoadedUrl();
        // The page sits on the stub server under pages/maintenance.
        assertEquals(server.baseUrl() + "pages/maintenance", loaded);
        // The server has the page the web view asks for.
        java.net.HttpURLConnection answer = (java.net.HttpURLConnection) new java.net.URL(loaded).openConnection();
        // A real HTTP request to the loaded URL checks that the stub serves it with status 200 and
        // a body mentioning Maintenance.
        assertEquals(200, answer.getResponseCode());
        assertTrue(new String(answer.getInputStream().readAllBytes()).contains("Maintenance"));
    }

    @Test
    public void severalWaitingVisitorsAreListedWithApproveAll() {
        // Two cards sharing parent_guest_id g1 form the group the multi-visitor screen fetches;
        // card ids come from server.newId so they don't clash with other rows.
        for (String name : new String[]{"Kiran Das", "Mohan Lal"}) {
            JsonObject card = new JsonObject();
            card.addProperty("parent_guest_id", "g1");
            card.addProperty("card_id", server.newId());
            card.addProperty("title", name);
            card.addProperty("personnel_type_title", "Guest");
            card.addProperty("card_type", "GUEST");
            // Rows in feed_cards are keyed by their card_id.
            server.table("feed_cards").put(card.get("card_id").getAsString(), card);
        }
        Bundle payload = new Bundle();
        // table_id g1 is the group id the screen must send as parent_guest_id in its fetch.
        payload.putString("table_id", "g1");
        payload.putString("card_id", "c9");
        payload.putString("validation_id", "v1");
        payload.putBoolean("action_button", true);
        FeatureNavigation.performNavigation(new MultipleVisitorModel("feed", home, payload));
        AppStart.settle(1500);

        Fragment shown = home.getSupportFragmentManager().findFragmentByTag("MultipleVisitorFragment");
        assertNotNull(shown);
        // Reads the latest /fetchcards request, so earlier fetches made by the home don't affect
        // the check.
        assertEquals("g1", server.received("/fetchcards").get(server.received("/fetchcards").size() - 1).param("parent_guest_id"));
        AppStart.texts(home);
        // Both of the group, newest first.
        assertEquals(2, ((com.selrivo.user.modules.dashboard.ui.MultipleVisitorFragment) shown).binding.visitorList.getAdapter().getItemCount());
        assertTrue(SignedIn.shows(shown.requireView(), "Mohan Lal"));
        assertEquals(View.VISIBLE, shown.requireView().findViewById(R.id.approveAllButton).getVisibility());
    }

    @Test
    public void addYourDailyHelpAndTheLocalServicesFeatureOpenLocalServices() {
        // The add-daily-help label is matched through its string resource rather than literal
        // text.
        AppStart.tap(home.getWindow().getDecorView(), home.getString(R.string.add_your_daily_help));
        AppStart.settle(300);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.selrivo.user.modules.elvedex.ui.LocalServicesStartActivity.class.getName(), next.getComponent().getClassName());

        // A passport society's services catalogue, for the feature key a widget or tile names.
        flat.setIsPassportEnabled("1");
        // With passport enabled on the flat, the LOCAL_SERVICES key resolves to the category list
        // instead of the start screen opened by the first tap.
        FeatureNavigation.performNavigation(FeatureNavigation.getFeatureNavigationModel("LOCAL_SERVICES", "home", flat, home));
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.selrivo.user.modules.elvedex.ui.LocalServicesCategoryListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWidgetNamingTheReminderScreenOpensTheFlatsReminder() {
        // Only the action and the spotlight label are set; the action's type is FEATURE and its
        // link path names REMINDER_SCREEN, followed by a utm query that must not stop the match.
        com.selrivo.user.modules.dashboard.entity.Widgets widget = new com.selrivo.user.modules.dashboard.entity.Widgets(
                null, null, null, null, null, new com.selrivo.user.modules.dashboard.entity.LaunchPadAction(
                        null, "FEATURE", null, "https://app.example/dl/REMINDER_SCREEN?utm_source=spotlight"),
                null, "spotlight", null, null, null);
        FeatureNavigation.performNavigation(FeatureNavigation.getWidgetNavigationModel(widget, home, flat, "spotlight"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        assertEquals(com.selrivo.user.modules.notifications.ui.NotificationReminderActivity.class.getName(), next.getComponent().getClassName());
        // The reminder screen gets the active flat's id under reminder_flat_id.
        assertEquals(flat.getFlatId(), next.getStringExtra("reminder_flat_id"));
    }

    /**
     * Depth-first, a parent before its children, and the first match wins; the text must be equal,
     * so 1 does not match 12, and disabled views are skipped.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isEnabled()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
