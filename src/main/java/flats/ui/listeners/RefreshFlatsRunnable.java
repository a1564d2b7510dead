package flats.ui.listeners;

import com.selrivo.user.modules.flats.ui.fragments.SelectFlatFragment$5;

public final class RefreshFlatsRunnable implements Runnable {

    public final SelectFlatFragment$5 observer;

    public RefreshFlatsRunnable(SelectFlatFragment$5 observer) {
        this.observer = observer;
    }

    public void run() {
        // Refreshes if the fragment is either visible or added; otherwise the call is dropped.
        if (observer.fragment.isVisible() || observer.fragment.isAdded()) {
            observer.fragment.refresh();
        }
    }
}
