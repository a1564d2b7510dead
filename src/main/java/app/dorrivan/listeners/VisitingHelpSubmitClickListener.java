package app.dorrivan.listeners;

import android.view.View;

import com.selrivo.user.modules.dorrivan.ui.VisitingHelpApprovalFragment;

/**
 * Click handler that hides the keyboard through the visiting help fragment, then calls its
 * showOnceLayout.
 */
public final class VisitingHelpSubmitClickListener implements View.OnClickListener {

    private final VisitingHelpApprovalFragment fragment;

    public VisitingHelpSubmitClickListener(VisitingHelpApprovalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.closeKeyboard();
        fragment.showOnceLayout();
    }
}
