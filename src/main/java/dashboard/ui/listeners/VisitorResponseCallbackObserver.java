/*
 * Observer that calls showErrorScreen(false, null) on the fragment for every change, null
 * included; a non-null value makes the same call a second time.
 */
package dashboard.ui.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.dashboard.ui.MultipleVisitorFragment;

public final class VisitorResponseCallbackObserver implements Observer {
    public final MultipleVisitorFragment fragment;

    public VisitorResponseCallbackObserver(MultipleVisitorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final Object o) {
        this.fragment.showErrorScreen(false, null);
        if (o != null) {
            this.fragment.showErrorScreen(false, null);
        }
    }

}
