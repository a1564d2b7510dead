/*
 * When fetching the pending dynamic link fails, logs the exception and sends the splash home with
 * no deeplink arguments, so a failed lookup still moves past the splash.
 */
package app.places;

import com.google.android.gms.tasks.OnFailureListener;
import com.selrivo.user.modules.shared.SplashActivity;
import com.selrivo.user.utilities.logging.Log;

public class DynamicLinkFailureListener implements OnFailureListener {
    public final SplashActivity activity;

    public DynamicLinkFailureListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception e) {
        Log.Companion.e("SplashActivity", "getDynamicLink:onFailure", e);
        this.activity.navigateToHome(null, null, null, null);
    }
}
