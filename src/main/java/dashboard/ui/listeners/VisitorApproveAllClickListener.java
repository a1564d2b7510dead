/*
 * Click handler that reads the fragment's visitor ids and request id at click time and passes them
 * to respondToNotification with response code A, tagged with the fragment's name.
 */
package dashboard.ui.listeners;

import android.view.View;

import com.selrivo.user.modules.dashboard.ui.MultipleVisitorFragment;

public final class VisitorApproveAllClickListener implements View.OnClickListener {
    public final MultipleVisitorFragment fragment;

    public VisitorApproveAllClickListener(MultipleVisitorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        this.fragment.activityFeedViewModel.respondToNotification(this.fragment.visitorIds, this.fragment.requestId, "A", "MultipleVisitorFragment");
    }

}
