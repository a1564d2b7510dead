package com.selrivo.user.modules.communication;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.SignedInResident;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.platform.MyFcmListenerService;
import com.selrivo.user.common.platform.p2pCalling.WebRtcCallService;
import com.selrivo.user.common.platform.p2pCalling.utils.CallUtils;
import com.selrivo.user.common.platform.p2pCalling.utils.SharedPreferenceManager;
import com.selrivo.user.modules.apartment.ApartmentFixture;
import com.selrivo.user.modules.apartment.ui.EmergencyAllContactsActivity;
import com.selrivo.user.modules.apartment.ui.EmergencyContactsActivity;
import com.selrivo.user.modules.communication.ui.p2pCalling.AudioCallActivity;
import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;
import com.selrivo.user.modules.elvedex.ui.FlatResidentsDialogFragment;
import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.modules.shared.SplashActivity;
import com.selrivo.user.modules.userprofile.manager.UserProfileManager;
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import io.socket.client.IO;
import io.socket.client.Socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * In-app audio calls: placing one to a guard or a resident, and taking one that a push announces, with the other
 * side a socket of the stub's signalling server; a guard is not called offline or during a call, and a second
 * caller hears that the line is engaged while the call goes on under its own id.
 */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CallJobsTest extends SignedInResident {
    private Application app;
    private ServiceController<WebRtcCallService> service;
    private final List<Socket> sockets = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The device plays every tone (there is no media here).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // The phone's push token (Firebase's onNewToken), which the calling config is asked for with.
        Robolectric.buildService(MyFcmListenerService.class).create().get().onNewToken("token-1");
        AppStart.waitFor(() -> AppController.getInstance().appConfig.gcmToken != null);
    }

    @After
    public void tearDown() {
        for (Socket socket : sockets) socket.close();
        if (service != null) {
            // A call still on ends as the user's hang-up ends it, its socket with it.
            WebRtcCallService.sendCallAction(app, "LOCAL_HANGUP");
            pump(() -> service.get().getWebRtcClient() == null);
            service.destroy();
        }
        // A new process starts with no call.
        CallUtils.setIsCallConnected(false);
    }

    @Test
    public void callingAGuardShowsTheCallScreenAndTheServerLogsTheCallAndItsEnd() {
        Activity contacts = guards();
        Activity screen = callGuard(contacts, "Ramesh");
        assertEquals("Ramesh", ((TextView) screen.findViewById(R.id.callerName)).getText().toString());
        AppStart.waitFor(() -> logged("/resident/guard/call", "CALLING"));
        assertEquals("g1@p2p.local", server.received("/resident/guard/call").get(0).json().get("toUser").getAsString());

        AppStart.tap(screen.findViewById(R.id.img_hangup_voice_on_going_call));
        pump(() -> logged("/resident/guard/call", "ENDED"));
    }

    @Test
    public void noGuardIsCalledOfflineOrDuringACallAndAnotherCallerHearsEngaged() throws Exception {
        Activity contacts = guards();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tapCall(contacts, "Ramesh");
        assertEquals("No internet connection", AppStart.toast());
        pump(() -> true);
        assertNull(service);

        shadowOf(connectivity).setActiveNetworkInfo(online);
        Activity screen = callGuard(contacts, "Ramesh");
        AppStart.waitFor(() -> logged("/resident/guard/call", "CALLING"));

        tapCall(contacts, "Suresh");
        assertEquals("Finish your ongoing call first", AppStart.toast());
        pump(() -> true);
        assertEquals(1, server.received("/resident/guard/call").size());

        List<JSONObject> heard = new CopyOnWriteArrayList<>();
        String callerSocket = otherSide(heard);
        push(callerSocket);
        pump(() -> heard.stream().anyMatch(m -> "ENGAGED".equals(m.optString("type"))));
        // The guard's call goes on under its own id, and ends so.
        AppStart.tap(screen.findViewById(R.id.img_hangup_voice_on_going_call));
        pump(() -> logged("/resident/guard/call", "ENDED"));
        assertEquals(callId("CALLING"), callId("ENDED"));
    }

    @Test
    public void aResidentOfAHomeTheDailyHelpWorksInIsCalledFromItsResidents() {
        // Helper 77 works in the neighbour's home (B-102, flat 5005), whose owner Ravi Kumar (user 702) takes calls.
        JsonObject help = new JsonObject();
        help.addProperty("dhelpid", "77");
        help.addProperty("dhelpname", "Sunita");
        server.table("daily_helps").put("77", help);
        JsonObject hire = new JsonObject();
        hire.addProperty("hired_date", String.valueOf(System.currentTimeMillis() / 1000 - 400 * 86400L));
        server.table("hires").put("5005:77", hire);
        JsonObject resident = new JsonObject();
        resident.addProperty("flatid", "5005");
        resident.addProperty("rid", "702");
        resident.addProperty("rtypename", "Owner");
        resident.addProperty("rname", "Ravi Kumar");
        resident.addProperty("opted_in", true);
        server.table("flat_users").put("702", resident);
        // The helper's profile, as a link to it opens it from the start; then the home she works in.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/dl/openhelpprofile?helpid=77")).setClass(app, SplashActivity.class);
        FragmentActivity profile = (FragmentActivity) AppStart.follow(AppStart.open(link), DailyHelpProfileRevampActivity.class).get();
        AppStart.tap(profile.getWindow().getDecorView(), "B-102");
        FlatResidentsDialogFragment residents = (FlatResidentsDialogFragment) profile.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FlatResidentsDialogFragment).findFirst().orElseThrow(AssertionError::new);
        View list = residents.requireView();
        AppStart.waitFor(() -> AppStart.shown(list, "Ravi Kumar") != null);
        AppStart.tap(list.findViewById(R.id.callIcon));
        assertEquals("Ravi Kumar", ((TextView) callScreen().findViewById(R.id.callerName)).getText().toString());
        assertEquals("702", server.table("calls").values().iterator().next().get("uid").getAsString());
    }

    @Test
    public void aNeighboursProfileCallsThemFromItsCallButton() {
        AppStart.home();
        AppStart.waitFor(() -> !SharedPreferenceManager.getInstance().preferences.getString("signalServerDomain", "").isEmpty());
        // Nothing in the app's own screens opens a neighbour's profile (its resident directory does): its Intent.
        Activity profile = AppStart.open(new Intent(app, ResidentProfileActivity.class).putExtra("uid", "702")).get();
        AppStart.waitFor(() -> AppStart.texts(profile).contains(profile.getString(R.string.available_for_call)));
        AppStart.tap(profile.findViewById(R.id.status_button));
        assertEquals("Ravi Kumar", ((TextView) callScreen().findViewById(R.id.callerName)).getText().toString());
        assertEquals("5005", server.received("/resident/callinfo").get(0).param("call_flatid"));
    }

    @Test
    public void theEmergencyContactsLinkOpensTheSocietysNumbers() {
        // The home as the server's user info last gave it (the splash, the flat picker and the settings refresh it so).
        UserProfileManager.instance.fetchProfile();
        AppStart.waitFor(() -> FlatManager.getInstance().activeFlat.getResidentToGuardCalling() != null);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/dl/emrgencycontacts")).setClass(app, SplashActivity.class);
        Activity numbers = AppStart.follow(AppStart.open(link), EmergencyAllContactsActivity.class).get();
        AppStart.waitFor(() -> AppStart.texts(numbers).contains("Ambulance"));
    }

    @Test
    public void anIncomingCallPushRingsAndAnsweringMutingAndHangingUpReachTheCaller() throws Exception {
        AppStart.home();
        AppStart.waitFor(() -> !SharedPreferenceManager.getInstance().preferences.getString("signalServerDomain", "").isEmpty());
        List<JSONObject> heard = new CopyOnWriteArrayList<>();
        push(otherSide(heard));
        pump(() -> service != null && shadowOf(service.get()).getLastForegroundNotification() != null
                && "Ravi Kumar".equals(String.valueOf(shadowOf(service.get()).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TEXT))));
        // The ringing call wakes the screen.
        assertEquals("selriVo:MyLock", shadowOf(ShadowPowerManager.getLatestWakeLock()).getTag());
        Intent fullScreen = shadowOf(shadowOf(service.get()).getLastForegroundNotification().fullScreenIntent).getSavedIntent();
        AudioCallActivity screen = Robolectric.buildActivity(AudioCallActivity.class, fullScreen).setup().get();
        assertEquals("Ravi Kumar", ((TextView) screen.findViewById(R.id.callerName)).getText().toString());

        AppStart.waitFor(() -> screen.getFlat() != null);
        AppStart.tap(screen.findViewById(R.id.image_call_answer));
        pump(() -> heard.stream().anyMatch(m -> "ATTENDED".equals(m.optString("type"))));
        // The app answers the caller's offer: the call is connected.
        pump(() -> heard.stream().anyMatch(m -> "answer".equals(m.optString("type"))));
        AppStart.tap(screen.findViewById(R.id.img_mute_call));
        pump(() -> heard.stream().anyMatch(m -> "AUDIO_MUTE".equals(m.optString("type"))
                && m.optJSONObject("payload").optBoolean("isMute")));
        AppStart.tap(screen.findViewById(R.id.img_hangup_voice_on_going_call));
        pump(() -> logged("/resident/call", "ENDED"));
    }

    /** The guards' tab of the emergency contacts, in a society with guard calling, once the calling config is in. */
    private Activity guards() {
        FlatManager.getInstance().activeFlat.setResidentToGuardCalling("1");
        Activity contacts = ApartmentFixture.openTile("Emergency numbers", EmergencyContactsActivity.class).get();
        // The home fetched the flat's calling config, which points the signalling at the stub.
        AppStart.waitFor(() -> !SharedPreferenceManager.getInstance().preferences.getString("signalServerDomain", "").isEmpty());
        ((ViewPager) contacts.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        AppStart.waitFor(() -> AppStart.texts(contacts).contains("Ramesh"));
        return contacts;
    }

    private void tapCall(Activity contacts, String guard) {
        View row = AppStart.shown(contacts.getWindow().getDecorView(), guard);
        while (row.findViewById(R.id.appCompatImageView) == null) row = (View) row.getParent();
        AppStart.tap(row.findViewById(R.id.appCompatImageView));
    }

    /** Taps the guard's call button and returns the call screen that the call service opens. */
    private Activity callGuard(Activity contacts, String guard) {
        tapCall(contacts, guard);
        return callScreen();
    }

    /** The call screen that the call service opens. */
    private Activity callScreen() {
        Intent[] started = new Intent[1];
        pump(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null
                && started[0].getComponent().getClassName().equals(AudioCallActivity.class.getName()));
        return Robolectric.buildActivity(AudioCallActivity.class, started[0]).setup().get();
    }

    /**
     * Another resident's phone: a socket of the signalling server that keeps what it hears, answers the app's ping
     * and, once answered, offers its connection. Returns its socket id.
     */
    private String otherSide(List<JSONObject> heard) throws Exception {
        String[] id = new String[1];
        Socket caller = IO.socket(server.baseUrl());
        caller.on("id", args -> id[0] = (String) args[0]);
        caller.on("message", args -> {
            JSONObject message = (JSONObject) args[0];
            heard.add(message);
            String from = message.optString("from");
            if ("PING".equals(message.optString("type"))) caller.emit("message", new JSONObject(Map.of("to", from, "type", "PONG")));
            if ("init".equals(message.optString("type"))) caller.emit("message", new JSONObject(Map.of("to", from, "type", "offer",
                    "payload", new JSONObject(Map.of("type", "offer", "sdp", "v=0")))));
        });
        caller.connect();
        sockets.add(caller);
        AppStart.waitFor(() -> id[0] != null);
        return id[0];
    }

    /** The push that announces that resident's call, as Firebase hands it to the app. */
    private void push(String callerSocket) {
        Intent push = new Intent(app, MyFcmListenerService.class);
        String[] data = {"callType", "audio", "status", "CALLING", "userId", "rapp_702@p2p.local", "socketId", callerSocket,
                "callerDevice", "android", "callId", "c-702", "callerName", "Ravi Kumar", "callerFlat", "B-102", "callerSociety", "Green Park"};
        for (int i = 0; i < data.length; i += 2) push.putExtra(data[i], data[i + 1]);
        Robolectric.buildService(MyFcmListenerService.class, push).create().startCommand(0, 1);
    }

    /** The call id of the guard call's log of this status. */
    private String callId(String status) {
        return server.received("/resident/guard/call").stream().filter(r -> status.equals(r.param("callStatus")))
                .findFirst().orElseThrow(AssertionError::new).param("callId");
    }

    /** Whether the stub server got a call log of this status. */
    private boolean logged(String path, String status) {
        return server.received(path).stream().anyMatch(r -> status.equals(r.param("callStatus")));
    }

    /** Hands the service each intent that the app started it with, as Android would, until the condition holds. */
    private void pump(BooleanSupplier until) {
        AppStart.waitFor(() -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                if (!next.getComponent().getClassName().equals(WebRtcCallService.class.getName())) continue;
                if (service == null) {
                    service = Robolectric.buildService(WebRtcCallService.class, next).create();
                    // The call screen binds to the running service.
                    shadowOf(app).setComponentNameAndServiceForBindService(next.getComponent(), service.get().onBind(next));
                }
                service.withIntent(next).startCommand(0, 1);
            }
            return until.getAsBoolean();
        });
    }
}
