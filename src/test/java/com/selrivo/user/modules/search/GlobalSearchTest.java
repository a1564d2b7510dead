/*
 * Robolectric tests drive global search as a signed-in resident. setUp seeds seven maids into the
 * fake server's daily_helps table. openSearch reaches the search screen through the home's search
 * icon, and type feeds it words one letter at a time. Each test then checks what the screen shows,
 * which requests reached the server, and which activity a tap starts. The seeded data is what the
 * assertions rest on: "Sunita" has id 77, and all seven share the type name "Maid", so searching
 * "maid" matches all of them.
 */
package com.selrivo.user.modules.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.SignedInResident;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.apartment.ui.ResDirCatalogActivity;
import com.selrivo.user.modules.dashboard.ui.HomeActivity;
import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.modules.search.views.ui.GlobalSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import app.profile.tasks.ProfileRefreshTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Global search from the home's search icon: results, more results, recent and popular searches. */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GlobalSearchTest extends SignedInResident {
    @Before
    public void setUp() {
        // Seven helpers give a "maid" search more than the five results that come with the first
        // response, so a "View more" entry and a second page exist.
        String[] maids = {"Sunita", "Kamla", "Rekha", "Meena", "Gita", "Lata", "Radha"};
        for (int i = 0; i < maids.length; i++) {
            JsonObject help = new JsonObject();
            // Ids run from 77 to 83 and double as the table keys; "Sunita", the first, gets 77,
            // which the profile test expects as helpid.
            help.addProperty("dhelpid", String.valueOf(77 + i));
            help.addProperty("dhelpname", maids[i]);
            help.addProperty("dhelptypename", "Maid");
            help.addProperty("societyid", AppStart.SOCIETY_ID);
            server.table("daily_helps").put(String.valueOf(77 + i), help);
        }
    }

    /** The home, then the screen its search icon opens. */
    private static GlobalSearchActivity openSearch() {
        ActivityController<HomeActivity> home = AppStart.home();
        AppStart.tap(home.get().findViewById(R.id.search_icon));
        // The activity started after the home must be the search screen, or the cast below would
        // fail; the assertion reports that case instead.
        ActivityController<? extends Activity> search = AppStart.next(home, 5000);
        assertTrue(search.get() instanceof GlobalSearchActivity);
        AppStart.settle(500);
        return (GlobalSearchActivity) search.get();
    }

    /** Types the words a letter at a time, as a user does. */
    private static void type(GlobalSearchActivity search, String words) {
        for (char c : words.toCharArray()) {
            // append adds to whatever the field holds, so each call extends earlier text; callers
            // clear the field first (setText("")) to start new words.
            search.binding.searchView.append(String.valueOf(c));
            AppStart.settle(60);
        }
    }

    /**
     * The decor view is the top of the window's view tree, so text lookups from it cover the whole
     * screen.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void typedWordsShowResultsAndAResultOpensItsScreen() {
        GlobalSearchActivity search = openSearch();
        type(search, "sunita");
        // Of the seeded helpers, only Sunita matches "sunita", hence a daily-help count of one.
        AppStart.waitFor(() -> AppStart.texts(search).contains("Daily help (1)"));
        // The search request must carry both the typed words and the user id, checked as separate
        // parameters.
        assertTrue(AppStart.received(server, "/universal/search", "search_text=sunita"));
        assertTrue(AppStart.received(server, "/universal/search", "userid=" + AppStart.USER_ID));
        AppStart.tap(root(search), "Sunita");
        // Robolectric records activity starts instead of running them; the tap must have queued
        // the daily-help profile for helpid 77.
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(profile.getComponent().getClassName().contains("DailyHelpProfile"));
        assertEquals("77", profile.getStringExtra("helpid"));
    }

    @Test
    public void viewMoreLoadsTheCategorysOtherResults() {
        GlobalSearchActivity search = openSearch();
        type(search, "maid");
        // All seven match through their shared type name "Maid".
        AppStart.waitFor(() -> AppStart.texts(search).contains("Daily help (7)"));
        AppStart.tap(root(search), "View 3 more results from Daily help");
        // The first five came with the search; the rest come as the list is scrolled to its end.
        AppStart.waitFor(() -> search.findViewById(R.id.moreSearchResultRV) != null);
        RecyclerView list = search.findViewById(R.id.moreSearchResultRV);
        // Each poll scrolls another 400 pixels, so the list keeps reaching its end and loading
        // pages until it holds all seven.
        AppStart.waitFor(() -> {
            list.scrollBy(0, 400);
            return list.getAdapter().getItemCount() == 7;
        });
        // The page after the first five is asked for at offset 5.
        assertTrue(AppStart.received(server, "/universal/search/helpers", "pageOffset=5"));
    }

    /** Fewer than three letters search nothing; words that match nothing show the no-result state. */
    @Test
    public void shortOrUnmatchedWordsFindNothing() {
        GlobalSearchActivity search = openSearch();
        // Two letters are below the three-letter minimum, so no search request may be sent.
        type(search, "su");
        AppStart.settle(500);
        assertTrue(server.received("/universal/search").isEmpty());
        // Cleared first because type appends to the existing "su".
        search.binding.searchView.setText("");
        type(search, "plumber");
        // "plumber" matches no seeded name or type.
        AppStart.waitFor(() -> AppStart.texts(search).contains(search.getString(R.string.search_no_result)));
    }

    @Test
    public void firstPageShowsRecentAndPopularSearches() {
        GlobalSearchActivity search = openSearch();
        type(search, "sunita");
        AppStart.waitFor(() -> AppStart.texts(search).contains("Sunita"));
        // Pressing Done submits the words, which is what stores them as a recent search.
        search.binding.searchView.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppStart.settle(300);
        AppStart.tap(search.binding.searchClose);
        // The search is kept as a recent one: tapping it searches it again.
        AppStart.tap(root(search), "sunita");
        AppStart.waitFor(() -> "sunita".equals(search.binding.searchView.getText().toString())
                && AppStart.texts(search).contains("Sunita"));
        // The server keeps the user's recent keywords newest first; "sunita" must be at index 0.
        assertEquals("sunita", server.table("recent_searches").get(AppStart.USER_ID).getAsJsonArray("keywords").get(0).getAsString());
        // A popular search opens its feature.
        AppStart.tap(search.binding.searchClose);
        AppStart.tap(root(search), "Resident directory");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ResDirCatalogActivity.class.getName(), opened.getComponent().getClassName());
    }

    /**
     * A user without a home (hers is gone from the server; the user-info refresh the splash runs gives
     * the app's placeholder flat "-1") searches from the home too, and a feature sends her to avail-service.
     */
    @Test
    public void aUserWithoutAHomeSearchesAndIsOfferedToAddOne() {
        // With the flat gone, the refresh leaves the user on the placeholder flat, and both its
        // ids must read "-1" before searching.
        server.table("flats").remove(AppStart.FLAT_ID);
        ProfileRefreshTask.instance.run();
        AppStart.waitFor(() -> "-1".equals(FlatManager.getInstance().activeFlat.getFlatId())
                && "-1".equals(FlatManager.getInstance().activeFlat.getTempFlatId()));
        GlobalSearchActivity search = openSearch();
        AppStart.tap(root(search), "Notices");
        AppStart.waitFor(() -> AppStart.texts(search).contains(search.getString(R.string.avail_service_title)));
        // The avail-service screen must also offer to add an apartment.
        AppStart.shows(AppStart.texts(search), search.getString(R.string.title_activity_add_apartment));
    }
}
