/*
 * Drives the add-your-home screen end to end under Robolectric against a stub server. setUp seeds
 * a users row, waits until the app's managers hold the app config, then posts a login-success
 * event so the app is signed in with no flat. Each test launches the app and follows the splash to
 * AddYourHomeActivity through addYourHome. It then either walks the pickers with
 * addGreenMeadowsA101 and openSocietyList, or places a fragment or transition on fragmentContainer
 * directly. Assertions read the screen and also the requests the stub server received or the rows
 * it stored, and tearDown stops the server after every test.
 */
package com.selrivo.user.modules.flats;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.flats.ui.AddYourHomeActivity;
import com.selrivo.user.modules.flats.ui.fragments.FragmentType;
import com.selrivo.user.modules.flats.ui.fragments.GetMoreAddHomeFragment;
import com.selrivo.user.modules.flats.ui.fragments.LocationSelectionMapFragment;
import com.selrivo.user.modules.flats.ui.viewmodels.FragmentTransition;
import com.selrivo.user.modules.testnotification.ui.TestNotificationActivity;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.userprofile.events.engine.ILoginEngineSuccessEvent;
import com.selrivo.user.modules.userprofile.manager.UserProfileManager;
import com.selrivo.user.utilities.eventbus.EventbusImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A signed-in user with no home is sent to add one: country, city, society, building, flat,
 * ownership and occupancy, then the home reaches the server. Also the map pin and the get-more
 * promo of the same screen.
 */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AddYourHomeTest {
    /**
     * Created by setUp before each test and stopped by tearDown after it; tests seed its tables
     * and read back the requests it received.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.serve();
        // The users row is keyed by AppStart.USER_ID and holds the same id, name and "key-" + id
        // api key as the profile built below, so the server row and the app's profile describe the
        // same user.
        JsonObject user = new JsonObject();
        user.addProperty("userid", AppStart.USER_ID);
        user.addProperty("name", "Ravi Kumar");
        user.addProperty("api_key", "key-" + AppStart.USER_ID);
        server.table("users").put(AppStart.USER_ID, user);
        // Signed in as the app's sign-in leaves it (the engine's login success); no home yet.
        RuntimeEnvironment.getApplication();
        // The getApplication call above forces the application to be created under LazyApplication
        // ON, so the controller singleton read here exists.
        AppController app = AppController.getInstance();
        // The managers start on the business thread (ManagerStartupTask), which hands them this
        // process's app config last; sign in once they have it.
        AppStart.waitFor(() -> UserProfileManager.instance.appConfig == app.appConfig);
        AppStart.settle(300);
        // The profile mirrors the seeded users row field for field.
        UserProfile profile = new UserProfile();
        profile.setApiKey("key-" + AppStart.USER_ID);
        profile.setUserid(AppStart.USER_ID);
        profile.setName("Ravi Kumar");
        // ILoginEngineSuccessEvent is written as a lambda, so it has a single abstract method, and
        // here that method returns the profile above.
        ILoginEngineSuccessEvent login = () -> profile;
        EventbusImpl.instance.post(login);
        // setUp returns only once the controller holds a profile and the config reports logged in,
        // so no test begins before sign-in has landed.
        AppStart.waitFor(() -> app.getUserProfile() != null && app.appConfig.loginStatus);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void userWithoutAHomeAddsOneFromTheStart() {
        // After submit, the app must start TestNotificationActivity and finish the add-home
        // screen. The first POST to /addflat must carry flatid 5001, societyid 101 and regtype "O"
        // for the Green Meadows A-101 picks, and the server must then hold exactly one flat for
        // the user.
        ActivityController<? extends Activity> screen = addYourHome();
        Activity activity = screen.get();
        addGreenMeadowsA101(activity);

        // peekNextStartedActivity waits without taking the intent off the queue;
        // getNextStartedActivity then takes it so its class can be checked.
        AppStart.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TestNotificationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The filter keeps only POST requests to /addflat and reads the JSON body of the first
        // one; get() throws if none was sent.
        JsonObject sent = server.received("/addflat").stream().filter(r -> r.method.equals("POST")).findFirst().get().json();
        assertEquals("5001", sent.get("flatid").getAsString());
        assertEquals("101", sent.get("societyid").getAsString());
        assertEquals("O", sent.get("regtype").getAsString());
        assertEquals(1, server.where("flats", "userid", AppStart.USER_ID).size());
    }

    @Test
    public void mapPinKeepsItsPointAndSearchSwapsTheMapForResults() {
        FragmentActivity activity = (FragmentActivity) addYourHome().get();
        // Nothing in the app opens the map pin; it is put on the add-home screen whose model it uses.
        LocationSelectionMapFragment map = new LocationSelectionMapFragment();
        Bundle args = new Bundle();
        // The map fragment reads its starting point from the "LATLNG" argument; the wait below
        // passes once the model's latitude text is "18.52", and the longitude text must then be
        // "73.85".
        args.putParcelable("LATLNG", new LatLng(18.52, 73.85));
        map.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, map).commitNow();

        AppStart.waitFor(() -> "18.52".equals(map.getNonSelrivoUser().getLatitude()));
        assertEquals("73.85", map.getNonSelrivoUser().getLongitude());
        assertEquals(activity.getString(R.string.select_your_location), activity.getTitle().toString());
        // The search menu item must hide mapviewLayout and show searchviewLayout, and closeView
        // must bring the map back; the main looper is idled after each tap so posted view changes
        // run before isShown is read.
        shadowOf(activity).clickMenuItem(R.id.action_search);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.searchviewLayout).isShown());
        assertFalse(activity.findViewById(R.id.mapviewLayout).isShown());
        AppStart.tap(activity.findViewById(R.id.closeView));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.mapviewLayout).isShown());
    }

    @Test
    public void getMorePromoClosesBackToAddingAHome() {
        FragmentActivity activity = (FragmentActivity) addYourHome().get();
        // Nothing in the app opens the promo; it is put over the add-home screen.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, new GetMoreAddHomeFragment(),
                "GetMoreAddHomeFragment").addToBackStack(null).commit();
        // commit() only queues the transaction, so the looper is idled before the promo's title is
        // looked for among the screen texts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppStart.texts(activity).contains(activity.getString(R.string.get_more_title)));
        // Close must pop the promo off the back stack, so its tag no longer finds a fragment,
        // while the activity stays open with the add-home screen underneath.
        AppStart.tap(activity.findViewById(R.id.close));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("GetMoreAddHomeFragment"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aHomeAlreadyAddedIsRefusedAndASearchWithoutMatchIsTold() {
        Activity activity = addYourHome().get();
        // Flat 5001 is seeded as already this user's, so the same picks as the first test must be
        // refused. The toast's text is read from R.id.message in its view, and the flats count
        // staying at 1 shows that nothing new was stored.
        JsonObject added = new JsonObject();
        added.addProperty("flatId", "5001");
        added.addProperty("userid", AppStart.USER_ID);
        server.table("flats").put("5001", added);
        addGreenMeadowsA101(activity);
        AppStart.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("This home is already added",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString());
        assertFalse(activity.isFinishing());
        assertEquals(1, server.where("flats", "userid", AppStart.USER_ID).size());

        // Waiting for "Lake View Towers" makes sure the society list has loaded before it is
        // filtered; a name with no match must hide recyclerViewSociety and show no_society_text.
        AppStart.tap(activity.findViewById(R.id.societyRl));
        AppStart.waitFor(() -> AppStart.shown(activity.getWindow().getDecorView(), "Lake View Towers") != null);
        ((EditText) activity.findViewById(R.id.searchInputView)).setText("Zzyzx Heights");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.no_society_text).isShown());
        assertFalse(activity.findViewById(R.id.recyclerViewSociety).isShown());
    }

    @Test
    public void addressDetailsWithASocietyButNoCityContinueOnlyOnceTheCityIsTyped() {
        AddYourHomeActivity activity = (AddYourHomeActivity) addYourHome().get();
        // As the society list's next button opens the step (SocietySelectionNextClickListener), here with no city picked.
        Bundle args = new Bundle();
        args.putString("society", "Lake View Towers");
        // The transition carries only a "society" argument and no city, so the details step must
        // show the city field with continue disabled, and must enable continue once "Pune" is
        // typed.
        activity.getViewModel().getFragmentTransition().setValue(new FragmentTransition(FragmentType.ADDRESS_DETAILS, true, args));
        shadowOf(Looper.getMainLooper()).idle();
        View details = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).requireView();
        assertTrue(details.findViewById(R.id.cityNameLayout).isShown());
        assertFalse(details.findViewById(R.id.continue_CTA).isEnabled());
        ((EditText) details.findViewById(R.id.cityNameET)).setText("Pune");
        assertTrue(details.findViewById(R.id.continue_CTA).isEnabled());
    }

    /** Launches the app and follows it to the add-your-home screen the splash sends a user without a home to. */
    private static ActivityController<? extends Activity> addYourHome() {
        // setUp leaves the signed-in user with no flat, and the splash then sends the launch on to
        // AddYourHomeActivity, which follow waits for.
        return AppStart.follow(AppStart.launch(), AddYourHomeActivity.class);
    }

    /** Picks Green Meadows, Tower A, A-101 in Pune as its owner living there, and adds it. */
    private static void addGreenMeadowsA101(Activity activity) {
        // The taps run in form order (society, building, flat, ownership, occupancy), and submit
        // is tapped only after waitFor sees it shown.
        openSocietyList(activity);
        View screen = activity.getWindow().getDecorView();
        AppStart.tap(screen, "Green Meadows");
        AppStart.tap(screen, "Tower A");
        AppStart.tap(screen, "A-101");
        AppStart.tap(screen, activity.getString(R.string.flat_owner));
        AppStart.tap(screen, activity.getString(R.string.currently_residing));
        AppStart.waitFor(() -> activity.findViewById(R.id.aaSubmit).isShown());
        AppStart.tap(activity.findViewById(R.id.aaSubmit));
    }

    /** Picks India and Pune, then taps the society row of the form. */
    private static void openSocietyList(Activity activity) {
        AppStart.tap(activity.getWindow().getDecorView(), "India");
        AppStart.tap(activity.getWindow().getDecorView(), "Pune");
        // The null check comes first because findViewById returns null until the row exists, and
        // calling isShown on null would throw inside the wait.
        AppStart.waitFor(() -> activity.findViewById(R.id.societyRl) != null && activity.findViewById(R.id.societyRl).isShown());
        AppStart.tap(activity.findViewById(R.id.societyRl));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
