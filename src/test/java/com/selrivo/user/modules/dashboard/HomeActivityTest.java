/*
 * Drives the signed-in home screen under Robolectric and checks three behaviours: the header shows
 * the active flat, the bottom navigation moves the pager and its resumed fragment, and back
 * returns to the first tab. It also checks that the stores tab loads a web page. Each test gets a
 * HomeActivity from AppStart and acts on its binding or fragment manager. It reads the resulting
 * state only after a settle call. The recursive find helper locates the web view inside whichever
 * fragment is resumed.
 */
package com.selrivo.user.modules.dashboard;

import android.view.View;

import com.selrivo.user.AppStart;
import com.selrivo.user.SignedInResident;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.dashboard.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The signed-in home: header with the active flat, tabs driven by the bottom navigation. */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeActivityTest extends SignedInResident {
    @Test
    public void homeShowsTheActiveFlatAndTheBottomBarSwitchesTabs() {
        HomeActivity home = AppStart.home().get();
        List<String> texts = AppStart.texts(home);
        // Passing the collected texts as the message prints every string on screen when the flat
        // label is missing.
        assertTrue(texts.toString(), texts.contains("Tower A - A-101"));
        assertEquals(View.VISIBLE, home.binding.searchIcon.getVisibility());

        // A pager index alone doesn't prove the page was shown, so after checking index 1 the loop
        // also requires a resumed ApartmentFragment.
        home.binding.bottomNavigationView.setSelectedItemId(R.id.action_community);
        AppStart.settle(300);
        assertEquals(1, home.binding.viewPager2.getCurrentItem());
        boolean community = false;
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            // The |= keeps any earlier match, so one resumed ApartmentFragment among all fragments
            // is enough, and pages kept alive off-screen don't count.
            community |= f instanceof com.selrivo.user.modules.dashboard.ui.fragments.ApartmentFragment && f.isResumed();
        }
        assertTrue("the community tab is not shown", community);
    }

    @Test
    public void backOnAnotherTabReturnsToTheHomeTab() {
        // The deeplinkpath extra community opens the home straight on tab 1, which gives back a
        // non-home tab to leave; the longer settle lets the deep link apply first.
        HomeActivity home = (HomeActivity) AppStart.open(AppStart.homeIntent().putExtra("deeplinkpath", "community")).get();
        AppStart.settle(1000);
        assertEquals(1, home.binding.viewPager2.getCurrentItem());
        home.onBackPressed();
        AppStart.settle(200);
        assertEquals(0, home.binding.viewPager2.getCurrentItem());
        // Back on a secondary tab must switch to tab 0 and leave the activity running.
        assertFalse(home.isFinishing());
    }

    @Test
    public void storesTabOpensTheStoresPage() {
        HomeActivity home = AppStart.home().get();
        home.binding.bottomNavigationView.setSelectedItemId(R.id.action_stores);
        AppStart.settle(500);
        android.webkit.WebView page = null;
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Only a resumed CommonWebViewFragment counts; if several matched, the last one in the
            // manager's list wins.
            if (f instanceof com.selrivo.user.common.ui.CommonWebViewFragment && f.isResumed()) page = find(f.requireView());
        }
        assertTrue("no stores page", page != null);
        String shown = shadowOf(page).getLastLoadedUrl();
        // replaceAll cuts everything from the first ? on, so only the address before the query is
        // compared; for example a configured a?x=1 becomes a, and a loaded a?y=2 still passes.
        assertTrue(shown, shown != null && shown.startsWith(com.selrivo.user.utilities.ServerAddresses.STORES_PAGE.replaceAll("\\?.*", "")));
    }

    /**
     * Depth-first search that checks a view before its children and returns the first WebView met,
     * or null when the subtree holds none.
     */
    private static android.webkit.WebView find(View view) {
        if (view instanceof android.webkit.WebView) return (android.webkit.WebView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
