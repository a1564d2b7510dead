/*
 * Handles a successful dynamic-link lookup on the splash screen. A link is handed to
 * handleDeeplink. A result with no data, or data without a link, falls back to the same home
 * navigation used on failure.
 */
package app.places;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.selrivo.user.modules.shared.SplashActivity;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;

public class DynamicLinkSuccessListener implements OnSuccessListener<PendingDynamicLinkData> {
    public final SplashActivity activity;

    public DynamicLinkSuccessListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
        Log.Companion.i("SplashActivity", "pendingDynamicLinkData " + pendingDynamicLinkData);
        // A null result and a result without a link both count as no deeplink.
        if (pendingDynamicLinkData == null || pendingDynamicLinkData.getLink() == null) {
            this.activity.navigateToHome(null, null, null, null);
            return;
        }
        Uri uri = pendingDynamicLinkData.getLink();
        // concatUri builds the log message from the prefix and the uri, and the result is used
        // only for logging.
        String concatUri = AppHelpers.concatUri("getDynamicLink:onSuccess ", uri);
        Log.Companion.i("SplashActivity", concatUri);
        this.activity.handleDeeplink(uri);
    }
}
