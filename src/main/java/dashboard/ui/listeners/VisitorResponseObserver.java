/*
 * Observer for network responses. Every change, null included, first calls showErrorScreen(false,
 * null), and then a response whose tag matches the fragment's name, ignoring case, has its
 * errorMessage shown.
 */
package dashboard.ui.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.dashboard.ui.MultipleVisitorFragment;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.CommonUtility;

public final class VisitorResponseObserver implements Observer {
    public final MultipleVisitorFragment fragment;

    public VisitorResponseObserver(MultipleVisitorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final Object o) {
        // A value that is not a NetworkResponseData fails this cast with ClassCastException.
        NetworkResponseData data = (NetworkResponseData) o;
        this.fragment.showErrorScreen(false, null);
        // Only responses meant for this screen show their message
        if (data != null && "MultipleVisitorFragment".equalsIgnoreCase(data.tag)) {
            CommonUtility.showMessage(data.errorMessage);
        }
    }

}
