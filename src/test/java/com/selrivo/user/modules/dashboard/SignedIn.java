package com.selrivo.user.modules.dashboard;

import android.content.Intent;
import android.os.Looper;

import com.selrivo.user.app.AppController;
import com.selrivo.user.modules.dashboard.ui.HomeActivity;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.shared.Overlay;
import com.selrivo.user.modules.userprofile.entity.NonMGFlat;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.userprofile.events.engine.ILoginEngineSuccessEvent;
import com.selrivo.user.modules.userprofile.events.manager.IUserInfoEvent;
import com.selrivo.user.utilities.eventbus.EventbusImpl;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * A signed-in user with one home, set up the way the app's sign-in leaves it: the user-profile
 * engine's login success (UserProfileManager writes the preferences, AppController takes the
 * profile) and the user-info answer (FlatManager stores the flats). The flat is also in the stub
 * server's "flats" table.
 */
public final class SignedIn {
    public static final String USER_ID = "501";
    public static final String FLAT_ID = "7001";

    private SignedIn() {
    }

    public static Flat signIn(StubServer server) {
        RuntimeEnvironment.getApplication();
        // The managers start on the business thread (AppStartupTask2); sign in once they all have.
        AppController controller = AppController.getInstance();
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline && (controller.managerLifeCycleController.managers == null
                || controller.managerLifeCycleController.managers.size() < 18)) {
            settle(20);
        }
        settle(300);
        UserProfile profile = new UserProfile();
        profile.setApiKey("key-" + USER_ID);
        profile.setUserid(USER_ID);
        profile.setName("Asha Rao");
        profile.setuMobile("9800000001");
        profile.setActiveFlat(FLAT_ID);
        ILoginEngineSuccessEvent login = () -> profile;
        EventbusImpl.instance.post(login);
        // The managers take the new profile on the business thread (PostLoginSetupTask); the
        // user info, fetched after the sign-in, arrives once they have it.
        while (System.currentTimeMillis() < deadline
                && com.selrivo.user.modules.flats.manager.FlatManager.getInstance().userProfile != profile) {
            settle(20);
        }
        settle(200);
        Flat flat = new Flat();
        flat.setFlatId(FLAT_ID);
        flat.setFlatName("A-101");
        flat.setBuildingName("Tower A");
        flat.setSocietyName("Green Park");
        flat.setSocietyid("301");
        flat.setOccupants("owner");
        flat.setPreapproval("1");
        flat.setUiConfigRestrict("0");
        flat.setVisitingPreApprEnabled("0");
        flat.setActiveFilters("");
        List<Flat> flats = new ArrayList<>(Collections.singletonList(flat));
        EventbusImpl.instance.post(new IUserInfoEvent() {
            public Overlay getOverlay() { return null; }
            public UserProfile getUserProfile() { return profile; }
            public List<Flat> getFlats() { return flats; }
            public Flat getActiveFlat() { return flat; }
            public String userInfo() { return null; }
            public List<NonMGFlat> getNoMGFlats() { return new ArrayList<>(); }
        });
        deadline = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < deadline && (controller.getUserProfile() == null
                || com.selrivo.user.modules.flats.manager.FlatManager.getInstance().activeFlat == null)) {
            settle(20);
        }
        JsonObject row = new JsonObject();
        row.addProperty("flatid", FLAT_ID);
        row.addProperty("societyid", "301");
        server.table("flats").put(FLAT_ID, row);
        return flat;
    }

    /** Runs the main looper for the given time, letting the app's threads and the server answer. */
    public static void settle(long ms) {
        long deadline = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new IllegalStateException(e); }
        } while (System.currentTimeMillis() < deadline);
    }

    /** Runs the main looper until the condition holds or the time is up. */
    static void settleUntil(java.util.function.BooleanSupplier condition, long ms) {
        long deadline = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) settle(20);
    }

    /** HomeActivity as SplashActivity.startHomeActivity opens it, once its first answers are in. */
    static HomeActivity startHome(Intent intent) {
        HomeActivity home = org.robolectric.Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        settle(1000);
        return home;
    }

    /**
     * Starts the home, taps a card of its home tab and starts the screen it opens (as Android
     * would), once that screen's first answers are in.
     */
    static <T extends android.app.Activity> T openFromHome(int card, Class<T> screen) {
        HomeActivity home = startHome(homeIntent());
        home.findViewById(card).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || !screen.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("the home opened " + next + ", not " + screen.getSimpleName());
        }
        T opened = org.robolectric.Robolectric.buildActivity(screen, next).setup().get();
        settle(1500);
        return opened;
    }

    /**
     * Whether a shown view under root (each one up to it VISIBLE) has the text; unlike
     * AppStart.texts, parts of a list scrolled out of the 480x800 window count.
     */
    static boolean shows(android.view.View root, String text) {
        if (root.getVisibility() != android.view.View.VISIBLE) return false;
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The Intent SplashActivity.startHomeActivity sends for a signed-in user with a home. */
    static Intent homeIntent() {
        return new Intent(AppController.getAppContext(), HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
