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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrivo.user.AppStart;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.userprofile.ui.SettingDetailActivity;
import com.selrivo.user.modules.userprofile.ui.SettingsActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Move-in and move-out of the signed-in resident's home, from the flat settings (Settings, then the
 * home's row) as the app reaches them.
 */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WelvovelJobsTest {
    private StubServer server;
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
        server.stop();
    }

    @Test
    public void moveOutIsAppliedForFromTheFlatSettingsAndShowsTheDues() {
        ActivityController<? extends Activity> detail = flatSettings();
        tapSetting(detail, "delete");
        FragmentActivity screen = (FragmentActivity) detail.get();
        Fragment popup = waitForFragment(screen, "MoveOutPopupFragment");
        assertEquals("Moving out from Tower A - A-101", ((TextView) popup.requireView().findViewById(R.id.textViewMoveOut)).getText().toString());
        popup.requireView().findViewById(R.id.buttonMoveOut).performClick();

        // The society's move-out rules, then the date.
        Fragment rules = waitForFragment(screen, "AgreeToTermsFragment");
        AppStart.waitFor(() -> AppStart.shown(rules.requireView(), "Return the access cards at the gate") != null);
        AppStart.tap(rules.requireView(), screen.getString(R.string.agree_to_move_out_rules));
        Fragment calendar = waitForFragment(screen, "CalendarBottomDialogFragment");
        AppStart.tap(calendar.requireView(), String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));

        ActivityController<? extends Activity> application = AppStart.follow(detail, MoveOutApplicationActivity.class);
        JsonObject app = server.table("movein_apps").values().iterator().next();
        assertEquals("MOVEOUT", app.get("welvovel").getAsString());
        assertEquals(AppStart.FLAT_ID, app.get("flat_id").getAsString());
        Activity form = application.get();
        AppStart.waitFor(() -> AppStart.texts(form).contains("Tower A - A-101, Green Park"));
        assertTrue(AppStart.texts(form).toString(), AppStart.texts(form).toString().contains("1000"));
        // The dues are the resident's to pay: the pay row shows.
        assertTrue(form.findViewById(R.id.llIHavePaid).isShown());
    }

    @Test
    public void theDuesArePaidInCashAndTheMoveOutIsSubmitted() {
        String id = application("MOVEOUT", "INPROGRESS");
        ActivityController<? extends Activity> detail = flatSettings();
        tapSetting(detail, "move_out");
        ActivityController<? extends Activity> form = AppStart.follow(detail, MoveOutApplicationActivity.class);
        Activity application = form.get();
        AppStart.waitFor(() -> application.findViewById(R.id.llIHavePaid).isShown());
        application.findViewById(R.id.llIHavePaid).performClick();

        // The payment screen: paid in cash at the society office.
        ActivityController<? extends Activity> payment = AppStart.follow(form, PaymentActivity.class);
        payment.get().findViewById(R.id.radioButtonCash).performClick();
        payment.get().findViewById(R.id.buttonSubmit).performClick();
        JsonObject payments = server.table("movein_apps").get(id).getAsJsonObject("move_out_details").getAsJsonObject("payments");
        AppStart.waitFor(() -> payments.has("payment_info"));
        assertTrue(payments.get("payment_info").toString(), payments.get("payment_info").toString().contains("CASH"));
        AppStart.waitFor(() -> payment.get().isFinishing());
        payment.pause().stop().destroy();
        form.restart().resume();

        // Back on the form, the rules are agreed and the application goes to the society.
        String paidCash = application.getString(R.string.paid_cash);
        AppStart.waitFor(() -> paidCash.contentEquals(((TextView) application.findViewById(R.id.textViewPrimary)).getText()));
        AppStart.settle(1000);
        CheckBox rules = (CheckBox) ((MoveOutApplicationActivity) application).findCachedViewById(R.id.checkbox);
        if (!rules.isChecked()) {
            // A tap: pressed, clicked, released.
            rules.setPressed(true);
            rules.performClick();
            rules.setPressed(false);
        }
        AppStart.waitFor(() -> Boolean.TRUE.equals(((MoveOutApplicationActivity) application).getViewModel().getViewState().getValue().getData().getRulesChecked()));
        application.findViewById(R.id.buttonSubmit).performClick();
        AppStart.follow(form, MoveOutStatusActivity.class);
        assertEquals("SUBMITTED", server.table("movein_apps").get(id).get("status").getAsString());
    }

    @Test
    public void aMoveInApplicationIsOpenedFromTheNewHomeAndAsksForItsDocuments() {
        application("MOVEIN", "INPROGRESS", "7002", "A-102");
        ActivityController<? extends Activity> detail = flatSettings(1);
        tapSetting(detail, "move_in");
        ActivityController<? extends Activity> form = AppStart.follow(detail, MoveInApplicationActivity.class);
        MoveInApplicationActivity application = (MoveInApplicationActivity) form.get();
        AppStart.waitFor(() -> AppStart.texts(application).contains("Tower A - A-102"));
        AppStart.waitFor(() -> application.getViewModel().getViewState().getValue().getData() != null);

        // The society asks for a rental agreement and a photo id: nothing goes without them.
        application.findViewById(R.id.buttonSubmit).performClick();
        AppStart.waitFor(() -> AppStart.shown(application.getWindow().getDecorView(), "Please attach required documents") != null);
        assertTrue(server.received("finalsubmit").isEmpty());
    }

    @Test
    public void aMoveInWithAPetAndItsDocumentsIsSubmitted() {
        String id = application("MOVEIN", "INPROGRESS", "7002", "A-102");
        JsonObject app = server.table("movein_apps").get(id);
        JsonObject documents = new JsonObject();
        for (String[] doc : new String[][]{{"rental_agreement", "RENTALAGREEMENT"}, {"photo_id", "PHOTOIDS"}}) {
            documents.add(doc[0], JsonParser.parseString("[{\"id\":\"" + doc[1] + "1\",\"section_type\":\"" + doc[1]
                    + "\",\"photo_objects\":[{\"url\":\"/file/v1/files/" + doc[1] + "\",\"type\":\"image\",\"id\":\"f" + doc[1] + "\"}]}]"));
        }
        app.getAsJsonObject("move_in_details").add("documents", documents);
        // The charges are to be paid in cash at the office (the payment screen's job).
        app.getAsJsonObject("move_in_details").getAsJsonObject("payments").addProperty("payment_status", "PENDING");
        ActivityController<? extends Activity> detail = flatSettings(1);
        tapSetting(detail, "move_in");
        ActivityController<? extends Activity> form = AppStart.follow(detail, MoveInApplicationActivity.class);
        MoveInApplicationActivity application = (MoveInApplicationActivity) form.get();
        AppStart.waitFor(() -> application.getViewModel().getViewState().getValue().getData() != null);

        // The society's rules, from the flat details.
        application.findViewById(R.id.cardViewFlatDetails).performClick();
        ActivityController<? extends Activity> flatDetails = AppStart.follow(form, FlatDetailsActivity.class);
        flatDetails.get().findViewById(R.id.textViewMoveInRules).performClick();
        Fragment rules = waitForFragment((FragmentActivity) flatDetails.get(), "AgreeToTermsFragment");
        AppStart.waitFor(() -> AppStart.shown(rules.requireView(), "Use the service lift for household items") != null);
        flatDetails.pause().stop().destroy();
        form.restart().resume();

        // A pet joins the household.
        application.findViewById(R.id.buttonHouseholdDetails).performClick();
        ActivityController<? extends Activity> household = AppStart.follow(form, HouseholdActivity.class);
        household.get().findViewById(R.id.buttonAddPet).performClick();
        Fragment pet = waitForFragment((FragmentActivity) household.get(), "AddPetFragment");
        ((EditText) pet.requireView().findViewById(R.id.editTextName)).setText("Bruno");
        ((RadioGroup) pet.requireView().findViewById(R.id.radioGroup)).getChildAt(0).performClick();
        pet.requireView().findViewById(R.id.updateButton).performClick();
        AppStart.waitFor(() -> app.toString().contains("Bruno"));
        household.pause().stop().destroy();
        form.restart().resume();

        AppStart.waitFor(() -> application.getViewModel().getViewState().getValue().getData().getHouseholdResponse().toString().contains("Bruno"));
        application.findViewById(R.id.buttonSubmit).performClick();
        AppStart.follow(form, MoveInStatusActivity.class);
        assertEquals("SUBMITTED", app.get("status").getAsString());
        assertEquals("Bruno", app.getAsJsonObject("move_in_details").getAsJsonObject("household").getAsJsonArray("pets").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void aDocumentIsUploadedForItsSectionAndListed() throws Exception {
        String id = application("MOVEIN", "INPROGRESS", "7002", "A-102");
        ActivityController<? extends Activity> detail = flatSettings(1);
        tapSetting(detail, "move_in");
        ActivityController<? extends Activity> form = AppStart.follow(detail, MoveInApplicationActivity.class);
        MoveInApplicationActivity application = (MoveInApplicationActivity) form.get();
        AppStart.waitFor(() -> application.getViewModel().getViewState().getValue().getData() != null);
        application.findViewById(R.id.cardViewDocuments).performClick();
        ActivityController<? extends Activity> documents = AppStart.follow(form, DocumentsActivity.class);
        RecyclerView list = documents.get().findViewById(R.id.recyclerView);
        AppStart.waitFor(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        // The rental agreement's row opens its sheet.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppStart.settle(500);
        Fragment sheet = null;
        for (Fragment f : ((FragmentActivity) documents.get()).getSupportFragmentManager().getFragments()) {
            if (f instanceof DocumentFragment) sheet = f;
        }
        assertNotNull("no document sheet", sheet);
        // The gallery hands back the picked file.
        File lease = new File(documents.get().getCacheDir(), "lease.jpg");
        Files.write(lease.toPath(), new byte[]{1, 2, 3, 4});
        sheet.onActivityResult(110, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(lease)));
        AppStart.waitFor(() -> !server.received("/file/v1/upload").isEmpty());
        AppStart.settle(500);
        sheet.requireView().findViewById(R.id.updateButton).performClick();
        JsonObject app = server.table("movein_apps").get(id);
        AppStart.waitFor(() -> app.toString().contains("rental_agreement"));
        // The section holds the stored file's address on the server.
        String stored = app.getAsJsonObject("move_in_details").getAsJsonObject("documents").getAsJsonArray("rental_agreement").get(0).toString();
        assertTrue(stored, stored.contains("/file/v1/files/"));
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

        screen.findViewById(R.id.buttonSendReminder).performClick();
        AppStart.waitFor(() -> server.table("movein_apps").get(id).has("reminder_time"));
    }

    @Test
    public void anApprovedMoveInShowsItsGatePass() {
        String id = application("MOVEIN", "APPROVED", "7002", "A-102");
        // The society approved the move-in and issued its gate pass.
        server.table("movein_apps").get(id).addProperty("gatepass", "4321");
        ActivityController<? extends Activity> detail = flatSettings(1);
        tapSetting(detail, "move_in");
        FragmentActivity screen = (FragmentActivity) AppStart.follow(detail, MoveInStatusActivity.class).get();
        AppStart.waitFor(() -> screen.findViewById(R.id.buttonShareGatePass).isShown());
        screen.findViewById(R.id.buttonShareGatePass).performClick();
        Fragment pass = waitForFragment(screen, "MIMOShareGatePassFragment");
        assertEquals("4321", ((TextView) pass.requireView().findViewById(R.id.textViewPasscode)).getText().toString());
        assertEquals(screen.getString(R.string.move_in_gatepass), ((TextView) pass.requireView().findViewById(R.id.textViewTitle)).getText().toString());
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

        screen.findViewById(R.id.buttonSendReminder).performClick();
        AppStart.waitFor(() -> server.table("movein_apps").get(id).has("reminder_time"));
    }

    @Test
    public void aMoveOutRequestIsDeletedWithAReason() {
        String id = application("MOVEOUT", "SUBMITTED");
        ActivityController<? extends Activity> detail = flatSettings();
        tapSetting(detail, "delete_move_in");
        FragmentActivity screen = (FragmentActivity) detail.get();
        Fragment delete = waitForFragment(screen, "MoveOutPopupFragment");
        View button = delete.requireView().findViewById(R.id.buttonDelete);
        assertFalse("deleting needs a reason", button.isEnabled());
        ((EditText) delete.requireView().findViewById(R.id.editTextReason)).setText("Plans changed");
        button.performClick();
        AppStart.waitFor(() -> !server.table("movein_apps").containsKey(id));
        assertFalse(server.table("flats").get(AppStart.FLAT_ID).has("move_in_id"));
    }

    /**
     * An application for the resident's home of this direction, started as the app starts one (the
     * stub server's initialsubmit), then brought to the given status; the home the app holds shows it.
     */
    private String application(String type, String status) {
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
        moveIn.addProperty("move_in_date", System.currentTimeMillis() / 1000 + 3 * 86400);
        moveIn.addProperty("user_type", "owner");
        moveIn.addProperty("welvovel", type);
        moveIn.add("flat_details", details);
        JsonObject body = new JsonObject();
        body.add("user_move_in", moveIn);
        try {
            HttpURLConnection post = (HttpURLConnection) new URL(server.baseUrl() + "movein/v1/app/initialsubmit").openConnection();
            post.setDoOutput(true);
            post.setRequestProperty("Content-Type", "application/json");
            post.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            String answer = new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            String id = JsonParser.parseString(answer).getAsJsonObject().get("move_in_id").getAsString();
            server.table("movein_apps").get(id).addProperty("status", status);
            server.table("movein_apps").get(id).addProperty("submission_date", System.currentTimeMillis() / 1000);
            for (JsonObject home : server.table("flats").values()) {
                if (home.has("move_in_id") && home.get("move_in_id").getAsString().equals(id)) home.addProperty("move_in_status", status);
            }
            if (type.equals("MOVEIN")) return id;
            flat.setStatus(status);
            flat.setMoveStatus(type);
            flat.setMoveInId(id);
            flat.tempFlatId = AppStart.FLAT_ID;
            return id;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Settings, then the settings of the resident's home. */
    static ActivityController<? extends Activity> flatSettings() {
        return flatSettings(0);
    }

    /** Settings, then the settings of the resident's home at this row. */
    static ActivityController<? extends Activity> flatSettings(int row) {
        ActivityController<? extends Activity> home = AppStart.home();
        home.get().findViewById(R.id.settings_icon).performClick();
        ActivityController<? extends Activity> screen = AppStart.follow(home, SettingsActivity.class);
        SettingsActivity settings = (SettingsActivity) screen.get();
        AppStart.waitFor(settings::isInitialised);
        RecyclerView homes = settings.findViewById(R.id.rvFlats);
        AppStart.waitFor(() -> homes.getAdapter() != null && homes.getAdapter().getItemCount() > row);
        AppStart.texts(settings);
        homes.findViewHolderForAdapterPosition(row).itemView.performClick();
        return AppStart.follow(screen, SettingDetailActivity.class);
    }

    /** Taps the flat-settings row of this type. */
    static void tapSetting(ActivityController<? extends Activity> detail, String type) {
        SettingDetailActivity screen = (SettingDetailActivity) detail.get();
        RecyclerView rows = screen.findViewById(R.id.occupancyRv);
        AppStart.texts(screen);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (screen.getFlatSettings().get(i).type.equals(type)) {
                rows.findViewHolderForAdapterPosition(i).itemView.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no " + type + " row");
    }

    static Fragment waitForFragment(FragmentActivity screen, String tag) {
        AppStart.waitFor(() -> {
            Fragment f = screen.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.isAdded() && f.getView() != null;
        });
        Fragment found = screen.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(found);
        return found;
    }
}
