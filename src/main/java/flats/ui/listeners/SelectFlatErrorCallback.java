/*
 * Retry callback for the error screen of the select-flat fragment: each retry calls refreshFlats
 * directly, without the added-or-visible check that RefreshFlatsRunnable applies.
 */
package flats.ui.listeners;

import com.selrivo.user.common.ui.ErrorScreenHandler;
import com.selrivo.user.modules.flats.ui.fragments.SelectFlatFragment;

/**
 * Error screen callback that reloads the flats
 */
public final class SelectFlatErrorCallback implements ErrorScreenHandler.ErrorScreenCallBack {

    public final SelectFlatFragment fragment;

    public SelectFlatErrorCallback(SelectFlatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.refreshFlats();
    }
}
