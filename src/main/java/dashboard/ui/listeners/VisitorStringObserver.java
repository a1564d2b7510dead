/*
 * Observer that calls showErrorScreen(false, null) on the fragment for every change, null
 * included, without reading the value.
 */
package dashboard.ui.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.dashboard.ui.MultipleVisitorFragment;

public final class VisitorStringObserver implements Observer {
    public final MultipleVisitorFragment fragment;

    public VisitorStringObserver(MultipleVisitorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final Object o) {
        this.fragment.showErrorScreen(false, null);
    }

}
