/*
 * LiveData observer that reapplies the splash-screen theme on the activity on every emission. The
 * emitted value itself, including null, is ignored.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.selrivo.user.common.ui.CommonBaseActivity;

public final class UserInfoObserver implements Observer {
    public final CommonBaseActivity activity;

    public UserInfoObserver(CommonBaseActivity commonBaseActivity) {
        activity = commonBaseActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        activity.applySplashScreenTheme();
    }
}
