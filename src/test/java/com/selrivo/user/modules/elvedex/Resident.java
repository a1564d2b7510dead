package com.selrivo.user.modules.elvedex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.app.AppController;
import com.selrivo.user.modules.dashboard.ui.HomeActivity;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.shared.Overlay;
import com.selrivo.user.modules.userprofile.entity.NonMGFlat;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.userprofile.events.engine.ILoginEngineSuccessEvent;
import com.selrivo.user.modules.userprofile.events.manager.IUserInfoEvent;
import com.selrivo.user.utilities.eventbus.EventbusImpl;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * A signed-in resident with one home, set up as the app's sign-in leaves it (login success, then
 * the user-info answer); the flat is also in the stub server's "flats" table. Also waits for the
 * app's background calls and hosts the fragments that ScreenRedirection opens.
 */
public final class Resident {
    public static final String USER_ID = "501";
    public static final String FLAT_ID = "7001";
    public static final String SOCIETY_ID = "301";

    private Resident() {
    }

    public static Flat signIn(StubServer server, String passport) {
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
        // The managers take the new profile on the business thread; the user info comes after.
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
        flat.setSocietyid(SOCIETY_ID);
        flat.setOccupants("owner");
        flat.setIsPassportEnabled(passport);
        flat.setMainGateSecurityNum("9800000099");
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
        while (System.currentTimeMillis() < deadline && (AppController.getInstance().userProfile == null
                || com.selrivo.user.modules.flats.manager.FlatManager.getInstance().activeFlat == null)) {
            settle(20);
        }
        settle(100);
        JsonObject row = new JsonObject();
        row.addProperty("flatid", FLAT_ID);
        row.addProperty("societyid", SOCIETY_ID);
        server.table("flats").put(FLAT_ID, row);
        return flat;
    }

    /** Runs the main looper for about ms milliseconds, letting background calls come back. */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    /** The texts on the screen, with those of the dialog (or bottom sheet) shown last. */
    public static List<String> seen(Activity activity) {
        List<String> texts = new ArrayList<>(AppStart.texts(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The signed-in home screen, from which the app opens its pre-approval and alert screens. */
    public static AppCompatActivity host() {
        Intent home = new Intent(AppController.getAppContext(), HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppCompatActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        settle(500);
        return activity;
    }
}
