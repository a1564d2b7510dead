package com.selrivo.user.modules.apartment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.dashboard.ui.HomeActivity;
import com.selrivo.user.modules.dashboard.ui.fragments.ApartmentFragment;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.modules.shared.Overlay;
import com.selrivo.user.modules.userprofile.entity.NonMGFlat;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.userprofile.events.engine.ILoginEngineSuccessEvent;
import com.selrivo.user.modules.userprofile.events.manager.IUserInfoEvent;
import com.selrivo.user.modules.userprofile.manager.UserProfileManager;
import com.selrivo.user.utilities.eventbus.EventbusImpl;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * A signed-in resident of Green Meadows (society 101 of the stub server's catalogue), flat A-101
 * of Tower A, with a neighbour in Tower B, signed in as the sign-in leaves it (login and user-info
 * events); its screens reached from the signed-in home as the app opens them, or started by the
 * Intents the code sends where nothing on the home leads to them.
 */
public final class ApartmentFixture {
    public static final String USER = "701";
    public static final String FLAT = "5001";

    private ApartmentFixture() {
    }

    public static void signIn(StubServer server) {
        home(server, USER, "Asha Rao", FLAT, "A-101", "101A", "Tower A");
        home(server, "702", "Ravi Kumar", "5005", "B-102", "101B", "Tower B");
        // The managers start on the business thread (AppStartupTask2); sign in once they all have.
        AppStart.installPlayServices(RuntimeEnvironment.getApplication());
        AppController controller = AppController.getInstance();
        waitFor(() -> controller.managerLifeCycleController.managers != null
                && controller.managerLifeCycleController.managers.size() >= 18);
        // The start has loaded the stored (empty) profile once the managers hold this app's config
        // (AppStartupTask2 hands it out last); a sign-in before that would be wiped by the load.
        waitFor(() -> controller.appConfig != null && UserProfileManager.instance.appConfig == controller.appConfig);
        long registered = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > registered);
        UserProfile profile = new UserProfile();
        profile.setApiKey("key" + USER);
        profile.setUserid(USER);
        profile.setName("Asha Rao");
        profile.setuMobile("9800007001");
        profile.setActiveFlat(FLAT);
        ILoginEngineSuccessEvent login = () -> profile;
        EventbusImpl.instance.post(login);
        waitFor(() -> FlatManager.getInstance().userProfile == profile);
        // The managers finish taking the profile on their threads (PostLoginSetupTask) before the user info.
        long settled = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > settled);
        Flat flat = new Flat();
        flat.setFlatId(FLAT);
        flat.setFlatName("A-101");
        flat.setBuildingName("Tower A");
        flat.setSocietyName("Green Meadows");
        flat.setSocietyid("101");
        flat.setOccupants("owner");
        List<Flat> flats = new ArrayList<>(Collections.singletonList(flat));
        EventbusImpl.instance.post(new IUserInfoEvent() {
            public Overlay getOverlay() { return null; }
            public UserProfile getUserProfile() { return profile; }
            public List<Flat> getFlats() { return flats; }
            public Flat getActiveFlat() { return flat; }
            public String userInfo() { return null; }
            public List<NonMGFlat> getNoMGFlats() { return new ArrayList<>(); }
        });
        waitFor(() -> controller.getUserProfile() != null && FlatManager.getInstance().activeFlat != null);
    }

    private static void home(StubServer server, String userId, String name, String flatId, String flatName,
                             String buildingId, String buildingName) {
        JsonObject user = new JsonObject();
        user.addProperty("userid", userId);
        user.addProperty("name", name);
        user.addProperty("umobile", "98000" + userId);
        user.addProperty("country_code", "91");
        user.addProperty("api_key", "key" + userId);
        user.addProperty("activeflat", flatId);
        server.table("users").put(userId, user);
        JsonObject home = new JsonObject();
        home.addProperty("flatId", flatId);
        home.addProperty("flatid", flatId);
        home.addProperty("flatName", flatName);
        home.addProperty("flatname", flatName);
        home.addProperty("societyid", "101");
        home.addProperty("societyName", "Green Meadows");
        home.addProperty("societyname", "Green Meadows");
        home.addProperty("buildingid", buildingId);
        home.addProperty("buildingname", buildingName);
        home.addProperty("userid", userId);
        home.addProperty("usertype", "Owner");
        home.addProperty("ufstatus", "1");
        server.table("flats").put(server.newId(), home);
    }

    /** The signed-in home as the splash opens it (SplashActivity.startHomeActivity). */
    public static ActivityController<HomeActivity> home() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The signed-in home switched to its community tab by the bottom bar, once the society's tiles show. */
    public static ActivityController<HomeActivity> communityTab() {
        ActivityController<HomeActivity> home = home();
        home.get().binding.bottomNavigationView.setSelectedItemId(R.id.action_community);
        waitFor(() -> tile(home.get(), "Residents") != null);
        return home;
    }

    /** Taps the community tab's tile of the given name and follows to the screen it opens. */
    public static ActivityController<? extends Activity> openTile(String name, Class<? extends Activity> screen) {
        ActivityController<HomeActivity> home = communityTab();
        tapTile(home.get(), name);
        return follow(home, screen);
    }

    /** Taps the community tab's tile of the given name. */
    public static void tapTile(HomeActivity home, String name) {
        View tile = tile(home, name);
        while (!tile.hasOnClickListeners()) tile = (View) tile.getParent();
        tile.performClick();
    }

    private static View tile(HomeActivity home, String name) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ApartmentFragment && f.getView() != null) return text(f.getView(), name);
        }
        return null;
    }

    /** The view under root (each one on the way VISIBLE) that shows exactly this text, or null. */
    public static View text(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Starts a screen by the Intent the app's code sends for it. */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static ActivityController<? extends Activity> open(Class<? extends Activity> screen) {
        return open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Follows the screens the app starts until one of the given class is shown. */
    public static ActivityController<? extends Activity> follow(ActivityController<? extends Activity> controller,
                                                         Class<? extends Activity> screen) {
        long deadline = System.currentTimeMillis() + 15000;
        while (controller != null && !screen.isInstance(controller.get())) {
            controller = AppStart.next(controller, deadline - System.currentTimeMillis());
        }
        if (controller == null) throw new AssertionError("the app did not reach " + screen.getSimpleName());
        return controller;
    }

    /** Runs the main looper until the condition holds, or fails after a few seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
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
