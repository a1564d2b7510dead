/*
 * Opens the community profile screen in two ways and checks both what it shows and what reaches
 * the test server. The first test goes from the residents directory through its create-profile
 * pop-up to the create fragment, edits the specialization in a bottom sheet, and waits for the
 * saved record. The second test puts a neighbour's record into the server's profiles table and
 * opens the screen directly for that uid. The found helper waits until the fragment under a tag is
 * of the wanted type and has its view, so callers can look up its child views at once.
 */
package com.selrivo.user.modules.userprofile;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.SignedInResident;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.apartment.ApartmentFixture;
import com.selrivo.user.modules.apartment.ui.ResDirCatalogActivity;
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileActivity;
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileCreateFragment;
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileEditBottomSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The resident's community profile: made from the directory's "create your profile" prompt and
 * saved to the server, and a neighbour's profile shown by the screen's own Intent.
 */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ResidentProfileTest extends SignedInResident {
    private static <T extends Fragment> T found(androidx.fragment.app.FragmentManager fragments, String tag, Class<T> type) {
        // Waiting for the view as well as the instance matters, because requireView throws while
        // the fragment has no view.
        AppStart.waitFor(() -> type.isInstance(fragments.findFragmentByTag(tag)) && fragments.findFragmentByTag(tag).getView() != null);
        return type.cast(fragments.findFragmentByTag(tag));
    }

    @Test
    public void directoryPromptMakesTheProfileAndItsSpecializationIsSaved() {
        ActivityController<? extends Activity> directory = ApartmentFixture.openTile("Residents", ResDirCatalogActivity.class);
        // Only the prompt's button is used, so it is found as a plain Fragment by its tag.
        Fragment prompt = found(((FragmentActivity) directory.get()).getSupportFragmentManager(), "CreateProfilePopUpFragment", Fragment.class);
        AppStart.tap(prompt.requireView().findViewById(R.id.createProfileButton));
        ResidentProfileActivity profile = (ResidentProfileActivity) AppStart.next(directory, 5000).get();
        // The create fragment sits in the activity's fragment container rather than under a tag,
        // so it is found by id.
        AppStart.waitFor(() -> profile.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof ResidentProfileCreateFragment);
        ResidentProfileCreateFragment create = (ResidentProfileCreateFragment) profile.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // The server logs a request before it answers: the edit sheets take the profile the answer gave.
        AppStart.waitFor(() -> !server.received("/profile").isEmpty() && create.getProfileData() != null && create.getFlat() != null);
        // The form is filled with the signed-in resident's name.
        assertEquals("Asha Rao", ((TextView) create.requireView().findViewById(R.id.user_name)).getText().toString());

        AppStart.tap(create.requireView().findViewById(R.id.specializationEdit));
        ResidentProfileEditBottomSheet sheet = found(create.getChildFragmentManager(), "ResidentProfileEditBottomSheet", ResidentProfileEditBottomSheet.class);
        ((TextView) sheet.requireView().findViewById(R.id.field_text)).setText("Architect");
        AppStart.tap(sheet.requireView().findViewById(R.id.save_btn));
        // Waits for the record to be stored under the user's id, not just for a request to be
        // sent.
        AppStart.waitFor(() -> server.table("resident_profiles").containsKey(AppStart.USER_ID));
        JsonObject saved = server.table("resident_profiles").get(AppStart.USER_ID);
        // The saved record holds the new specialization and keeps the name from the loaded
        // profile, so the edit did not drop the other fields.
        assertEquals("Architect", saved.get("specialization").getAsString());
        assertEquals("Asha Rao", saved.get("name").getAsString());
    }

    @Test
    public void aNeighboursProfileShowsWhatTheyWrote() {
        JsonObject neighbour = new JsonObject();
        // The record's uid is the same value the Intent carries below.
        neighbour.addProperty("uid", "702");
        neighbour.addProperty("name", "Ravi Kumar");
        neighbour.addProperty("salutation", "Dr.");
        neighbour.addProperty("specialization", "Cardiologist");
        neighbour.addProperty("about", "Happy to help with first aid");
        server.table("resident_profiles").put("702", neighbour);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResidentProfileActivity.class).putExtra("uid", "702");
        ResidentProfileActivity profile = (ResidentProfileActivity) AppStart.open(intent).get();
        // Salutation and name appear together as the single text "Dr. Ravi Kumar".
        AppStart.waitFor(() -> AppStart.texts(profile).contains("Dr. Ravi Kumar"));
        assertTrue(AppStart.texts(profile).toString(), AppStart.texts(profile).contains("Happy to help with first aid"));
        // The first profile request asked for uid 702, so the screen used the Intent's extra and
        // not the signed-in user.
        assertEquals("702", server.received("/profile").get(0).param("uid"));
    }
}
