/*
 * Runnable that reloads the select-flat fragment's flats only while the fragment is added or
 * visible, so a detached fragment is left alone.
 */
package flats.ui.listeners;

import com.selrivo.user.modules.flats.ui.fragments.SelectFlatFragment;

public final class RefreshFlatsRunnable implements Runnable {

    public final SelectFlatFragment fragment;

    public RefreshFlatsRunnable(SelectFlatFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        if (fragment.isVisible() || fragment.isAdded()) {
            fragment.refreshFlats();
        }
    }
}
