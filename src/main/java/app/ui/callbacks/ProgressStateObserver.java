package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.selrivo.user.common.ui.MgBaseActivity;

/// Passes a boolean state on to [MgBaseActivity.showProgress]; null counts as false.
public final class ProgressStateObserver implements Observer {
    public final MgBaseActivity activity;

    public ProgressStateObserver(MgBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean value = (Boolean) obj;
        // Checking for null before unboxing avoids a NullPointerException, and null counts as
        // false. The second argument is always null.
        this.activity.showProgress(value != null && value, null);
    }
}
