/*
 * Exercises the household screen opened from the home's household card: its family, daily help and
 * frequent guest sections, and the forms that add or remove family members. Tests seed the stub
 * server's tables (family, dhelps, family_exits, flats) before opening the screen and then act
 * through taps. They then check the rows the server stored, the requests it received, the text
 * shown, or the tagged fragment or started activity. Replies arrive after the taps, so most steps
 * wait on a condition with AppStart.waitFor instead of a fixed settle. The helpers openHousehold,
 * household and tapAddFamily give each test the same route to the screen, its section fragment and
 * a ready family form.
 */
package com.selrivo.user.modules.dashboard;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.SignedInResident;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.dashboard.ui.HomeActivity;
import com.selrivo.user.modules.dashboard.ui.HouseHoldActivity;
import com.selrivo.user.modules.dashboard.ui.fragments.AddFamilyFragment;
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.visitors.ui.GuestInviteActivity;
import com.selrivo.user.modules.visitors.ui.GuestInviteFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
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
        // Reaches the screen by the home's house_hold_card, as a user would, and returns the
        // activity that opens.
        return SignedIn.openFromHome(R.id.house_hold_card, HouseHoldActivity.class);
    }

    /** The household section of the screen. */
    private HouseholdFragment household(HouseHoldActivity household) {
        // Returns the first HouseholdFragment attached to the activity, or null when none is;
        // callers dereference the result directly.
        for (androidx.fragment.app.Fragment f : household.getSupportFragmentManager().getFragments()) {
            if (f instanceof HouseholdFragment) return (HouseholdFragment) f;
        }
        return null;
    }

    /** The household's add-family control, as the user taps it: the family form, once it has the flat. */
    private AddFamilyFragment tapAddFamily(HouseHoldActivity household) {
        // After the tap there are two waits, first for the fragment tagged AddFamilyFragment and
        // then for its activeFlat, so callers never get a form that hasn't received the flat yet.
        AppStart.tap(household(household).binding.familySection.addIcon);
        AppStart.waitFor(() -> household.getSupportFragmentManager().findFragmentByTag("AddFamilyFragment") != null);
        AddFamilyFragment adding = (AddFamilyFragment) household.getSupportFragmentManager().findFragmentByTag("AddFamilyFragment");
        AppStart.waitFor(() -> adding.activeFlat != null);
        return adding;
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
        // Seeded before the screen opens, so the household's first load already includes the
        // member.
        server.table("family").put("9001", member);
        // A daily help the flat has hired: her card, and its rate-now button.
        JsonObject help = new JsonObject();
        help.addProperty("flatid", AppStart.FLAT_ID);
        help.addProperty("dhelpid", "301");
        help.addProperty("dhelpname", "Sunita");
        help.addProperty("dhelptypename", "Maid");
        server.table("dhelps").put("301", help);

        HouseHoldActivity household = openHousehold();
        // The first /info request must carry the active flat's id.
        assertEquals(AppStart.FLAT_ID, server.received("/info").get(0).param("flatid"));
        AppStart.texts(household);
        android.view.View screen = household.getWindow().getDecorView();
        assertTrue(SignedIn.shows(screen, "Ravi"));
        // Ravi isn't on the app yet: his card invites him.
        assertTrue(SignedIn.shows(household(household).binding.familySection.getRoot(), household.getString(R.string.household_not_on_app)));
        assertTrue(SignedIn.shows(screen, "Sunita"));
        // Climbs from the name label through its parents until a view holding a gatepass button
        // appears, so the button tapped is the one on Sunita's own card.
        android.view.View card = AppStart.shown(screen, "Sunita");
        while (card.findViewById(R.id.gatepass) == null) card = (android.view.View) card.getParent();
        AppStart.tap(card.findViewById(R.id.gatepass));
        // On a daily help's card, the gatepass button opens the fragment tagged
        // RateAndReviewFragment.
        AppStart.waitFor(() -> household.getSupportFragmentManager().findFragmentByTag("RateAndReviewFragment") != null);
    }

    @Test
    public void aKidAddedToTheFamilyOpensTheirScreenAndTheirExitLog() {
        // The society checks kids out at the gate, so the family form has a kid tab.
        com.selrivo.user.modules.flats.manager.FlatManager.getInstance().activeFlat.setKidCheckout("1");
        HouseHoldActivity household = openHousehold();
        AddFamilyFragment adding = tapAddFamily(household);
        // Tab index 1 is the kid tab, which the form has only because kid checkout was switched on
        // for the active flat above.
        AppStart.tap(adding.tabStripView.getTabAt(1).view);
        adding.nameView.setText("Anya Rao");
        AppStart.tap(adding.kidAddButton);
        AppStart.waitFor(() -> !server.where("family", "fname", "Anya Rao").isEmpty());
        JsonObject kid = server.where("family", "fname", "Anya Rao").get(0).getAsJsonObject();
        // A kid is stored with user_type K.
        assertEquals("K", kid.get("user_type").getAsString());
        // The exit row points at the kid through the fmemberid the server assigned, so it can only
        // be built after the save.
        JsonObject exit = new JsonObject();
        exit.addProperty("id", "1");
        exit.addProperty("fmemberid", kid.get("fmemberid").getAsString());
        exit.addProperty("time", "1765000000");
        server.table("family_exits").put("1", exit);

        android.view.View screen = household.getWindow().getDecorView();
        AppStart.tap(screen, "Anya Rao");
        AppStart.waitFor(() -> household.getSupportFragmentManager().findFragmentByTag("DependentDetailFragment") != null);
        // Back closes the kid's detail fragment and returns to the list, where the card's buttons
        // are.
        household.onBackPressed();
        AppStart.settle(300);
        // The kid's card: its second button is the exit log.
        android.view.View card = AppStart.shown(screen, "Anya Rao");
        while (card.findViewById(R.id.b_two) == null) card = (android.view.View) card.getParent();
        AppStart.tap(card.findViewById(R.id.b_two));
        // The exit log is an activity: its intent is read from the recorded starts and then
        // opened, and the final wait looks for this entry's time in its text.
        android.content.Intent log = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.selrivo.user.modules.flats.ui.FamilyExitHistoryActivity.class.getName(), log.getComponent().getClassName());
        android.app.Activity exits = AppStart.open(log).get();
        AppStart.waitFor(() -> AppStart.texts(exits).toString().contains("2025"));
    }

    @Test
    public void addingAFamilyMemberSendsItToTheServer() {
        AddFamilyFragment adding = tapAddFamily(openHousehold());
        android.view.View form = adding.requireView();
        ((EditText) form.findViewById(R.id.adultNameView)).setText("Meera Rao");
        ((EditText) form.findViewById(R.id.contactNumber)).setText("9800000003");
        AppStart.tap(form.findViewById(R.id.updateButton));
        // The server logs a request before it answers: wait for the stored row, not the log.
        AppStart.waitFor(() -> !server.where("family", "fname", "Meera Rao").isEmpty());

        // Read only after the stored row exists, so the request log already holds the call.
        List<StubServer.Request> sent = server.received("/addupdatefamily");
        assertFalse("nothing sent", sent.isEmpty());
        JsonObject added = server.where("family", "fname", "Meera Rao").get(0).getAsJsonObject();
        // flatid was not typed into the form; it comes from the flat the form waited for.
        assertEquals(AppStart.FLAT_ID, added.get("flatid").getAsString());
        assertEquals("9800000003", added.get("fmobile").getAsString());
    }

    @Test
    public void aMemberWithoutANumberIsSavedWhateverCountryCodeIsPicked() {
        AddFamilyFragment adding = tapAddFamily(openHousehold());
        // The profile's country info is set to code 91 while the form's own code is set to +44, so
        // the two disagree.
        com.selrivo.user.app.AppController.getInstance().userProfile.setCountryInfoModel(
                new com.selrivo.user.modules.userprofile.entity.CountryInfoModel("0", "IN", "91", "\u20b9", null));
        android.view.View form = adding.requireView();
        ((EditText) form.findViewById(R.id.adultNameView)).setText("Meera Rao");
        adding.countryCode.setText("+44");
        AppStart.tap(form.findViewById(R.id.updateButton));
        AppStart.waitFor(() -> !server.where("family", "fname", "Meera Rao").isEmpty());
        // With no number typed, the stored fmobile is this fixed value whichever country code is
        // picked.
        assertEquals("9999999999", server.where("family", "fname", "Meera Rao").get(0).getAsJsonObject().get("fmobile").getAsString());
    }

    /** A member the server sends with no type (the app sends none for an owner's flat): the profile reads Tenant. */
    @Test
    public void aMemberWithoutATypeOpensTheirProfile() {
        // The row has no user_type property, which is the case under test.
        JsonObject row = new JsonObject();
        row.addProperty("flatid", AppStart.FLAT_ID);
        row.addProperty("fmemberid", "9006");
        row.addProperty("fname", "Asha Rao");
        server.table("family").put("9006", row);
        HouseHoldActivity household = openHousehold();
        AppStart.tap(household.getWindow().getDecorView(), "Asha Rao");
        AppStart.waitFor(() -> household.getSupportFragmentManager().findFragmentByTag("FamilyDetailFragment") != null);
        // The profile shows the type in capitals, so the wait looks for TENANT.
        AppStart.waitFor(() -> SignedIn.shows(household.getWindow().getDecorView(), "TENANT"));
    }

    @Test
    public void removingAFamilyMemberDeletesItOnTheServer() {
        JsonObject row = new JsonObject();
        row.addProperty("flatid", AppStart.FLAT_ID);
        row.addProperty("fmemberid", "9005");
        row.addProperty("fname", "Ravi Rao");
        row.addProperty("user_type", "F");
        server.table("family").put("9005", row);
        HouseHoldActivity household = openHousehold();
        // The member's card, then the remove icon on their profile.
        AppStart.tap(household.getWindow().getDecorView(), "Ravi Rao");
        AppStart.waitFor(() -> household.getSupportFragmentManager().findFragmentByTag("FamilyDetailFragment") != null);
        // delete_icon belongs to the member's profile fragment and is found through the activity's
        // views.
        AppStart.tap(household.findViewById(R.id.delete_icon));
        AppStart.waitFor(() -> household.getSupportFragmentManager().findFragmentByTag("MemberDeleteFragment") != null);
        com.selrivo.user.modules.dashboard.ui.fragments.MemberDeleteFragment removing = (com.selrivo.user.modules.dashboard.ui.fragments.MemberDeleteFragment)
                household.getSupportFragmentManager().findFragmentByTag("MemberDeleteFragment");
        // The confirm tap waits until the delete fragment has its flat set.
        AppStart.waitFor(() -> removing.flat != null);
        AppStart.tap(household.findViewById(R.id.confirmButton));
        AppStart.waitFor(() -> !server.table("family").containsKey("9005"));

        // Removal is sent through the same /addupdatefamily endpoint that adding uses.
        assertFalse("nothing sent", server.received("/addupdatefamily").isEmpty());
        assertFalse("the member is still there", server.table("family").containsKey("9005"));
        // The household asks the server again and its family list no longer has the member.
        android.view.View family = household(household).binding.familySection.getRoot();
        AppStart.waitFor(() -> !SignedIn.shows(family, "Ravi Rao"));
        // The toast is checked last, after the family list has refreshed.
        assertEquals("Family member removed", AppStart.toast());
    }

    @Test
    public void aFrequentGuestInvitedInTheAppIsListedAndOpensTheirEntryLog() {
        // Guest pre-approval as a call to action opens it, then Frequently, its dates as offered, a guest typed in.
        ActivityController<HomeActivity> home = AppStart.home();
        // preApproval returns the home's guest invite fragment; the Frequently option is tapped by
        // id when shown, otherwise by its label.
        GuestInviteFragment invite = AppStart.preApproval(home);
        android.view.View frequent = invite.requireView().findViewById(R.id.allowFrequentCL);
        if (frequent.isShown()) AppStart.tap(frequent);
        else AppStart.tap(invite.requireView(), "Frequently");
        AppStart.tap(invite.requireView().findViewById(R.id.enterManuallyCL));
        // follow picks up the GuestInviteActivity that manual entry started from the home.
        GuestInviteActivity guests = (GuestInviteActivity) AppStart.follow(home, GuestInviteActivity.class).get();
        AppStart.waitFor(() -> guests.findViewById(R.id.guestnameET) != null);
        ((EditText) guests.findViewById(R.id.guestnameET)).setText("Kiran");
        ((EditText) guests.findViewById(R.id.guestPhoneET)).setText("9800000005");
        AppStart.tap(guests.binding.submitButton);
        // inviteCount opens the bottom sheet; the wait also requires its view, because the send
        // button is looked up inside it.
        AppStart.tap(guests.binding.inviteCount);
        AppStart.waitFor(() -> guests.getSupportFragmentManager().findFragmentByTag("GuestInviteBottomSheetFragment") != null
                && guests.getSupportFragmentManager().findFragmentByTag("GuestInviteBottomSheetFragment").getView() != null);
        AppStart.tap(guests.getSupportFragmentManager().findFragmentByTag("GuestInviteBottomSheetFragment").requireView().findViewById(R.id.send));
        // The invite must be stored before the household opens, so the screen's first load lists
        // the guest.
        AppStart.waitFor(() -> !server.table("invites").isEmpty());

        // Manage household lists the guest; the guest's card opens their entry log.
        HouseHoldActivity household = openHousehold();
        // The frequent guests' section: the guest's card without the family's invite notice, then the add card.
        android.view.View section = household(household).binding.freqGuestCL;
        AppStart.waitFor(() -> SignedIn.shows(section, "Kiran"));
        // A guest's card lacks the not-on-app notice that family cards carry, and the section
        // offers add-new rather than add-family.
        assertFalse(SignedIn.shows(section, household.getString(R.string.household_not_on_app)));
        assertTrue(SignedIn.shows(section, household.getString(R.string.household_add_new)));
        assertFalse(SignedIn.shows(section, household.getString(R.string.household_add_family)));
        AppStart.tap(household.getWindow().getDecorView(), "Kiran");
        android.content.Intent next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The entry log's title arrives with the server's reply, hence the wait on titleView's
        // text.
        android.app.Activity log = AppStart.open(next).get();
        // The log's views come with the server's answer.
        AppStart.waitFor(() -> log.findViewById(R.id.titleView) != null
                && "Kiran".contentEquals(((android.widget.TextView) log.findViewById(R.id.titleView)).getText()));
    }

    @Test
    public void anEmptyHouseholdOffersToAddFamily() {
        HouseHoldActivity household = openHousehold();
        AppStart.texts(household);
        // With no family seeded, the screen offers the add_family string.
        assertTrue(SignedIn.shows(household.getWindow().getDecorView(), household.getString(R.string.add_family)));
    }

    @Test
    public void aHouseholdTheServerDoesNotKnowShowsItsMessage() {
        // Removing the active flat's row from the server's flats table leads the screen to show
        // Flat not found.
        server.table("flats").remove(AppStart.FLAT_ID);
        HouseHoldActivity household = openHousehold();
        AppStart.texts(household);
        assertTrue(SignedIn.shows(household.getWindow().getDecorView(), "Flat not found"));
    }
}
