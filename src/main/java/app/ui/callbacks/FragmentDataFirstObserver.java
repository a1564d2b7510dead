/*
 * Hands each emitted value, cast to fragment data, to the activity's handler with the code 1.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.selrivo.user.common.ui.CommonBaseActivity;
import com.selrivo.user.modules.dashboard.entity.FragmentData;

/// Passes [FragmentData] on to the [CommonBaseActivity] with the code 1.
public final class FragmentDataFirstObserver implements Observer {
    public final CommonBaseActivity activity;

    public FragmentDataFirstObserver(CommonBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null emission goes through as is, and a value of any other type makes the cast throw.
        this.activity.handleFragmentData((FragmentData) obj, 1);
    }
}
