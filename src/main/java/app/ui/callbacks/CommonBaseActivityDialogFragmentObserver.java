/*
 * Shows a dialog fragment whenever the observed data carries one, using that fragment's own tag as
 * the tag it is shown under; null data is ignored.
 */
package app.ui.callbacks;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.selrivo.user.common.ui.CommonBaseActivity;
import com.selrivo.user.modules.dashboard.entity.DialogFragmentData;

public final class CommonBaseActivityDialogFragmentObserver implements Observer {
    public final CommonBaseActivity activity;

    public CommonBaseActivityDialogFragmentObserver(CommonBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object arg) {
        DialogFragmentData data = (DialogFragmentData) arg;
        if (data != null) {
            // The tag comes from the dialog fragment itself, so the data object supplies only the
            // fragment.
            DialogFragment dialogFragment = data.getDialogFragment();
            activity.showDialogFragment(dialogFragment, dialogFragment.getTag());
        }
    }
}
