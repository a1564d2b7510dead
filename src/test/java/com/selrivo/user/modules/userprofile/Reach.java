package com.selrivo.user.modules.userprofile;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.selrivo.user.AppStart;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.userprofile.ui.ForgotPasswordActivity;
import com.selrivo.user.modules.userprofile.ui.OnboardingActivity;
import com.selrivo.user.modules.userprofile.ui.SettingsActivity;
import com.selrivo.user.modules.userprofile.entity.NonMGFlat;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.userprofile.events.engine.ILoginEngineSuccessEvent;
import com.selrivo.user.modules.userprofile.events.manager.IUserInfoEvent;
import com.selrivo.user.modules.userprofile.manager.UserProfileManager;
import com.selrivo.user.modules.dashboard.ui.HomeActivity;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.modules.shared.Overlay;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Follows the app's start to the user-profile screens, as a new user who has allowed notifications. */
final class Reach {
    static final String USER_ID = "501";
    static final String FLAT_ID = "7001";
    private Reach() {
    }

    /** The app started and followed to onboarding. */
    static ActivityController<? extends Activity> onboarding(boolean notificationsAllowed) {
        Application app = RuntimeEnvironment.getApplication();
        if (notificationsAllowed) shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ActivityController<? extends Activity> screen = AppStart.launch();
        while (screen != null && !(screen.get() instanceof OnboardingActivity)) {
            screen = AppStart.next(screen, 10000);
        }
        assertNotNull("the start did not reach onboarding", screen);
        return screen;
    }

    /** The app started and followed through onboarding's "get started" to sign-in. */
    static ActivityController<? extends Activity> signIn() {
        ActivityController<? extends Activity> screen = onboarding(true);
        screen.get().findViewById(R.id.getstartedButton).performClick();
        screen = AppStart.next(screen, 5000);
        assertTrue(screen.get() instanceof ForgotPasswordActivity);
        return screen;
    }

    /**
     * A signed-in user (Asha Rao, USER_ID) with one home (FLAT_ID), set up the way the app's sign-in
     * leaves it: the engine's login success and the user-info answer on the bus. The stub server
     * holds the same user and flat, so the app's own refreshes answer alike.
     */
    static void signedIn(StubServer server) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The start has run when every manager has had this app's config (AppStartupTask2 hands it
        // out last); the managers are process-wide singletons that still hold the last test's.
        waitFor(() -> UserProfileManager.instance.appConfig == AppController.getInstance().appConfig);
        JsonObject user = new JsonObject();
        user.addProperty("userid", USER_ID);
        user.addProperty("name", "Asha Rao");
        user.addProperty("email", "asha@example.com");
        user.addProperty("umobile", "9876543210");
        user.addProperty("country_code", "91");
        user.addProperty("api_key", "key-" + USER_ID);
        user.addProperty("activeflat", FLAT_ID);
        server.table("users").put(USER_ID, user);
        JsonObject row = new JsonObject();
        row.addProperty("flatId", FLAT_ID); // the key StartRoutes reads
        row.addProperty("flatid", FLAT_ID);
        row.addProperty("flatname", "A-101");
        row.addProperty("buildingname", "Tower A");
        row.addProperty("societyname", "Green Park");
        row.addProperty("societyid", "301");
        row.addProperty("usertype", "owner");
        row.addProperty("occupanttype", "owner"); // the owner lives in the home
        row.addProperty("ufstatus", "5000");
        row.addProperty("mask_pii_data", "1");
        row.addProperty("userid", USER_ID);
        row.addProperty("passcode", "4821");
        row.addProperty("lock_user_profile", "0");
        row.addProperty("address", "A-101, Tower A, Green Park");
        server.table("flats").put(FLAT_ID, row);

        UserProfile profile = new Gson().fromJson(user, UserProfile.class);
        profile.setApiKey("key-" + USER_ID);
        profile.setUserid(USER_ID);
        profile.setActiveFlat(FLAT_ID);
        ILoginEngineSuccessEvent login = () -> profile;
        EventbusImpl.instance.post(login);
        // The managers get the profile on a business thread, where the flat manager reads its
        // active flat from the database: the user info below must come after, as it does in the app.
        waitFor(() -> FlatManager.instance.userProfile == profile);
        Flat flat = new Gson().fromJson(row, Flat.class);
        List<Flat> flats = new ArrayList<>(Collections.singletonList(flat));
        EventbusImpl.instance.post(new IUserInfoEvent() {
            public Overlay getOverlay() { return null; }
            public UserProfile getUserProfile() { return profile; }
            public List<Flat> getFlats() { return flats; }
            public Flat getActiveFlat() { return flat; }
            public String userInfo() { return null; }
            public List<NonMGFlat> getNoMGFlats() { return new ArrayList<>(); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The profile reaches AppController through the user-profile manager's own thread.
        waitFor(() -> AppController.getInstance().userProfile != null);
    }

    /** The signed-in home, then the screen its settings icon opens. */
    static ActivityController<? extends Activity> settings() {
        Intent home = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, home).setup();
        controller.get().findViewById(R.id.settings_icon).performClick();
        ActivityController<? extends Activity> screen = AppStart.next(controller, 5000);
        assertTrue(screen.get() instanceof SettingsActivity);
        return screen;
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
