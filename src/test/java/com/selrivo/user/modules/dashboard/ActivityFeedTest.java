/*
 * Robolectric tests that drive the resident's activity feed against a stub server. Each test seeds
 * JSON cards into a named server table, opens the feed from the home card, then checks either the
 * requests the server received or what the screens show. Feed cards come from the feed_cards
 * table. The how-it-works screen, reached through an education card's button, reads the edcards
 * table, so howItWorksFromTheFeed seeds the feed card and the calling test seeds edcards. Taps and
 * waits go through AppStart helpers, and dialogs and fragments are found by their manager tags.
 */
package com.selrivo.user.modules.dashboard;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.SignedInResident;
import com.selrivo.user.modules.dashboard.ui.ActivityFeedActivity;
import com.selrivo.user.modules.dashboard.ui.fragments.AllowEntriesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The activity feed of the active flat and its pre-approve entry (the allow-entries chooser). */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ActivityFeedTest extends SignedInResident {
    /**
     * Taps the activity card on the signed-in home and returns the feed activity it opens. The
     * tests count on the feed's opening /fetchcards request having been made by the time this
     * returns.
     */
    private ActivityFeedActivity openFeed() {
        return SignedIn.openFromHome(com.selrivo.user.bah.R.id.activity_card, ActivityFeedActivity.class);
    }

    @Test
    public void feedAsksForTheActiveFlatsCardsAndShowsThem() {
        JsonObject card = new JsonObject();
        card.addProperty("flatid", AppStart.FLAT_ID);
        card.addProperty("card_id", "c1");
        card.addProperty("sr_no", 5);
        card.addProperty("title", "Kiran Das");
        card.addProperty("personnel_type_title", "Guest");
        card.addProperty("card_type", "GUEST");
        server.table("feed_cards").put("c1", card);

        ActivityFeedActivity feed = openFeed();
        List<StubServer.Request> asked = server.received("/fetchcards");
        assertFalse("the feed asked for nothing", asked.isEmpty());
        // Only the first /fetchcards request is checked, the one sent when the feed opened, and
        // its flat_id must be the active flat's id.
        assertEquals(AppStart.FLAT_ID, asked.get(0).param("flat_id"));
        AppStart.texts(feed);
        assertTrue(SignedIn.shows(feed.getWindow().getDecorView(), "Kiran Das"));
    }

    /** Rate now on a daily help's card: the feed hands the helper to the base screen, which opens the rating. */
    @Test
    public void rateNowOnADailyHelpsCardOpensItsRating() {
        JsonObject card = new JsonObject();
        card.addProperty("flatid", AppStart.FLAT_ID);
        card.addProperty("card_id", "c9");
        card.addProperty("sr_no", 9);
        card.addProperty("title", "Sunita");
        // A PROVIDER card with a single PROVIDERRATENOW action shows one button labelled Rate now.
        // The test passes once the feed's fragment manager holds a fragment tagged
        // RateAndReviewFragment.
        card.addProperty("card_type", "PROVIDER");
        card.addProperty("personnel_type_id", "936");
        card.addProperty("table_id", "77");
        JsonObject rate = new JsonObject();
        rate.addProperty("text", "Rate now");
        rate.addProperty("type", "PROVIDERRATENOW");
        rate.addProperty("button_weight", 6);
        com.google.gson.JsonArray actions = new com.google.gson.JsonArray();
        actions.add(rate);
        card.add("actions", actions);
        server.table("feed_cards").put("c9", card);

        ActivityFeedActivity feed = openFeed();
        AppStart.texts(feed);
        AppStart.tap(feed.getWindow().getDecorView(), "Rate now");
        AppStart.waitFor(() -> feed.getSupportFragmentManager().findFragmentByTag("RateAndReviewFragment") != null);
    }

    @Test
    public void aFeedTheServerRefusesShowsItsMessageAndNoCards() {
        // Removing the active flat from the stub's flats table makes the feed's fetch fail. The
        // test expects a toast whose message view reads Flat not found, and a card adapter with
        // zero items.
        server.table("flats").remove(AppStart.FLAT_ID);
        ActivityFeedActivity feed = openFeed();
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        assertNotNull("no message", toast);
        assertEquals("Flat not found", ((android.widget.TextView) toast.getView().findViewById(com.selrivo.user.bah.R.id.message)).getText().toString());
        androidx.recyclerview.widget.RecyclerView cards = feed.findViewById(com.selrivo.user.bah.R.id.feedList);
        assertEquals(0, cards.getAdapter().getItemCount());
    }

    @Test
    public void preApproveOffersWhatTheFlatAllows() {
        ActivityFeedActivity feed = openFeed();
        // The pre-approve button is reached through the view binding. The 500 ms settle lets the
        // dialog fragment commit before it is looked up by tag.
        AppStart.tap(feed.binding.fabPreApprove);
        AppStart.settle(500);
        DialogFragment chooser = (DialogFragment) feed.getSupportFragmentManager().findFragmentByTag("AllowEntriesFragment");
        assertNotNull("no chooser", chooser);
        assertTrue(chooser instanceof AllowEntriesFragment);
        // Guest, cab and delivery: the flat allows pre-approval, not visiting help.
        androidx.recyclerview.widget.RecyclerView options = chooser.requireView().findViewById(com.selrivo.user.bah.R.id.entriesList);
        assertEquals(3, options.getAdapter().getItemCount());
    }

    /** The feed's education card with a "How it works" button (a screen switch to WHOSCREEN), tapped. */
    private com.selrivo.user.modules.dashboard.ui.HowItWorksActivity howItWorksFromTheFeed() {
        JsonObject card = new JsonObject();
        card.addProperty("flatid", AppStart.FLAT_ID);
        card.addProperty("card_id", "e1");
        card.addProperty("title", "Guests at the gate");
        card.addProperty("card_type", "EDUCATION");
        JsonObject button = new JsonObject();
        // A DYNAMICSWITCHSCREEN button with action_id WHOSCREEN is the kind the test expects to
        // start HowItWorksActivity.
        button.addProperty("type", "DYNAMICSWITCHSCREEN");
        button.addProperty("action_id", "WHOSCREEN");
        button.addProperty("text", "How it works");
        button.addProperty("button_weight", 6);
        com.google.gson.JsonArray actions = new com.google.gson.JsonArray();
        actions.add(button);
        card.add("actions", actions);
        server.table("feed_cards").put("e1", card);
        ActivityFeedActivity feed = openFeed();
        AppStart.texts(feed);
        AppStart.tap(feed.getWindow().getDecorView(), "How it works");
        // The next started intent is taken from the application's shadow. If the tap started
        // nothing, this is null and the following line throws.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.selrivo.user.modules.dashboard.ui.HowItWorksActivity.class.getName(), next.getComponent().getClassName());
        return (com.selrivo.user.modules.dashboard.ui.HowItWorksActivity) AppStart.open(next).get();
    }

    @Test
    public void howItWorksShowsTheEducationCards() {
        JsonObject card = new JsonObject();
        card.addProperty("card_id", "ed1");
        card.addProperty("title", "Guests enter with a code");
        card.addProperty("card_type", "EDUCATION");
        // The education card goes into edcards, which the how-it-works screen is expected to fetch
        // through /edcards/fetchall. The helper seeds the feed's own card separately in
        // feed_cards.
        server.table("edcards").put("ed1", card);
        com.selrivo.user.modules.dashboard.ui.HowItWorksActivity screen = howItWorksFromTheFeed();
        // The 1500 ms settle gives the screen's fetch time to finish before the request log and
        // the shown text are checked.
        AppStart.settle(1500);
        assertFalse(server.received("/edcards/fetchall").isEmpty());
        AppStart.texts(screen);
        assertTrue(SignedIn.shows(screen.getWindow().getDecorView(), "Guests enter with a code"));
    }

    @Test
    public void anEducationCardsPicturesOpenAsSwipeableSlides() {
        JsonObject slide = new JsonObject();
        slide.addProperty("title", "Share the code");
        slide.addProperty("desc", "Your guest shows it at the gate.");
        slide.addProperty("type", "IMAGE");
        educationCardOpensItsSlides("ed2", slide);
    }

    @Test
    public void aSlideWithoutATypeOpensAsAPicture() {
        JsonObject slide = new JsonObject();
        slide.addProperty("title", "Share the code");
        // The slide has only a title and no type field, yet the shared check still expects the
        // image swipe fragment to open.
        educationCardOpensItsSlides("ed3", slide);
    }

    /** An education card with this one slide: its picture, tapped in the feed, opens the slides. */
    private void educationCardOpensItsSlides(String cardId, JsonObject slide) {
        JsonObject card = new JsonObject();
        card.addProperty("card_id", cardId);
        card.addProperty("card_type", "EDUCATION");
        card.addProperty("title", "How gate passes work");
        card.addProperty("slide_show_heading", "Gate passes");
        com.google.gson.JsonArray media = new com.google.gson.JsonArray();
        JsonObject image = new JsonObject();
        // One IMAGE media entry gives the card a picture to tap. The single slide in slide_shows
        // and the slide_show_heading text are what the swipe fragment is expected to show.
        image.addProperty("media_type", "IMAGE");
        media.add(image);
        card.add("display_media", media);
        com.google.gson.JsonArray slides = new com.google.gson.JsonArray();
        slides.add(slide);
        card.add("slide_shows", slides);
        server.table("edcards").put(cardId, card);
        com.selrivo.user.modules.dashboard.ui.HowItWorksActivity screen = howItWorksFromTheFeed();
        // Polls until the screen's feedItems list is filled from the edcards fetch, because index
        // 0 is read right after.
        AppStart.waitFor(() -> !screen.feedItems.isEmpty());

        // The card's picture tap.
        screen.adapterCallback.onRefresh(screen.feedItems.get(0));
        AppStart.settle(500);
        androidx.fragment.app.Fragment swipe = screen.getSupportFragmentManager().findFragmentByTag("ImageSwipeFragment");
        assertNotNull("no slides", swipe);
        // The text checked is slide_show_heading, not the card title.
        assertTrue(SignedIn.shows(swipe.requireView(), "Gate passes"));
    }

    @Test
    public void theTypeFilterAsksForThatTypeOfCardsOnly() {
        ActivityFeedActivity feed = openFeed();
        AppStart.tap(feed.findViewById(com.selrivo.user.bah.R.id.feedTypeFilter));
        AppStart.settle(500);
        DialogFragment types = (DialogFragment) feed.getSupportFragmentManager().findFragmentByTag("CardTypeBottomDialogFragment");
        assertNotNull("no type filter", types);
        com.selrivo.user.modules.dashboard.ui.fragments.CardTypeBottomDialogFragment sheet =
                (com.selrivo.user.modules.dashboard.ui.fragments.CardTypeBottomDialogFragment) types;
        // The home offers no list of its own: the default types, guests third.
        assertEquals("GUEST", sheet.companies.get(2).getCompanyName());
        android.view.View sheetView = sheet.getDialog().getWindow().getDecorView();
        // The sheet's window is measured and laid out at a fixed 480 by 800 so its RecyclerView
        // creates its rows. Without a layout pass, the list would have no children to search.
        sheetView.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        sheetView.layout(0, 0, 480, 800);
        // The match may be a view nested inside a row. The loop below climbs parents until it
        // reaches a direct child of the RecyclerView, so the tap lands on the whole row.
        android.view.View cell = HomeScreensTest.find(sheet.filterTypeRV, "GUEST");
        while (cell.getParent() != sheet.filterTypeRV) cell = (android.view.View) cell.getParent();
        AppStart.tap(cell);
        // The opening load made the first /fetchcards request, so a count above one means the
        // filter sent a new one. Only the latest request's card_type is checked.
        AppStart.waitFor(() -> server.received("/fetchcards").size() > 1);

        List<StubServer.Request> asked = server.received("/fetchcards");
        assertEquals("GUEST", asked.get(asked.size() - 1).param("card_type"));
        // Once a type is chosen, the reset-filter view is expected to be visible.
        assertEquals(android.view.View.VISIBLE, feed.findViewById(com.selrivo.user.bah.R.id.feedResetFilter).getVisibility());
    }
}
