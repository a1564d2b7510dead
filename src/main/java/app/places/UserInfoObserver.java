/*
 * Routes the splash once user info arrives. When a deeplink asked for a society through
 * pendingSocietyId, it searches the user's flats for a usable one in that society and then shows
 * either the flat-change dialog or the home screen. Otherwise it adopts the reported active flat
 * and continues normal navigation.
 */
package app.places;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.shared.SplashActivity;
import com.selrivo.user.modules.shared.viewmodels.UserInfoLiveData;
import com.selrivo.user.utilities.logging.Log;

import java.util.List;

public class UserInfoObserver implements Observer<UserInfoLiveData> {
    public final SplashActivity activity;

    public UserInfoObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(UserInfoLiveData userInfoLiveData) {
        Log.Companion.d("SplashActivity", "onChanged getUserInfoLiveData: " + userInfoLiveData);
        // A splash that has already handed over (it is finishing) goes nowhere again on a later answer.
        if (this.activity.isFinishing()) return;
        if (userInfoLiveData != null) {
            if (this.activity.pendingSocietyId != null) {
                List<Flat> list = userInfoLiveData.flats;
                if (list != null) {
                    // pick the first usable flat of the requested society
                    for (Flat flat : list) {
                        // A flat qualifies when its society id matches, its flat id is not "-1"
                        // and its ufStatus is "5000" or "500". equals is called on the flat's own
                        // society and flat ids, so those must be non-null.
                        if (flat.getSocietyid().equals(this.activity.pendingSocietyId) && !flat.getFlatId().equals("-1") && ("5000".equals(flat.getUfStatus()) || "500".equals(flat.getUfStatus()))) {
                            this.activity.pendingFlatId = flat.getFlatId();
                            // Clearing pendingSocietyId marks the match, and the check after the
                            // loop relies on it.
                            this.activity.pendingSocietyId = null;
                            break;
                        }
                    }
                    // For example, with pending society S1 and flats [S1 with id -1, S1 with id F2
                    // and status 500], the first flat is skipped, F2 is picked and the dialog
                    // shows. When no flat matches, pendingSocietyId stays set and the user goes
                    // home.
                    if (this.activity.pendingSocietyId == null && this.activity.pendingFlatId != null) {
                        this.activity.showFlatChangeDialog();
                    } else {
                        this.activity.navigateToHome(null, null, null, null);
                    }
                } else {
                    // A missing flat list also goes home and leaves pendingSocietyId set.
                    this.activity.navigateToHome(null, null, null, null);
                }
            } else {
                this.activity.activeFlat = userInfoLiveData.activeFlat;
                this.activity.performNavigation();
            }
        }
    }
}
