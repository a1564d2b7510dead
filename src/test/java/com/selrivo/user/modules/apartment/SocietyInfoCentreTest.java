/*
 * Drives the society info centre under Robolectric against the stub server that SignedInResident
 * provides. setUp seeds one contact in the server's center_contacts table, centre() opens the
 * screen from its apartment tile and waits until that contact is loaded, and addSheet() opens the
 * add-contact bottom sheet over it. Each test taps the real views and then checks both what the
 * screen shows and what the server's table holds afterwards.
 */
package com.selrivo.user.modules.apartment;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.SignedInResident;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreActivity;
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreAddContactBottomSheet;
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreStatusFragment;
import com.selrivo.user.modules.apartment.ui.SocietyInfoContactActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The society info centre from the home's community tab: helpers by category (another resident's helper has no
 * delete button), an upvote taken back and given again, and adding a helper (a category and a full number first).
 */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SocietyInfoCentreTest extends SignedInResident {
    @Before
    public void setUp() {
        // A single plumber contact owned by user 702, with an empty likes array, gives every test
        // one category holding exactly one card.
        JsonObject plumber = new JsonObject();
        plumber.addProperty("id", "c1");
        plumber.addProperty("societyid", "101");
        plumber.addProperty("userid", "702");
        plumber.addProperty("name", "Mohan");
        plumber.addProperty("mobile", "9811111111");
        plumber.addProperty("category", "plumber");
        plumber.add("likes", new JsonArray());
        // The table key matches the id field, and the added-contact test relies on that: it picks
        // the new entry as the one whose id is not c1.
        server.table("center_contacts").put("c1", plumber);
    }

    /**
     * Opens the info centre the way a resident does, from the apartment tile, so the screen
     * fetches its contacts from the stub server.
     */
    private SocietyInfoCentreActivity centre() {
        SocietyInfoCentreActivity activity = (SocietyInfoCentreActivity) ApartmentFixture
                .openTile("Info centre", SocietyInfoCentreActivity.class).get();
        // Waiting for the seeded name means the list has loaded and its rows are laid out before
        // any test reads or taps them.
        AppStart.waitFor(() -> AppStart.texts(activity).contains("Mohan"));
        return activity;
    }

    /** The add-helper sheet, opened by the header's add icon, once it knows the flat. */
    private static SocietyInfoCentreAddContactBottomSheet addSheet(SocietyInfoCentreActivity activity) {
        AppStart.tap(activity.binding.headerBinding.searchIcon);
        AppStart.waitFor(() -> activity.getSupportFragmentManager()
                .findFragmentByTag("SocietyInfoCentreAddContactBottomSheet") != null);
        SocietyInfoCentreAddContactBottomSheet sheet = (SocietyInfoCentreAddContactBottomSheet) activity
                .getSupportFragmentManager().findFragmentByTag("SocietyInfoCentreAddContactBottomSheet");
        // The sheet is returned only once its view exists and its flat is known, so the fields set
        // and tapped afterwards belong to a bound form.
        AppStart.waitFor(() -> sheet.getView() != null && sheet.getFlat() != null);
        return sheet;
    }

    @Test
    public void addSheetAsksForACategoryAndAFullNumberBeforeSaving() {
        SocietyInfoCentreAddContactBottomSheet sheet = addSheet(centre());
        AppStart.tap(sheet.binding.btnAdd);
        // An empty form is stopped at its first check, the category, which shows the
        // required-field error on the category's input layout.
        assertEquals(sheet.getString(R.string.error_field_required), String.valueOf(sheet.binding.nameSpinnerLayout.getError()));

        // Category and name are filled now, but the number has only five digits, so the save is
        // stopped at the number check.
        sheet.binding.nameSpinner.setText("electrician");
        sheet.binding.phoneEditText.setText("Suresh");
        sheet.binding.tvAddresss.setText("98222");
        AppStart.tap(sheet.binding.btnAdd);
        // The toast is read through R.id.message in its own view, which is where this toast's text
        // is found.
        assertEquals("Please enter a mobile number", ((android.widget.TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.message)).getText().toString());
        AppStart.waitFor(() -> true);
        // The table still holds only the seeded contact, so the short number never reached the
        // server.
        assertEquals(1, server.table("center_contacts").size());
    }

    private static View row(Activity activity, int id) {
        RecyclerView categories = activity.findViewById(R.id.categoryWiseSocietyInfoList);
        RecyclerView contacts = categories.getChildAt(0).findViewById(R.id.recyclerView);
        // Reads the first card of the first category; with the one seeded contact that is its
        // card, and it returns null if the lists have not laid out a row yet.
        return contacts.getChildAt(0).findViewById(id);
    }

    private static String recommendation(Activity activity) {
        return ((android.widget.TextView) row(activity, R.id.recommendation)).getText().toString();
    }

    @Test
    public void helpersShowByCategoryAndEachTapOnTheThumbTurnsTheRecommendationAtOnce() {
        // She recommended this helper before: the card reads so, a tap takes it back, a second gives it again.
        JsonArray likes = server.table("center_contacts").get("c1").getAsJsonArray("likes");
        // The signed-in user's id is added to the seeded card's likes before the screen opens, so
        // the card loads as already recommended; the same array is watched after each tap for the
        // server's change.
        likes.add(AppStart.USER_ID);
        SocietyInfoCentreActivity activity = centre();
        assertTrue(AppStart.texts(activity).contains("Plumber"));
        assertEquals(View.GONE, row(activity, R.id.delete).getVisibility());
        assertEquals("You recommended", recommendation(activity));

        AppStart.tap(row(activity, R.id.likeButton));
        // One tap must both clear the like on the server and change the card at once: an empty
        // recommendation text and a Recommend description on the thumb.
        AppStart.waitFor(() -> likes.size() == 0 && recommendation(activity).isEmpty()
                && "Recommend".contentEquals(row(activity, R.id.likeButton).getContentDescription()));
        // A second tap puts the like back, and the id stored is the signed-in user's.
        AppStart.tap(row(activity, R.id.likeButton));
        AppStart.waitFor(() -> likes.size() == 1 && "You recommended".equals(recommendation(activity)));
        assertEquals(AppStart.USER_ID, likes.get(0).getAsString());
    }

    @Test
    public void addedHelperIsSavedForTheSocietyAndListed() {
        SocietyInfoCentreActivity activity = centre();
        SocietyInfoCentreAddContactBottomSheet sheet = addSheet(activity);
        sheet.binding.nameSpinner.setText("electrician");
        sheet.binding.tvAddresss.setText("9822222222");
        sheet.binding.phoneEditText.setText("Suresh");
        AppStart.tap(sheet.binding.btnAdd);

        // The server picks the new contact's id, so the test waits for a second entry rather than
        // looking one up by key.
        AppStart.waitFor(() -> server.table("center_contacts").size() == 2);
        JsonObject added = null;
        for (JsonObject c : server.table("center_contacts").values()) if (!"c1".equals(c.get("id").getAsString())) added = c;
        assertEquals("electrician", added.get("category").getAsString());
        assertEquals("9822222222", added.get("mobile").getAsString());
        assertEquals("Suresh", added.get("name").getAsString());
        // The new contact must also appear in the list on screen, not only on the server.
        AppStart.waitFor(() -> AppStart.texts(activity).contains("Suresh"));
    }

    @Test
    public void statusCardOpensTheInfoCentre() {
        // A bare AppCompatActivity hosts the status card, so any activity recorded as started
        // comes from the card's own tap.
        FragmentActivity host = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        SocietyInfoCentreStatusFragment card = new SocietyInfoCentreStatusFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        AppStart.tap(card.requireView().findViewById(R.id.societyInfoCentreStatus));
        // Robolectric records startActivity calls instead of running them, and the application
        // shadow returns the next one recorded.
        android.content.Intent next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SocietyInfoCentreActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void addSheetsContactIconPicksAPhoneContact() {
        SocietyInfoCentreAddContactBottomSheet sheet = addSheet(centre());
        AppStart.tap(sheet.binding.ivImage);
        android.content.Intent next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SocietyInfoContactActivity.class.getName(), next.getComponent().getClassName());
        // The recorded Intent is then opened, so the test also fails if the contact picker cannot
        // start from it.
        AppStart.open(next);
    }
}
