/*
 * Hands each emitted value, cast to fragment data, to the activity's handler with the code 2.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.selrivo.user.common.ui.CommonBaseActivity;
import com.selrivo.user.modules.dashboard.entity.FragmentData;

/// Passes [FragmentData] on to the [CommonBaseActivity] with the code 2.
public final class FragmentDataSecondObserver implements Observer {
    public final CommonBaseActivity activity;

    public FragmentDataSecondObserver(CommonBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // There is no null check, so null reaches the handler unchanged, and a value of the wrong
        // type fails the cast.
        this.activity.handleFragmentData((FragmentData) obj, 2);
    }
}
