/*
 * The resident directory from the community tab and the screens it leads to, each test against its
 * own stub server and signed-in flat from setUp. directory() opens the "Residents" tile, keeps the
 * controller in screen so later taps can be followed, and waits for the two buildings. The tests
 * check what is shown and which requests reached the server: building residents, search across
 * buildings, the notice building picker and its flat list, the committee, and opting the flat out
 * of resident calls, read back from the server's flats table by home(). One test stops the server
 * itself to make a reload fail.
 */
package com.selrivo.user.modules.apartment;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.apartment.ui.FendeLiaDisableConfirmationFragment;
import com.selrivo.user.modules.apartment.ui.FlatSelectActivity;
import com.selrivo.user.modules.apartment.entity.Buildings;
import com.selrivo.user.modules.apartment.entity.NoticeBuildingData;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.apartment.ui.ManageCommitteActivity;
import com.selrivo.user.modules.apartment.ui.ResDirCatalogActivity;
import com.selrivo.user.modules.apartment.ui.ResDirDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The resident directory, opened from the home's community tab: the society's buildings, a building's residents,
 * the search across buildings, the management committee, and turning resident calls off.
 */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ResidentDirectoryTest {
    private StubServer server;
    /**
     * The signed-in flat, passed as the "flat" extra when opening a building's flats directly.
     */
    private Flat flat;

    @Before
    public void setUp() {
        server = AppStart.serve();
        flat = AppStart.signIn(server);
    }

    @After
    public void tearDown() {
        // Stopping a server that the test has already stopped throws a RuntimeException, which is
        // swallowed so tearDown does not fail.
        try {
            server.stop();
        } catch (RuntimeException alreadyStopped) {
            // the reload test stops it itself
        }
    }

    /**
     * Set by directory() and by the picker test, and used by follow to open whatever a tap starts
     * from the directory.
     */
    private ActivityController<? extends Activity> screen;

    private ResDirCatalogActivity directory() {
        screen = ApartmentFixture.openTile("Residents", ResDirCatalogActivity.class);
        ResDirCatalogActivity activity = (ResDirCatalogActivity) screen.get();
        // The stub server's society has two buildings; waiting for both means the list is fully
        // loaded before a row is tapped.
        AppStart.waitFor(() -> activity.getBuildingList().size() == 2);
        return activity;
    }

    @Test
    public void directoryListsTheSocietysBuildingsAndOpensOnesResidents() {
        ResDirCatalogActivity activity = directory();
        assertTrue(AppStart.texts(activity).contains("Tower A"));

        AppStart.tap(activity.binding.itemsRecycler.findViewHolderForAdapterPosition(0).itemView);
        Activity residents = AppStart.follow(screen, ResDirDetailActivity.class).get();
        AppStart.waitFor(() -> AppStart.texts(residents).contains("Asha Rao"));
        assertTrue(AppStart.texts(residents).contains("FLAT A-101"));
        assertTrue(AppStart.texts(residents).contains("Owner"));
        // The first building's residents are asked for by its id, 101A.
        assertEquals("101A", server.received("/residentinfo").get(0).query.get("buildingid"));
    }

    @Test
    public void searchFindsResidentsOfEveryBuildingAndNamesAKeywordWithNoMatch() {
        ResDirCatalogActivity activity = directory();
        activity.search("Ravi");
        // One match across all buildings, and its flat, B-102, is outside the first building, so
        // the search is not limited to one building.
        AppStart.waitFor(() -> activity.searchResults.size() == 1);
        assertEquals("B-102", activity.searchResults.get(0).getFlatName());
        assertEquals(View.VISIBLE, activity.binding.resultsRecycler.getVisibility());

        activity.search("Zebra");
        // A keyword with no match shows the empty state, whose message quotes the keyword.
        AppStart.waitFor(() -> activity.binding.searchEmptyState.getRoot().getVisibility() == View.VISIBLE);
        assertEquals("No record with keyword \"Zebra\" found",
                activity.binding.searchEmptyState.textNoResultFound.getText().toString());
    }

    @Test
    public void noticeBuildingPickersFlatsLabelOpensTheBuildingsFlats() {
        // The NoticeBuildingData extra turns the directory into the notice's building picker.
        android.content.Intent picker = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                ResDirCatalogActivity.class).putExtra("buildingsData", new NoticeBuildingData());
        JsonObject row = new JsonObject();
        row.addProperty("flat_id", AppStart.FLAT_ID);
        row.addProperty("flat_name", "A-101");
        row.addProperty("buildingid", "101A");
        // A catalogue row for the signed-in flat in building 101A, so the flat list opened later
        // has A-101 to show.
        server.table("catalogue_flats").put(AppStart.FLAT_ID, row);
        screen = AppStart.open(picker);
        ResDirCatalogActivity activity = (ResDirCatalogActivity) screen.get();
        AppStart.waitFor(() -> activity.getBuildingList().size() == 2);
        // The building's tick, then its "All flats in" label under it.
        String building = activity.getBuildingList().get(0).getBuildingName();
        AppStart.waitFor(() -> AppStart.texts(activity).contains(building));
        // Ticking the building's select box is what shows the "All flats in" label tapped next.
        AppStart.tap(activity.binding.itemsRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.selectBox));
        AppStart.tap(activity.getWindow().getDecorView(), "All flats in " + building);
        Activity flats = AppStart.follow(screen, FlatSelectActivity.class).get();
        AppStart.waitFor(() -> AppStart.texts(flats).contains("A-101"));
        // The flat list request sends the society id as a form parameter, not a query value.
        assertEquals("101", server.received("/addflat/building/list").get(0).param("societyid"));
    }

    @Test
    public void buildingsFlatsShowWithoutTheLoadingSpinner() {
        // The Intent the notice's building picker sends for a building's flats (onFlatsLabelClick).
        Buildings building = new Buildings();
        building.setBuildingId("101A");
        building.setBuildingName("Tower A");
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                FlatSelectActivity.class).putExtra("flat", flat).putExtra("building", building);
        FlatSelectActivity flats = (FlatSelectActivity) AppStart.open(intent).get();
        AppStart.waitFor(() -> AppStart.texts(flats).contains("A-101"));
        // Once the flats show, the error and loading screen must be hidden.
        assertEquals(View.GONE, flats.errorScreenHandler.binding.getRoot().getVisibility());
    }

    @Test
    public void committeeRowOpensTheManagementCommittee() {
        ResDirCatalogActivity activity = directory();
        // Tapping the toolbar area opens the management committee.
        AppStart.tap(activity.binding.toolbarLayout);
        Activity committee = AppStart.follow(screen, ManageCommitteActivity.class).get();
        AppStart.waitFor(() -> AppStart.texts(committee).contains("Anita Rao"));
        assertTrue(AppStart.texts(committee).contains("Secretary"));
        // The committee is asked for with cttype "R", against "E" for emergency numbers.
        assertEquals("R", server.received("/contacts").get(0).query.get("cttype"));
    }

    @Test
    public void turningResidentCallsOffAsksFirstThenOptsTheFlatOut() {
        ResDirCatalogActivity activity = directory();
        // The switch does not opt out at once; it first shows the confirmation fragment under its
        // class name as tag.
        AppStart.tap(activity.binding.p2pSwitch.containSeallSwitch);
        AppStart.waitFor(() -> activity.getSupportFragmentManager()
                .findFragmentByTag("FendeLiaDisableConfirmationFragment") != null);
        FendeLiaDisableConfirmationFragment confirm = (FendeLiaDisableConfirmationFragment) activity
                .getSupportFragmentManager().findFragmentByTag("FendeLiaDisableConfirmationFragment");

        AppStart.tap(confirm.requireView().findViewById(R.id.disableCTA));
        // Only confirming with disableCTA writes OPTED_OUT to the flat's row on the server.
        AppStart.waitFor(() -> "OPTED_OUT".equals(home().get("r2r_call_status").getAsString()));
    }

    @Test
    public void failedReloadKeepsTheLoadedDirectoryOnScreen() {
        ResDirCatalogActivity activity = directory();
        // Stopping the server makes the reload below fail.
        server.stop();
        activity.refresh();
        // Waits until the catalog state holds status 2, the state this test reads as the reload
        // having ended.
        AppStart.waitFor(() -> activity.resDirViewModel.catalogState.getValue() != null
                && activity.resDirViewModel.catalogState.getValue().status == 2);
        AppStart.waitFor(() -> true);
        // The two buildings already loaded must stay, and the empty text must stay hidden.
        assertEquals(2, activity.getBuildingList().size());
        assertEquals(View.GONE, activity.binding.emptyText.getVisibility());
    }

    /**
     * Returns the server row whose flatId is the signed-in flat and that already has a call
     * status, so rows without the field are skipped.
     */
    private JsonObject home() {
        for (JsonObject f : server.table("flats").values()) {
            if (AppStart.FLAT_ID.equals(f.get("flatId").getAsString()) && f.has("r2r_call_status")) return f;
        }
        // With no such row, an empty status is returned, so the caller's equals check stays false
        // instead of failing on a missing field.
        JsonObject none = new JsonObject();
        none.addProperty("r2r_call_status", "");
        return none;
    }
}
