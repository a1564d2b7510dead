/*
 * Resident-calling notices shown over the resident directory, which setUp opens from the community
 * tab's "Residents" tile and waits on until its two buildings have loaded. The daily-limit dialog
 * is shown directly through its newInstance factory and checked for its texts, for not being
 * cancelable, for surviving a recreation of the screen with its texts, and for sending exactly one
 * "Okay" metric event when closed after that recreation. The test object subscribes to the event
 * bus to count those events in okays. The know-more page is added as a fragment on top of the
 * directory and must go away on its okay button.
 */
package com.selrivo.user.modules.apartment;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.startup.CustomMetricEvent;

import com.selrivo.user.AppStart;
import com.selrivo.user.SignedInResident;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.apartment.ui.KnowMoreP2PFragment;
import com.selrivo.user.modules.apartment.ui.LimitReachedDialog;
import com.selrivo.user.modules.apartment.ui.ResDirCatalogActivity;
import com.selrivo.user.utilities.eventbus.EventbusImpl;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** What resident calling tells the user: the daily-limit notice and the know-more page. */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class P2PCallingInfoTest extends SignedInResident {
    /**
     * Kept so a test can recreate the screen; after recreate the new activity must be taken from
     * its return value.
     */
    private ActivityController<? extends android.app.Activity> screen;
    /**
     * The directory as first opened; after a recreate this reference is the old activity.
     */
    private FragmentActivity host;

    @Before
    public void setUp() {
        screen = ApartmentFixture.openTile("Residents", ResDirCatalogActivity.class);
        host = (FragmentActivity) screen.get();
        // Once the directory's first answer is in, the create-profile pop-up it may add lies under the tests' fragments.
        AppStart.waitFor(() -> ((ResDirCatalogActivity) host).getBuildingList().size() == 2);
    }

    @Test
    public void dailyLimitNoticeShowsItsTextsAndClosesOnItsButton() {
        // The arguments are title, message and button label, as the asserts in this and the next
        // test read them back.
        LimitReachedDialog.newInstance("Daily limit reached", "You can call 5 residents a day", "Okay")
                .show(host.getSupportFragmentManager(), "LimitReachedDialog");
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("You can call 5 residents a day",
                ((TextView) dialog.findViewById(R.id.errorMessageView)).getText().toString());
        // The dialog cannot be dismissed by back or an outside tap, only by its button.
        assertFalse(org.robolectric.Shadows.shadowOf(dialog).isCancelable());

        // retryButton is the id of the button labelled "Okay".
        AppStart.tap(dialog.findViewById(R.id.retryButton));
        AppStart.waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void dailyLimitNoticeKeepsItsTextsWhenTheScreenIsRecreated() {
        LimitReachedDialog.newInstance("Daily limit reached", "You can call 5 residents a day", "Okay")
                .show(host.getSupportFragmentManager(), "LimitReachedDialog");
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() != null);

        FragmentActivity recreated = (FragmentActivity) screen.recreate().get();
        // After recreation the dialog fragment is restored by the fragment manager under the same
        // tag; its texts must come back from its saved arguments.
        AppStart.waitFor(() -> recreated.getSupportFragmentManager().findFragmentByTag("LimitReachedDialog") != null);
        Dialog dialog = ((DialogFragment) recreated.getSupportFragmentManager().findFragmentByTag("LimitReachedDialog")).requireDialog();
        assertEquals("Daily limit reached", ((TextView) dialog.findViewById(R.id.errorTitleView)).getText().toString());
        assertEquals("Okay", ((TextView) dialog.findViewById(R.id.retryButton)).getText().toString());
    }

    @Test
    public void dailyLimitNoticeRecreatedWithItsScreenRecordsOneOkayWhenClosed() {
        // From here onMetric receives every CustomMetricEvent posted on the app's bus.
        EventbusImpl.instance.register(this);
        LimitReachedDialog.newInstance("Daily limit reached", "You can call 5 residents a day", "Okay")
                .show(host.getSupportFragmentManager(), "LimitReachedDialog");
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() != null);

        FragmentActivity recreated = (FragmentActivity) screen.recreate().get();
        AppStart.waitFor(() -> recreated.getSupportFragmentManager().findFragmentByTag("LimitReachedDialog") != null);
        // Recreating the screen alone must not send the "Okay" event.
        assertEquals(0, okays.size());
        Dialog dialog = ((DialogFragment) recreated.getSupportFragmentManager().findFragmentByTag("LimitReachedDialog")).requireDialog();
        AppStart.tap(dialog.findViewById(R.id.retryButton));
        AppStart.waitFor(() -> !dialog.isShowing());
        // Exactly one event: closing the restored dialog is counted once, not once for it and once
        // for the dialog it replaced.
        assertEquals(1, okays.size());
    }

    /**
     * A thread-safe list, since EventBus's default mode calls onMetric on whichever thread posts
     * the event while the test thread reads the size.
     */
    private final List<CustomMetricEvent> okays = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onMetric(CustomMetricEvent event) {
        // Only events whose "actions" property is this label are counted; other metrics are
        // ignored.
        if ("Daily Limit Reached-Okay".equals(event.properties.get("actions"))) okays.add(event);
    }

    @Test
    public void knowMorePageClosesOnOkay() {
        // Added on the back stack over the window's content, so the okay button can pop it; the
        // test expects the tag to be gone afterwards.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new KnowMoreP2PFragment(), "KnowMore")
                .addToBackStack("KnowMore").commit();
        AppStart.waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("KnowMore") != null
                && host.getSupportFragmentManager().findFragmentByTag("KnowMore").getView() != null);
        // The page's text is read from the host, so it only appears once the fragment's view is
        // attached.
        assertTrue(AppStart.texts(host).contains("Calls between residents"));

        AppStart.tap(host.getSupportFragmentManager().findFragmentByTag("KnowMore").requireView().findViewById(R.id.okay_button));
        AppStart.waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("KnowMore") == null);
    }
}
