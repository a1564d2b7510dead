/*
 * Watches a string status for the splash screen and switches to AppErrorActivity when the status
 * equals "1".
 */
package app.places;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.shared.AppErrorActivity;
import com.selrivo.user.modules.shared.SplashActivity;

public class AppErrorObserver implements Observer<String> {
    public final SplashActivity activity;

    public AppErrorObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(String value) {
        if (value != null && "1".equals(value)) {
            // isSetupValid is cleared before the error screen starts and the splash finishes. Any
            // other value, including null, changes nothing.
            this.activity.isSetupValid = false;
            this.activity.startActivity(new Intent(this.activity, AppErrorActivity.class));
            this.activity.finish();
        }
    }
}
