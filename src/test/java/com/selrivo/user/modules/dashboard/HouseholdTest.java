package com.selrivo.user.modules.dashboard;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.SignedInResident;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.navigation.model.AddFamilyModel;
import com.selrivo.user.common.navigation.util.FeatureNavigation;
import com.selrivo.user.modules.dashboard.ui.HouseHoldActivity;
import com.selrivo.user.modules.flats.entity.Flat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The household of the active flat and its family members. */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HouseholdTest extends SignedInResident {
    private HouseHoldActivity openHousehold() {
        return SignedIn.openFromHome(R.id.house_hold_card, HouseHoldActivity.class);
    }

    @Test
    public void householdShowsTheFamilyTheServerHasForTheFlat() {
        JsonObject member = new JsonObject();
        member.addProperty("flatid", AppStart.FLAT_ID);
        member.addProperty("fmemberid", "9001");
        member.addProperty("fuserid", "9002");
        member.addProperty("fname", "Ravi Rao");
        member.addProperty("fmobile", "9800000002");
        member.addProperty("user_type", "family");
        server.table("family").put("9001", member);
        // A daily help the flat has hired: her card, and its rate-now button.
        JsonObject help = new JsonObject();
        help.addProperty("flatid", AppStart.FLAT_ID);
        help.addProperty("dhelpid", "301");
        help.addProperty("dhelpname", "Sunita");
        help.addProperty("dhelptypename", "Maid");
        server.table("dhelps").put("301", help);

        HouseHoldActivity household = openHousehold();
        assertEquals(AppStart.FLAT_ID, server.received("/info").get(0).param("flatid"));
        AppStart.texts(household);
        android.view.View screen = household.getWindow().getDecorView();
        assertTrue(SignedIn.shows(screen, "Ravi"));
        assertTrue(SignedIn.shows(screen, "Sunita"));
        android.view.View card = AppStart.shown(screen, "Sunita");
        while (card.findViewById(R.id.gatepass) == null) card = (android.view.View) card.getParent();
        card.findViewById(R.id.gatepass).performClick();
        AppStart.waitFor(() -> household.getSupportFragmentManager().findFragmentByTag("RateAndReviewFragment") != null);
    }

    @Test
    public void aKidAddedToTheFamilyOpensTheirScreenAndTheirExitLog() {
        // The society checks kids out at the gate, so the family form has a kid tab.
        com.selrivo.user.modules.flats.manager.FlatManager.getInstance().activeFlat.setKidCheckout("1");
        HouseHoldActivity household = openHousehold();
        com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment section = null;
        for (androidx.fragment.app.Fragment f : household.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment) section = (com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment) f;
        }
        section.binding.familySection.addIcon.performClick();
        AppStart.waitFor(() -> household.getSupportFragmentManager().findFragmentByTag("AddFamilyFragment") != null);
        com.selrivo.user.modules.dashboard.ui.fragments.AddFamilyFragment adding = (com.selrivo.user.modules.dashboard.ui.fragments.AddFamilyFragment)
                household.getSupportFragmentManager().findFragmentByTag("AddFamilyFragment");
        AppStart.waitFor(() -> adding.activeFlat != null);
        adding.tabStripView.getTabAt(1).select();
        adding.nameView.setText("Anya Rao");
        adding.kidAddButton.performClick();
        AppStart.waitFor(() -> !server.where("family", "fname", "Anya Rao").isEmpty());
        JsonObject kid = server.where("family", "fname", "Anya Rao").get(0).getAsJsonObject();
        assertEquals("K", kid.get("user_type").getAsString());
        JsonObject exit = new JsonObject();
        exit.addProperty("id", "1");
        exit.addProperty("fmemberid", kid.get("fmemberid").getAsString());
        exit.addProperty("time", "1765000000");
        server.table("family_exits").put("1", exit);

        android.view.View screen = household.getWindow().getDecorView();
        AppStart.tap(screen, "Anya Rao");
        AppStart.waitFor(() -> household.getSupportFragmentManager().findFragmentByTag("DependentDetailFragment") != null);
        household.onBackPressed();
        AppStart.settle(300);
        // The kid's card: its second button is the exit log.
        android.view.View card = AppStart.shown(screen, "Anya Rao");
        while (card.findViewById(R.id.b_two) == null) card = (android.view.View) card.getParent();
        card.findViewById(R.id.b_two).performClick();
        android.content.Intent log = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.selrivo.user.modules.flats.ui.FamilyExitHistoryActivity.class.getName(), log.getComponent().getClassName());
        android.app.Activity exits = AppStart.open(log).get();
        AppStart.waitFor(() -> AppStart.texts(exits).toString().contains("2025"));
    }

    @Test
    public void addingAFamilyMemberSendsItToTheServer() {
        HouseHoldActivity household = openHousehold();
        FeatureNavigation.performNavigation(new AddFamilyModel("household", household, null, false, flat));
        AppStart.settle(300);
        com.selrivo.user.modules.dashboard.ui.fragments.AddFamilyFragment adding = (com.selrivo.user.modules.dashboard.ui.fragments.AddFamilyFragment)
                household.getSupportFragmentManager().findFragmentByTag("AddFamilyFragment");
        AppStart.waitFor(() -> adding.activeFlat != null);
        android.view.View form = adding.requireView();
        ((EditText) form.findViewById(R.id.adultNameView)).setText("Meera Rao");
        ((EditText) form.findViewById(R.id.contactNumber)).setText("9800000003");
        form.findViewById(R.id.updateButton).performClick();
        // The server logs a request before it answers: wait for the stored row, not the log.
        AppStart.waitFor(() -> !server.where("family", "fname", "Meera Rao").isEmpty());

        List<StubServer.Request> sent = server.received("/addupdatefamily");
        assertFalse("nothing sent", sent.isEmpty());
        JsonObject added = server.where("family", "fname", "Meera Rao").get(0).getAsJsonObject();
        assertEquals(AppStart.FLAT_ID, added.get("flatid").getAsString());
        assertEquals("9800000003", added.get("fmobile").getAsString());
    }

    @Test
    public void removingAFamilyMemberDeletesItOnTheServer() {
        JsonObject row = new JsonObject();
        row.addProperty("flatid", AppStart.FLAT_ID);
        row.addProperty("fmemberid", "9005");
        row.addProperty("fname", "Ravi Rao");
        server.table("family").put("9005", row);
        HouseHoldActivity household = openHousehold();
        com.selrivo.user.modules.notifications.entity.FamilyMember member = new com.selrivo.user.modules.notifications.entity.FamilyMember();
        member.setFMemberId("9005");
        member.setFname("Ravi Rao");
        FeatureNavigation.performNavigation(new com.selrivo.user.common.navigation.model.MemberDeleteModel("household", household, member));
        AppStart.settle(300);
        com.selrivo.user.modules.dashboard.ui.fragments.MemberDeleteFragment removing = (com.selrivo.user.modules.dashboard.ui.fragments.MemberDeleteFragment)
                household.getSupportFragmentManager().findFragmentByTag("MemberDeleteFragment");
        AppStart.waitFor(() -> removing.flat != null);
        household.findViewById(R.id.confirmButton).performClick();
        AppStart.waitFor(() -> !server.table("family").containsKey("9005"));

        assertFalse("nothing sent", server.received("/addupdatefamily").isEmpty());
        assertFalse("the member is still there", server.table("family").containsKey("9005"));
    }

    @Test
    public void anEmptyHouseholdOffersToAddFamily() {
        HouseHoldActivity household = openHousehold();
        AppStart.texts(household);
        assertTrue(SignedIn.shows(household.getWindow().getDecorView(), household.getString(R.string.add_family)));
    }

    @Test
    public void aHouseholdTheServerDoesNotKnowShowsItsMessage() {
        server.table("flats").remove(AppStart.FLAT_ID);
        HouseHoldActivity household = openHousehold();
        AppStart.texts(household);
        assertTrue(SignedIn.shows(household.getWindow().getDecorView(), "Flat not found"));
    }
}
