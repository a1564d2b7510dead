package com.selrivo.user.modules.userprofile;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import com.selrivo.user.AppStart;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.userprofile.ui.ForgotPasswordActivity;
import com.selrivo.user.modules.userprofile.ui.OnboardingActivity;
import com.selrivo.user.modules.userprofile.ui.SettingsActivity;
import com.selrivo.user.modules.dashboard.ui.HomeActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Follows the app's start to the user-profile screens, as a new user who has allowed notifications. */
final class Reach {
    private Reach() {
    }

    /** The app started and followed to onboarding. */
    static ActivityController<? extends Activity> onboarding(boolean notificationsAllowed) {
        Application app = RuntimeEnvironment.getApplication();
        if (notificationsAllowed) shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        return AppStart.follow(AppStart.launch(), OnboardingActivity.class);
    }

    /** The app started and followed through onboarding's "get started" to sign-in. */
    static ActivityController<? extends Activity> signIn() {
        ActivityController<? extends Activity> screen = onboarding(true);
        AppStart.tap(screen.get().findViewById(R.id.getstartedButton));
        screen = AppStart.next(screen, 5000);
        assertTrue(screen.get() instanceof ForgotPasswordActivity);
        return screen;
    }

    /** The signed-in home, then the screen its settings icon opens. */
    static ActivityController<? extends Activity> settings() {
        ActivityController<HomeActivity> controller = AppStart.home();
        AppStart.tap(controller.get().findViewById(R.id.settings_icon));
        ActivityController<? extends Activity> screen = AppStart.next(controller, 5000);
        assertTrue(screen.get() instanceof SettingsActivity);
        return screen;
    }
}
