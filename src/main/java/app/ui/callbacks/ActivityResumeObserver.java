/*
 * LiveData observer that shows the in-app update prompt when the observed flag is true and the
 * activity is visible. False values and a hidden activity are ignored.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.selrivo.user.common.ui.CommonBaseActivity;

public final class ActivityResumeObserver implements Observer {
    public final CommonBaseActivity activity;

    public ActivityResumeObserver(CommonBaseActivity commonBaseActivity) {
        activity = commonBaseActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        CommonBaseActivity commonBaseActivity = activity;
        // The value is unboxed directly, so each emission must be a non-null Boolean.
        if (((Boolean) obj).booleanValue() && commonBaseActivity.isActivityVisible) {
            commonBaseActivity.showInAppUpdateIfVisible(true);
        }
    }
}
