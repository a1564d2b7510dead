/*
 * Robolectric tests for the dialogs that appear over the resident's home. tapVisitor sets the
 * flat's home-page ad setting, seeds a guest card and waits for it in the home's visitor list. It
 * then taps the card and returns the ActivityFeedPopupFragment found among the home's fragments.
 * The reminder tests seed the stub server's reminders table first, then expect a
 * ReminderScreenFragment as the pop-up's first child fragment. The last test skips the feed and
 * calls FeatureNavigation directly with a delivery pre-approval result.
 */
package com.selrivo.user.modules.dashboard;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.SignedInResident;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.navigation.model.PreApprovalResultModel;
import com.selrivo.user.common.navigation.util.FeatureNavigation;
import com.selrivo.user.modules.dashboard.ui.HomeActivity;
import com.selrivo.user.modules.dashboard.ui.HouseHoldActivity;
import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedPopupFragment;
import com.selrivo.user.modules.dashboard.ui.fragments.PreApprovalPopUpFragment;
import com.selrivo.user.modules.dashboard.ui.fragments.ReminderScreenFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pop-ups over the home: a visitor's feed pop-up, the reminder it may carry, the post-approval pop-up. */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FeedPopupTest extends SignedInResident {
    /** A home with ad pop-ups on: taps the guest's card in the visitor section. */
    private ActivityFeedPopupFragment tapVisitor() {
        // Set before the home is opened, so the home is built with the setting on.
        flat.setHomePageEnableAdSdk("1");
        JsonObject card = new JsonObject();
        card.addProperty("flatid", AppStart.FLAT_ID);
        card.addProperty("card_id", "c1");
        card.addProperty("title", "Kiran Das");
        card.addProperty("personnel_type_title", "Guest");
        card.addProperty("card_type", "GUEST");
        server.table("feed_cards").put("c1", card);
        HomeActivity home = AppStart.home().get();
        ViewGroup visitors = home.findViewById(R.id.rvActivity_feed);
        // Each poll reruns AppStart.texts on the home before searching, because the card row may
        // bind only after the home opens.
        AppStart.waitFor(() -> { AppStart.texts(home); return row(visitors, "Kiran Das") != null; });
        AppStart.tap(row(visitors, "Kiran Das"));
        AppStart.settle(1000);
        // The pop-up is found by type rather than by tag. If none is present, the helper throws an
        // AssertionError so the calling test fails here.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ActivityFeedPopupFragment) return (ActivityFeedPopupFragment) f;
        }
        throw new AssertionError("no feed pop-up");
    }

    /**
     * Returns the first direct child whose subtree shows the text, or null. A match deep inside a
     * row yields the whole row, which is what gets tapped.
     */
    private static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (SignedIn.shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void aVisitorsCardOpensItsPopupAndTheCrossClosesIt() {
        ActivityFeedPopupFragment popup = tapVisitor();
        AppStart.texts(popup.requireActivity());
        // The action text is expected to be the card's personnel_type_title, and the item list is
        // expected to show the card title.
        assertEquals("Guest", popup.binding.actionText.getText().toString());
        assertTrue(SignedIn.shows(popup.binding.itemList, "Kiran Das"));

        // Tapping promoImage is expected to dismiss the pop-up. This is checked by the fragment no
        // longer being added after a 300 ms settle.
        AppStart.tap(popup.binding.promoImage);
        AppStart.settle(300);
        assertFalse(popup.isAdded());
    }

    @Test
    public void theFlatsReminderShowsOverThePopupAndSendsTheChosenAnswer() {
        JsonObject reminder = new JsonObject();
        reminder.addProperty("reminder_id", "r1");
        reminder.addProperty("flatid", AppStart.FLAT_ID);
        reminder.addProperty("placement_id", "PAS");
        reminder.addProperty("limit", 0);
        JsonObject content = new JsonObject();
        content.addProperty("message", "Your car insurance ends on 1 May");
        reminder.add("content", content);
        JsonArray actions = new JsonArray();
        // The order matters: the first action backs the action 1 button the test taps, and the
        // second's title is expected on the action 2 label.
        for (String[] a : new String[][]{{"already_done", "Already renewed"}, {"remind_later", "Remind me later"}}) {
            JsonObject action = new JsonObject();
            action.addProperty("action_id", a[0]);
            action.addProperty("title", a[1]);
            actions.add(action);
        }
        reminder.add("actions", actions);
        server.table("reminders").put("r1", reminder);

        ActivityFeedPopupFragment popup = tapVisitor();
        // The reminder appears after the pop-up opens, so the test polls until the pop-up's child
        // fragment manager holds a fragment. The first one is then cast to the reminder screen.
        AppStart.waitFor(() -> popup.getChildFragmentManager().getFragments().size() > 0);
        ReminderScreenFragment shown = (ReminderScreenFragment) popup.getChildFragmentManager().getFragments().get(0);
        assertEquals(View.VISIBLE, popup.binding.overlayFrame.getVisibility());
        assertTrue(SignedIn.shows(shown.requireView(), "Your car insurance ends on 1 May"));
        assertEquals("Remind me later", shown.binding.action2Label.getText().toString());

        AppStart.tap(shown.binding.action1Button);
        // The answer is checked on the server side: the stored reminder must gain a last_action
        // equal to the tapped action's id.
        AppStart.waitFor(() -> server.table("reminders").get("r1").has("last_action"));
        assertEquals("already_done", server.table("reminders").get("r1").get("last_action").getAsString());
    }

    @Test
    public void aReminderWithoutAMessageStillShowsItsAnswers() {
        JsonObject reminder = new JsonObject();
        reminder.addProperty("reminder_id", "r2");
        reminder.addProperty("flatid", AppStart.FLAT_ID);
        reminder.addProperty("placement_id", "PAS");
        reminder.addProperty("limit", 0);
        // An empty content object carries no message. The test expects only the single action's
        // title to be shown.
        reminder.add("content", new JsonObject());
        JsonArray actions = new JsonArray();
        JsonObject action = new JsonObject();
        action.addProperty("action_id", "remind_later");
        action.addProperty("title", "Remind me later");
        actions.add(action);
        reminder.add("actions", actions);
        server.table("reminders").put("r2", reminder);

        ActivityFeedPopupFragment popup = tapVisitor();
        AppStart.waitFor(() -> popup.getChildFragmentManager().getFragments().size() > 0);
        ReminderScreenFragment shown = (ReminderScreenFragment) popup.getChildFragmentManager().getFragments().get(0);
        assertTrue(SignedIn.shows(shown.requireView(), "Remind me later"));
    }

    @Test
    public void aFrequentDeliveryApprovalShowsItsPopupWhoseCrossOpensTheHousehold() {
        HomeActivity home = AppStart.home().get();
        // What DeliveryFragment sends once the server took a frequent delivery pre-approval.
        FeatureNavigation.performFeatureNavigation(new PreApprovalResultModel("DeliveryFragment", home, flat, "1", "PREAPPROVAL_DELIVERY"));
        AppStart.settle(500);
        // After a 500 ms settle, the pop-up is looked up by its tag on the home's fragment
        // manager.
        PreApprovalPopUpFragment popup = (PreApprovalPopUpFragment) home.getSupportFragmentManager().findFragmentByTag("PreApprovalPopUpFragment");
        assertNotNull("no post-approval pop-up", popup);
        // For a delivery pre-approval, the category text is expected to equal the
        // delivery_preapproved_success string.
        assertEquals(home.getString(R.string.delivery_preapproved_success), popup.binding.categoryType.getText().toString());

        AppStart.tap(popup.binding.cross);
        AppStart.settle(300);
        assertFalse(popup.isAdded());
        // Closing with the cross also starts an activity, and the next started intent must target
        // HouseHoldActivity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        assertEquals(HouseHoldActivity.class.getName(), next.getComponent().getClassName());
    }
}
