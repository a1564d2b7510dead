package com.selrivo.user.modules.apartment;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreActivity;
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreAddContactBottomSheet;
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreStatusFragment;
import com.selrivo.user.modules.apartment.ui.SocietyInfoContactActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The society info centre from its link: helpers by category (another resident's helper has no
 * delete button), an upvote, and adding a helper.
 */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SocietyInfoCentreTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.serve();
        ApartmentFixture.signIn(server);
        JsonObject plumber = new JsonObject();
        plumber.addProperty("id", "c1");
        plumber.addProperty("societyid", "101");
        plumber.addProperty("userid", "702");
        plumber.addProperty("name", "Mohan");
        plumber.addProperty("mobile", "9811111111");
        plumber.addProperty("category", "plumber");
        plumber.add("likes", new JsonArray());
        server.table("center_contacts").put("c1", plumber);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private SocietyInfoCentreActivity centre() {
        SocietyInfoCentreActivity activity = (SocietyInfoCentreActivity) ApartmentFixture
                .open(SocietyInfoCentreActivity.class).get();
        ApartmentFixture.waitFor(() -> AppStart.texts(activity).contains("Mohan"));
        return activity;
    }

    private static View row(Activity activity, int id) {
        RecyclerView categories = activity.findViewById(R.id.categoryWiseSocietyInfoList);
        RecyclerView contacts = categories.getChildAt(0).findViewById(R.id.recyclerView);
        return contacts.getChildAt(0).findViewById(id);
    }

    @Test
    public void helpersShowByCategoryAndAnUpvoteReachesTheServer() {
        SocietyInfoCentreActivity activity = centre();
        assertTrue(AppStart.texts(activity).contains("Plumber"));
        assertEquals(View.GONE, row(activity, R.id.delete).getVisibility());

        row(activity, R.id.likeButton).performClick();
        ApartmentFixture.waitFor(() -> server.table("center_contacts").get("c1").getAsJsonArray("likes").size() == 1);
        assertEquals(ApartmentFixture.USER, server.table("center_contacts").get("c1").getAsJsonArray("likes").get(0).getAsString());
    }

    @Test
    public void addedHelperIsSavedForTheSocietyAndListed() {
        SocietyInfoCentreActivity activity = centre();
        activity.binding.headerBinding.searchIcon.performClick();
        ApartmentFixture.waitFor(() -> ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("SocietyInfoCentreAddContactBottomSheet") != null);
        SocietyInfoCentreAddContactBottomSheet sheet = (SocietyInfoCentreAddContactBottomSheet) activity
                .getSupportFragmentManager().findFragmentByTag("SocietyInfoCentreAddContactBottomSheet");
        ApartmentFixture.waitFor(() -> sheet.getView() != null && sheet.getFlat() != null);
        sheet.binding.nameSpinner.setText("electrician");
        sheet.binding.tvAddresss.setText("9822222222");
        sheet.binding.phoneEditText.setText("Suresh");
        sheet.binding.btnAdd.performClick();

        ApartmentFixture.waitFor(() -> server.table("center_contacts").size() == 2);
        JsonObject added = null;
        for (JsonObject c : server.table("center_contacts").values()) if (!"c1".equals(c.get("id").getAsString())) added = c;
        assertEquals("electrician", added.get("category").getAsString());
        assertEquals("9822222222", added.get("mobile").getAsString());
        assertEquals("Suresh", added.get("name").getAsString());
        ApartmentFixture.waitFor(() -> AppStart.texts(activity).contains("Suresh"));
    }

    @Test
    public void statusCardOpensTheInfoCentre() {
        FragmentActivity host = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        SocietyInfoCentreStatusFragment card = new SocietyInfoCentreStatusFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        card.requireView().findViewById(R.id.societyInfoCentreStatus).performClick();
        android.content.Intent next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SocietyInfoCentreActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void addSheetsContactIconPicksAPhoneContact() {
        SocietyInfoCentreActivity activity = centre();
        activity.binding.headerBinding.searchIcon.performClick();
        ApartmentFixture.waitFor(() -> activity.getSupportFragmentManager()
                .findFragmentByTag("SocietyInfoCentreAddContactBottomSheet") != null);
        SocietyInfoCentreAddContactBottomSheet sheet = (SocietyInfoCentreAddContactBottomSheet) activity
                .getSupportFragmentManager().findFragmentByTag("SocietyInfoCentreAddContactBottomSheet");
        ApartmentFixture.waitFor(() -> sheet.getView() != null);
        sheet.binding.ivImage.performClick();
        android.content.Intent next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SocietyInfoContactActivity.class.getName(), next.getComponent().getClassName());
        ApartmentFixture.open(next);
    }
}
