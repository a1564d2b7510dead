package app.dorrivan.listeners;

import com.selrivo.user.modules.dorrivan.ui.VisitingHelpApprovalFragment;

/**
 * Runnable that calls notifyDataSetChanged on the fragment's companyAdapter. Adapter notifications
 * belong on the main thread, so post it there.
 */
public final class VisitingHelpListRefreshRunnable implements Runnable {

    private final VisitingHelpApprovalFragment fragment;

    public VisitingHelpListRefreshRunnable(VisitingHelpApprovalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.companyAdapter.notifyDataSetChanged();
    }
}
