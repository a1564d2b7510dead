/*
 * Click handler that ignores the clicked view and delegates to the fragment's retry, using the
 * fragment it was built with.
 */
package dashboard.ui.listeners;

import android.view.View;

import com.selrivo.user.modules.dashboard.ui.MultipleVisitorFragment;

public final class VisitorRetryClickListener implements View.OnClickListener {
    public final MultipleVisitorFragment fragment;

    public VisitorRetryClickListener(MultipleVisitorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.retry();
    }

}
