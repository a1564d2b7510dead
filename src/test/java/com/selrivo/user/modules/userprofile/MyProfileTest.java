/*
 * Tests the user's own profile against the server's "users" table. myProfile opens it from the
 * household's profile line and waits until the fragment has its flat. editProfile opens settings'
 * account entry, keeps the settings controller so a test can recreate it, and waits until the
 * loaded name is shown. The photo test feeds the picker result from the Gallery provider, then
 * checks the server's file, the user row, saved preferences and the in-memory profile. The edit
 * tests check that a new number or email needs the code the server issued for it, while a name is
 * saved without one.
 */
package com.selrivo.user.modules.userprofile;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;

import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.SignedInResident;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.camera.ImagePickerDialog;
import com.selrivo.user.modules.dashboard.entity.SmartAccessStatus;
import com.selrivo.user.modules.dashboard.manager.DashboardManager;
import com.selrivo.user.modules.dashboard.ui.HouseHoldActivity;
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment;
import com.selrivo.user.modules.userprofile.ui.MyProfileEditFragment;
import com.selrivo.user.modules.userprofile.ui.MyProfileFragment;
import com.selrivo.user.modules.userprofile.ui.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import stubserver.UserProfileRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user's own profile: what it shows (photo, passcode, role, smart-access consent) as opened from
 * the household, and editing name, email and mobile number from settings (a new email or number
 * needs the code sent to it).
 */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyProfileTest extends SignedInResident {
    /** The settings screen that editProfile opened. */
    private ActivityController<? extends Activity> settingsScreen;

    /** Settings' account entry, as the user opens it. */
    private MyProfileEditFragment editProfile() {
        // Kept in the field so the recreation test can call recreate() on the same controller.
        settingsScreen = Reach.settings();
        SettingsActivity settings = (SettingsActivity) settingsScreen.get();
        // Taps before initialisation could land on a screen whose entries are not set up yet.
        AppStart.waitFor(settings::isInitialised);
        AppStart.tap(settings.findViewById(R.id.clAccountInfo));
        // instanceof also covers the fragment not being there yet, since null fails the check.
        AppStart.waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag("MyProfileEditFragment") instanceof MyProfileEditFragment);
        MyProfileEditFragment edit = (MyProfileEditFragment) settings.getSupportFragmentManager().findFragmentByTag("MyProfileEditFragment");
        // Waiting for the loaded name means a test's edits are not overwritten when the profile
        // finishes filling the form.
        AppStart.waitFor(() -> "Asha Rao".equals(edit.nameView.getText().toString()));
        return edit;
    }

    /** The home's household card, then the profile line at the top of the household. */
    private MyProfileFragment myProfile() {
        HouseholdFragment fragment = AppStart.household();
        HouseHoldActivity household = (HouseHoldActivity) fragment.requireActivity();
        // Tapping the profile section's edit layout opens the profile fragment in the household
        // activity.
        AppStart.tap(fragment.getBinding().profileSection.editLayout);
        AppStart.waitFor(() -> household.getSupportFragmentManager().findFragmentByTag("MyProfileFragment") != null);
        MyProfileFragment profile = (MyProfileFragment) household.getSupportFragmentManager().findFragmentByTag("MyProfileFragment");
        // The fragment is returned only once its flat is set, which the consent and passcode views
        // depend on.
        AppStart.waitFor(() -> profile.flat != null);
        return profile;
    }

    /** The gallery's provider, as the picker hands a photo on: one PNG. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, because Robolectric creates the provider instance itself; the test sets the file
         * before the app opens the URI.
         */
        static File photo;

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Whatever the URI or requested mode, the same file is opened read-only.
            return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private JsonObject user() {
        // Read from the server on every call, so assertions made after a save see the updated row.
        return server.table("users").get(AppStart.USER_ID);
    }

    @Test
    public void myProfileShowsPasscodeAndRoleAndTakesPhotoAndSmartAccessConsent() throws IOException {
        // Smart access switched on for the flat makes the consent layout visible, as asserted
        // below.
        server.table("flats").get(AppStart.FLAT_ID).addProperty("smart_access", "1");
        MyProfileFragment profile = myProfile();
        List<String> texts = AppStart.texts(profile.requireActivity());
        // Name, number with country prefix, email, passcode, role and the add action must all
        // appear among the screen's texts.
        for (String shown : new String[]{"Asha Rao", "+91-9876543210", "asha@example.com", "#4821", "OWNER", "ADD"}) {
            assertTrue(shown + " not in " + texts, texts.contains(shown));
        }

        // Smart access: the consent switch is kept for the flat.
        assertEquals(View.VISIBLE, profile.bleConsentLayout.getVisibility());
        AppStart.tap(profile.bleConsentSwitch);
        AppStart.waitFor(() -> {
            // The consent is checked where it is stored, the dashboard database's status for the
            // flat, rather than on the switch.
            SmartAccessStatus status = DashboardManager.instance.dashboardDbController.getSmartAccessStatus(AppStart.FLAT_ID);
            return status != null && status.isEnabled();
        });

        // A photo from the gallery is shown for confirmation.
        ShadowLooper.idleMainLooper();
        AppStart.tap(profile.psnlChangeI);
        AppStart.waitFor(() -> profile.requireActivity().getSupportFragmentManager().findFragmentByTag("ImagePickerDialog") != null);
        ImagePickerDialog picker = (ImagePickerDialog) profile.requireActivity().getSupportFragmentManager().findFragmentByTag("ImagePickerDialog");
        // The gallery button is found in the picker dialog's own window.
        AppStart.tap(picker.requireDialog().findViewById(R.id.b_gallery));
        ShadowActivity activity = shadowOf(profile.requireActivity());
        AppStart.waitFor(() -> activity.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = activity.getNextStartedActivityForResult();
        // The gallery choice asks the system to open a document.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        Gallery.photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(Gallery.photo)) {
            // An 8 by 8 ARGB bitmap compressed as PNG gives a small, non-empty file; PNG is
            // lossless, so the quality of 100 has no effect.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registered under the authority "media", the content URI below resolves to Gallery.
        Robolectric.setupContentProvider(Gallery.class, "media");
        Uri photo = Uri.parse("content://media/external/images/1");
        // Returns the photo as if the document picker had picked it, through the intent the
        // fragment started.
        activity.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        AppStart.waitFor(() -> profile.imageConfirmationDialog != null && profile.imageConfirmationDialog.isAdded());
        assertEquals(photo, profile.imageUri);

        // Confirmed, it goes to the file service and its address becomes the profile's picture.
        AppStart.tap(profile.imageConfirmationDialog.requireDialog().findViewById(R.id.confirmButton));
        // The upload is complete once the user row has an image and the progress view is gone
        // again.
        AppStart.waitFor(() -> user().has("userimage") && profile.imageProgressView.getVisibility() == View.GONE);
        JsonObject file = server.table("files").values().iterator().next();
        // A size above zero shows the PNG's bytes reached the file service.
        assertTrue(file.get("size").getAsLong() > 0);
        String url = user().get("userimage").getAsString();
        // The saved picture address ends with the uploaded file's name.
        assertTrue(url, url.endsWith("/" + file.get("file_name").getAsString()));
        // The same address is kept in the "mgUserPrefs" preferences, opened in private mode (0).
        assertEquals(url, RuntimeEnvironment.getApplication().getSharedPreferences("mgUserPrefs", 0).getString("userimage", null));
        // The in-memory profile holds the picked content URI, not the server address, as this
        // assertion requires.
        assertEquals(photo.toString(), AppController.getInstance().userProfile.getImage());
    }

    @Test
    public void newMobileNumberIsSavedWithTheCodeSentToIt() {
        MyProfileEditFragment edit = editProfile();
        // Only the number changes, so the update leads to the code step rather than an immediate
        // save.
        edit.contactNumber.setText("9123456780");
        AppStart.tap(edit.updateButton);
        AppStart.waitFor(() -> edit.inputLayout.getVisibility() == View.VISIBLE);
        // The code step shows the new number with the "+91-" prefix.
        assertEquals("+91-9123456780", edit.mobileNumView.getText().toString());

        // The code comes from what the server issued for this number.
        edit.pinEntryView.setText(UserProfileRoutes.otpFor(server, "9123456780"));
        AppStart.tap(edit.verifyButton);
        // A correct code closes the edit fragment; its removal is the wait.
        AppStart.waitFor(() -> !edit.isAdded());
        assertEquals("9123456780", user().get("umobile").getAsString());
        // The country code is stored apart from the number, without "+".
        assertEquals("91", user().get("country_code").getAsString());
        assertEquals("9123456780", AppController.getInstance().userProfile.getuMobile());
    }

    /** The screen recreated (a rotation) during a new number's code step still shows and sends that number. */
    @Test
    public void newMobileNumberCodeStepSurvivesRecreation() {
        MyProfileEditFragment edit = editProfile();
        edit.contactNumber.setText("9123456780");
        AppStart.tap(edit.updateButton);
        AppStart.waitFor(() -> edit.inputLayout.getVisibility() == View.VISIBLE);

        // recreate() destroys the activity and builds a new one, as on a rotation.
        settingsScreen.recreate();
        SettingsActivity settings = (SettingsActivity) settingsScreen.get();
        // The old fragment reference belongs to the destroyed activity, so the restored fragment
        // is looked up in the new one.
        MyProfileEditFragment again = (MyProfileEditFragment) settings.getSupportFragmentManager().findFragmentByTag("MyProfileEditFragment");
        assertEquals(View.VISIBLE, again.inputLayout.getVisibility());
        // The restored code step still names the new number, and the code sent for it verifies.
        assertEquals("+91-9123456780", again.mobileNumView.getText().toString());
        again.pinEntryView.setText(UserProfileRoutes.otpFor(server, "9123456780"));
        AppStart.tap(again.verifyButton);
        AppStart.waitFor(() -> !again.isAdded());
        assertEquals("9123456780", user().get("umobile").getAsString());
        assertEquals("91", user().get("country_code").getAsString());
    }

    @Test
    public void newNameIsSavedAtOnceWithoutACode() {
        MyProfileEditFragment edit = editProfile();
        edit.nameView.setText("Asha R Rao");
        AppStart.tap(edit.updateButton);
        // No code step appears; the update alone closes the fragment.
        AppStart.waitFor(() -> !edit.isAdded());
        assertEquals("Asha R Rao", user().get("name").getAsString());
        assertEquals("Asha R Rao", AppController.getInstance().userProfile.getName());
        // The name save sends nothing to "/user/profile".
        assertTrue(server.received("/user/profile").isEmpty());
    }

    @Test
    public void badEmailAndWrongCodeAreRefused() {
        MyProfileEditFragment edit = editProfile();
        edit.emailView.setText("asha.example.com");
        AppStart.tap(edit.updateButton);
        // A missing "@" is rejected in the form itself, with the invalid-email error set on its
        // layout.
        assertEquals(edit.getString(R.string.error_invalid_email), String.valueOf(edit.emailViewLayout.getError()));
        // No request reaches "/user/info" while the email is invalid.
        assertTrue(server.received("/user/info").isEmpty());

        ShadowLooper.idleMainLooper(); // the form's click guard opens again
        edit.emailView.setText("asha.rao@example.com");
        AppStart.tap(edit.updateButton);
        AppStart.waitFor(() -> edit.inputLayout.getVisibility() == View.VISIBLE);
        String code = UserProfileRoutes.otpFor(server, "asha.rao@example.com");
        // Enters whatever the real code is not: if the server issued "000000", "111111" is typed;
        // otherwise "000000". Either way the code is wrong.
        edit.pinEntryView.setText(code.equals("000000") ? "111111" : "000000");
        AppStart.tap(edit.verifyButton);
        // A wrong code shows the "Invalid OTP" toast and leaves the fragment open.
        AppStart.waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(edit.isAdded());
        // The email is unchanged on the server and in the app's profile.
        assertEquals("asha@example.com", user().get("email").getAsString());
        assertEquals("asha@example.com", AppController.getInstance().userProfile.getEmail());
    }
}
