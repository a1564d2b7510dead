/*
 * Observer that calls showErrorScreen(false, null) on the fragment for each non-null change and
 * ignores null; it reads nothing from the value beyond that check.
 */
package dashboard.ui.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.dashboard.ui.MultipleVisitorFragment;

public final class VisitorNullCheckedStringObserver implements Observer {
    public final MultipleVisitorFragment fragment;

    public VisitorNullCheckedStringObserver(MultipleVisitorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final Object o) {
        if (o != null) {
            this.fragment.showErrorScreen(false, null);
        }
    }

}
