package app.dorrivan.listeners;

import com.selrivo.user.modules.dorrivan.ui.VisitingHelpApprovalFragment;

/**
 * Runnable that calls notifyDataSetChanged on the fragment's companyAdapter. Adapter notifications
 * belong on the main thread, so post it there.
 */
public final class VisitingHelpListUpdateRunnable implements Runnable {

    private final VisitingHelpApprovalFragment fragment;

    public VisitingHelpListUpdateRunnable(VisitingHelpApprovalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.companyAdapter.notifyDataSetChanged();
    }
}
