/*
 * Runs the app's shared screens and services under Robolectric against a stub server that is
 * started fresh before each test and stopped after it. Tests that need a resident call
 * AppStart.signIn themselves, so the SMS code, map search, file copy and partner page tests run
 * with nobody signed in. Server state is shaped by editing the stub's tables before the screen
 * under test asks for it, and anything Android would start on its own, an activity or a service,
 * is taken from Robolectric's records and built by the test. A shadowed geocoder stands in for the
 * device's place search.
 */
package com.selrivo.user.modules.core;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment;
import android.net.Uri;
import android.location.Address;
import android.location.Geocoder;
import com.google.android.gms.maps.model.LatLng;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import java.util.Locale;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.selrivo.user.common.preferences.SavePref;
import com.selrivo.user.common.tasks.CopyFileUriToTempFileTask;
import com.selrivo.user.common.ui.CustomPartnerWebviewActivity;
import com.selrivo.user.common.ui.CustomWebviewActivity;
import com.selrivo.user.modules.shared.MapActivity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.navigation.model.AddPetModel;
import com.selrivo.user.common.navigation.model.FlutterFeedModel;
import com.selrivo.user.common.navigation.model.GuestOnceAdvanceEditModel;
import com.selrivo.user.common.navigation.model.GuestPreApprovalModel;
import com.selrivo.user.common.navigation.model.NavigationModel;
import com.selrivo.user.common.navigation.model.PetDirectory;
import com.selrivo.user.common.navigation.model.ResidentProfileModel;
import com.selrivo.user.common.navigation.model.ResidentQrCode;
import com.selrivo.user.common.navigation.model.VoiceAssistantModel;
import com.selrivo.user.common.navigation.util.FeatureNavigation;
import com.selrivo.user.common.platform.SmartAccessBleService;
import com.selrivo.user.common.ui.flutter.BaseFlutterActivity;
import com.selrivo.user.modules.dashboard.ui.HomeActivity;
import com.selrivo.user.modules.elvedex.ui.RateAndReviewFragment;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.userprofile.ui.ForgotPasswordActivity;
import com.selrivo.user.modules.userprofile.ui.OnboardingActivity;
import com.selrivo.user.modules.userprofile.ui.VerifySignInOtpFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;


