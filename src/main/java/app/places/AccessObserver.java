/*
 * Watches the flat-access data on the splash screen and sends the user home when the data says
 * there are no flats.
 */
package app.places;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.shared.FlatData;
import com.selrivo.user.modules.shared.SplashActivity;
import com.selrivo.user.utilities.logging.Log;

public class AccessObserver implements Observer<FlatData> {
    public final SplashActivity activity;

    public AccessObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(FlatData flatData) {
        Log.Companion.d("SplashActivity", "onChanged getHasAccess: " + flatData);
        // A null value, or one with hasFlats true, is only logged and causes no navigation here.
        if (flatData != null && !flatData.hasFlats) {
            this.activity.navigateToHome(null, null, null, null);
        }
    }
}
