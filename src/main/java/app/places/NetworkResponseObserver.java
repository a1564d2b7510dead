/*
 * Shows the splash's no-internet dialog whenever a network response reports failure.
 */
package app.places;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.shared.SplashActivity;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.logging.Log;

public class NetworkResponseObserver implements Observer<NetworkResponseData> {
    public final SplashActivity activity;

    public NetworkResponseObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(NetworkResponseData networkResponseData) {
        Log.Companion.d("SplashActivity", "onChanged getNetworkResponse: " + networkResponseData);
        // Null and successful responses are only logged; this observer never navigates or changes
        // any splash state.
        if (networkResponseData != null && !networkResponseData.success) {
            this.activity.showNoInternetDialog();
        }
    }
}
