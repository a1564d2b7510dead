/*
 * Admin handling of user requests, run in Robolectric against a stub server that setUp starts,
 * signs into, seeds with one pending applicant row keyed "801", and equips with a dialer for that
 * applicant's number. Each test reaches the requests list, either by walking from the home through
 * the settings screens (flatSettings) or by opening it straight from its Intent (requests). It
 * then follows the Intent each tap starts into the applicant detail or the add/edit form
 * (started). Results are read back from the server's applicants table, from the requests it
 * received and from the last toast. The server is stopped after every test.
 */
package com.selrivo.user.modules.admin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.admin.ui.AdminManageUsersActivity;
import com.selrivo.user.modules.admin.ui.AdminResidentDetailsEditActivity;
import com.selrivo.user.modules.admin.ui.ApplicantDetailActivity;
import com.selrivo.user.modules.dashboard.ui.HomeActivity;
import com.selrivo.user.modules.userprofile.ui.CountryPickerActivity;
import com.selrivo.user.modules.userprofile.ui.SettingDetailActivity;
import com.selrivo.user.modules.userprofile.ui.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowResolveInfo;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A society admin's user requests: the list from the flat settings, approving or rejecting an
 * applicant from their details, editing an applicant and adding a resident.
 */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ManageUsersTest {
    /**
     * Shared by every test and both helpers' screens; a fresh one is served and signed into before
     * each test and stopped after it.
     */
    private StubServer server;
    /**
     * The exact dial Intent the call buttons are expected to start, compared with filterEquals,
     * which matches action and data but not extras.
     */
    private Intent dialKiran;

    @Before
    public void setUp() {
        // The server comes first because signIn needs it to set up the signed-in resident.
        server = AppStart.serve();
        // The signed-in resident is an admin (role 4) of her home's society.
        AppStart.signIn(server).setRoleId(4);
        // The server's own row for the home is raised to the same role, so the home reads as admin
        // whether the app uses the local flat or the server's copy.
        server.table("flats").get(AppStart.FLAT_ID).addProperty("roleid", 4);
        // Kiran asks to join B-102, Ravi Kumar's home (see AppStart.signIn).
        JsonObject applicant = new JsonObject();
        // This id is also the table key used at put time and in every later get("801") or
        // remove("801"), so the two must stay equal.
        applicant.addProperty("userid", "801");
        applicant.addProperty("flatid", "5005");
        applicant.addProperty("uname", "Kiran Shah");
        applicant.addProperty("mobile", "9800000801");
        applicant.addProperty("email", "kiran@example.com");
        applicant.addProperty("utype", "T");
        applicant.addProperty("fname", "B-102");
        applicant.addProperty("bname", "Tower B");
        applicant.addProperty("request_time", "1765000000");
        // The list request sends this society id (asserted in the first test), so the row must
        // carry the same one to be returned.
        applicant.addProperty("societyid", AppStart.SOCIETY_ID);
        server.table("applicants").put("801", applicant);
        // The phone has a dialer for Kiran's number.
        dialKiran = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:9800000801"));
        // Robolectric's package manager resolves no activity for ACTION_DIAL unless one is
        // registered, so this gives the dial Intent a target to resolve to.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(dialKiran, ShadowResolveInfo.newResolveInfo("Phone", "com.example.dialer", "Dialer"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void requestsFromFlatSettingsAreApprovedOnTheServer() {
        ActivityController<? extends Activity> settings = flatSettings();
        SettingDetailActivity detail = (SettingDetailActivity) settings.get();
        RecyclerView rows = detail.findViewById(R.id.occupancyRv);
        int admin = 0;
        while (!detail.getFlatSettings().get(admin).type.equals("admin")) admin++;
        AppStart.tap(rows.findViewHolderForAdapterPosition(admin).itemView);
        // The row tap only starts an Intent; follow opens the screen it names from the settings
        // controller.
        AdminManageUsersActivity requests = (AdminManageUsersActivity) AppStart.follow(settings, AdminManageUsersActivity.class).get();
        RecyclerView list = requests.findViewById(R.id.listViewManageUsers);
        // Waits for the list's asynchronous load to bring in exactly the one seeded applicant.
        AppStart.waitFor(() -> list.getAdapter().getItemCount() == 1);
        AppStart.shows(AppStart.texts(requests), "Kiran Shah");
        // The first /applicationlist request must carry the signed-in society as its societyId
        // query value.
        assertEquals(AppStart.SOCIETY_ID, server.received("/applicationlist").get(0).query.get("societyId"));
        AppStart.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mdhpCall));
        // getNextStartedActivity consumes the Intent, so each check reads only what the preceding
        // tap started.
        assertTrue(dialKiran.filterEquals(shadowOf(requests).getNextStartedActivity()));

        // The approve box does not approve by itself; it opens the applicant's detail, where
        // tvApprove sends the decision.
        AppStart.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mdhpApproveBox));
        ApplicantDetailActivity applicant = started(ApplicantDetailActivity.class);
        AppStart.tap(applicant.findViewById(R.id.tvApprove));
        // The detail screen closes once the decision is done, so waiting for it to finish comes
        // before reading the server row and the toast.
        AppStart.waitFor(applicant::isFinishing);

        assertEquals("A", server.table("applicants").get("801").get("status").getAsString());
        assertEquals("Request approved", AppStart.toast());
    }

    @Test
    public void applicantDetailShowsTheFlatsOwnerAndRejectsWithTheRemark() {
        AdminManageUsersActivity requests = requests();
        RecyclerView list = requests.findViewById(R.id.listViewManageUsers);
        AppStart.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The reject box opens the same detail screen as the approve box; the choice is made
        // there.
        AppStart.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rejectBox));
        ApplicantDetailActivity applicant = started(ApplicantDetailActivity.class);
        // The flat owner's name arrives by a separate load after the applicant's own fields, so
        // the test waits for it before checking the rest.
        AppStart.waitFor(() -> AppStart.texts(applicant).contains("Ravi Kumar"));
        // The subtitle joins the type shown as "Tenant" for "T", then the building name and the
        // flat name from the seeded row.
        AppStart.shows(AppStart.texts(applicant), "Kiran Shah", "Tenant, Tower B B-102");
        AppStart.tap(applicant.findViewById(R.id.cl1));
        assertTrue(dialKiran.filterEquals(shadowOf(applicant).getNextStartedActivity()));

        ((EditText) applicant.findViewById(R.id.commentView)).setText(" Not a resident ");
        AppStart.tap(applicant.findViewById(R.id.tvReject));
        AppStart.waitFor(applicant::isFinishing);

        JsonObject stored = server.table("applicants").get("801");
        // A rejection is stored as status "D", against "A" for an approval.
        assertEquals("D", stored.get("status").getAsString());
        assertEquals("Not a resident", stored.get("remark").getAsString());
        assertEquals("Request rejected", AppStart.toast());
        // The list no longer holds the request.
        requests.onRetry();
        // After the reload the list is expected to be empty, so a rejected request is not returned
        // by the list query.
        AppStart.waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void editedApplicantIsApprovedWithTheNewType() {
        AdminManageUsersActivity requests = requests();
        RecyclerView list = requests.findViewById(R.id.listViewManageUsers);
        AppStart.waitFor(() -> list.getAdapter().getItemCount() == 1);
        AppStart.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mdhpApproveBox));
        ApplicantDetailActivity applicant = started(ApplicantDetailActivity.class);
        // cl3 on the detail screen opens the form in its edit mode for this applicant.
        AppStart.tap(applicant.findViewById(R.id.cl3));
        AdminResidentDetailsEditActivity edit = started(AdminResidentDetailsEditActivity.class);
        // The form fills asynchronously; the name in the footer marks it as loaded before the
        // radio buttons are read.
        AppStart.waitFor(() -> "Kiran Shah".contentEquals(edit.binding.footerText.getText()));
        // The request's type "T" shows on the button labelled Tenant; the admin picks Owner ("O").
        assertTrue(((RadioButton) AppStart.shown(root(edit), "Tenant")).isChecked());

        AppStart.tap(AppStart.shown(root(edit), "Owner"));
        // Saving the edit both approves the request and writes the new type, as the next two
        // asserts expect.
        AppStart.tap(edit.binding.saveButton);
        AppStart.waitFor(edit::isFinishing);

        JsonObject stored = server.table("applicants").get("801");
        assertEquals("A", stored.get("status").getAsString());
        assertEquals("O", stored.get("utype").getAsString());
    }

    @Test
    public void residentIsAddedToTheChosenFlatWithAPickedCountryCode() {
        AdminManageUsersActivity requests = requests();
        // button3 opens the same form class as editing, here to add a resident with no applicant
        // behind it.
        AppStart.tap(requests.findViewById(R.id.button3));
        AdminResidentDetailsEditActivity add = started(AdminResidentDetailsEditActivity.class);
        AppStart.tap(add.binding.countryCode);
        // The country picker is started for a result; this Intent is kept so the result can be
        // returned against it.
        Intent request = shadowOf(add).getNextStartedActivity();
        // Robolectric does not run the started screen, so the picker is built by hand from the
        // same Intent.
        CountryPickerActivity picker = Robolectric.buildActivity(CountryPickerActivity.class, request).setup().get();
        picker.baseBinding.lytSearchBar.searchInput.setText("United Kingdom");
        AppStart.texts(picker);
        AppStart.tap(((RecyclerView) picker.findViewById(R.id.countryCodeRV)).findViewHolderForAdapterPosition(0).itemView);
        // The picker's result Intent is delivered to the form as its activity result for the
        // original request, which fills in the code.
        shadowOf(add).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("+44", add.binding.countryCode.getText().toString());

        // The building must be picked before the flat, because the flat spinner is filled from the
        // chosen building.
        pick(add, add.binding.societySpinner, "Tower A");
        pick(add, add.binding.flatNoSpinner, "A-103");
        // The field named phoneInput carries the resident's name and addressInput the mobile, as
        // the uname and mobile asserts below confirm.
        add.binding.phoneInput.setText("Nisha Verma");
        add.binding.addressInput.setText("7911123456");
        add.binding.emailInput.setText("nisha@example.com");
        // Multi-Tenant is expected to be stored as utype "M".
        AppStart.tap(AppStart.shown(root(add), "Multi-Tenant"));
        AppStart.tap(add.binding.addResidentButton);
        // Adding runs in the background, so the test waits until a row with this name appears on
        // the server.
        AppStart.waitFor(() -> !server.where("applicants", "uname", "Nisha Verma").isEmpty());

        JsonObject added = server.where("applicants", "uname", "Nisha Verma").get(0).getAsJsonObject();
        assertEquals("A-103", added.get("fname").getAsString());
        assertEquals("7911123456", added.get("mobile").getAsString());
        assertEquals("M", added.get("utype").getAsString());
        assertEquals("A", added.get("status").getAsString());
    }

    @Test
    public void aResidentWithoutAMobileNumberIsNotSent() {
        AdminManageUsersActivity requests = requests();
        AppStart.tap(requests.findViewById(R.id.button3));
        AdminResidentDetailsEditActivity add = started(AdminResidentDetailsEditActivity.class);
        add.binding.phoneInput.setText("Nisha Verma");
        AppStart.tap(add.binding.addResidentButton);
        // A fixed pause gives any request the add might send time to reach the server before
        // checking that none did.
        AppStart.settle(500);

        // The required-field error lands on addressInput, the field that holds the mobile number.
        assertEquals(add.getString(R.string.error_field_required), add.binding.addressInput.getError().toString());
        // No path received under /resident/ may end in /add, so the empty form never reached the
        // server.
        assertTrue(server.received("/resident/").stream().noneMatch(r -> r.path.endsWith("/add")));
    }

    @Test
    public void aRequestNoLongerThereShowsTheServersMessage() {
        AdminManageUsersActivity requests = requests();
        RecyclerView list = requests.findViewById(R.id.listViewManageUsers);
        AppStart.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Another admin's decision took the request away meanwhile.
        server.table("applicants").remove("801");
        AppStart.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mdhpApproveBox));
        started(ApplicantDetailActivity.class);
        // The detail screen is expected to show the server's message as a toast rather than open
        // with empty data.
        AppStart.waitFor(() -> "This request is no longer there".equals(AppStart.toast()));
    }

    /** Settings from the home's icon, then the settings of the admin's home (its row in the list). */
    private static ActivityController<? extends Activity> flatSettings() {
        // Starts at the signed-in home and follows each Intent a tap starts, keeping a controller
        // for every hop.
        ActivityController<HomeActivity> home = AppStart.home();
        AppStart.tap(home.get().findViewById(R.id.settings_icon));
        ActivityController<? extends Activity> screen = AppStart.follow(home, SettingsActivity.class);
        SettingsActivity settings = (SettingsActivity) screen.get();
        // The flats list fills only after the settings screen has initialised, so waiting first
        // keeps row 0 from being absent.
        AppStart.waitFor(() -> settings.isInitialised());
        AppStart.tap(((RecyclerView) settings.findViewById(R.id.rvFlats)).findViewHolderForAdapterPosition(0).itemView);
        return AppStart.follow(screen, SettingDetailActivity.class);
    }

    /** The user requests, by the Intent the flat settings' entry sends (SettingDetailCallback). */
    private static AdminManageUsersActivity requests() {
        // Carries only the society id extra, which the list sends to the server as its societyId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdminManageUsersActivity.class)
                .putExtra("societyId", AppStart.SOCIETY_ID);
        return (AdminManageUsersActivity) AppStart.open(intent).get();
    }

    private static View root(Activity activity) {
        // The decor view spans the whole window, so searches from it also find views outside the
        // content layout.
        return activity.getWindow().getDecorView();
    }

    /** The screen of this class that the app starts next. */
    private static <T extends Activity> T started(Class<T> type) {
        // Clicks post their work to the main looper; idling it first makes sure the Intent has
        // been started before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails at once, naming the screen, if the tap started a different screen than the one
        // expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Returns the opened activity already cast to the requested type.
        return type.cast(AppStart.open(intent).get());
    }

    /** Waits for the spinner's choices and picks the one shown as this text, on the laid-out screen. */
    private static void pick(Activity screen, Spinner spinner, String text) {
        // As she would, she picks again while a late answer (the screen asks for a building's
        // flats twice) has put its list back to "Select": the pick holds once the list is settled.
        AppStart.waitFor(() -> {
            AppStart.texts(screen);
            // Index 0 is skipped, as it holds the "Select" placeholder; the loop re-checks the
            // adapter each pass, since it may still be unset or change size.
            for (int i = 1; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
                // It only sets a selection that is not already held, for example with choices
                // Select, A-101, A-103 and text A-103, it sets index 2 when the current position
                // is 0.
                if (text.equals(String.valueOf(spinner.getAdapter().getItem(i))) && spinner.getSelectedItemPosition() != i) {
                    spinner.setSelection(i);
                }
            }
            AppStart.texts(screen);
            AppStart.settle(300);
            AppStart.texts(screen);
            // If a late answer has reset the list since the pick, this is false and waitFor runs
            // the whole pick again.
            return text.equals(String.valueOf(spinner.getSelectedItem()));
        });
    }
}
