/*
 * Decides where the splash goes each time the active flat changes. It stores the flat on the
 * activity. Unless a login is already running, it then derives a login flag from the app config
 * and the stored profile and compares the deeplink access key with the profile's API key. The
 * outcome is one of: restart the splash flow, log out the mismatched profile, open a deeplink in
 * the browser, go to onboarding, navigate onward, or start an access-key login. Results of the
 * logout and the login come back through LogoutResponseObserver and LoginResponseObserver.
 */
package app.places;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.selrivo.user.app.AppController;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.shared.SplashActivity;
import com.selrivo.user.modules.shared.viewmodels.SplashViewModel;
import com.selrivo.user.modules.shared.viewmodels.AccessKeyLoginTask;
import com.selrivo.user.modules.shared.viewmodels.ProfileLogoutTask;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.userprofile.ui.OnboardingActivity;
import com.selrivo.user.utilities.KotlinUtils;
import com.selrivo.user.utilities.logging.Log;

public class SplashStatusObserver implements Observer<Flat> {
    public final SplashActivity activity;

    public SplashStatusObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Flat flat) {
        // The flat is stored even while a login runs, so a later pass sees it.
        this.activity.activeFlat = flat;
        Log.Companion.d("SplashActivity", "checkStatus");
        if (!this.activity.isOngoingLogin) {
            this.activity.loginFlag = Boolean.valueOf(AppController.getInstance().appConfig.loginStatus);
            UserProfile userProfile = AppController.getInstance().userProfile;
            // The config login status alone is not enough: without a stored profile the user
            // counts as logged out. This also means userProfile is non-null wherever the flag is
            // true.
            if (userProfile == null && this.activity.loginFlag.booleanValue()) {
                this.activity.loginFlag = Boolean.FALSE;
            }
            // A logged-in user with no active flat yet restarts the splash flow instead of
            // navigating.
            if (this.activity.loginFlag.booleanValue() && this.activity.activeFlat == null) {
                this.activity.viewModel.startSplashFlow();
            } else if (this.activity.loginFlag.booleanValue() || this.activity.accessKey == null) {
                // With loginFlag false the key is null here, so the short-circuit keeps getApiKey
                // from being called on a missing profile. With a key, loginFlag is true and the
                // profile exists.
                if (this.activity.accessKey == null || !this.activity.accessKey.equals(userProfile.getApiKey())) {
                    if (this.activity.accessKey != null && !this.activity.accessKey.equals(userProfile.getApiKey())) {
                        // A key that differs from the profile's API key runs ProfileLogoutTask and
                        // returns without navigating.
                        SplashViewModel model = this.activity.viewModel;
                        model.businessExecutor.execute(new ProfileLogoutTask(model));
                        return;
                    } else if (!this.activity.loginFlag.booleanValue()) {
                        // excluded deeplink hosts are opened outside the app
                        if (this.activity.deeplinkUri != null && KotlinUtils.Companion.isRedirectionExcluded(this.activity.deeplinkUri.getHost())) {
                            KotlinUtils.Companion.openUrlInBrowser(this.activity.deeplinkUri.toString());
                            this.activity.finish();
                            return;
                        }
                        Intent intent = new Intent(this.activity.getApplicationContext(), OnboardingActivity.class);
                        // Onboarding starts from the application context with NEW_TASK and
                        // CLEAR_TOP, and the splash then finishes.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        this.activity.startActivity(intent);
                        this.activity.finish();
                        return;
                    }
                }
                // For example, a logged-in user whose key "k" equals the profile's key ends here,
                // as does a logged-in user with no key at all.
                this.activity.performNavigation();
            } else {
                // The flag is raised first, so repeated flat deliveries are ignored until
                // LoginResponseObserver clears it.
                this.activity.isOngoingLogin = true;
                SplashViewModel model = this.activity.viewModel;
                model.businessExecutor.execute(new AccessKeyLoginTask(model, this.activity.accessKey));
            }
        }
    }
}
