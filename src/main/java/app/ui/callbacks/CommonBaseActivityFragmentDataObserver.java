/*
 * Forwards every observed fragment data value to the activity's handler with mode value 3.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.selrivo.user.common.ui.CommonBaseActivity;
import com.selrivo.user.modules.dashboard.entity.FragmentData;

public final class CommonBaseActivityFragmentDataObserver implements Observer {
    public final CommonBaseActivity activity;

    public CommonBaseActivityFragmentDataObserver(CommonBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object arg) {
        // Unlike the flat observers there is no null check, so a null emission reaches the handler
        // as null.
        activity.handleFragmentData((FragmentData) arg, 3);
    }
}
