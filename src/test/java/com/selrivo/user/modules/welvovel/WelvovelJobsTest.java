/*
 * Robolectric tests for moving in and out of the signed-in resident's homes. Each test gets its
 * own stub server and sign-in from setUp, and the server is stopped in tearDown. application()
 * posts an application to the stub server over HTTP and sets its status. flatSettings() and
 * tapSetting() then reach the flat-settings row that opens the matching screen, and pick(),
 * attach() and submitWithDocuments() drive the file picker and the documents screen. Assertions
 * read the JSON objects in server.table("movein_apps"), which the stub changes in place. A held
 * object therefore shows later writes, and the tests wait on that with AppStart.waitFor.
 */
package com.selrivo.user.modules.welvovel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrivo.user.AppStart;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.ui.AddYourHomeActivity;
import com.selrivo.user.modules.flats.ui.viewmodels.AddYourHomeViewModel;
import com.selrivo.user.modules.flats.ui.viewmodels.FlatManageViewModelFactory;
import com.selrivo.user.modules.userprofile.ui.SettingDetailActivity;
import com.selrivo.user.modules.userprofile.ui.SettingsActivity;
import com.selrivo.user.modules.welvovel.entity.response.DocumentUpload;
import com.selrivo.user.modules.welvovel.ui.activity.DocumentsActivity;
import com.selrivo.user.modules.welvovel.ui.activity.FlatDetailsActivity;
import com.selrivo.user.modules.welvovel.ui.activity.HouseholdActivity;
import com.selrivo.user.modules.welvovel.ui.activity.MoveInApplicationActivity;
import com.selrivo.user.modules.welvovel.ui.activity.MoveInStatusActivity;
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutApplicationActivity;
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutStatusActivity;
import com.selrivo.user.modules.welvovel.ui.activity.PaymentActivity;
import com.selrivo.user.modules.welvovel.ui.fragment.DocumentFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Move-in and move-out of the signed-in resident's home, from the flat settings (Settings, then the
 * home's row) as the app reaches them, and the move-in of a home added from Settings.
 */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WelvovelJobsTest {
    /**
     * The stub server of the current test. It is replaced in every setUp.
     */
    private StubServer server;
    /**
     * The home signIn returns, as the app holds it. For move-out applications, application()
     * writes the move status and id into it.
     */
    private Flat flat;

    @Before
    public void setUp() {
        server = AppStart.serve();
        flat = AppStart.signIn(server);
        // The society lets its residents move out through the app.
        flat.setMoveOutEnabled("1");
        server.table("flats").get(AppStart.FLAT_ID).addProperty("move_out_enabled", "1");
    }

    @After
    public void tearDown() {
        // Stopping the server after each test lets the next setUp serve a fresh one.
        server.stop();
    }

    @Test
    public void moveOutIsAppliedForFromTheFlatSettingsAndShowsTheDues() {
        ActivityController<? extends Activity> detail = flatSettings();
        // The "delete" row of a home without an application opens the move-out popup, not a
        // deletion.
        tapSetting(detail, "delete");
        FragmentActivity screen = (FragmentActivity) detail.get();
        Fragment popup = waitForFragment(screen, "MoveOutPopupFragment");
        // The popup's line joins the building name and the flat name with " - ".
        assertEquals("Moving out from Tower A - A-101", ((TextView) popup.requireView().findViewById(R.id.textViewMoveOut)).getText().toString());
        AppStart.tap(popup.requireView().findViewById(R.id.buttonMoveOut));

        // The society's move-out rules, then the date.
        Fragment rules = waitForFragment(screen, "AgreeToTermsFragment");
        AppStart.waitFor(() -> AppStart.shown(rules.requireView(), "Return the access cards at the gate") != null);
        // The rules fragment is tapped on its agree text, matched by the string resource and not
        // by an id.
        AppStart.tap(rules.requireView(), screen.getString(R.string.agree_to_move_out_rules));
        Fragment calendar = waitForFragment(screen, "CalendarBottomDialogFragment");
        // Today's day number is tapped in the calendar. For example, on the 7th of the month the
        // tap goes to "7".
        AppStart.tap(calendar.requireView(), String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));

        // Choosing the date creates the application on the server and opens the form. The server's
        // table holds that one application, so its first value is it.
        ActivityController<? extends Activity> application = AppStart.follow(detail, MoveOutApplicationActivity.class);
        JsonObject app = server.table("movein_apps").values().iterator().next();
        assertEquals("MOVEOUT", app.get("welvovel").getAsString());
        assertEquals(AppStart.FLAT_ID, app.get("flat_id").getAsString());
        Activity form = application.get();
        // The form loads the application from the server, so the test waits for the address line
        // that combines building, flat and society.
        AppStart.waitFor(() -> AppStart.texts(form).contains("Tower A - A-101, Green Park"));
        assertTrue(AppStart.texts(form).toString(), AppStart.texts(form).toString().contains("1000"));
        // The dues are the resident's to pay: the pay row shows.
        assertTrue(form.findViewById(R.id.llIHavePaid).isShown());
    }

    @Test
    public void theDuesArePaidInCashAndTheMoveOutIsSubmitted() throws IOException {
        // A move-out in progress on the default home. application() also updates the held flat, so
        // its settings show a "move_out" row.
        String id = application("MOVEOUT", "INPROGRESS");
        ActivityController<? extends Activity> detail = flatSettings();
        tapSetting(detail, "move_out");
        ActivityController<? extends Activity> form = AppStart.follow(detail, MoveOutApplicationActivity.class);
        Activity application = form.get();
        // The pay row shows only once the form has loaded the dues, so the test waits for it
        // before tapping.
        AppStart.waitFor(() -> application.findViewById(R.id.llIHavePaid).isShown());
        AppStart.tap(application.findViewById(R.id.llIHavePaid));

        // The payment screen: paid in cash at the society office.
        ActivityController<? extends Activity> payment = AppStart.follow(form, PaymentActivity.class);
        AppStart.tap(payment.get().findViewById(R.id.radioButtonCash));
        // A receipt is attached, then taken off again with its cross.
        PaymentActivity paying = (PaymentActivity) payment.get();
        // A four-byte file in the cache directory is enough to be picked and uploaded.
        File receipt = new File(paying.getCacheDir(), "receipt.jpg");
        Files.write(receipt.toPath(), new byte[]{1, 2, 3, 4});
        pick(paying, paying.getWindow().getDecorView(), receipt);
        // State 0 is the finished state the test waits for; a failed upload reads -1, as the
        // left-out-file test shows.
        AppStart.waitFor(() -> paying.getAdapterDocuments().getItemCount() == 1 && paying.getAdapterDocuments().getCurrentList().get(0).getState() == 0);
        // The screen is laid out so that the list's first view holder exists for the lookup below.
        AppStart.texts(paying);
        // The attached receipt is removed with its cross, so none remains when the payment is
        // submitted.
        AppStart.tap(paying.getRecyclerViewDocuments().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageViewCancel));
        AppStart.waitFor(() -> paying.getAdapterDocuments().getItemCount() == 0);
        AppStart.tap(payment.get().findViewById(R.id.buttonSubmit));
        // The held payments object is the one the stub server updates when the payment arrives, so
        // the next wait sees the change.
        JsonObject payments = server.table("movein_apps").get(id).getAsJsonObject("move_out_details").getAsJsonObject("payments");
        AppStart.waitFor(() -> payments.has("payment_info"));
        assertTrue(payments.get("payment_info").toString(), payments.get("payment_info").toString().contains("CASH"));
        AppStart.waitFor(() -> payment.get().isFinishing());
        // Robolectric does not switch screens on its own, so the finished payment screen is torn
        // down and the form is brought back through restart and resume.
        payment.pause().stop().destroy();
        form.restart().resume();

        // Back on the form, the rules are agreed and the application goes to the society.
        String paidCash = application.getString(R.string.paid_cash);
        // The form shows the paid-in-cash label once it has read the payment again after resuming.
        AppStart.waitFor(() -> paidCash.contentEquals(((TextView) application.findViewById(R.id.textViewPrimary)).getText()));
        // A pause of 1000 lets pending work on the form run before the checkbox is read.
        AppStart.settle(1000);
        CheckBox rules = (CheckBox) ((MoveOutApplicationActivity) application).findCachedViewById(R.id.checkbox);
        // A tap toggles the box, so it is tapped only when it is unchecked; tapping a checked box
        // would clear it.
        if (!rules.isChecked()) AppStart.tap(rules);
        // The view model's state, not the checkbox itself, is what decides whether submit goes
        // ahead.
        AppStart.waitFor(() -> Boolean.TRUE.equals(((MoveOutApplicationActivity) application).getViewModel().getViewState().getValue().getData().getRulesChecked()));
        AppStart.tap(application.findViewById(R.id.buttonSubmit));
        AppStart.follow(form, MoveOutStatusActivity.class);
        // Submitting moves the application to the status screen and sets its status on the server
        // to SUBMITTED.
        assertEquals("SUBMITTED", server.table("movein_apps").get(id).get("status").getAsString());
    }

    @Test
    public void aMoveInApplicationIsOpenedFromTheNewHomeAndAsksForItsDocuments() {
        // A move-in for a second flat and flat name. For MOVEIN, application() leaves the held
        // flat unchanged.
        application("MOVEIN", "INPROGRESS", "7002", "A-102");
        // Row 1 is the second home in the settings list, the one this move-in opens from.
        ActivityController<? extends Activity> detail = flatSettings(1);
        tapSetting(detail, "move_in");
        ActivityController<? extends Activity> form = AppStart.follow(detail, MoveInApplicationActivity.class);
        MoveInApplicationActivity application = (MoveInApplicationActivity) form.get();
        AppStart.waitFor(() -> AppStart.texts(application).contains("Tower A - A-102"));
        // The test waits for the loaded application, since the submit check below reads it.
        AppStart.waitFor(() -> application.getViewModel().getViewState().getValue().getData() != null);

        // The society asks for a rental agreement and a photo id: nothing goes without them.
        AppStart.tap(application.findViewById(R.id.buttonSubmit));
        // Without the required documents, submit shows this message and sends no "finalsubmit"
        // request.
        AppStart.waitFor(() -> AppStart.shown(application.getWindow().getDecorView(), "Please attach required documents") != null);
        assertTrue(server.received("finalsubmit").isEmpty());
    }

    @Test
    public void aMoveInWithDocumentsIsSubmittedFromANewHome() throws Exception {
        // Settings, then adding a home: Green Meadows, Tower B, B-103, its owner moving in.
        ActivityController<? extends Activity> home = AppStart.home();
        AppStart.tap(home.get().findViewById(R.id.settings_icon));
        ActivityController<? extends Activity> settings = AppStart.follow(home, SettingsActivity.class);
        AppStart.tap(settings.get().findViewById(R.id.bAddFlat));
        ActivityController<? extends Activity> add = AppStart.follow(settings, AddYourHomeActivity.class);
        FragmentActivity screen = (FragmentActivity) add.get();
        View root = screen.getWindow().getDecorView();
        AppStart.tap(root, "India");
        AppStart.tap(root, "Pune");
        AppStart.waitFor(() -> screen.findViewById(R.id.societyRl).isShown());
        AppStart.tap(screen.findViewById(R.id.societyRl));
        AppStart.tap(root, "Green Meadows");
        // The buildings come with whether the society takes move-ins through the app.
        AddYourHomeViewModel addHome = new ViewModelProvider(screen, FlatManageViewModelFactory.instance).get(AddYourHomeViewModel.class);
        // The primary text turns "1" once the buildings are loaded with the society's move-in
        // flag.
        AppStart.waitFor(() -> "1".equals(addHome.getPrimaryText().getValue()));
        // The building, the flat, the owner type and moving in are tapped by their visible texts
        // in this order.
        for (String pick : new String[]{"Tower B", "B-103", screen.getString(R.string.flat_owner), screen.getString(R.string.moving_in)}) {
            AppStart.texts(screen); // read as the user reads it (laid out at 480x800)
            AppStart.tap(root, pick);
        }
        // The society's rules, then the move-in date: today.
        Fragment rules = waitForFragment(screen, "AgreeToTermsFragment");
        AppStart.tap(rules.requireView(), screen.getString(R.string.i_agree_to_move_in_rules));
        AppStart.tap(root, screen.getString(R.string.move_in_date));
        Fragment calendar = waitForFragment(screen, "CalendarBottomDialogFragment");
        AppStart.tap(calendar.requireView(), String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
        AppStart.waitFor(() -> screen.findViewById(R.id.aaSubmit).isEnabled());
        // Submit is enabled only after the rules are agreed and a date is picked; tapping it
        // starts the move-in application.
        AppStart.tap(screen.findViewById(R.id.aaSubmit));

        ActivityController<? extends Activity> form = AppStart.follow(add, MoveInApplicationActivity.class);
        JsonObject app = server.table("movein_apps").values().iterator().next();
        // "5006" is the flat id the stub server gives to the added home, and the application
        // carries it together with the flat name.
        assertEquals("5006", app.get("flat_id").getAsString());
        assertEquals("B-103", app.getAsJsonObject("flat_details").get("flat_name").getAsString());
        // The new home is the resident's under its flat id.
        assertEquals(1, server.where("flats", "flatid", "5006").size());
        MoveInApplicationActivity application = (MoveInApplicationActivity) form.get();
        AppStart.waitFor(() -> AppStart.texts(application).contains("Tower B - B-103"));
        // Once the form shows the new home's address, the application is completed with documents
        // and submitted.
        submitWithDocuments(form, app);
    }

    @Test
    public void aMoveInWithAPetACarAndItsDocumentsIsSubmittedFromTheFlatSettings() throws Exception {
        String id = application("MOVEIN", "INPROGRESS", "7002", "A-102");
        // The server's own copy of the application is held, so the pet written later can be read
        // from it.
        JsonObject app = server.table("movein_apps").get(id);
        ActivityController<? extends Activity> detail = flatSettings(1);
        tapSetting(detail, "move_in");
        ActivityController<? extends Activity> form = AppStart.follow(detail, MoveInApplicationActivity.class);
        MoveInApplicationActivity application = (MoveInApplicationActivity) form.get();
        AppStart.waitFor(() -> application.getViewModel().getViewState().getValue().getData() != null);

        // The society's rules, from the flat details.
        AppStart.tap(application.findViewById(R.id.cardViewFlatDetails));
        ActivityController<? extends Activity> flatDetails = AppStart.follow(form, FlatDetailsActivity.class);
        AppStart.tap(flatDetails.get().findViewById(R.id.textViewMoveInRules));
        // Tapping the rules text opens the rules fragment in the flat-details screen. The test
        // waits there for one of the society's rules.
        Fragment rules = waitForFragment((FragmentActivity) flatDetails.get(), "AgreeToTermsFragment");
        AppStart.waitFor(() -> AppStart.shown(rules.requireView(), "Use the service lift for household items") != null);
        // The details screen is torn down and the form is brought back by hand, as after every
        // sub-screen in these tests.
        flatDetails.pause().stop().destroy();
        form.restart().resume();

        // A pet and a car join the household.
        AppStart.tap(application.findViewById(R.id.buttonHouseholdDetails));
        ActivityController<? extends Activity> household = AppStart.follow(form, HouseholdActivity.class);
        AppStart.tap(household.get().findViewById(R.id.buttonAddPet));
        Fragment pet = waitForFragment((FragmentActivity) household.get(), "AddPetFragment");
        ((EditText) pet.requireView().findViewById(R.id.editTextName)).setText("Bruno");
        // The first option in the pet's radio group is picked.
        AppStart.tap(((RadioGroup) pet.requireView().findViewById(R.id.radioGroup)).getChildAt(0));
        AppStart.tap(pet.requireView().findViewById(R.id.updateButton));
        // The pet is stored once the held application's JSON contains its name.
        AppStart.waitFor(() -> app.toString().contains("Bruno"));
        AppStart.tap(household.get().findViewById(R.id.buttonAddVehicle));
        Fragment car = waitForFragment((FragmentActivity) household.get(), "AddVehicleFragment");
        AppStart.tap(car.requireView(), car.getString(R.string.four_wheeler));
        ((EditText) car.requireView().findViewById(R.id.vehicleNumberEdit)).setText("MH12AB1234");
        // Tapping the details layout saves the vehicle, and the number then appears in the held
        // application.
        AppStart.tap(car.requireView().findViewById(R.id.detailLayout));
        AppStart.waitFor(() -> app.toString().contains("MH12AB1234"));
        household.pause().stop().destroy();
        form.restart().resume();

        // Before submitting, the form must have read the household again with the pet in it.
        AppStart.waitFor(() -> application.getViewModel().getViewState().getValue().getData().getHouseholdResponse().toString().contains("Bruno"));
        submitWithDocuments(form, app);
        // The pet ends up first in move_in_details.household.pets.
        assertEquals("Bruno", app.getAsJsonObject("move_in_details").getAsJsonObject("household").getAsJsonArray("pets").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void aFamilyMembersEditTheServerFailedIsSentAgainOnTheNextTap() {
        String id = application("MOVEIN", "INPROGRESS", "7002", "A-102");
        JsonObject app = server.table("movein_apps").get(id);
        JsonObject asha = JsonParser.parseString("{\"id\":\"f1\",\"section_type\":\"FAMILY\",\"name\":\"Asha\",\"mobile\":\"9800000005\"}").getAsJsonObject();
        // The family member is placed in the household before the form opens, so the household
        // screen lists her.
        app.getAsJsonObject("move_in_details").add("household", JsonParser.parseString("{\"family\":[" + asha + "]}"));
        ActivityController<? extends Activity> detail = flatSettings(1);
        tapSetting(detail, "move_in");
        ActivityController<? extends Activity> form = AppStart.follow(detail, MoveInApplicationActivity.class);
        MoveInApplicationActivity application = (MoveInApplicationActivity) form.get();
        AppStart.waitFor(() -> application.getViewModel().getViewState().getValue().getData() != null);
        AppStart.tap(application.findViewById(R.id.buttonHouseholdDetails));
        FragmentActivity household = (FragmentActivity) AppStart.follow(form, HouseholdActivity.class).get();
        RecyclerView family = household.findViewById(R.id.recyclerViewFamily);
        // The adapter count and the view holder must both be ready before the edit button can be
        // found.
        AppStart.waitFor(() -> family.getAdapter().getItemCount() == 1 && family.findViewHolderForAdapterPosition(0) != null);
        AppStart.tap(family.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.buttonEdit));
        View edit = waitForFragment(household, "AddFamilyFragment").requireView();
        ((EditText) edit.findViewById(R.id.adultNameView)).setText("Asha Rao");

        // The first try finds no application on the server; the second is sent as the first was.
        server.table("movein_apps").remove(id);
        AppStart.tap(edit.findViewById(R.id.updateButton));
        // The first request has been answered when it is counted and the progress overlay has
        // gone.
        AppStart.waitFor(() -> server.received("/app/sectionsubmit").size() == 1 && !edit.findViewById(R.id.progressBarLayout).isShown());
        // The same object goes back under the same id, so the edit sent again can be applied to
        // it.
        server.table("movein_apps").put(id, app);
        AppStart.tap(edit.findViewById(R.id.updateButton));
        AppStart.waitFor(() -> app.toString().contains("Asha Rao"));
    }

    /**
     * Attaches the rental agreement and a passport as the photo id on the application's documents
     * screen, goes back to the application (read again from the server) and submits it; the charges
     * are to be paid in cash at the office (the payment screen's job).
     */
    private void submitWithDocuments(ActivityController<? extends Activity> form, JsonObject app) throws IOException {
        // The payment status is set on the server's copy before the form reads the application
        // again.
        app.getAsJsonObject("move_in_details").getAsJsonObject("payments").addProperty("payment_status", "PENDING");
        MoveInApplicationActivity application = (MoveInApplicationActivity) form.get();
        AppStart.waitFor(() -> application.getViewModel().getViewState().getValue().getData() != null);
        AppStart.tap(application.findViewById(R.id.cardViewDocuments));
        ActivityController<? extends Activity> documents = AppStart.follow(form, DocumentsActivity.class);
        FragmentActivity screen = (FragmentActivity) documents.get();
        // Tapping a document type by its text opens the document sheet, which attach() then fills.
        AppStart.tap(screen.getWindow().getDecorView(), "Rental agreement");
        attach(screen, "lease.jpg");
        AppStart.tap(screen.getWindow().getDecorView(), "Photo id");
        View document = waitForFragment(screen, "DocumentFragment").requireView();
        // The photo id's type is chosen in the sheet before its file is attached, and the sheet
        // shows it.
        AppStart.tap(document, "Passport");
        assertEquals("Passport", ((TextView) document.findViewById(R.id.textViewType)).getText().toString());
        attach(screen, "passport.jpg");
        // The photo id is stored once the held application's JSON contains its key.
        AppStart.waitFor(() -> app.toString().contains("photo_id"));
        JsonObject files = app.getAsJsonObject("move_in_details").getAsJsonObject("documents");
        assertEquals("Passport", files.getAsJsonArray("photo_id").get(0).getAsJsonObject().get("document_type").getAsString());
        // Each file is kept as its address on the server, its type and its id.
        JsonObject lease = files.getAsJsonArray("rental_agreement").get(0).getAsJsonObject().getAsJsonArray("photo_objects").get(0).getAsJsonObject();
        // Each stored photo object has exactly three keys, and its URL points under the server's
        // files path.
        assertTrue(lease.toString(), lease.get("url").getAsString().contains("/file/v1/files/") && lease.size() == 3);
        documents.pause().stop().destroy();
        form.restart().resume();

        // Read again, the application can go: its submit button turns from grey to the gradient.
        AppStart.waitFor(() -> application.canSubmit(application.getViewModel().getViewState().getValue().getData()));
        AppStart.tap(application.findViewById(R.id.buttonSubmit));
        AppStart.follow(form, MoveInStatusActivity.class);
        // Submitting opens the status screen and sets the held application's status to SUBMITTED.
        assertEquals("SUBMITTED", app.get("status").getAsString());
    }

    /** On the open document sheet: the attach button, the gallery, the file the picker hands back, then save. */
    private void attach(FragmentActivity screen, String name) throws IOException {
        DocumentFragment sheet = (DocumentFragment) waitForFragment(screen, "DocumentFragment");
        // The upload count is taken beforehand, so the wait below needs one new upload and not any
        // earlier one.
        int uploads = server.received("/file/v1/upload").size();
        File file = new File(screen.getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        pick(screen, sheet.requireView(), file);
        // The wait reads only the first temporary document, so it fits a sheet that starts empty,
        // as attach's callers have.
        AppStart.waitFor(() -> server.received("/file/v1/upload").size() > uploads
                && sheet.getViewModel().getViewState().getValue().getData().getTempDocuments().get(0).getState() == 0);
        AppStart.tap(sheet.requireView().findViewById(R.id.updateButton));
        // The sheet is gone once it has saved the document.
        AppStart.waitFor(() -> !sheet.isAdded());
    }

    /** On the open document sheet or payment form: the attach button, the gallery, then the file the picker hands back. */
    private static void pick(FragmentActivity screen, View form, File file) {
        AppStart.tap(form.findViewById(R.id.buttonAttachments));
        // The picker dialog is found by its tag once the attach tap has shown it.
        AppStart.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("ImagePickerDialog") != null);
        DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ImagePickerDialog");
        AppStart.tap(picker.getDialog().findViewById(R.id.b_gallery));
        // The system's file picker opens and hands the file back.
        AppStart.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The picked file is handed to the screen's activity as the chooser's answer, with the
        // file's URI as the result data.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void aFileThatFailedToUploadIsLeftOutWhenTheDocumentIsSaved() throws IOException {
        String id = application("MOVEIN", "INPROGRESS", "7002", "A-102");
        JsonObject app = server.table("movein_apps").get(id);
        ActivityController<? extends Activity> detail = flatSettings(1);
        tapSetting(detail, "move_in");
        ActivityController<? extends Activity> form = AppStart.follow(detail, MoveInApplicationActivity.class);
        MoveInApplicationActivity application = (MoveInApplicationActivity) form.get();
        AppStart.waitFor(() -> application.getViewModel().getViewState().getValue().getData() != null);
        AppStart.tap(application.findViewById(R.id.cardViewDocuments));
        FragmentActivity screen = (FragmentActivity) AppStart.follow(form, DocumentsActivity.class).get();
        AppStart.tap(screen.getWindow().getDecorView(), "Rental agreement");
        DocumentFragment sheet = (DocumentFragment) waitForFragment(screen, "DocumentFragment");
        File lease = new File(screen.getCacheDir(), "lease.jpg");
        Files.write(lease.toPath(), new byte[]{1, 2, 3, 4});
        pick(screen, sheet.requireView(), lease);
        AppStart.waitFor(() -> sheet.getViewModel().getViewState().getValue().getData().getTempDocuments().get(0).getState() == 0);
        // The second file is gone before it is sent, so its upload fails.
        pick(screen, sheet.requireView(), new File(screen.getCacheDir(), "gone.jpg"));
        AppStart.waitFor(() -> {
            List<DocumentUpload> files = sheet.getViewModel().getViewState().getValue().getData().getTempDocuments();
            // The first file must have finished (0) and the second failed (-1) before the save.
            return files.size() == 2 && files.get(0).getState() == 0 && files.get(1).getState() == -1;
        });
        // Saved anyway, as the sheet asks.
        AppStart.tap(sheet.requireView().findViewById(R.id.updateButton));
        // Saving with a failed file asks for confirmation, and the positive button of the latest
        // dialog confirms it.
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.layout_positive_button));
        AppStart.waitFor(() -> !sheet.isAdded());
        JsonObject saved = app.getAsJsonObject("move_in_details").getAsJsonObject("documents").getAsJsonArray("rental_agreement").get(0).getAsJsonObject();
        // Only the uploaded file is saved; the failed one is left out.
        assertEquals(1, saved.getAsJsonArray("photo_objects").size());
    }

    @Test
    public void aSubmittedMoveInIsFollowed() {
        String id = application("MOVEIN", "SUBMITTED", "7002", "A-102");
        ActivityController<? extends Activity> detail = flatSettings(1);
        tapSetting(detail, "move_in");
        ActivityController<? extends Activity> status = AppStart.follow(detail, MoveInStatusActivity.class);
        Activity screen = status.get();
        String submitted = screen.getString(R.string.move_in_request_submitted);
        AppStart.waitFor(() -> AppStart.texts(screen).contains(submitted));
        assertTrue(AppStart.texts(screen).toString().contains("A-102"));

        AppStart.tap(screen.findViewById(R.id.buttonSendReminder));
        // The reminder is stored once the server's application has a reminder time.
        AppStart.waitFor(() -> server.table("movein_apps").get(id).has("reminder_time"));
    }

    @Test
    public void aMoveInRejectedForItsDateIsNotResubmittedForTheSameDay() {
        String id = application("MOVEIN", "REJECTED", "7002", "A-102");
        // A rejection for the move-in date is what gives the status screen its change button.
        server.table("movein_apps").get(id).add("reject_reasons", JsonParser.parseString("{\"reason\":[\"MOVEINDATE\"]}"));
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 15);
        // The move-in date is the 15th of this month, in seconds.
        server.table("movein_apps").get(id).addProperty("move_in_date", day.getTimeInMillis() / 1000);
        ActivityController<? extends Activity> detail = flatSettings(1);
        tapSetting(detail, "move_in");
        FragmentActivity screen = (FragmentActivity) AppStart.follow(detail, MoveInStatusActivity.class).get();
        String change = screen.getString(R.string.change);
        AppStart.waitFor(() -> change.contentEquals(((TextView) screen.findViewById(R.id.buttonReject)).getText()));
        // The number of initial submits is taken before the calendar opens, so any later one would
        // show.
        int sent = server.received("/movein/v1/app/initialsubmit").size();

        AppStart.tap(screen.findViewById(R.id.buttonReject));
        Fragment calendar = waitForFragment(screen, "CalendarBottomDialogFragment");
        // Picking the same day (15) as the stored date must send nothing.
        AppStart.tap(calendar.requireView(), "15");
        AppStart.waitFor(() -> !calendar.isAdded());
        // A pause of 300 lets any request the pick could start go out before the count is
        // compared.
        AppStart.settle(300);
        assertEquals(sent, server.received("/movein/v1/app/initialsubmit").size());
        assertEquals("REJECTED", server.table("movein_apps").get(id).get("status").getAsString());
    }

    @Test
    public void anApprovedMoveInShowsItsGatePassAndSharesIt() {
        String id = application("MOVEIN", "APPROVED", "7002", "A-102");
        // The society approved the move-in and issued its gate pass.
        server.table("movein_apps").get(id).addProperty("gatepass", "4321");
        ActivityController<? extends Activity> detail = flatSettings(1);
        tapSetting(detail, "move_in");
        FragmentActivity screen = (FragmentActivity) AppStart.follow(detail, MoveInStatusActivity.class).get();
        AppStart.waitFor(() -> screen.findViewById(R.id.buttonShareGatePass).isShown());
        AppStart.tap(screen.findViewById(R.id.buttonShareGatePass));
        Fragment pass = waitForFragment(screen, "MIMOShareGatePassFragment");
        assertEquals("4321", ((TextView) pass.requireView().findViewById(R.id.textViewPasscode)).getText().toString());
        // The share fragment's title is the move-in gate-pass text.
        assertEquals(screen.getString(R.string.move_in_gatepass), ((TextView) pass.requireView().findViewById(R.id.textViewTitle)).getText().toString());

        // Shared: the share sheet opens with the pass as an image, and the pass closes.
        AppStart.tap(pass.requireView().findViewById(R.id.button));
        AppStart.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        // The wrapped share intent must carry the pass image as its stream.
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        // The pass closes after sharing.
        AppStart.waitFor(() -> !pass.isAdded());
    }

    @Test
    public void aSubmittedMoveOutIsFollowedAndTheSocietyReminded() {
        String id = application("MOVEOUT", "SUBMITTED");
        ActivityController<? extends Activity> detail = flatSettings();
        tapSetting(detail, "move_out");
        ActivityController<? extends Activity> status = AppStart.follow(detail, MoveOutStatusActivity.class);
        Activity screen = status.get();
        String submitted = screen.getString(R.string.move_out_request_submitted);
        AppStart.waitFor(() -> AppStart.texts(screen).contains(submitted));
        assertTrue(AppStart.texts(screen).toString(), AppStart.texts(screen).toString().contains("Tower A - A-101"));

        AppStart.tap(screen.findViewById(R.id.buttonSendReminder));
        // The reminder is stored on the server's application just as for a move-in.
        AppStart.waitFor(() -> server.table("movein_apps").get(id).has("reminder_time"));
    }

    @Test
    public void aMoveOutRequestIsDeletedWithAReason() {
        String id = application("MOVEOUT", "SUBMITTED");
        ActivityController<? extends Activity> detail = flatSettings();
        // With an application on the home, the "delete_move_in" row opens the popup with the
        // delete button.
        tapSetting(detail, "delete_move_in");
        FragmentActivity screen = (FragmentActivity) detail.get();
        Fragment delete = waitForFragment(screen, "MoveOutPopupFragment");
        View button = delete.requireView().findViewById(R.id.buttonDelete);
        // Delete stays disabled until a reason is typed.
        assertFalse("deleting needs a reason", button.isEnabled());
        ((EditText) delete.requireView().findViewById(R.id.editTextReason)).setText("Plans changed");
        AppStart.tap(button);
        AppStart.waitFor(() -> !server.table("movein_apps").containsKey(id));
        // Deleting removes the application and clears its id from the flat's row.
        assertFalse(server.table("flats").get(AppStart.FLAT_ID).has("move_in_id"));
    }

    @Test
    public void theRemarksTheSocietyAddsToARejectedMoveOutShowWhenTheResidentComesBack() {
        String id = application("MOVEOUT", "REJECTED");
        // The held reasons object is the one the server returns, so the comment added later shows
        // on the next read.
        JsonObject reasons = JsonParser.parseString("{\"reason\":[\"OTHERS\"]}").getAsJsonObject();
        server.table("movein_apps").get(id).add("reject_reasons", reasons);
        ActivityController<? extends Activity> detail = flatSettings();
        tapSetting(detail, "move_out");
        ActivityController<? extends Activity> status = AppStart.follow(detail, MoveOutStatusActivity.class);
        Activity screen = status.get();
        TextView remarks = screen.findViewById(R.id.textViewReason);
        // Read without remarks: the card says so and hides the remarks line.
        String title = screen.getString(R.string.admin_remarks);
        // With no comment yet, the remarks title shows and the remarks line stays hidden.
        AppStart.waitFor(() -> title.contentEquals(((TextView) screen.findViewById(R.id.textViewReasonTitle)).getText()) && !remarks.isShown());

        // The society adds its remarks; the screen is read again when the resident comes back.
        reasons.addProperty("comment", "Clear the dues first");
        // Going through pause, stop, restart and resume makes the screen read the application
        // again.
        status.pause().stop().restart().resume();
        AppStart.waitFor(() -> remarks.isShown() && "Clear the dues first".contentEquals(remarks.getText()));
    }

    @Test
    public void aMoveOutRejectedForItsDateIsResubmittedOnlyWithANewDateInSeconds() {
        String id = application("MOVEOUT", "REJECTED");
        // A rejection for the move-out date gives the change button. The date is still stored
        // under "move_in_date".
        server.table("movein_apps").get(id).add("reject_reasons", JsonParser.parseString("{\"reason\":[\"MOVEOUTDATE\"]}"));
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 15);
        // Noon on the 15th lies inside that day, so the calendar finds it as the stored day.
        day.set(Calendar.HOUR_OF_DAY, 12);
        server.table("movein_apps").get(id).addProperty("move_in_date", day.getTimeInMillis() / 1000);
        ActivityController<? extends Activity> detail = flatSettings();
        tapSetting(detail, "move_out");
        FragmentActivity screen = (FragmentActivity) AppStart.follow(detail, MoveOutStatusActivity.class).get();
        String change = screen.getString(R.string.change);
        AppStart.waitFor(() -> change.contentEquals(((TextView) screen.findViewById(R.id.buttonReject)).getText()));
        int sent = server.received("/movein/v1/app/initialsubmit").size();

        // The same day picked again changes nothing.
        AppStart.tap(screen.findViewById(R.id.buttonReject));
        Fragment calendar = waitForFragment(screen, "CalendarBottomDialogFragment");
        // Picking the 15th again matches the stored day, so no initial submit is sent.
        AppStart.tap(calendar.requireView(), "15");
        AppStart.waitFor(() -> !calendar.isAdded());
        AppStart.settle(300);
        assertEquals(sent, server.received("/movein/v1/app/initialsubmit").size());
        assertEquals("REJECTED", server.table("movein_apps").get(id).get("status").getAsString());

        // The next day goes to the server in seconds, and the move-out is submitted again.
        AppStart.tap(screen.findViewById(R.id.buttonReject));
        Fragment next = waitForFragment(screen, "CalendarBottomDialogFragment");
        AppStart.tap(next.requireView(), "16");
        // Picking the 16th resubmits the application, and the test waits until its status reads
        // RESUBMITTED.
        AppStart.waitFor(() -> "RESUBMITTED".equals(server.table("movein_apps").get(id).get("status").getAsString()));
        day.set(Calendar.DAY_OF_MONTH, 16);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // The date sent is the start of the 16th in local time, as ms ÷ 1000. For example, 1 700
        // 000 000 000 ms is stored as 1 700 000 000 s.
        assertEquals(day.getTimeInMillis() / 1000, server.table("movein_apps").get(id).get("move_in_date").getAsLong());
    }

    @Test
    public void duesAskedForByARejectedMoveOutArePaidOnlineAsAMoveOut() {
        String id = application("MOVEOUT", "REJECTED");
        // The society asks for the dues on its online payment page.
        server.table("movein_apps").get(id).add("reject_reasons", JsonParser.parseString("{\"reason\":[\"PAYMENT\"],"
                + "\"payments\":{\"isERP\":true,\"society_amount\":\"500\",\"other_details\":[{\"value\":\"500\",\"title\":\"Dues\",\"type\":\"NONREFUNDABLE\"}],"
                + "\"payment_request\":{\"url\":\"" + server.baseUrl() + "pay\",\"token\":\"t1\"}}}"));
        ActivityController<? extends Activity> detail = flatSettings();
        tapSetting(detail, "move_out");
        Activity screen = AppStart.follow(detail, MoveOutStatusActivity.class).get();
        String payNow = screen.getString(R.string.pay_now);
        // A rejection for payment turns the button into pay now.
        AppStart.waitFor(() -> payNow.contentEquals(((TextView) screen.findViewById(R.id.buttonReject)).getText()));
        AppStart.tap(screen.findViewById(R.id.buttonReject));

        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(server.baseUrl() + "pay", page.getStringExtra("url"));
        String form = page.getStringExtra("PostData");
        // The posted form data names the move-out type and this application's id.
        assertTrue(form, form.contains("&type=moveout&request_id=" + id));
    }

    /**
     * An application for the resident's home of this direction, started as the app starts one (the
     * stub server's initialsubmit), then brought to the given status; the home the app holds shows it.
     */
    private String application(String type, String status) {
        // The default home, its id and "A-101".
        return application(type, status, AppStart.FLAT_ID, "A-101");
    }

    private String application(String type, String status, String flatId, String flatName) {
        JsonObject details = new JsonObject();
        details.addProperty("flat_id", flatId);
        details.addProperty("flat_name", flatName);
        details.addProperty("society_id", AppStart.SOCIETY_ID);
        details.addProperty("society_name", "Green Park");
        details.addProperty("building_name", "Tower A");
        JsonObject moveIn = new JsonObject();
        moveIn.addProperty("society_id", AppStart.SOCIETY_ID);
        moveIn.addProperty("user_id", AppStart.USER_ID);
        moveIn.addProperty("flat_id", flatId);
        // The move-in date is three days from now in seconds: now/1000 + 3 × 86400 = now + 259200.
        moveIn.addProperty("move_in_date", System.currentTimeMillis() / 1000 + 3 * 86400);
        moveIn.addProperty("user_type", "owner");
        moveIn.addProperty("welvovel", type);
        moveIn.add("flat_details", details);
        JsonObject body = new JsonObject();
        body.add("user_move_in", moveIn);
        try {
            // The application is posted straight to the stub server's initialsubmit over HTTP,
            // with the body the app sends.
            HttpURLConnection post = (HttpURLConnection) new URL(server.baseUrl() + "movein/v1/app/initialsubmit").openConnection();
            post.setDoOutput(true);
            post.setRequestProperty("Content-Type", "application/json");
            post.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            String answer = new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // The new application's id comes from the server's JSON answer.
            String id = JsonParser.parseString(answer).getAsJsonObject().get("move_in_id").getAsString();
            // Status and submission time are written onto the stored application after it has been
            // created.
            server.table("movein_apps").get(id).addProperty("status", status);
            server.table("movein_apps").get(id).addProperty("submission_date", System.currentTimeMillis() / 1000);
            // Every flat row that points at this application takes its status.
            for (JsonObject home : server.table("flats").values()) {
                if (home.has("move_in_id") && home.get("move_in_id").getAsString().equals(id)) home.addProperty("move_in_status", status);
            }
            // For MOVEIN the id is returned here, and the held flat is left unchanged.
            if (type.equals("MOVEIN")) return id;
            // The held flat takes the status, move type and id, so its settings screen shows the
            // move-out rows.
            flat.setStatus(status);
            flat.setMoveStatus(type);
            flat.setMoveInId(id);
            flat.tempFlatId = AppStart.FLAT_ID;
            return id;
        } catch (IOException e) {
            // The IOException is wrapped so the tests that call this need not declare it.
            throw new IllegalStateException(e);
        }
    }

    /** Settings, then the settings of the resident's home. */
    static ActivityController<? extends Activity> flatSettings() {
        // Row 0 is the first home in the settings list.
        return flatSettings(0);
    }

    /** Settings, then the settings of the resident's home at this row. */
    static ActivityController<? extends Activity> flatSettings(int row) {
        ActivityController<? extends Activity> home = AppStart.home();
        AppStart.tap(home.get().findViewById(R.id.settings_icon));
        ActivityController<? extends Activity> screen = AppStart.follow(home, SettingsActivity.class);
        SettingsActivity settings = (SettingsActivity) screen.get();
        // The settings screen must finish setting up before its list of homes is read.
        AppStart.waitFor(settings::isInitialised);
        RecyclerView homes = settings.findViewById(R.id.rvFlats);
        // Waiting for more items than the row index keeps the tap below from missing its row.
        AppStart.waitFor(() -> homes.getAdapter() != null && homes.getAdapter().getItemCount() > row);
        // The screen is laid out so that the row's view holder exists.
        AppStart.texts(settings);
        AppStart.tap(homes.findViewHolderForAdapterPosition(row).itemView);
        // Tapping the row opens the flat's SettingDetailActivity, which is returned.
        return AppStart.follow(screen, SettingDetailActivity.class);
    }

    /** Taps the flat-settings row of this type. */
    static void tapSetting(ActivityController<? extends Activity> detail, String type) {
        SettingDetailActivity screen = (SettingDetailActivity) detail.get();
        RecyclerView rows = screen.findViewById(R.id.occupancyRv);
        // The screen is laid out so that each row's view holder exists for the lookup below.
        AppStart.texts(screen);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // The match uses the row type in the screen's settings list at the adapter's position,
            // so both must hold the rows in the same order.
            if (screen.getFlatSettings().get(i).type.equals(type)) {
                AppStart.tap(rows.findViewHolderForAdapterPosition(i).itemView);
                // The main looper is run until idle, so what the tap posted has run before the
                // caller goes on.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // When no row has this type, the test fails with the missing type in the message.
        fail("no " + type + " row");
    }

    /**
     * Waits until the fragment with this tag is added and has a view, then returns it.
     */
    static Fragment waitForFragment(FragmentActivity screen, String tag) {
        AppStart.waitFor(() -> {
            Fragment f = screen.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.isAdded() && f.getView() != null;
        });
        // The lambda cannot hand the fragment back, so it is looked up again after the wait.
        Fragment found = screen.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(found);
        return found;
    }
}
