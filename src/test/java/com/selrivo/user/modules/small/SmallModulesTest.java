/*
 * Robolectric tests of several resident-facing modules, each run against a new stub server for a
 * resident signed in by AppStart.signIn. A test seeds server tables such as validated_partners,
 * parcels or feed_cards, opens a screen by its own Intent or by tapping through the home screen,
 * and then polls both the UI and the server's tables. The metrics fields are static, so they are
 * reset before sign-in. The upload test registers the instance on the event bus, and its two
 * subscriber methods fill the uploaded and failed collections, which waitFor polls. Helpers build
 * the seeded JSON rows and locate screens, list rows and fragments.
 */
package com.selrivo.user.modules.small;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.bah.R;
import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.dashboard.ui.HomeActivity;
import com.selrivo.user.modules.ecomm.ui.VerifiedPartnerActivity;
import com.selrivo.user.modules.ecomm.ui.VerifiedPartnerConfirmationFragment;
import com.selrivo.user.modules.ecomm.ui.VerifiedPartnersAdapter;
import com.selrivo.user.modules.fileupload.event.manager.IFileUploadFailureManagerEvent;
import com.selrivo.user.modules.fileupload.event.manager.IFileUploadSuccessManagerEvent;
import com.selrivo.user.modules.fileupload.manager.FileUploadManager;
import com.selrivo.user.modules.fileupload.model.FileUploadModel;
import com.selrivo.user.modules.fileupload.model.UploadType;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.modules.leads.ui.RequestDemoActivity;
import com.selrivo.user.modules.metrics.utils.MetricSessionUtil;
import com.selrivo.user.modules.myparcels.ui.ParcelsFragment;
import com.selrivo.user.modules.userprofile.ui.ChooseCommunityActivity;
import com.selrivo.user.utilities.eventbus.EventbusImpl;

