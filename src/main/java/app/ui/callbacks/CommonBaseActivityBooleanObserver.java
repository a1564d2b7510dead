/*
 * Watches a Boolean live value and, each time it turns true, clears and then reloads the
 * activity's state; null and false changes do nothing.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.selrivo.user.common.ui.CommonBaseActivity;

public final class CommonBaseActivityBooleanObserver implements Observer {
    public final CommonBaseActivity activity;

    public CommonBaseActivityBooleanObserver(CommonBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object arg) {
        Boolean value = (Boolean) arg;
        if (value != null && value) {
            // Reset comes first and reload second, in that order, on every true value.
            activity.resetState();
            activity.reloadState();
        }
    }
}
