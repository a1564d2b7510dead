/*
 * Emergency contacts opened from the community tab's "Emergency numbers" tile, signed in through
 * SignedInResident, whose stub server records the requests asserted here. Which screen the tile
 * opens depends on the active flat's guard-calling flag: with it set to "1" the tabbed screen
 * opens, whose second page loads the guards from /guard/info; left as SignedInResident sets it,
 * the all-contacts screen opens and no guard request is made. A separate check starts the tabbed
 * screen on its second tab by its own Intent.
 */
package com.selrivo.user.modules.apartment;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selrivo.user.AppStart;
import com.selrivo.user.SignedInResident;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.apartment.ui.EmergencyAllContactsActivity;
import com.selrivo.user.modules.apartment.ui.EmergencyContactsActivity;
import com.selrivo.user.modules.flats.manager.FlatManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Emergency contacts from the home's community tab: the society's numbers, and the guards at each gate in the
 * second tab; a society without guard calling gets the numbers alone.
 */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EmergencyContactsTest extends SignedInResident {
    @Test
    public void numbersTabListsTheSocietysNumbersAndGuardsTabItsGates() {
        // A society with guard calling.
        FlatManager.getInstance().activeFlat.setResidentToGuardCalling("1");
        Activity activity = ApartmentFixture.openTile("Emergency numbers", EmergencyContactsActivity.class).get();
        AppStart.waitFor(() -> AppStart.texts(activity).contains("Fire brigade"));
        assertTrue(AppStart.texts(activity).contains("101"));
        // The contacts request asks with cttype "E" here, against "R" for the committee in the
        // directory tests.
        assertEquals("E", server.received("/contacts").get(0).query.get("cttype"));

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        AppStart.waitFor(() -> !server.received("/guard/info").isEmpty());
        AppStart.waitFor(() -> AppStart.texts(activity).contains("Main gate"));
        assertTrue(AppStart.texts(activity).contains("Ramesh"));
    }

    @Test
    public void openedOnTheGuardsTabItsTabIsTheSelectedOne() {
        EmergencyContactsActivity activity = Robolectric.buildActivity(EmergencyContactsActivity.class,
                EmergencyContactsActivity.newIntent(AppController.getAppContext(), 1)).setup().get();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        // The pager and the tab strip are both checked, since each must show the guards tab as
        // current.
        assertEquals(1, ((TabLayout) activity.findViewById(R.id.tabLayout)).getSelectedTabPosition());
    }

    @Test
    public void societyWithoutGuardCallingShowsOnlyTheNumbers() {
        Activity activity = ApartmentFixture.openTile("Emergency numbers", EmergencyAllContactsActivity.class).get();
        AppStart.waitFor(() -> AppStart.texts(activity).contains("Ambulance"));
        // Without guard calling the guards endpoint must never be called.
        assertTrue(server.received("/guard/info").isEmpty());
    }
}
