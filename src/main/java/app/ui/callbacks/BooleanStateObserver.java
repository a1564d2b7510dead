/*
 * LiveData observer that forwards each non-null Boolean value to the activity's
 * onBooleanStateChanged and drops null emissions.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.selrivo.user.common.ui.CommonBaseActivity;

public final class BooleanStateObserver implements Observer {
    public final CommonBaseActivity activity;

    public BooleanStateObserver(CommonBaseActivity commonBaseActivity) {
        activity = commonBaseActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Any value that is not a Boolean fails this cast.
        Boolean bool = (Boolean) obj;
        CommonBaseActivity commonBaseActivity = activity;
        if (bool != null) {
            commonBaseActivity.onBooleanStateChanged(bool);
        }
    }
}
