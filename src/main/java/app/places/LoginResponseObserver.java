/*
 * Handles the result of an access-key login started from the splash. Any non-null response ends
 * the login in progress. A failure shows the no-internet dialog, and a success restarts the splash
 * flow when an access key is still set.
 */
package app.places;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.shared.SplashActivity;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.logging.Log;

public class LoginResponseObserver implements Observer<NetworkResponseData> {
    public final SplashActivity activity;

    public LoginResponseObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(NetworkResponseData networkResponseData) {
        Log.Companion.d("SplashActivity", "getLoginResponse: onChanged: " + networkResponseData);
        if (networkResponseData != null) {
            // Clearing isOngoingLogin lets SplashStatusObserver act on the next active-flat
            // change, since it skips all its work while a login runs.
            this.activity.isOngoingLogin = false;
            if (!networkResponseData.success) {
                this.activity.showNoInternetDialog();
            } else if (this.activity.accessKey != null) {
                this.activity.viewModel.startSplashFlow();
            }
        }
    }
}
