/*
 * Handles the result of the profile logout that SplashStatusObserver starts when the access key
 * differs from the stored profile's key. On success with a key, it logs in again with that key. On
 * success without a key, it opens ForgotPasswordActivity. A failure shows the no-internet dialog.
 */
package app.places;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.shared.SplashActivity;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.shared.viewmodels.SplashViewModel;
import com.selrivo.user.modules.shared.viewmodels.AccessKeyLoginTask;
import com.selrivo.user.modules.userprofile.ui.ForgotPasswordActivity;
import com.selrivo.user.utilities.logging.Log;

public class LogoutResponseObserver implements Observer<NetworkResponseData> {
    public final SplashActivity activity;

    public LogoutResponseObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(NetworkResponseData networkResponseData) {
        Log.Companion.d("SplashActivity", "getLogoutResponse: onChanged: " + networkResponseData);
        if (networkResponseData != null) {
            if (!networkResponseData.success) {
                this.activity.showNoInternetDialog();
            } else if (this.activity.accessKey != null) {
                // isOngoingLogin is set before the task is queued, so SplashStatusObserver ignores
                // flat changes until LoginResponseObserver clears it.
                this.activity.isOngoingLogin = true;
                SplashViewModel model = this.activity.viewModel;
                model.businessExecutor.execute(new AccessKeyLoginTask(model, this.activity.accessKey));
            } else {
                // This point is reached only after a successful logout with no access key.
                Intent intent = new Intent(this.activity.getApplicationContext(), ForgotPasswordActivity.class);
                // The splash then finishes, so Back does not return to it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(intent);
                this.activity.finish();
            }
        }
    }
}