import org.greenrobot.eventbus.Subscribe;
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The small modules, for the signed-in resident: validated delivery partners, a demo request for
 * a community not yet served, a parcel at the gate opened from the home's visitor section, the
 * metrics session with its ping, and the file service's uploads.
 */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SmallModulesTest {
    private StubServer server;
    /**
     * The flat returned by signIn, which the partners screen receives whole in its Intent.
     */
    private Flat flat;

    @Before
    public void setUp() {
        server = AppStart.serve();
        // A new process has no metrics session yet (the JVM keeps the last test's).
        MetricSessionUtil.sessionTag = null;
        MetricSessionUtil.sessionId = null;
        MetricSessionUtil.lastEventTime = 0L;
        MetricSessionUtil.sessionStartTime = 0L;
        MetricSessionUtil.sessionActive = false;
        MetricSessionUtil.sessionCount = 0;
        // Sign-in runs only after the metrics reset, so whatever it triggers starts from cleared
        // session fields.
        flat = AppStart.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aValidatedPartnerIsLetInEarlyAndTheFlatOptsOut() {
        partner("p1", "QuickCart");
        partner("p2", "FreshBasket");
        VerifiedPartnerActivity screen = partners();
        // The partner list fills asynchronously, so the test waits for both seeded rows.
        AppStart.waitFor(() -> screen.adapter.getItemCount() == 2);
        assertTrue(AppStart.texts(screen).contains("FreshBasket"));

        // Row 0 is p1, since the approval is checked under the key FLAT_ID + ":p1", which joins
        // flat and partner ids with a colon.
        AppStart.tap(row(screen, 0).trustedSwitch);
        AppStart.waitFor(() -> server.table("partner_approvals").containsKey(AppStart.FLAT_ID + ":p1"));
        // The resident's name appears on the screen only after the approval round trip completes.
        AppStart.waitFor(() -> AppStart.texts(screen).contains("Asha Rao"));
        assertTrue(row(screen, 0).trustedSwitch.isChecked());

        AppStart.tap(screen.optOutButton);
        AppStart.waitFor(() -> screen.optInButton.getVisibility() == View.VISIBLE);
        // Opting out sets the server flat's ecom_flow_flat to "0", and the local active flat's opt
        // status then follows it.
        assertEquals("0", server.table("flats").get(AppStart.FLAT_ID).get("ecom_flow_flat").getAsString());
        AppStart.waitFor(() -> "0".equals(FlatManager.getInstance().activeFlat.getEcomOptStatus()));
    }

    @Test
    public void aPartnerTheServerNoLongerHasIsSwitchedBackWithItsMessage() {
        partner("p1", "QuickCart");
        VerifiedPartnerActivity screen = partners();
        AppStart.waitFor(() -> screen.adapter.getItemCount() == 1);
        // The partner is removed only after the list has loaded, so the row is still shown but the
        // server no longer knows it.
        server.table("validated_partners").remove("p1");

        AppStart.tap(row(screen, 0).trustedSwitch);
        AppStart.waitFor(() -> "Partner not found".equals(AppStart.toast()));
        // The switch is enabled again when the failed request finishes, and it is reset to
        // unchecked.
        AppStart.waitFor(() -> row(screen, 0).trustedSwitch.isEnabled());
        assertFalse(row(screen, 0).trustedSwitch.isChecked());
    }

    @Test
    public void theOptOutConfirmationOptsTheFlatOutAndCloses() {
        VerifiedPartnerActivity screen = partners();
        // Nothing in the app opens the confirmation: it is put over the partners' screen with the flat.
        VerifiedPartnerConfirmationFragment confirm = new VerifiedPartnerConfirmationFragment();
        Bundle args = new Bundle();
        args.putString("param", AppStart.FLAT_ID);
        confirm.setArguments(args);
        // commit() runs asynchronously, hence the settle that follows; the back-stack entry allows
        // the fragment to pop itself after answering.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, confirm, "confirm").addToBackStack(null).commit();
        AppStart.settle(300);

        AppStart.tap(confirm.requireView().findViewById(R.id.optOutButton));
        // A successful opt-out removes the confirmation on its own.
        AppStart.waitFor(() -> !confirm.isAdded());
        assertEquals("0", server.table("flats").get(AppStart.FLAT_ID).get("ecom_flow_flat").getAsString());
        AppStart.waitFor(() -> "0".equals(FlatManager.getInstance().activeFlat.getEcomOptStatus()));
    }

    @Test
    public void aSecondOptOutConfirmationWaitsForItsOwnAnswer() {
        VerifiedPartnerActivity screen = partners();
        VerifiedPartnerConfirmationFragment first = confirmOptOut(screen);
        AppStart.tap(first.requireView().findViewById(R.id.optOutButton));
        AppStart.waitFor(() -> !first.isAdded());
        // The screen's opt-in button restores the flat's status to "1" before the second
        // confirmation opens.
        AppStart.tap(screen.optInButton);
        AppStart.waitFor(() -> "1".equals(FlatManager.getInstance().activeFlat.getEcomOptStatus()));

        // Opened again, it waits for its own answer: the first one's is not taken, and the flat stays opted in.
        VerifiedPartnerConfirmationFragment second = confirmOptOut(screen);
        // Half a second is the window in which a confirmation reacting to the first answer would
        // have closed itself and opted out again.
        AppStart.settle(500);
        assertTrue(second.isAdded());
        assertEquals("1", FlatManager.getInstance().activeFlat.getEcomOptStatus());
    }

    @Test
    public void aDemoIsRequestedForACommunityNotYetServed() {
        RequestDemoActivity demo = requestDemo();
        demo.cityView.setText("Nashik");
        demo.communityView.setText("Sunrise Enclave");
        AppStart.tap(demo.submitButton);
        // The "got it" view appears only after the server accepts the lead.
        AppStart.waitFor(() -> demo.gotItView.getVisibility() == View.VISIBLE);

        assertFalse(demo.submitButton.isShown());
        // The table holds only this lead, so the first value is the one just sent.
        JsonObject lead = server.table("leads").values().iterator().next();
        assertEquals("Nashik", lead.get("city").getAsString());
        assertEquals("Sunrise Enclave", lead.get("society_name").getAsString());
        assertEquals(AppStart.USER_ID, lead.get("userid").getAsString());
    }

    @Test
    public void aDemoRequestWithoutACityIsNotSent() {
        RequestDemoActivity demo = requestDemo();
        // The city is left empty, so validation must stop the request.
        demo.communityView.setText("Sunrise Enclave");
        AppStart.tap(demo.submitButton);
        AppStart.settle(300);

        assertEquals(demo.getString(R.string.error_field_required), String.valueOf(demo.cityViewLayout.getError()));
        // No request reached the /lead/ path, so validation ran before any network call.
        assertTrue(server.received("/lead/").isEmpty());
    }

    @Test
    public void aParcelAtTheGateIsMarkedCollected() {
        // State C is a parcel still at the gate, which the screen labels "AT GATE".
        parcel("9001", "C");
        ParcelsFragment parcel = openParcel("9001");
        AppStart.waitFor(() -> "AT GATE".equals(parcel.status.getText().toString()));
        // The collection code shown is the seeded passcode, and the sender shown is the seeded
        // vcompany.
        assertEquals("4711", parcel.collectionCode.getText().toString());
        assertEquals("QuickCart", parcel.fromCompany.getText().toString());

        AppStart.tap(parcel.markCollected);
        // Marking collected asks for confirmation; the dialog's positive button sends the request.
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.layout_positive_button));
        // The server row's status goes from C to H once the collection is recorded.
        AppStart.waitFor(() -> "H".equals(server.table("parcels").get("9001").get("status").getAsString()));
        AppStart.waitFor(() -> !parcel.isAdded());
        // The handed-over name is the capitalised "Asha Rao", which differs from the seeded
        // lowercase approveby value.
        assertEquals("Asha Rao", server.table("parcels").get("9001").get("h_uname").getAsString());
    }

    @Test
    public void aParcelTheServerCannotFindShowsItsMessageAndRetryLoadsIt() {
        // 9002 is not seeded yet, so the first load fails and shows the server's message along
        // with a retry button.
        ParcelsFragment parcel = openParcel("9002");
        AppStart.waitFor(() -> parcel.retry.getVisibility() == View.VISIBLE);
        assertEquals("Parcel not found", parcel.errorMessage.getText().toString());

        // Seeding the parcel in state H before retrying means the reload finds it already
        // collected, with no mark-collected action.
        parcel("9002", "H");
        AppStart.tap(parcel.retry);
        AppStart.waitFor(() -> "COLLECTED".equals(parcel.status.getText().toString()));
        assertEquals(View.GONE, parcel.markCollected.getVisibility());
    }

    @Test
    public void theAppInTheForegroundHasASessionThatThePingWorkerKeepsAlive() throws Exception {
        AppStart.home();
        // Bringing the home screen to the foreground records exactly one session on the server.
        AppStart.waitFor(() -> server.table("sessions").size() == 1);
        JsonObject session = server.table("sessions").values().iterator().next();
        assertEquals(AppStart.USER_ID, session.get("userId").getAsString());

        // The job scheduler starts the ping once its delay is over; the session is still in use.
        AppStart.waitFor(() -> pendingPing() != null);
        String ping = pendingPing();
        // startWork runs the enqueued ping at once instead of waiting out its delay.
        WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication()).startWork(ping);
        AppStart.waitFor(() -> events("SESSION").contains("SESSION_ACTIVE"));
        // After running, a new ping with a different id is enqueued, which is what keeps the
        // session alive.
        AppStart.waitFor(() -> pendingPing() != null && !ping.equals(pendingPing()));
    }

    /** The id of the ping waiting in WorkManager, or null. */
    private static String pendingPing() {
        try {
            for (WorkInfo work : WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag("MetricPingWorker").get()) {
                if (work.getState() == WorkInfo.State.ENQUEUED) return work.getId().toString();
            }
            return null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aFileIsUploadedAndItsAddressHandedBackWhileAMissingOneIsReportedFailed() throws IOException {
        // Registering makes the @Subscribe methods below receive the upload manager's success and
        // failure events.
        EventbusImpl.instance.register(this);
        File lease = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lease.pdf");
        Files.write(lease.toPath(), "lease of A-101".getBytes(StandardCharsets.UTF_8));
        // gone.pdf is never written, so its upload must be reported as failed.
        File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.pdf");
        // As the household and move-in document tasks hand their files over.
        FileUploadManager.Companion.getInstance().uploadDocuments(Arrays.asList(upload(lease), upload(gone)),
                AppStart.FLAT_ID, AppStart.SOCIETY_ID, UploadType.HOUSEHOLD, SelriVoConstant.DocumentType.HOUSEHOLD);
        // Each file ends in exactly one of the two collections, so the test waits until both are
        // accounted for.
        AppStart.waitFor(() -> uploaded.size() + failed.size() == 2);

        // The URL itself is the assertion message, so a wrong address is printed when the check
        // fails.
        assertTrue(uploaded.get("lease.pdf"), uploaded.get("lease.pdf").endsWith("/lease.pdf"));
        assertEquals(Collections.singletonList("gone.pdf"), failed);
        // Only the existing file reached the upload endpoint; the missing one failed before any
        // request was made.
        assertEquals(1, server.received("/file/v1/upload/").size());
        // The stored size equals the file's length, which is 14 bytes for "lease of A-101" in
        // UTF-8.
        assertEquals(lease.length(), server.where("files", "file_name", "lease.pdf").get(0).getAsJsonObject().get("size").getAsLong());
    }

    /**
     * Keyed by the upload model's name, with the download URL from the success event as the value.
     */
    private final Map<String, String> uploaded = new ConcurrentHashMap<>();
    private final List<String> failed = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onUploaded(IFileUploadSuccessManagerEvent event) {
        uploaded.put(event.getFileUploadModel().getName(), event.getDownloadUrl());
    }

    @Subscribe
    public void onUploadFailed(IFileUploadFailureManagerEvent event) {
        failed.add(event.getFileUploadModel().getName());
    }

    private static FileUploadModel upload(File file) {
        // The model id is the file name plus "_1", for example "lease.pdf_1"; the name, path,
        // content type and file URI come from the file itself.
        return new FileUploadModel(file.getName() + "_1", file.getName(), file.getPath(), 1L, "application/pdf", Uri.fromFile(file));
    }

    /** The names of the metric events the server collected under a namespace. */
    private List<String> events(String namespace) {
        // Gathers names from every metric_events row in the given namespace, flattening each row's
        // metricdata array in table order.
        List<String> names = new ArrayList<>();
        for (JsonObject sent : server.table("metric_events").values()) {
            if (!namespace.equals(sent.get("namespace").getAsString())) continue;
            for (JsonElement event : sent.getAsJsonArray("metricdata")) names.add(event.getAsJsonObject().get("name").getAsString());
        }
        return names;
    }

    private void partner(String id, String name) {
        JsonObject partner = new JsonObject();
        partner.addProperty("partner_id", id);
        partner.addProperty("name", name);
        partner.addProperty("partnertype", "delivery");
        // Rows are keyed by partner id, so a test can later remove a partner by that id.
        server.table("validated_partners").put(id, partner);
    }

    /** The validated partners' screen for the active flat (nothing in the app opens it: its own Intent). */
    private VerifiedPartnerActivity partners() {
        // The extra named "flatId" carries the Flat object itself, not its id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifiedPartnerActivity.class).putExtra("flatId", flat);
        return (VerifiedPartnerActivity) AppStart.open(intent).get();
    }

    /** The opt-out confirmation over the partners' screen, for the flat. */
    private static VerifiedPartnerConfirmationFragment confirmOptOut(VerifiedPartnerActivity screen) {
        VerifiedPartnerConfirmationFragment confirm = new VerifiedPartnerConfirmationFragment();
        Bundle args = new Bundle();
        args.putString("param", AppStart.FLAT_ID);
        confirm.setArguments(args);
        // Unlike the inline version in the opt-out test, this one adds no tag; settle gives the
        // asynchronous commit time to attach the view.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, confirm).addToBackStack(null).commit();
        AppStart.settle(300);
        return confirm;
    }

    private static VerifiedPartnersAdapter.ViewHolder row(VerifiedPartnerActivity screen, int position) {
        // The result of texts is discarded, and the call runs before the lookup;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        AppStart.texts(screen);
        return (VerifiedPartnersAdapter.ViewHolder) screen.listView.findViewHolderForAdapterPosition(position);
    }

    /**
     * Choosing a community with no home listed offers a call back (nothing in the app opens that
     * screen: its own Intent), which opens the demo request.
     */
    private RequestDemoActivity requestDemo() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<? extends Activity> choose = AppStart.open(
                new Intent(app, ChooseCommunityActivity.class).putExtra("shouldRefresh", false));
        // The request-callback button opens RequestDemoActivity, which next collects as the screen
        // that follows.
        AppStart.tap(choose.get().findViewById(R.id.requestCallbackButton));
        return (RequestDemoActivity) AppStart.next(choose, 5000).get();
    }

    /** A parcel of the flat that the gate logged, in state C (at the gate) or H (handed over). */
    private void parcel(String id, String status) {
        JsonObject parcel = new JsonObject();
        parcel.addProperty("parcelid", id);
        parcel.addProperty("flatid", AppStart.FLAT_ID);
        parcel.addProperty("status", status);
        parcel.addProperty("c_time", "1765000000");
        parcel.addProperty("visitorname", "ravi");
        parcel.addProperty("visitormobile", "9800000123");
        parcel.addProperty("vcompany", "QuickCart");
        parcel.addProperty("approveby", "asha rao");
        parcel.addProperty("c_guard", "mohan");
        parcel.addProperty("passcode", "4711");
        server.table("parcels").put(id, parcel);
    }

    /** Taps the parcel's card in the home's visitor section; the parcel's details open over the home. */
    private ParcelsFragment openParcel(String parcelId) {
        // A PARCEL feed card whose pre_approve_data names the parcel, stored under "c" plus the
        // parcel id, for example "c9001".
        JsonObject card = new JsonObject();
        card.addProperty("flatid", AppStart.FLAT_ID);
        card.addProperty("card_id", "c" + parcelId);
        card.addProperty("title", "Parcel");
        card.addProperty("personnel_type_title", "Delivery");
        card.addProperty("card_type", "PARCEL");
        JsonObject data = new JsonObject();
        data.addProperty("usertypeid", "1008");
        data.addProperty("parcelid", parcelId);
        card.add("pre_approve_data", data);
        server.table("feed_cards").put("c" + parcelId, card);
        HomeActivity home = AppStart.home().get();
        ViewGroup visitors = home.findViewById(R.id.rvActivity_feed);
        // A one-element array lets the polling lambda record the matching row, since a lambda can
        // only capture effectively final locals.
        View[] row = new View[1];
        AppStart.waitFor(() -> {
            AppStart.texts(home);
            // Every visible child is checked on each poll, and the last one showing "Parcel" is
            // the one kept.
            for (int i = 0; i < visitors.getChildCount(); i++) {
                if (AppStart.shown(visitors.getChildAt(i), "Parcel") != null) row[0] = visitors.getChildAt(i);
            }
            return row[0] != null;
        });
        AppStart.tap(row[0]);
        // The tap opens the details as a fragment tagged "ParcelsFragment" on the home screen,
        // added asynchronously, so the test waits for it.
        AppStart.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("ParcelsFragment") != null);
        return (ParcelsFragment) home.getSupportFragmentManager().findFragmentByTag("ParcelsFragment");
    }
}