import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The core screens and services that the rest of the app hands to: Flutter screens, the SMS code, smart access. */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CoreJobsTest {
    /**
     * Assigned in serve() before each test and stopped in stop() after it, so table edits made by
     * one test do not reach the next.
     */
    private StubServer server;

    @Before
    public void serve() {
        server = AppStart.serve();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void eachFlutterNavigatorOpensItsRouteWithItsArguments() throws Exception {
        Flat flat = AppStart.signIn(server);
        HomeActivity home = AppStart.home().get();
        // Each row pairs a navigation model with the JSON the Flutter screen it opens should hold
        // as its user info; every model is built for the same signed-in flat.
        Object[][] navigators = {
                {new AddPetModel("t", home, flat), "{\"route\":\"add_pet\"}"},
                {new PetDirectory("t", home, flat), "{\"route\":\"pet_directory\"}"},
                {new VoiceAssistantModel("t", home, flat), "{\"route\":\"voice_assistant\"}"},
                {new ResidentQrCode("t", home, flat), "{\"route\":\"resident_qr\"}"},
                {new GuestPreApprovalModel("t", home, flat, 1), "{\"route\":\"guest_invite\"}"},
                {new GuestOnceAdvanceEditModel("t", home, null, null, "g7", flat, true), "{\"route\":\"guest_invite\",\"gethering_id\":\"g7\"}"},
                {new ResidentProfileModel("t", home, "r5", "702", flat), "{\"route\":\"resident_profile\",\"rid\":\"r5\",\"uid\":\"702\"}"},
                {new FlutterFeedModel("https://app.example/dl/lib?route=pet_profile&petId=p3", flat, "t", home),
                        "{\"route\":\"pet_profile\",\"petId\":\"p3\",\"source\":\"t\"}"},
        };
        // getNextStartedActivity consumes the recorded start, so each pass sees only the Intent
        // its own navigation produced, and a navigator that starts nothing fails on the null check
        // with its own name.
        for (Object[] navigator : navigators) {
            FeatureNavigation.performNavigation((NavigationModel) navigator[0]);
            Intent started = shadowOf(home).getNextStartedActivity();
            assertNotNull(navigator[0] + " opened nothing", started);
            BaseFlutterActivity screen = (BaseFlutterActivity) AppStart.open(started).get();
            // Every route carries the signed-in flat as the Parcelable extra named flat.
            assertEquals(AppStart.FLAT_ID, started.<Flat>getParcelableExtra("flat").getFlatId());
            // The feed model's link shows how the arguments are derived:
            // route=pet_profile&petId=p3 with source t must become route pet_profile, petId p3 and
            // source t; the expected literal is parsed by org.json first so the two sides are
            // compared in the same written form.
            assertEquals(new JSONObject((String) navigator[1]).toString(), screen.getUserInfo());
        }
    }

    @Test
    public void signInCodeIsReadFromTheRetrievedSms() {
        JsonObject user = new JsonObject();
        user.addProperty("userid", "501");
        user.addProperty("umobile", "9876543210");
        user.addProperty("country_code", "91");
        // User 501 with this mobile number lets the sign-in screen find an account and move on to
        // the code step.
        server.table("users").put("501", user);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Launch goes to onboarding, its get-started button to the sign-in screen, and the recover
        // button to the code fragment in hostLayout.
        ActivityController<? extends Activity> screen = AppStart.follow(AppStart.launch(), OnboardingActivity.class);
        AppStart.tap(screen.get().findViewById(R.id.getstartedButton));
        screen = AppStart.follow(screen, ForgotPasswordActivity.class);
        ForgotPasswordActivity signIn = (ForgotPasswordActivity) screen.get();
        ((EditText) signIn.findViewById(R.id.numberInput)).setText("9876543210");
        AppStart.tap(signIn.findViewById(R.id.recoverPwdButton));
        AppStart.waitFor(() -> signIn.getSupportFragmentManager().findFragmentById(R.id.hostLayout) instanceof VerifySignInOtpFragment);
        EditText code = signIn.findViewById(R.id.pinEntryView);

        // A message without a code leaves the field as it is.
        app.sendBroadcast(sms("Your visitor is at the gate"));
        // A message with no code must change nothing; the short settle gives the broadcast time to
        // be handled before the empty field is checked.
        AppStart.settle(300);
        assertEquals("", code.getText().toString());

        // This message carries a six-digit code, and the code field must end up holding exactly
        // those digits.
        app.sendBroadcast(sms("<#> 482913 is your sign-in code"));
        AppStart.waitFor(() -> "482913".contentEquals(code.getText()));
    }

    /**
     * Builds the broadcast the SMS Retriever API sends: a success status and the message text in
     * its extras.
     */
    private static Intent sms(String message) {
        return new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message);
    }

    @Test
    public void smartAccessSwitchRunsTheGateServiceInTheForegroundUntilTurnedOff() {
        AppStart.signIn(server);
        // The flat is flagged for smart access on the server before the household screen loads it.
        server.table("flats").get(AppStart.FLAT_ID).addProperty("smart_access", "1");
        Application app = RuntimeEnvironment.getApplication();
        // With location and Bluetooth permissions granted and the adapter on, turning the switch
        // on asks for nothing and goes straight to starting the service.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        HouseholdFragment fragment = AppStart.household();
        // The gate's token for the flat has come from the server.
        AppStart.waitFor(() -> fragment.getSmartAccessStatus() != null && fragment.getSmartAccessStatus().getUuid() != null);
        CompoundButton smartAccess = fragment.getBinding().profileSection.notificationSwitch;
        AppStart.tap(smartAccess);
        Intent[] started = new Intent[1];
        // Robolectric only records startService, so the test takes the recorded Intent, checks its
        // start action, and builds the service from it itself.
        AppStart.waitFor(() -> (started[0] = shadowOf(app).getNextStartedService()) != null);
        assertEquals("com.selrivo.user.action.start_ble_service", started[0].getAction());
        ServiceController<SmartAccessBleService> service = Robolectric.buildService(SmartAccessBleService.class, started[0]).create().startCommand(0, 1);
        AppStart.settle(500);
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        // The service must be in the foreground under notification id 420, with the
        // smart-access-active text.
        assertEquals(420, shadowOf(service.get()).getLastForegroundNotificationId());
        assertEquals(app.getString(R.string.smartaccess_active), shadowOf(shown).getContentText().toString());

        AppStart.tap(smartAccess);
        Intent stop = shadowOf(app).getNextStartedService();
        // The second tap records a stop Intent, which is delivered as start id 2, and the service
        // must stop itself.
        service.withIntent(stop).startCommand(0, 2);
        AppStart.settle(100);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void smartAccessWithoutBluetoothAccessExplainsTheBluetoothRequest() {
        AppStart.signIn(server);
        HouseholdFragment fragment = AppStart.household();
        // What the smart access switch asks for when it is turned on without Bluetooth access.
        fragment.requestRequiredPermissions();
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        assertEquals(fragment.getString(R.string.reqBluetoothFromUser),
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aPickedFileIsCopiedIntoTheAppsOwnFolder() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.txt");
        Files.write(picked.toPath(), "rent receipt".getBytes(StandardCharsets.UTF_8));
        File[] copied = new File[1];
        new CopyFileUriToTempFileTask(Uri.fromFile(picked), "receipt.txt", new CopyFileUriToTempFileTask.CopyFileCallBack() {
            public void onFileCopied(File file) { copied[0] = file; }
            public void onFileCopyFailed(IOException e) { throw new AssertionError(e); }
        }).run();
        assertEquals("rent receipt", new String(Files.readAllBytes(copied[0].toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aPickedFileTheAppMayNotReadIsReportedAsNotCopied() {
        Uri picked = Uri.parse("content://com.example.documents/receipt.txt");
        // Opening this content Uri throws SecurityException, the way a provider refuses a read.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(picked, () -> {
            throw new SecurityException("Permission Denial: reading " + picked);
        });
        IOException[] failed = new IOException[1];
        new CopyFileUriToTempFileTask(picked, "receipt.txt", new CopyFileUriToTempFileTask.CopyFileCallBack() {
            public void onFileCopied(File file) { throw new AssertionError("an unread file is reported as copied"); }
            public void onFileCopyFailed(IOException e) { failed[0] = e; }
        }).run();
        // The refused read must still reach onFileCopyFailed, as an IOException, and never
        // onFileCopied.
        assertNotNull(failed[0]);
    }

    @Test
    public void aRatingSubmittedOverTheHomeReloadsTheHome() {
        AppStart.signIn(server);
        // The rate-now push opens the rating over the home.
        FragmentActivity home = (FragmentActivity) AppStart.open(AppStart.homeIntent()
                .putExtra("deeplinkpath", "com.selrivo.user.action.selrivo_dhelp_profile_rate_now").putExtra("helpid", "77")).get();
        AppStart.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("RateAndReviewFragment") != null);
        RateAndReviewFragment rate = (RateAndReviewFragment) home.getSupportFragmentManager().findFragmentByTag("RateAndReviewFragment");
        // The settle lets the home finish its first loads, so the visitors count taken next
        // excludes them and any later rise comes from the reload after posting.
        AppStart.settle(1000);
        int asked = server.received("/visitors").size();
        rate.ratingBar.setRating(4);
        AppStart.tap(rate.postReview);
        // The rating is stored under the flat id and helper 77, the helper named in the push's
        // extras.
        AppStart.waitFor(() -> server.table("ratings").containsKey(AppStart.FLAT_ID + ":77"));
        AppStart.waitFor(() -> server.received("/visitors").size() > asked);
    }

    @Test
    public void homeVideoOpensThePlayerWithTheVideosStream() {
        AppStart.signIn(server);
        // She has moved to a house outside the app's societies: her home shows the app's promotional
        // content, whose video card opens the player.
        server.table("flats").remove(AppStart.FLAT_ID);
        JsonObject house = new JsonObject();
        house.addProperty("id", "n1");
        house.addProperty("house_details", "12 Lake Road");
        JsonArray outside = new JsonArray();
        outside.add(house);
        server.table("users").get(AppStart.USER_ID).add("non_mg_flats", outside);
        ActivityController<? extends Activity> home = AppStart.follow(AppStart.launch(), HomeActivity.class);
        View card = home.get().findViewById(R.id.marketingVideoParent);
        AppStart.waitFor(() -> card.isShown() && card.hasOnClickListeners());
        AppStart.tap(card);
        // The next activity started from the home within five seconds must be the player, asked
        // for video welcome1.
        Activity video = AppStart.next(home, 5000).get();
        assertEquals("welcome1", video.getIntent().getStringExtra("VIDEO_ID"));
        // The video's stream, found on the server, is the player's media item.
        Player player = ((StyledPlayerView) video.findViewById(R.id.player_view)).getPlayer();
        AppStart.waitFor(() -> player.getCurrentMediaItem() != null);
        // The media item's Uri is the stream the server gives for that video, under the stub's
        // base URL.
        assertEquals(Uri.parse(server.baseUrl() + "videos/welcome1.mp4"), player.getCurrentMediaItem().localConfiguration.uri);
    }

    /** The device's geocoder, which knows two places of Pune: it finds those whose address holds the name. */
    @Implements(Geocoder.class)
    public static class PuneGeocoder {
        /**
         * Both places sit at the same coordinates; only the address line decides a match, compared
         * case-insensitively as a substring of the query.
         */
        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            List<Address> found = new ArrayList<>();
            for (String line : new String[]{"Green Park Market, Pune", "Koregaon Park, Pune"}) {
                // A line is skipped once max addresses have been found or when it lacks the name;
                // with max 1 and the name park, only Green Park Market is returned.
                if (found.size() == max || !line.toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT))) continue;
                Address address = new Address(Locale.ENGLISH);
                address.setAddressLine(0, line);
                address.setLatitude(18.5);
                address.setLongitude(73.9);
                found.add(address);
            }
            return found;
        }
    }

    @Test
    @Config(shadows = PuneGeocoder.class)
    public void mapSearchShowsThePlacesFound() {
        Activity map = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
                .putExtra("LATLNG", new LatLng(18.52, 73.85))).get();
        // A location passed in LATLNG opens the screen on the map view.
        assertEquals(View.VISIBLE, map.findViewById(R.id.mapviewLayout).getVisibility());
        AppStart.tap(map.getWindow().getDecorView().findViewById(R.id.action_search));
        // The search action hides the map view while the search is shown.
        assertEquals(View.GONE, map.findViewById(R.id.mapviewLayout).getVisibility());
        ((EditText) map.findViewById(R.id.searchInputView)).setText("market");
        AppStart.waitFor(() -> AppStart.texts(map).contains("Green Park Market, Pune"));
        // The query market matches only one of the geocoder's two places, so the other must not be
        // listed.
        assertFalse(AppStart.texts(map).contains("Koregaon Park, Pune"));
    }

    @Test
    @Config(shadows = PuneGeocoder.class)
    public void mapSearchWithoutALocationFindsPlacesAndBackShowsTheMapAlone() {
        // Opened without LATLNG; the search must still find places through the geocoder.
        Activity map = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)).get();
        AppStart.tap(map.getWindow().getDecorView().findViewById(R.id.action_search));
        ((EditText) map.findViewById(R.id.searchInputView)).setText("market");
        AppStart.waitFor(() -> AppStart.texts(map).contains("Green Park Market, Pune"));
        // Back from the search restores the map view and hides the search view, rather than
        // leaving the screen.
        map.onBackPressed();
        AppStart.settle(100);
        assertEquals(View.VISIBLE, map.findViewById(R.id.mapviewLayout).getVisibility());
        assertEquals(View.GONE, map.findViewById(R.id.searchviewLayout).getVisibility());
    }

    @Test
    public void partnerPageStartsByItsOwnIntent() {
        Application app = RuntimeEnvironment.getApplication();
        // The partner's own pages load in the app; a link to another host of an excluded partner goes outside.
        new SavePref().setExclusionUrls(new ArrayList<>(Collections.singletonList("www.acko.com")));
        Intent partner = new Intent(app, CustomPartnerWebviewActivity.class).putExtra("url", "https://www.acko.com/offer");
        CustomPartnerWebviewActivity page = (CustomPartnerWebviewActivity) AppStart.open(partner).get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals("https://www.acko.com/offer", shadowOf(web).getLastLoadedUrl());
        AppStart.waitFor(page::isHostInExclusion);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // False keeps a link to the partner's own host loading inside the WebView, while true on
        // the other host hands the link to an outside app, recorded with the link as its data.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://www.acko.com/claim"));
        assertTrue(client.shouldOverrideUrlLoading(web, "https://pay.example/checkout"));
        assertEquals("https://pay.example/checkout", shadowOf(page).getNextStartedActivity().getDataString());

        // A host outside the partners' list is not opened at all.
        Activity other = AppStart.open(new Intent(partner).putExtra("url", "https://elsewhere.example/")).get();
        // A starting URL on a host outside the partners' list makes the screen finish at once.
        assertTrue(other.isFinishing());
    }

    @Test
    public void aPartnerPageNotExcludedOpensAnotherHostOutside() {
        Intent partner = new Intent(RuntimeEnvironment.getApplication(), CustomPartnerWebviewActivity.class).putExtra("url", "https://www.acko.com/offer");
        CustomPartnerWebviewActivity page = (CustomPartnerWebviewActivity) AppStart.open(partner).get();
        WebView web = page.findViewById(R.id.webView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Without an exclusion list the page is not excluded, yet both links are handled as in the
        // excluded case.
        assertFalse(page.isHostInExclusion());
        assertFalse(client.shouldOverrideUrlLoading(web, "https://www.acko.com/claim"));
        assertTrue(client.shouldOverrideUrlLoading(web, "https://pay.example/checkout"));
        assertEquals("https://pay.example/checkout", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void aPageOfTheAppsDomainsOpensAnotherHostOutside() {
        AppStart.signIn(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomWebviewActivity.class).putExtra("url", server.baseUrl() + "offers");
        CustomWebviewActivity page = (CustomWebviewActivity) AppStart.open(intent).get();
        WebView web = page.findViewById(R.id.webView);
        // The test waits for the client, which is set after the page opens, before asking it about
        // links.
        AppStart.waitFor(() -> shadowOf(web).getWebViewClient() != null);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A link under the stub's own base URL stays in the page; any other host is opened outside
        // with the link as the Intent's data.
        assertFalse(client.shouldOverrideUrlLoading(web, server.baseUrl() + "offers/2"));
        assertTrue(client.shouldOverrideUrlLoading(web, "https://pay.example/checkout"));
        assertEquals("https://pay.example/checkout", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void aPagesLinkToAScreenTheAppDoesNotKnowLeavesThePageOpen() {
        AppStart.signIn(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomWebviewActivity.class).putExtra("url", server.baseUrl() + "offers");
        CustomWebviewActivity page = (CustomWebviewActivity) AppStart.open(intent).get();
        WebView web = page.findViewById(R.id.webView);
        AppStart.waitFor(() -> shadowOf(web).getWebViewClient() != null);
        // A screen the server added after this version of the app: nothing opens, the page stays.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "selrivo://openScreen?screen=PARKING_SLOTS"));
        AppStart.settle(100);
        assertFalse(page.isFinishing());
    }
}
